/*
 * Loads the banner entries shown on the health page and delivers them as a list to a
 * HealthbannerViewer through one shared presenter.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.HealthBannerBean;
import com.dradera.nourish.view.c.ui.request.HealthbannerRequest;
import com.dradera.nourish.view.c.ui.viewer.HealthbannerViewer;

import java.util.List;

/**
 * 健康页面都banner
 */
public class HealthbannerPresenter extends BasePresenter {
    private static HealthbannerPresenter instance;

    public static HealthbannerPresenter getInstance() {
        if (instance == null) {
            instance = new HealthbannerPresenter();
        }
        return instance;
    }

    /**
     * 获取健康banner
     */
    public void goHealthbanner(final HealthbannerViewer viewer) {
        // sendRequest gets HealthBannerBean.class together with true, and the success path casts
        // the content to a raw List, so the viewer receives it without element type checks.
        // Content that is not a List would throw ClassCastException here.
        sendRequest(new HealthbannerRequest(), HealthBannerBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onHealthbannerSuccess((List) response.getContent());
            }
        });
    }
}
