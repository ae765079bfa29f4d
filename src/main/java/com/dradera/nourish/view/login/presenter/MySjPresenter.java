/*
 * Singleton presenter that sends the version-check request with an id and passes the UpdateBean
 * content to onCheckUpdateSuccess. Unlike the other presenters in this package, it calls the
 * three-argument sendRequest without the boolean flag. It also hands the whole BaseResponse to
 * onError rather than a string.
 */
package com.dradera.nourish.view.login.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.login.bean.UpdateBean;
import com.dradera.nourish.view.login.request.UpRequest;
import com.dradera.nourish.view.login.viewer.IGetMyInfoViewer;

/**
 * Description:升级提醒
 */
public class MySjPresenter extends BasePresenter {

    private static MySjPresenter instance;

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static MySjPresenter getInstance() {
        if (instance == null) {
            instance = new MySjPresenter();
        }
        return instance;
    }

    /**
     * 检查更新
     */

    public void getUpdate(String id, final IGetMyInfoViewer viewer) {
        // UpdateBean.class must stay in step with the cast in the success handler.
        sendRequest(new UpRequest(id), UpdateBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onCheckUpdateSuccess((UpdateBean) response.getContent());

            }
        });

    }
}
