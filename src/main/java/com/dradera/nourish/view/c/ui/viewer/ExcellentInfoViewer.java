/*
 * Callbacks for a course detail screen, reporting the detail bean and plain-string results for
 * scan and comment actions.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;

public interface ExcellentInfoViewer extends BaseViewer {
    void onExcellentInfoSuccess(ExcellentInfoBean bean);
    void onAddScanSuccess(String bean);
    void onExcellentInfoCommentSuccess(String bean);
}
