/*
 * Sends the same text profile fields to the same api/post/personpageedit endpoint as
 * UpdateInforRequest, but declares no file field, so no image is attached.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.CommonFileRequest;
import com.dradera.nourish.net.base.FieldName;

public class UpdateInforRequest1 extends CommonFileRequest  {

    @FieldName("uid")
    public String uid;
    @FieldName("name")
    public String name;
    @FieldName("brief")
    public String brief;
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

    // avatar is accepted but not sent
    public UpdateInforRequest1(String uid, String name, String brief, String sex, String birthday, String house, String email, String ztz
                               ,String avatar) {
        // Every string but the last is copied to a field, and ztz fills tizhi, matching the
        // argument order used by UpdateInforRequest.
        this.uid = uid;
        this.name = name;
        this.brief = brief;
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
