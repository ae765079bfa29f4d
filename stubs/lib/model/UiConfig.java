// Stand-in for UpdateAppUtils 2.x's UiConfig (settings ignored).
package model;

public class UiConfig {
    public void setUiType(String type) {
    }

    public void setContentTextSize(Float size) {
    }

    public void setUpdateBtnBgRes(Integer res) {
    }

    public void setUpdateLogoImgRes(Integer res) {
    }
}
