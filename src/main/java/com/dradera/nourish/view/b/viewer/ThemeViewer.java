/*
 * Callback that extends BaseViewer with one method receiving a list of ThemeBean.
 */
package com.dradera.nourish.view.b.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.b.bean.ThemeBean;

import java.util.List;

public interface ThemeViewer extends BaseViewer {
    void onThemeSuccess(List<ThemeBean> themeBeanList);
}
