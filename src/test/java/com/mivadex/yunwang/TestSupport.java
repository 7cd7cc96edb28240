package com.mivadex.yunwang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import stubserver.StubServer;
import stubserver.Store;

/** Starts the stub server once per JVM and drives the app's own client the way its screens do. */
public final class TestSupport {
    private static final AtomicLong PHONES = new AtomicLong(13900000000L);

    private TestSupport() {
    }

    /** ConstantUrl builds its URLs from yunwang.baseUrl when it loads, so this runs before any screen. */
    public static synchronized Store server() {
        if (System.getProperty("yunwang.baseUrl") == null) {
            try {
                StubServer s = StubServer.start(0, new File("stubs/server/data"), new File("target/stub-server"));
                System.setProperty("yunwang.baseUrl", s.baseUrl());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(ConstantUrl.BASE_URL.equals(System.getProperty("yunwang.baseUrl")));
        return StubServer.store();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Posts an action through the app's Okhttp and returns the answer's content. */
    public static String post(String url, Map<String, String> params) {
        final AtomicReference<String> answer = new AtomicReference<>();
        Okhttp.postString(false, url, params, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                answer.set("error: " + e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                answer.set(json(response).optString("content"));
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    public static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new AssertionError("not JSON: " + text);
        }
    }

    public static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    public static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** Registers a member as the register screens do: asks for a code, then sends it with the password. */
    public static String register(String phone, String pw) {
        post(ConstantUrl.GET_SMS_CODE, params("action", "getTelCode", "tel", phone, "sendType", "3"));
        return json(post(ConstantUrl.REGISTER_URL, params("action", "addOneMemeber", "mobilePhone", phone, "password", pw,
                "code", server().smsCodes.get(phone)))).optString("memberId");
    }

    /**
     * Registers a new member and leaves the app as the login screen does: member id as user and token, the member's
     * profile stored. Returns the member id.
     */
    public static String loginNewMember() {
        server();
        String phone = newPhone();
        register(phone, "123456");
        String memberId = json(post(ConstantUrl.LOGIN_URL,
                params("action", "login", "theType", "3", "theCode", phone + "|A+B|123456", "isAllowLuck", "1")))
                .optString("memberId");
        Okhttp.setUserID(memberId);
        Okhttp.setTokenId(memberId);
        MyApplication.fetchUserInfo();
        waitFor(() -> MyApplication.getInstance().getUserInfo() != null);
        return memberId;
    }

    /** Makes the stub server's lottery draw luck type 2 (二等奖); returns its own Random to put back. */
    public static Random drawSecondPrize(Store store) {
        Random random = store.random;
        store.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 6 ? 2 : super.nextInt(bound);
            }
        };
        return random;
    }

    /** Shows a fragment in a plain support activity, as InfoActivity adds its tabs. */
    public static <T extends Fragment> T showFragment(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.common_actionbar + 1000);
        activity.setContentView(content);
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
