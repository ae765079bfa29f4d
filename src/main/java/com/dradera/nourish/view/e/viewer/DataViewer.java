/*
 * Callback pair: either a failure message or a loaded DataBean.
 */
package com.dradera.nourish.view.e.viewer;

import com.dradera.nourish.view.e.bean.DataBean;

public interface DataViewer {

    void onFail(String msg);

    void onDataSuccess(DataBean dataBean);
}
