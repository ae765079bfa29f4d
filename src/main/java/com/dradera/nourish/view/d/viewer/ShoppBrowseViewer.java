/*
 * Callbacks that deliver a failure message, a list of SearchBean results, or a list of
 * ExcellentBean.ListBean entries through onSuccessKeCheng.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.bean.SearchBean;

import java.util.List;

public interface ShoppBrowseViewer {
    void onFail(String msg);

    void onSuccessBrowse(List<SearchBean> searchBeans);
    void onSuccessKeCheng(List<ExcellentBean.ListBean> listBeans);
}
