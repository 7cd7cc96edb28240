// Stand-in for ShareSDK's Platform (a small replacement, not the real SDK): plays the QQ/WeChat client itself and
// authorises a local account of this device, with a stable id per platform kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private volatile boolean authorized;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Always true here, unlike ShareSDK, where this reports whether the platform's client app is
     * installed.
     */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
    }

    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, this opens no authorisation screen: it keeps one random id per platform
     * name on the device and reports only that id.
     */
    public void showUser(String account) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = context.getSharedPreferences("sharesdk_stub", Context.MODE_PRIVATE);
                String id = sp.getString(name, null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                    sp.edit().putString(name, id).commit();
                }
                db.userId = id;
                authorized = true;
                if (listener != null) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("id", id);
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        }).start();
    }
}
