/*
 * Maps an untagged type code to one of four service paths.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;

//服务
public class FuWuRequest extends BaseRequest{

    String type;

    public FuWuRequest(String type) {
        this.type = type;
    }

    @Override
    public String getUrl() {
        // "2" gives user_xy, any other code such as "4" falls to api/Info/fuwu, and a null type
        // throws NullPointerException.
        if (type.equals("1"))
            return "api/Zytwo/health_biao";
        else if (type.equals("2"))
            return "api/Zytwo/user_xy";
        else if (type.equals("3"))
            return "api/Zytwo/ys_lst";
        return "api/Info/fuwu";
    }
}
