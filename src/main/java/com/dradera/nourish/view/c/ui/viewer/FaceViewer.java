/*
 * Single callback delivering a FaceBean, under the method name onExcellentSuccess.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.FaceBean;

public interface FaceViewer extends BaseViewer {
    void onExcellentSuccess(FaceBean bean);
}
