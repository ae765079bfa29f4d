/*
 * Extends the shared base viewer with one callback that receives an update bean.
 */
package com.dradera.nourish.view.login.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.login.bean.UpdateBean;

public interface IGetMyInfoViewer extends BaseViewer {

    void onCheckUpdateSuccess(UpdateBean data);
}
