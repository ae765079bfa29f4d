/*
 * Callbacks delivering a ForumBean on either success path, or a String on failure.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.view.b.bean.ForumBean;

public interface IBInfoViewer {
    void onSuccessInvitation(ForumBean invitationBeanList);

    void onSuccessAddevalute(ForumBean forumBean);

    void onFail(String data);
}
