// Stand-in for JShare's JShareInterface: no share or sign-in service here, so both answer "cancelled"; only a test may set a signed-in user.
package cn.jiguang.share.android.api;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.share.android.model.UserInfo;

public class JShareInterface {
    private static final Map<String, UserInfo> testUsers = new HashMap<>();

    /**
     * init ignores its context and config in this stub, unlike JShare, which sets up the SDK with
     * them.
     */
    public static void init(android.content.Context context, PlatformConfig config) {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) listener.onCancel(new Platform(platformName), Platform.ACTION_SHARE);
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        UserInfo user = testUsers.get(platformName);
        if (user == null) listener.onCancel(new Platform(platformName), Platform.ACTION_USER_INFO);
        else listener.onComplete(new Platform(platformName), Platform.ACTION_USER_INFO, user);
    }

    public static void setTestUser(String platformName, String openid, String name, String imageUrl) {
        if (openid == null) testUsers.remove(platformName);
        else testUsers.put(platformName, new UserInfo(openid, name, imageUrl, 0));
    }
}
