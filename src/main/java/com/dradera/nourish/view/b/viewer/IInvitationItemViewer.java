/*
 * Callbacks delivering a list of InvitationItemBean on success, or a String on failure.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.view.b.bean.InvitationItemBean;

import java.util.List;

public interface IInvitationItemViewer {

    void onSuccessItem(List<InvitationItemBean> itemlist);

    void onFail(String data);
}
