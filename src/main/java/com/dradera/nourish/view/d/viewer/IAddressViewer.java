/*
 * Callback pair: either a failure message or a loaded list of AddressBean entries.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.AddressBean;

import java.util.List;

public interface IAddressViewer {
    void onFail(String msg);

    void onSuccessAddress(List<AddressBean> addressBeans);
}
