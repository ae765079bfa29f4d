/*
 * Callback contract for a screen: either a single TZBean or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

import com.dradera.nourish.view.c.bean.TZBean;

public interface INourishNext6Viewer {
    void onSuccessNext6(TZBean mData);

    void onFail(String msg);
}
