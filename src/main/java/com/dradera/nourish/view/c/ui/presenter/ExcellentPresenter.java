/*
 * Loads a filtered, paged list of excellent resources for an ExcellentViewer through one shared
 * presenter. goExcellent forwards its five string filters into an ExcellentRequest and lets the
 * inherited sendRequest run it. The listener hands failures to onError and successes, cast to
 * ExcellentBean, to onExcellentSuccess.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.request.ExcellentRequest;
import com.dradera.nourish.view.c.ui.viewer.ExcellentViewer;

/**
 * 优质资源列表界面presenter
 */
public class ExcellentPresenter extends BasePresenter {
    private static ExcellentPresenter instance;

    public static ExcellentPresenter getInstance() {
        if (instance == null) {
            instance = new ExcellentPresenter();
        }
        return instance;
    }

    /**
     * 获取优质资源
     */
    public void goExcellent(String name, String type, String coursecate_id, String page,
                            String page_count, final ExcellentViewer viewer) {
        // All filter and paging values travel as strings in the order name, type, coursecate_id,
        // page, page_count, matching the request constructor.
        sendRequest(new ExcellentRequest(name, type, coursecate_id, page, page_count), ExcellentBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onExcellentSuccess((ExcellentBean) response.getContent());
            }

        });
    }
}
