/*
 * Sends a device number together with the current user id to the api/Extract/scan_qrcode endpoint.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 扫码登陆接口
 */
public class SmloginRequest extends BaseRequest {

    /**
     * Read from the application instance when the request object is created, not at send time.
     */
    @FieldName("userhome_id")
    String  userhome_id= NourishApplication.getInstance().getUid();
    @FieldName("devicenumber")
    String  devicenumber;
    public SmloginRequest(String s) {
        this.devicenumber=s;
    }

    @Override
    public String getUrl() {
        return "api/Extract/scan_qrcode";
    }
}
