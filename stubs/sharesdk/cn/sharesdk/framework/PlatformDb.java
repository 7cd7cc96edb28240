// Stand-in for ShareSDK's PlatformDb (a small replacement, not the real SDK): the authorised local account.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {

    volatile String userId;

    public String getUserId() {
        return userId;
    }

    public String exportData() {
        try {
            return new JSONObject().put("userID", userId).put("openid", userId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
