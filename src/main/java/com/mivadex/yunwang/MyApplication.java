/*
 * Application subclass that, at process start, publishes itself and the screen metrics through
 * static fields, opens the default shared preferences, and installs a shared OkHttp client with
 * persistent cookies and 10-second timeouts. It also caches the logged-in user. fetchUserInfo
 * posts a request, and on a non-empty reply stores the user through setUserInfo, in both
 * preferences and memory, then broadcasts UpdateEvent so open screens refresh. The city setting is
 * kept as one int in the same preferences.
 */
package com.mivadex.yunwang;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mob.MobApplication;
import com.zj.public_lib.lib.okhttp.OkHttpUtils;
import com.zj.public_lib.lib.okhttp.cookie.CookieJarImpl;
import com.zj.public_lib.lib.okhttp.cookie.store.PersistentCookieStore;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.lib.okhttp.log.LoggerInterceptor;
import com.zj.public_lib.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Application
 */
public class MyApplication extends MobApplication {

    /**
     * Assigned in onCreate; the static accessors return null before that.
     */
    public static MyApplication instance;
    public static Context applicationContext;

    public static int sWidthPix;
    public static int sHeightPix;
    public static float sScale;//精度
    public static SharedPreferences sp;

    private UserBean userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;

        // density is the factor from dp to pixels; width and height are read once at startup and
        // are not updated here afterwards.
        sScale = getResources().getDisplayMetrics().density;
        sWidthPix = getResources().getDisplayMetrics().widthPixels;
        sHeightPix = getResources().getDisplayMetrics().heightPixels;
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        //初始化OkHttp联网
        initOkhttp();
    }


     private CookieJarImpl cookieJar;

    /**
     * Must run after instance is assigned, because the cookie store is built on it; cookies
     * survive restarts because the store is persistent.
     */
    private void initOkhttp() {
        //持久化Cookie保存，初始化OKHttp，设置超时时间
        cookieJar = new CookieJarImpl(new PersistentCookieStore(instance));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("REQUEST"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar).build();
        OkHttpUtils.initClient(okHttpClient,this);
    }


    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 获取用户信息
     */
    public UserBean getUserInfo(){
        return userBean;
    }

    /**
     * Writes the user as JSON under "userinfo" with a synchronous commit, then caches it;
     * getUserInfo returns only this cached field.
     */
    public void setUserInfo(UserBean info){
        //保存用户信息
        sp.edit().putString("userinfo", JsonUtil.obj2json(info)).commit();
        userBean = info;

    }

    public boolean isLogin(){

        // Counts as logged in only when a token is present and a user object has been cached;
        // either one alone is not enough.
        return !TextUtils.isEmpty(Okhttp.getTokenId())&& getUserInfo()!=null;
    }

    /**
     * 访问网络，获取用户信息保存到本地
     */
    public static void fetchUserInfo(){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getOneMemberInfo");
        paramMap.put("memberId", Okhttp.getUserID());
        Okhttp.postString(false, ConstantUrl.GETUSERINFO_URL, paramMap, new Okhttp.CallBac() {

            // Failures are ignored, leaving any cached user unchanged.
            @Override
            public void onError(Call call, ApiException e, int id) {}

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");

                    // An empty or "[]" content means no user, so nothing is saved or posted.
                    if (!TextUtils.isEmpty(content)&&!"[]".equals(content)){
                        UserBean userBean = JsonUtil.json2pojo(content, UserBean.class);
                        getInstance().setUserInfo(userBean);
                        // Posted after saving, so subscribers that read getUserInfo see the new
                        // user.
                        EventBus.getDefault().post(new UpdateEvent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }



    public void setLocationCity(String city){
        int id = 0;
        // Any city name containing this text maps to 1 and everything else to 0; city must not be
        // null.
        if (city.contains("深圳")){
            id=1;
        }
        sp.edit().putInt("city",id).commit();
    }

    public int getLocationCity(){
        return sp.getInt("city",0);
    }
}
