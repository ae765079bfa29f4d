/*
 * Loads two paged lists for the current user: SearchBean items via ShoppSouCangRequest and
 * ExcellentBean.ListBean items via KeChengRequest. Both methods read the uid from
 * NourishApplication at call time, and each passes sendRequest a class token matching the list it
 * casts on success. Errors from either method go to viewer.onFail with the response message, while
 * results go to separate viewer callbacks.
 */
package com.dradera.nourish.view.d.presenter;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.bean.SearchBean;
import com.dradera.nourish.view.d.request.KeChengRequest;
import com.dradera.nourish.view.d.request.ShoppSouCangRequest;
import com.dradera.nourish.view.d.viewer.ShoppBrowseViewer;

import java.util.List;

public class ShoppPresenter extends BasePresenter {
    private static ShoppPresenter mInstance;

    /**
     * Creates the presenter on first use and then shares it, so all callers reach the same object.
     */
    public static ShoppPresenter getInstance() {
        if (mInstance == null) {
            mInstance = new ShoppPresenter();
        }
        return mInstance;
    }


    /**
     * page and page_count are passed through as strings unchanged; no range check happens here.
     */
    public void getBrowse(ShoppBrowseViewer viewer, String page, String page_count) {
        sendRequest(new ShoppSouCangRequest(NourishApplication.getInstance().getUid(), page, page_count), SearchBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessBrowse((List<SearchBean>) response.getContent());
            }
        });
    }
    public void getKeChengRequest(ShoppBrowseViewer viewer, String page, String page_count) {
        sendRequest(new KeChengRequest(NourishApplication.getInstance().getUid(), page, page_count), ExcellentBean.ListBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The cast relies on the content being a list of ExcellentBean.ListBean, the type
                // named in the sendRequest call above.
                viewer.onSuccessKeCheng((List<ExcellentBean.ListBean>) response.getContent());
            }
        });
    }
}
