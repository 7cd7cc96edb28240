// Stand-in for MobSDK's MobApplication (a small replacement, not the real SDK): hands the app to the ShareSDK stand-in.
package com.mob;

import android.app.Application;

import cn.sharesdk.framework.ShareSDK;

public class MobApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ShareSDK.init(this);
    }
}
