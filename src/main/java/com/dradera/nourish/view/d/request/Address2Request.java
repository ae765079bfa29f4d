/*
 * Carries an address entry for the api/Info/myaddressadd path: user id, entry id, name, phone,
 * area, street address and the ismoren flag.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class Address2Request extends BaseRequest {
    @FieldName("uid")
    String uid;
    @FieldName("id")
    String id;
    @FieldName("name")
    String name;
    @FieldName("phone")
    String phone;
    @FieldName("area")
    String area;
    @FieldName("address")
    String address;
    @FieldName("ismoren")
    String ismoren;

    public Address2Request(String uid, String id, String name, String phone, String area, String address, String ismoren) {
        this.uid = uid;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.area = area;
        this.address = address;
        this.ismoren = ismoren;
    }

    @Override
    public String getUrl() {
        return "api/Info/myaddressadd";
    }
}
