/*
 * Fetches the consultation list and the details of one consultation for a ConsultationViewer,
 * through one shared presenter object. Each method builds a request from its string arguments and
 * hands it, with a result class and an anonymous listener, to the inherited sendRequest. The
 * listener routes the outcome to the viewer. Failures go to onError with the raw response.
 * Successes go to a viewer method with getContent() cast to the expected type.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.ConsultationBean;
import com.dradera.nourish.view.c.ui.bean.CousultationInfoBean;
import com.dradera.nourish.view.c.ui.request.ConsultationInfoRequest;
import com.dradera.nourish.view.c.ui.request.ConsultationRequest;
import com.dradera.nourish.view.c.ui.viewer.ConsultationViewer;

import java.util.List;

/**
 * 质询界面presenter
 */
public class ConsultationPresenter extends BasePresenter {
    /**
     * Holds the one presenter created by getInstance and stays null until the first call.
     */
    private static ConsultationPresenter instance;

    public static ConsultationPresenter getInstance() {
        if (instance == null) {
            instance = new ConsultationPresenter();
        }
        return instance;
    }

    /**
     * 获取质询列表
     */
    public void goConsultation(final ConsultationViewer viewer, String name, String page, String page_count) {
        // Unlike goConsultationInfo, this passes true to sendRequest, and the success path casts
        // the content to a raw List rather than to ConsultationBean.
        sendRequest(new ConsultationRequest(name, page, page_count), ConsultationBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onConsultationSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 获取质询详情
     */
    public void goConsultationInfo(final ConsultationViewer viewer, String id) {
        sendRequest(new ConsultationInfoRequest(id), CousultationInfoBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onConsultationInfoSuccess((CousultationInfoBean) response.getContent());
            }
        });
    }
}
