/*
 * Runs the new-version request through one shared presenter and hands the outcome to a
 * VersionViewer. Failures go to onError with the raw response. Successes go to onGetVersion with
 * the response content cast to VersionInfo.
 */
package com.dradera.nourish.config.presenter;

import com.dradera.nourish.config.bean.VersionInfo;
import com.dradera.nourish.config.request.GetNewVersionRequest;
import com.dradera.nourish.config.viewer.VersionViewer;
import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;

public class ConfigPresenter extends BasePresenter {

    private static ConfigPresenter instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static ConfigPresenter getInstance() {
        if (instance == null)
            instance = new ConfigPresenter();
        return instance;
    }

    public void getNewVersion(final VersionViewer viewer) {
        sendRequest(new GetNewVersionRequest(), VersionInfo.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetVersion((VersionInfo) response.getContent());
            }
        });
    }

}
