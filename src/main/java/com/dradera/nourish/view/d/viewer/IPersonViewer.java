/*
 * Callback pair: either a failure message or a PersonBean delivered through onSuccessDiscount.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.PersonBean;

public interface IPersonViewer {

    void onFail(String msg);

    void onSuccessDiscount(PersonBean personBean);
}
