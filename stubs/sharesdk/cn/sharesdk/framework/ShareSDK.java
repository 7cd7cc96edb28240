// Stand-in for ShareSDK (a small replacement, not the real SDK): one local Platform per name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static Context context;
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized void init(Context c) {
        context = c.getApplicationContext();
        platforms.clear();
    }

    public static synchronized Platform getPlatform(String name) {
        if (context == null) {
            return null;
        }
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform(context, name);
            platforms.put(name, p);
        }
        return p;
    }
}
