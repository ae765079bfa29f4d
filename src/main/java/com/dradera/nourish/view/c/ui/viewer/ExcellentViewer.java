/*
 * Single callback that hands a course list screen its ExcellentBean result.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;

public interface ExcellentViewer extends BaseViewer {
    void onExcellentSuccess(ExcellentBean bean);
}
