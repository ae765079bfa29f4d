/*
 * Callback contract for a screen: either a list of ZZBean results or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

import com.dradera.nourish.view.c.bean.ZZBean;

import java.util.List;

public interface INourishNext3Viewer {
    void onSuccessZZ(List<ZZBean> mList);

    void onFail(String msg);
}
