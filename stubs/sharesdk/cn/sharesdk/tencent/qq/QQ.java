// Stand-in for ShareSDK's QQ platform name (a small replacement, not the real SDK).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
