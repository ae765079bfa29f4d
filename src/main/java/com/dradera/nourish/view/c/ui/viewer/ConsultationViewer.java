/*
 * Callback contract for information screens: one method receives a list of items, the other a
 * single item's detail bean.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.ConsultationBean;
import com.dradera.nourish.view.c.ui.bean.CousultationInfoBean;

import java.util.List;

public interface ConsultationViewer extends BaseViewer {
    void onConsultationSuccess(List<ConsultationBean> bean);
    void onConsultationInfoSuccess(CousultationInfoBean bean);


}
