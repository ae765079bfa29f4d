/*
 * Fetches the theme list for a ThemeViewer through the inherited sendRequest, using one shared
 * instance created on first use. The request takes no arguments, and on success the content is
 * cast to a list of ThemeBean.
 */
package com.dradera.nourish.view.b.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.b.request.ThemeRequest;
import com.dradera.nourish.view.b.viewer.ThemeViewer;

import java.util.List;

public class ThemePresenter extends BasePresenter{
    private static ThemePresenter instance;

    public static ThemePresenter getInstance() {
        if (instance == null) {
            instance = new ThemePresenter();
        }

        return instance;
    }

    /**
     * 获取主题
     */
    public void goTheme(final ThemeViewer viewer) {
        sendRequest(new ThemeRequest(), ThemeBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The whole BaseResponse goes to onError rather than just its message, so the
                // viewer decides what to show from it.
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onThemeSuccess((List<ThemeBean>) response.getContent());
            }
        });
    }
}
