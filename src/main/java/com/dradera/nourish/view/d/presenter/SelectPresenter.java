/*
 * Fetches a list of AelectBean for a given id through the shared sendRequest machinery, then
 * forwards either the result or the error message to a SelectViewer.
 */
package com.dradera.nourish.view.d.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.d.bean.AelectBean;
import com.dradera.nourish.view.d.request.SelectRequest;
import com.dradera.nourish.view.d.viewer.SelectViewer;

import java.util.List;

public class SelectPresenter extends BasePresenter {
    private static SelectPresenter mInstance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static SelectPresenter getInstance() {
        if (mInstance == null) {
            mInstance = new SelectPresenter();
        }
        return mInstance;
    }


    public void getBrowse(SelectViewer viewer, String id) {
        sendRequest(new SelectRequest(id), AelectBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // This cast is unchecked and assumes the response content is a list of AelectBean,
                // matching the class token passed to sendRequest.
                viewer.onSuccessBrowse((List<AelectBean>) response.getContent());
            }
        });
    }
}
