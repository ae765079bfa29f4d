/*
 * Serves the search screen: it loads the search history, runs a search by name and deletes the
 * history, reporting each to a SearchViewer through one shared presenter. All three calls pass
 * true to the inherited sendRequest and cast the success content to a List. The two history calls
 * use List<String>, and search results use a raw List. Failures go to onError with the raw
 * response.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.SearchBean;
import com.dradera.nourish.view.c.ui.request.SearchDelteRequest;
import com.dradera.nourish.view.c.ui.request.SearchRecordRequest;
import com.dradera.nourish.view.c.ui.request.SearchRequest;
import com.dradera.nourish.view.c.ui.viewer.SearchViewer;

import java.util.List;

/**
 * 搜索界面presenter
 */
public class SearchRecordPresenter extends BasePresenter {
    private static SearchRecordPresenter instance;

    public static SearchRecordPresenter getInstance() {
        if (instance == null) {
            instance = new SearchRecordPresenter();
        }
        return instance;
    }

    /**
     * 获取历史记录
     */
    public void goExcellent(final SearchViewer viewer) {
        // Although named goExcellent, this sends SearchRecordRequest. With String.class and true,
        // the content is cast to List<String>, an unchecked cast that only fails when an element
        // is later read as a String.
        sendRequest(new SearchRecordRequest(), String.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSearchRecordSuccess((List<String>) response.getContent());
            }
        });
    }

    /**
     * 搜索
     */
    public void goSearch(final SearchViewer viewer, String name) {
        // The name is the search term, and SearchBean.class is passed as the result class.
        sendRequest(new SearchRequest(name), SearchBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSearchSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 删除搜索记录
     */
    public void goSearchDetel(final SearchViewer viewer) {
        // Sends no arguments, and the success content is handed to onSearchDetelSuccess as a
        // List<String>.
        sendRequest(new SearchDelteRequest(), String.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSearchDetelSuccess((List<String>) response.getContent());
            }
        });
    }
}
