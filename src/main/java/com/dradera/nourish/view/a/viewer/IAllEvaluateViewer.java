/*
 * Callback for a view to receive a list of AllEvaluateBean items, or a failure message.
 */
package com.dradera.nourish.view.a.viewer;

import com.dradera.nourish.view.a.bean.AllEvaluateBean;

import java.util.List;

public interface IAllEvaluateViewer {
    void onSuccessAllEvaluate(List<AllEvaluateBean> dataList);
    void onFail(String msg);
}
