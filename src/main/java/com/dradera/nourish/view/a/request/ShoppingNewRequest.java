/*
 * Holds a goods category id, a name and the current user id for the relative path
 * api/Zytwo/shopstore.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 商城
 *
 */
public class ShoppingNewRequest extends BaseRequest {
    public ShoppingNewRequest (String ids,String name) {
        this.goodscate_id = ids;
        // The user id comes from the application instance at construction, not from the caller.
        this.userhome_id = NourishApplication.getInstance().getUid();
        this.name = name;
    }
    @FieldName("goodscate_id")
    String goodscate_id;
    @FieldName("userhome_id")
    String userhome_id;
    @FieldName("name")
    String name;

    @Override
    public String getUrl() {
        return "api/Zytwo/shopstore";
    }
}
