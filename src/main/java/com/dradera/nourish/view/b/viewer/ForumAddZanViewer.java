/*
 * Callbacks extending BaseViewer: two success methods each receive a ForumBean, and onFail
 * receives a String.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.b.bean.ForumBean;

public interface ForumAddZanViewer extends BaseViewer {

    void onFail(String data);

    void onPostAddZanSuccess(ForumBean bean);

    void ongetDeteleSuccess(ForumBean bean);
}
