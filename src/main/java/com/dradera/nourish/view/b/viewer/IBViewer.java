/*
 * Callbacks that deliver lists: two methods receive InvitationBean lists, one receives FollowBean
 * lists, and onFail receives a String.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.InvitationBean;

import java.util.List;

public interface IBViewer {

    void onSuccessInvitation(List<InvitationBean> invitationBeanList);

    void onSuccessFollow(List<FollowBean> followBeanList);

    void onFail(String data);

    void onSuccessInvitation1(List<InvitationBean> invitationBeanList);
}
