// Stand-in for JShare's SinaWeibo platform (its name only).
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
