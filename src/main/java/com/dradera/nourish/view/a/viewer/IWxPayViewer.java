/*
 * Callback for a view to receive a WXPay result, or a failure message.
 */
package com.dradera.nourish.view.a.viewer;

import com.dradera.nourish.view.a.bean.WXPay;

public interface IWxPayViewer {
    void onSuccessWxPay(WXPay dataList);
    void onFail(String msg);
}
