/*
 * Fetches a value for the current user through NumRequest and hands it to the viewer as a String;
 * the instance is created on first use and then reused.
 */
package com.dradera.nourish.view.c.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.request.NumRequest;
import com.dradera.nourish.view.c.viewer.NumViewer;

public class NumPresenter extends BasePresenter {
    private static NumPresenter mInstance;

    public static NumPresenter getInstance() {
        if (mInstance == null)
            mInstance = new NumPresenter();
        return mInstance;
    }

    public void get(final NumViewer viewer) {
        // String.class is the parse type, and the success branch casts the content to String
        // before calling onSuccessHome on NumViewer.
        sendRequest(new NumRequest(), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessHome((String) response.getContent());
            }

        });
    }
}
