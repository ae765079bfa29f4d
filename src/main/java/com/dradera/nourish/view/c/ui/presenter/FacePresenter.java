/*
 * Sends an image to the face request and reports the FaceBean result, or the failure response, to
 * a FaceViewer through one shared presenter.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.FaceBean;
import com.dradera.nourish.view.c.ui.request.FaceRequest;
import com.dradera.nourish.view.c.ui.viewer.FaceViewer;

/**
 * 脸部 presenter
 */
public class FacePresenter extends BasePresenter {
    private static FacePresenter instance;

    public static FacePresenter getInstance() {
        if (instance == null) {
            instance = new FacePresenter();
        }
        return instance;
    }

    /**
     * 获取脸部
     */
    public void goFace(String image, final FaceViewer viewer) {
        // The image string is passed to FaceRequest as given. On success the content is cast to
        // FaceBean and delivered through the viewer's onExcellentSuccess method, and on failure
        // the raw response goes to onError.
        sendRequest(new FaceRequest(image), FaceBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onExcellentSuccess((FaceBean) response.getContent());
            }
        });
    }
}
