/*
 * Callback pair: either a failure message or a single NotifyDataBean result.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.NotifyDataBean;

public interface INotifyDataViewer {

    void onFail(String msg);

    void onSuccessNotify(NotifyDataBean notifyDataBean);

}
