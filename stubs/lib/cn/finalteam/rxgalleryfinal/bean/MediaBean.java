// Stand-in for RxGalleryFinal's MediaBean, with the project's public aBoolean flag (image already on the server).
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    public boolean aBoolean;
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
