/*
 * Gathers a user's editable profile fields and an avatar file for api/post/personpageedit,
 * extending CommonFileRequest so the FileBean can go along with the text fields. Each value is
 * sent under the name in its @FieldName annotation.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.CommonFileRequest;
import com.dradera.nourish.net.base.FieldName;
import com.dradera.nourish.view.b.bean.FileBean;

public class UpdateInforRequest extends CommonFileRequest  {

    @FieldName("uid")
    public String uid;
    @FieldName("name")
    public String name;
    @FieldName("brief")
    public String brief;
    @FieldName("avatar")
    public FileBean avatar;
    @FieldName("sex")
    public String sex;
    @FieldName("birthday")
    public String birthday;
    @FieldName("house")
    public String house;
    @FieldName("email")
    public String email;
    @FieldName("tizhi")
    public String tizhi;

    /**
     * Argument order differs from field order: avatar comes last, and ztz fills the field sent as
     * tizhi, so callers pass the strings as uid, name, brief, sex, birthday, house, email, ztz.
     */
    public UpdateInforRequest(String uid, String name, String brief,String sex, String birthday, String house, String email, String ztz
    ,FileBean avatar) {
        this.uid = uid;
        this.name = name;
        this.brief = brief;
        this.avatar = avatar;
        this.sex=sex;
        this.birthday=birthday;
        this.house=house;
        this.email=email;
        this.tizhi=ztz;
    }

    @Override
    public String getUrl() {
        return "api/post/personpageedit";
    }
}
