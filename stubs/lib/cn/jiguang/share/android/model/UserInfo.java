// Stand-in for JShare's UserInfo (a signed-in third-party user).
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private final String openid, name, imageUrl;
    private final int gender;

    public UserInfo(String openid, String name, String imageUrl, int gender) {
        // Origin data holds only openid here; JShare keeps the whole response.
        super("{\"openid\":\"" + openid + "\"}");
        this.openid = openid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.gender = gender;
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGender() {
        return gender;
    }
}
