/*
 * Callback contract for a screen: either a list of TZBean results or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

import com.dradera.nourish.view.c.bean.TZBean;

import java.util.List;

public interface INourishNext4Viewer {
    void onSuccessTz(List<TZBean> mList);

    void onFail(String msg);
}
