/*
 * Loads home data: the single instance, created on first use, sends a HomeRequest and reports
 * either the response message to onFail or the content, cast to HomeBean, to onSuccessHome.
 */
package com.dradera.nourish.view.c.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.bean.HomeBean;
import com.dradera.nourish.view.c.request.HomeRequest;
import com.dradera.nourish.view.c.viewer.HomeViewer;

public class HomePresenter extends BasePresenter {
    private static HomePresenter mInstance;

    public static HomePresenter getInstance() {
        if (mInstance == null)
            mInstance = new HomePresenter();
        return mInstance;
    }

    public void getHome(final HomeViewer viewer) {
        // Uses the sendRequest overload without the boolean flag that CPresenter passes, and the
        // success cast is to a single HomeBean rather than a list.
        sendRequest(new HomeRequest(), HomeBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessHome((HomeBean) response.getContent());
            }

        });
    }
}
