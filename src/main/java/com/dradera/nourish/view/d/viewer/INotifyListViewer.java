/*
 * Callbacks for three separate list results (NotifyListBean, NotifyPereiceListBean and YouHuiBean
 * items) plus one failure method shared by all of them. Because onFail takes only a message, an
 * implementer cannot tell from the call itself which of the three loads failed.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.NotifyListBean;
import com.dradera.nourish.view.d.bean.NotifyPereiceListBean;
import com.dradera.nourish.view.d.bean.YouHuiBean;

import java.util.List;

public interface INotifyListViewer {
    void onFail(String msg);

    void onSuccessNotify(List<NotifyListBean> notifyListBeans);

    void onSuccessNotifyPerfect(List<NotifyPereiceListBean> notifyPereiceListBeans);

    void onSuccessGuPerfect(List<YouHuiBean> notifyPereiceListBeans);

}
