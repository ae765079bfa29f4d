// Stand-in for JShare's Platform (a share/sign-in platform by name).
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER_INFO = 8;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Platform{" + name + "}";
    }
}
