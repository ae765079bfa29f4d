/*
 * Connects the forum screens to the network layer: each public method builds one request object
 * and passes it, with the expected content class, to the inherited sendRequest. It then forwards
 * the result to a callback on the viewer given in that call. Every failure goes to viewer.onFail
 * with the response message. On success, the calls that pass true cast the content to a List,
 * sendInvitation (passing false) casts it to a String, and the rest cast it to a single bean. One
 * shared instance serves all callers.
 */
package com.dradera.nourish.view.b.presenter;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BasePresenter;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.net.base.OnRequestListener;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.ForumBean;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.bean.InvitationItemBean;
import com.dradera.nourish.view.b.request.AddevaluteRequest;
import com.dradera.nourish.view.b.request.FollowDeteleRequest;
import com.dradera.nourish.view.b.request.FollowRequest;
import com.dradera.nourish.view.b.request.ForumAddCollectRequest;
import com.dradera.nourish.view.b.request.ForumAddZanRequest;
import com.dradera.nourish.view.b.request.ForumRequest;
import com.dradera.nourish.view.b.request.ForumZanRequest;
import com.dradera.nourish.view.b.request.InvitationItemRequest;
import com.dradera.nourish.view.b.request.InvitationRequest;
import com.dradera.nourish.view.b.request.InvitationRequest1;
import com.dradera.nourish.view.b.request.SendInvitationRequest;
import com.dradera.nourish.view.b.viewer.ForumAddZanViewer;
import com.dradera.nourish.view.b.viewer.ForumZanViewer;
import com.dradera.nourish.view.b.viewer.IBInfoViewer;
import com.dradera.nourish.view.b.viewer.IBViewer;
import com.dradera.nourish.view.b.viewer.IInvitationItemViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.util.List;

public class BPresenter extends BasePresenter {
    /**
     * Shared instance, created by getInstance on the first call and returned to every later
     * caller.
     */
    private static BPresenter mInstance;

    public static BPresenter getInstance() {
        if (null == mInstance) {
            mInstance = new BPresenter();
        }
        return mInstance;
    }

    /**
     * Loads the post list filtered by name and is_gz; both strings go into InvitationRequest
     * unchanged, and the list is delivered through onSuccessInvitation.
     */
    public void getInvitationList(final IBViewer viewer, String name, String is_gz) {
        sendRequest(new InvitationRequest(name, is_gz), InvitationBean.class, true, new OnRequestListener() {


            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {

                // The cast is unchecked and relies on sendRequest having built a List from
                // InvitationBean.class; content that is not a List would throw here, inside the
                // callback.
                viewer.onSuccessInvitation((List<InvitationBean>) response.getContent());

            }
        });

    }

    /**
     * Same flow as getInvitationList but with InvitationRequest1, and the result goes to
     * onSuccessInvitation1, so a viewer can tell the two lists apart even when both requests are
     * pending.
     */
    public void getInvitationList1(final IBViewer viewer, String name, String is_gz) {
        sendRequest(new InvitationRequest1(name, is_gz), InvitationBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessInvitation1((List<InvitationBean>) response.getContent());
            }
        });

    }

    //关注话题等内容
    public void getFollowList(final IBViewer viewer) {
        // The user id is read from the application when this runs, so the request uses whoever is
        // signed in at that moment; the viewer supplies no id itself.
        sendRequest(new FollowRequest(NourishApplication.getInstance().getUid()), FollowBean.class, true, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessFollow((List<FollowBean>) response.getContent());
            }
        });

    }

    public void getInvitationListInfo(final IBInfoViewer viewer, String id) {
        // Fetches one post by id with the three-argument sendRequest form, and the content is cast
        // to a single ForumBean rather than a list.
        sendRequest(new ForumRequest(id), ForumBean.class, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessInvitation((ForumBean) response.getContent());
            }
        });

    }
    /**
     *
     * 添加评论
     *
     * */
    public void getAddevalute(final IBInfoViewer viewer, String post_id, String message){
        // Posts a comment on post_id and reports through onSuccessAddevalute, which keeps it apart
        // from the post-detail callback onSuccessInvitation on the same viewer type.
        sendRequest(new AddevaluteRequest(post_id, message), ForumBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessAddevalute((ForumBean) response.getContent());
            }
        });

    }

    public void getInvitationListZan(final ForumZanViewer viewer, String post_id, String type){
        // The type string is passed to ForumZanRequest as is, and the returned ForumBean goes to
        // onZanSuccess.
        sendRequest(new ForumZanRequest(post_id, type), ForumBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onZanSuccess((ForumBean)response.getContent());
            }
        });
    }

    public void getPostAddZan(final ForumAddZanViewer viewer, String post_id, String type){
        sendRequest(new ForumAddZanRequest(post_id, type), ForumBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onPostAddZanSuccess((ForumBean) response.getContent());
            }
        });
    }
    //收藏
    public void getPostAddCollect(final ForumAddZanViewer viewer, String post_id){
        sendRequest(new ForumAddCollectRequest(post_id), ForumBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // A collect reuses onPostAddZanSuccess, so a ForumAddZanViewer gets the same
                // callback for a like and a collect and must itself track which one it started.
                viewer.onPostAddZanSuccess((ForumBean) response.getContent());
            }
        });
    }

    //删除
    public void getDetele(final ForumAddZanViewer viewer, String post_id){
        // Deletes post_id via FollowDeteleRequest and reports to ongetDeteleSuccess on the same
        // ForumAddZanViewer type used for likes and collects.
        sendRequest(new FollowDeteleRequest(post_id), ForumBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.ongetDeteleSuccess((ForumBean) response.getContent());
            }
        });
    }


    public void getInvitationItemList(String itemId, final IInvitationItemViewer viewer) {
        // Unlike the other methods, the item id comes before the viewer in the parameter list; the
        // list of InvitationItemBean goes to onSuccessItem.
        sendRequest(new InvitationItemRequest(itemId), InvitationItemBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccessItem((List<InvitationItemBean>) response.getContent());
            }
        });
    }

    //发边帖子
    public void sendInvitation(String isfb, String postcate_id, String posttalk_ids, String id, String name,
                               String message, String delete_ids, List<FileBean> files, final IPublicViewer viewer) {
        // The uid from the application is put first and every other argument follows in the given
        // order; the content is expected as a plain String with the flag false, and that string is
        // handed to IPublicViewer.onSuccess.
        sendRequest(new SendInvitationRequest(NourishApplication.getInstance().getUid(), isfb, postcate_id, posttalk_ids, id, name, message, delete_ids, files), String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onFail(response.getMsg());
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onSuccess((String) response.getContent());
            }
        });
    }
}
