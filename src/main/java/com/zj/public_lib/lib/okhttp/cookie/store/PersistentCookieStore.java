/*
 * Keeps cookies in memory as host, then cookie name, then cookie. Each host is mirrored into
 * SharedPreferences as newline-joined Cookie strings. The constructor reloads those strings, add
 * rewrites one host's entry, and get filters by expiry and by URL match.
 */
package com.zj.public_lib.lib.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按host保存Cookie到SharedPreferences（会话Cookie也保存），重启后仍有效
 */
public class PersistentCookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            // The trailing newline that add writes produces no empty last element, because split
            // drops trailing empty strings.
            for (String line : entry.getValue().toString().split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) {
                    host(entry.getKey()).put(cookie.name(), cookie);
                }
            }
        }
    }

    /**
     * Creates and keeps an empty map for a host not seen before, so even get() adds an in-memory
     * entry.
     */
    private Map<String, Cookie> host(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public synchronized void add(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = host(url.host());
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : list) {
            // Cookies are keyed by name only: a new cookie replaces an older one with the same
            // name for this host, whatever its path.
            map.put(cookie.name(), cookie);
        }
        for (Cookie cookie : map.values()) {
            sb.append(cookie).append('\n');
        }
        // Rewrites the host's whole entry, expired cookies included; apply() writes
        // asynchronously.
        prefs.edit().putString(url.host(), sb.toString()).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : host(url.host()).values()) {
            // Expired cookies are skipped here but never removed.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                list.add(cookie);
            }
        }
        return list;
    }
}
