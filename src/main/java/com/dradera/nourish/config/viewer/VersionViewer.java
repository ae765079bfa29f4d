/*
 * Receives the parsed VersionInfo on success; error reporting comes through BaseViewer's onError.
 */
package com.dradera.nourish.config.viewer;

import com.dradera.nourish.config.bean.VersionInfo;
import com.dradera.nourish.net.base.BaseViewer;

public interface VersionViewer extends BaseViewer {

    void onGetVersion(VersionInfo version);

}
