/*
 * Callbacks for a failure message, a loaded list of DiscountBean entries, and a separate success
 * that carries only a string.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.DiscountBean;

import java.util.List;

public interface IDiscountViewer {
    void onFail(String msg);

    void onSuccessDiscount(List<DiscountBean> discountBeans);

    void onSuccessLqDiscount(String msg);
}
