/*
 * Single callback delivering the health banners as a list of HealthBannerBean items.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.HealthBannerBean;

import java.util.List;

public interface HealthbannerViewer extends BaseViewer {
    void onHealthbannerSuccess(List<HealthBannerBean> bean);
}
