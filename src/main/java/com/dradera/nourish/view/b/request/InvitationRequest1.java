/*
 * Sends a name, an is_gz flag and the application's uid to api/Post/dr_lst, the same endpoint and
 * fields as InvitationRequest. The uid is read when the object is built.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 名称搜索
 */
public class InvitationRequest1 extends BaseRequest {
    public InvitationRequest1(String name,String is_gz ) {
        this.name = name;

        this.userhome_id = NourishApplication.getInstance().getUid();
        this.is_gz = is_gz;
    }

    @FieldName("name")
    public String name;

    @FieldName("userhome_id")
    public String userhome_id;

    @FieldName("is_gz")
    public String is_gz;

    @Override
    public String getUrl() {
        return "api/Post/dr_lst";
    }
}
