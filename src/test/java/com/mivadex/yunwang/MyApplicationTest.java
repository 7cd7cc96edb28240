package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;

import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final AtomicReference<UpdateEvent> posted = new AtomicReference<>();

    public void onEvent(UpdateEvent event) {
        posted.set(event);
    }

    @Test
    public void getUser_2StoresTheServersMemberAndPostsUpdate() {
        String memberId = TestSupport.loginNewMember();
        Store.Member member = TestSupport.server().member(memberId);
        member.nickname = "小新";
        EventBus.getDefault().register(this);
        try {
            MyApplication.getUser_2();
            TestSupport.waitFor(() -> posted.get() != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("小新", MyApplication.getInstance().getUserInfo().getNickname());
        assertTrue(MyApplication.sp.getString("userinfo", "").contains("小新"));
    }

    @Test
    public void unknownMemberLeavesTheStoredUser() {
        TestSupport.loginNewMember();
        UserBean before = MyApplication.getInstance().getUserInfo();
        Okhttp.setUserID("999999");
        MyApplication.getUser_2();
        TestSupport.post(ConstantUrl.GETUSERINFO_URL, TestSupport.params("action", "getOneMemberInfo", "memberId", "999999"));
        assertSame(before, MyApplication.getInstance().getUserInfo());
    }

    @Test
    public void serverNotAnsweringGivesDisplayMessageOnMainThread() {
        TestSupport.server();
        final AtomicReference<String> message = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        Okhttp.postString(false, "http://127.0.0.1:9/HttpApi/registerLogin.php",
                TestSupport.params("action", "login"), new Okhttp.CallBac() {
                    @Override
                    public void onError(Call call, ApiException e, int code) {
                        thread.set(Thread.currentThread());
                        message.set(e.getDisplayMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
        TestSupport.waitFor(() -> message.get() != null);
        assertEquals("没有网络,请检查网络", message.get());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertNotNull(thread.get());
    }
}
