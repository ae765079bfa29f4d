// Stand-in for JShare's ShareParams (what a share would send; only the URL is read back).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    private String url;

    public void setShareType(int shareType) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setText(String text) {
    }

    public void setTitle(String title) {
    }

    public void setImageData(Bitmap imageData) {
    }
}
