/*
 * Drives the detail screen of an excellent resource: loading its details, posting a comment,
 * sending a zan and raising its view count, each as a separate request keyed by the resource id.
 * Every method passes a request, a result class and an anonymous listener to the inherited
 * sendRequest. The listener sends failures to the viewer's onError and successes to a viewer
 * callback with the content cast to that class. No method reads the result of another, and the
 * only state is the shared instance.
 */
package com.dradera.nourish.view.c.ui.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.c.ui.request.AddScanRequest;
import com.dradera.nourish.view.c.ui.request.ExcellentInfoCommentRequest;
import com.dradera.nourish.view.c.ui.request.ExcellentInfoRequest;
import com.dradera.nourish.view.c.ui.request.ZanRequest;
import com.dradera.nourish.view.c.ui.viewer.ExcellentInfoViewer;

/**
 * 优质资源详情
 */
public class ExcellentInfoPresenter extends BasePresenter {
    /**
     * Single shared presenter, created on the first getInstance call and returned by every later
     * call.
     */
    private static ExcellentInfoPresenter instance;

    public static ExcellentInfoPresenter getInstance() {
        if (instance == null) {
            instance = new ExcellentInfoPresenter();
        }
        return instance;
    }

    /**
     * 获取优质资源详情
     */
    public void goExcellentInfo(String id, final ExcellentInfoViewer viewer) {
        // The response content is expected to be an ExcellentInfoBean, and the cast in the success
        // path throws ClassCastException if sendRequest delivers anything else.
        sendRequest(new ExcellentInfoRequest(id), ExcellentInfoBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onExcellentInfoSuccess((ExcellentInfoBean) response.getContent());
            }
        });
    }

    /**
     * 评论
     */
    public void goExcellentInfoComment(String id, String msg, final ExcellentInfoViewer viewer) {
        // The id picks the resource and msg carries the comment text; the result is read as a
        // plain String and passed on unchanged.
        sendRequest(new ExcellentInfoCommentRequest(id, msg), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onExcellentInfoCommentSuccess((String) response.getContent());
            }
        });
    }

    /**
     * 点赞
     */
    public void goZan(String id, final ExcellentInfoViewer viewer) {
        // Success is reported through onExcellentInfoCommentSuccess, the same viewer method the
        // comment request uses.
        sendRequest(new ZanRequest(id), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onExcellentInfoCommentSuccess((String) response.getContent());
            }
        });
    }

    /**
     * 增加观看量
     */
    public void goAddScan(String id, final ExcellentInfoViewer viewer) {
        // Only the id is sent, and the String content of a success goes to onAddScanSuccess.
        sendRequest(new AddScanRequest(id), String.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onAddScanSuccess((String) response.getContent());
            }
        });
    }
}
