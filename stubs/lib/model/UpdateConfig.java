// Stand-in for UpdateAppUtils 2.x's UpdateConfig (settings ignored).
package model;

/**
 * Every setter here ignores its value.
 */
public class UpdateConfig {
    public void setAlwaysShowDownLoadDialog(boolean value) {
    }

    public void setShowNotification(boolean value) {
    }

    public void setCheckWifi(boolean value) {
    }

    public void setNeedCheckMd5(boolean value) {
    }

    public void setNotifyImgRes(int res) {
    }

    public void setForce(boolean value) {
    }
}
