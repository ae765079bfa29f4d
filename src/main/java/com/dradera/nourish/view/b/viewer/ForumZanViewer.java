/*
 * Callbacks extending BaseViewer: onZanSuccess delivers a ForumBean and onFail delivers a String.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.b.bean.ForumBean;

public interface ForumZanViewer extends BaseViewer {

    void onFail(String data);

    void onZanSuccess(ForumBean forumBean);
}
