/*
 * Callback contract reporting either a failure message or one of three results: a list of beans,
 * one info bean, or a string.
 */
package com.dradera.nourish.view.login.viewer;

import com.dradera.nourish.view.d.bean.DepodtitInfoBean;
import com.dradera.nourish.view.d.bean.DepostitBean;

import java.util.List;

public interface DCardViewer {

    void onFail(String message);

    void onMystoreCardSuccess(List<DepostitBean> data);

    void onMystoreCardInfoSuccess(DepodtitInfoBean data);

    void onMystoreLqCardSuccess(String data);
}
