/*
 * Callbacks that deliver either a failure message, a list of FollowBean entries, or a list of
 * ThemeBean topics.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.ThemeBean;

import java.util.List;

public interface IFollowViewer {
    void onFail(String msg);

    void onSuccessFollow(List<FollowBean> followBeans);

    void onSuccessTopic(List<ThemeBean> themeBeans);


}
