/*
 * Fetches the health report for the user whose id the application holds when this request is
 * created.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//健康报告
public class HealthReportRequest extends BaseRequest{
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "api/Zytwo/healthreport";
    }
}
