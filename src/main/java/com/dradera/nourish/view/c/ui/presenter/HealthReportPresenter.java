/*
 * Backs the health record screen: it loads the overall report, a text record and symptom details,
 * and deletes a symptom entry, reporting each to one HealthReportViewer. Each method wraps its
 * arguments in a request and hands it to the inherited sendRequest with the expected result class
 * and an anonymous listener. The listener calls onError with the raw response on failure, or a
 * method named after the action with the cast content on success. The presenter keeps no state
 * beyond its single shared instance.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.bean.SymptomsBean;
import com.dradera.nourish.view.c.ui.bean.TextRecordBean;
import com.dradera.nourish.view.c.ui.request.HealthReportRequest;
import com.dradera.nourish.view.c.ui.request.SymptomsDeleteRequest;
import com.dradera.nourish.view.c.ui.request.SymptomsRequest;
import com.dradera.nourish.view.c.ui.request.TextReportRequest;
import com.dradera.nourish.view.c.ui.viewer.HealthReportViewer;

/**
 * 健康档案
 */
public class HealthReportPresenter extends BasePresenter {
    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    private static HealthReportPresenter instance;

    public static HealthReportPresenter getInstance() {
        if (instance == null) {
            instance = new HealthReportPresenter();
        }
        return instance;
    }

    /**
     * Takes no arguments beyond the viewer, so the request carries no id; the content is cast to
     * HealthReportBean.
     */
    public void goHealthReport(final HealthReportViewer viewer) {
        sendRequest(new HealthReportRequest(), HealthReportBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onHealthReportSuccess((HealthReportBean) response.getContent());
            }
        });
    }

    /**
     * my_id is handed to TextReportRequest and the result is read as a TextRecordBean.
     */
    public void goTextRecordInfo(final HealthReportViewer viewer, String my_id) {
        sendRequest(new TextReportRequest(my_id), TextRecordBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onTextRecordInfoSuccess((TextRecordBean) response.getContent());
            }
        });
    }

    /**
     * Uses SymptomsRequest with my_id and expects a SymptomsBean back.
     */
    public void goSymptomDetailsDetail(final HealthReportViewer viewer, String my_id) {
        sendRequest(new SymptomsRequest(my_id), SymptomsBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSymptomDetailsDetailSuccess((SymptomsBean) response.getContent());
            }
        });
    }

    /**
     * The delete response is read with SymptomsBean.class, like the detail request, and the cast
     * content goes to onSymptomDeleteSuccess.
     */
    public void goSymptomDelete(final HealthReportViewer viewer, String my_id) {
        sendRequest(new SymptomsDeleteRequest(my_id), SymptomsBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSymptomDeleteSuccess((SymptomsBean) response.getContent());
            }
        });
    }
}
