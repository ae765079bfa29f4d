/*
 * Holds one delivery address as strings: contact name, phone, area, street address, id and the
 * ismoren flag; Serializable so it can be passed in an Intent extra.
 */
package com.dradera.nourish.view.d.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String address;
    private String area;
    private String id;
    private String ismoren;
    private String name;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getId() {
        return id;
    }

    public String getIsmoren() {
        return ismoren;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
