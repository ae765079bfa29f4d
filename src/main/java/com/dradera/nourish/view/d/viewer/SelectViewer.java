/*
 * Callback pair: either a failure message or a list of AelectBean items delivered through
 * onSuccessBrowse.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.AelectBean;

import java.util.List;

public interface SelectViewer {
    void onFail(String msg);

    void onSuccessBrowse(List<AelectBean> beans);
}
