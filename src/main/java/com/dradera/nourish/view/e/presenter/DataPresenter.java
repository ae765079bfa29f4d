/*
 * Presenter that sends a DataRequest for a given day and routes the outcome to a DataViewer. The
 * error path forwards the response message to onFail, and the success path casts the response
 * content to DataBean and hands it to onDataSuccess. One shared instance is created lazily on the
 * first getInstance call.
 */
package com.dradera.nourish.view.e.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.e.bean.DataBean;
import com.dradera.nourish.view.e.request.DataRequest;
import com.dradera.nourish.view.e.viewer.DataViewer;

public class DataPresenter extends BasePresenter {

    private static DataPresenter mInstance;
    public static DataPresenter getInstance() {
        if(mInstance == null) {
            mInstance = new DataPresenter();
        }
        return mInstance;
    }


    /**
     * Despite its name, this sends the day-based DataRequest; the viewer is captured by the
     * anonymous listener, which calls it back.
     */
    public void getAddress(final DataViewer viewer, String day) {
        sendRequest(new DataRequest(day), DataBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest pRequest, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest pRequest, BaseResponse response) {
                // This cast holds because DataBean.class was given above as the response type for
                // this request.
                viewer.onDataSuccess((DataBean) response.getContent());
            }
        });
    }

}
