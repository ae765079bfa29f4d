/*
 * Singleton presenter for the welcome screen. startVideo sends the argument-free WelcomeRequest
 * and gives the String content to onSuccessStartVideo, or the server message to onFail.
 */
package com.dradera.nourish.view.login.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.login.request.WelcomeRequest;
import com.dradera.nourish.view.login.viewer.WelcomeViewer;

/**
 * Description: 欢迎页面
 */
public class WelcomePresenter extends BasePresenter {

    private static WelcomePresenter mInstance;

    /**
     * The first call creates the instance, and all later callers share it.
     */
    public static WelcomePresenter getInstance() {
        if (mInstance == null)
            mInstance = new WelcomePresenter();
        return mInstance;
    }

    public void startVideo(final WelcomeViewer viewer) {
        // String.class here must agree with the String cast in onRequestSuccessful; a change to
        // either needs the other.
        sendRequest(new WelcomeRequest(), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessStartVideo((String) response.getContent());
            }
        });
    }
}
