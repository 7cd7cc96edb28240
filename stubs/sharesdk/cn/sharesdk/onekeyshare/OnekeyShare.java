// Stand-in for ShareSDK's OnekeyShare (a small replacement, not the real SDK): a share always completes locally and
// is reported to the callback on the main thread, as the share screen hands back to the app. The content setters are
// accepted and not used.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

public class OnekeyShare {

    private String platform = QQ.NAME;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback == null) {
            return;
        }
        final PlatformActionListener l = callback;
        final Platform p = ShareSDK.getPlatform(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(p, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setText(String text) {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }
}
