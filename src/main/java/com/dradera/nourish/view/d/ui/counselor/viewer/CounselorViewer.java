/*
 * Callbacks through which CounselorPresenter delivers a parsed CounselorBean; errors arrive
 * through onError, which comes from BaseViewer.
 */
package com.dradera.nourish.view.d.ui.counselor.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.d.ui.counselor.bean.CounselorBean;

public interface CounselorViewer extends BaseViewer {

    void onCounselorSuccess(CounselorBean bean);
    void onApplyHealthrSuccess(CounselorBean bean);
}
