/*
 * Callbacks that hand a TopicBean result back through two separate success methods, on top of
 * BaseViewer.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.b.bean.TopicBean;

public interface ExcTopicViewer extends BaseViewer {
    void onTopicGuanSuccess(TopicBean result);

    void onTopicSuccess(TopicBean topicBean);
}
