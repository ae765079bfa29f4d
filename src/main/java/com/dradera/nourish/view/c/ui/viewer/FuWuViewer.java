/*
 * Single callback passing the service result as a plain string.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;

public interface FuWuViewer extends BaseViewer {
    void onExcellentSuccess(String bean);
}
