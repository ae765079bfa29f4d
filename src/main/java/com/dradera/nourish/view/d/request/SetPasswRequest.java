/*
 * Holds the current and new password for the api/Extract/upd_pwd endpoint, together with a user id
 * taken from the application instance.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 提取密码设置接口
 */
public class SetPasswRequest  extends BaseRequest {

    /**
     * The initializer runs once when the object is built, before the constructor body, so the id
     * is whatever the application holds at that moment.
     */
    @FieldName("userhome_id")
    String  userhome_id= NourishApplication.getInstance().getUid();
    @FieldName("pwd")
    String  pwd;
    @FieldName("newpwd")
    String  newpwd;
    /**
     * s fills pwd (current password) and s1 fills newpwd, so swapping the arguments swaps the two
     * values sent.
     */
    public SetPasswRequest(String s, String s1) {
        this.pwd=s;
        this.newpwd=s1;
    }

    @Override
    public String getUrl() {
        return "api/Extract/upd_pwd";
    }
}
