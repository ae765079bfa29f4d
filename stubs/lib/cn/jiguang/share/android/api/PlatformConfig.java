// Stand-in for JShare's PlatformConfig (app keys, unused here).
package cn.jiguang.share.android.api;

public class PlatformConfig {
    public PlatformConfig setWechat(String appId, String appSecret) {
        return this;
    }

    public PlatformConfig setQQ(String appId, String appKey) {
        return this;
    }
}
