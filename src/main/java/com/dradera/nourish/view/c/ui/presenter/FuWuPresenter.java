/*
 * Fetches the content for a service page of a given type and hands it, as a String, to a
 * FuWuViewer through one shared presenter.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.request.FuWuRequest;
import com.dradera.nourish.view.c.ui.viewer.FuWuViewer;

/**
 * 服务页面 presenter
 */
public class FuWuPresenter extends BasePresenter {
    private static FuWuPresenter instance;

    public static FuWuPresenter getInstance() {
        if (instance == null) {
            instance = new FuWuPresenter();
        }
        return instance;
    }

    /**
     * 获取服务页面内容
     */
    public void goFace(String type, final FuWuViewer viewer) {
        // Although named goFace, this method sends a FuWuRequest built from type. The success
        // content is cast to String and passed to the viewer's onExcellentSuccess.
        sendRequest(new FuWuRequest(type), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onExcellentSuccess((String) response.getContent());
            }
        });
    }
}
