/*
 * Callback contract for a screen: either a list of TMBean results or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

import com.dradera.nourish.view.c.bean.TMBean;

import java.util.List;

public interface INourishNext5Viewer {
    void onSuccessNext5(List<TMBean> mList);

    void onFail(String msg);
}
