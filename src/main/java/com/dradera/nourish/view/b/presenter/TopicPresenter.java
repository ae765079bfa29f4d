/*
 * Loads topic data and follows a topic for an ExcTopicViewer; each call wraps one request and
 * sends the result back through the viewer. Both methods expect a single TopicBean, not a list.
 * Both report failures by passing the full BaseResponse to onError, so a viewer that makes both
 * calls receives errors from either in the same method.
 */
package com.dradera.nourish.view.b.presenter;

import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.b.bean.TopicBean;
import com.dradera.nourish.view.b.request.TopicGuanRequest;
import com.dradera.nourish.view.b.request.TopicRequest;
import com.dradera.nourish.view.b.viewer.ExcTopicViewer;

public class TopicPresenter extends BasePresenter{
    private static TopicPresenter instance;

    public static TopicPresenter getInstance() {
        if (instance == null) {
            instance = new TopicPresenter();
        }

        return instance;
    }

    /**
     * 获取话题
     */
    public void goTopic(String id,String type,final ExcTopicViewer viewer) {
        // The id and type strings go into TopicRequest unchanged; the content is cast to one
        // TopicBean and given to onTopicSuccess.
        sendRequest(new TopicRequest(id, type), TopicBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onTopicSuccess((TopicBean) response.getContent());
            }
        });
    }

    //加关注话题
    public void goTopicGuan(final ExcTopicViewer viewer,String posttalk_id){
        // Follows the topic posttalk_id; unlike BPresenter.getFollowList no user id is added here,
        // and success arrives at onTopicGuanSuccess, separate from onTopicSuccess.
        sendRequest(new TopicGuanRequest(posttalk_id), TopicBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onTopicGuanSuccess((TopicBean) response.getContent());
            }
        });
    }
}
