/*
 * Callbacks for the health report screen, each delivering one bean for a report, text report or
 * symptom result.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.bean.SymptomsBean;
import com.dradera.nourish.view.c.ui.bean.TextRecordBean;

/**
 * Deletion also reports a SymptomsBean, the same type as the detail callback.
 */
public interface HealthReportViewer extends BaseViewer {
//    健康报告
    void onHealthReportSuccess(HealthReportBean bean);
//    体质的文字报告
    void onTextRecordInfoSuccess(TextRecordBean bean);
//    症状详情
    void onSymptomDetailsDetailSuccess(SymptomsBean bean);
//    删除症状
    void onSymptomDeleteSuccess(SymptomsBean bean);
}
