/*
 * Sends the two counselor requests for the current user and hands the parsed result to a
 * CounselorViewer. goCounselor posts CounselorRequest and goApplyHealthr posts
 * AppCounselorRequest; both ask sendRequest to parse the content as CounselorBean, then forward
 * the bean to the viewer's matching success method or pass the raw response to onError. One shared
 * instance is created lazily by getInstance, and this class holds no field besides that instance,
 * so each call stands alone and the two calls may run in any order.
 */
package com.dradera.nourish.view.d.ui.counselor.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.d.ui.counselor.bean.CounselorBean;
import com.dradera.nourish.view.d.ui.counselor.request.AppCounselorRequest;
import com.dradera.nourish.view.d.ui.counselor.request.CounselorRequest;
import com.dradera.nourish.view.d.ui.counselor.viewer.CounselorViewer;

public class CounselorPresenter extends BasePresenter {

    private static CounselorPresenter instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CounselorPresenter getInstance() {
        if (instance == null) {
            instance = new CounselorPresenter();
        }
        return instance;
    }

    /**
     * The callback keeps the viewer until the response arrives and then calls it once, on either
     * success or error.
     */
    public void goCounselor(CounselorViewer viewer){
        BaseRequest request = new CounselorRequest();
        sendRequest(request, CounselorBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                // The cast relies on sendRequest having parsed the content into the CounselorBean
                // class passed above; no null check is made before the bean reaches the viewer.
                CounselorBean bean = (CounselorBean) baseResponse.getContent();
                viewer.onCounselorSuccess(bean);
            }
        });

    }

    public void goApplyHealthr(CounselorViewer viewer){
        BaseRequest request = new AppCounselorRequest();
        sendRequest(request, CounselorBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                viewer.onError(baseResponse);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                // Same parsing as goCounselor; only the request endpoint and the viewer callback
                // differ.
                CounselorBean bean = (CounselorBean) baseResponse.getContent();
                viewer.onApplyHealthrSuccess(bean);
            }
        });

    }

}
