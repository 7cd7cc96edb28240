// Stand-in for ShareSDK's WeChat platform name (a small replacement, not the real SDK).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
