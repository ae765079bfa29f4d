/*
 * Callback contract for a screen: either a HomeBean on success or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

import com.dradera.nourish.view.c.bean.HomeBean;

public interface HomeViewer {
    public void onSuccessHome(HomeBean homeBean);

    public void onFail(String msg);
}
