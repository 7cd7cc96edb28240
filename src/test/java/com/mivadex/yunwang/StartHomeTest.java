/*
 * Walks the entry flows against the stub server: guide pages, the splash with its permission and
 * update handling, registration, password reset, QQ binding, the main menu's tabs, the profile and
 * logout. next() reads the Intent that a screen started and checks its target. That Intent is then
 * used to build the following screen, so each chain follows real navigation. Delayed work is
 * driven with later(), which advances the main looper clock. Server replies are awaited through
 * toasts or view text. Login state lives in Okhttp's static token and user id, which several tests
 * clear first.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mivadex.yunwang.activity.FindPWActivity;
import com.mivadex.yunwang.activity.GuideActivity;
import com.mivadex.yunwang.activity.InfoActivity;
import com.mivadex.yunwang.activity.LoginActivity;
import com.mivadex.yunwang.activity.RegisterActivity;
import com.mivadex.yunwang.activity.RegisterProtocolActivity;
import com.mivadex.yunwang.activity.ResetPWActivity;
import com.mivadex.yunwang.activity.SettingActivity;
import com.mivadex.yunwang.activity.SettingPwActivity;
import com.mivadex.yunwang.activity.WelcomeActivity;
import com.mivadex.yunwang.fragment.InfoFragment;
import com.mivadex.yunwang.fragment.RankingListFragment;
import com.mivadex.yunwang.fragment.StudyModeFragment;
import com.mivadex.yunwang.fragment.TestModeFragment;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.OkHttpUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    /**
     * These are the four permissions the splash asks for. The result arrays passed to
     * onRequestPermissionsResult below have one entry for each, in this order.
     */
    private static final String[] PERMS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent next(Class<?> expected) {
        // Reads from the application's queue, so it sees starts made by any screen. Each call
        // consumes one entry.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // When nothing was started the actual value is null, so a missing start fails as a plain
        // mismatch instead of a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Glide has shown a picture it fetched (after a cross-fade, as the second layer) */
    private static boolean loaded(ImageView v) {
        Drawable d = v.getDrawable();
        // Layer 1 of a TransitionDrawable is the incoming picture. A picture shown without a fade
        // is checked directly.
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
    }

    private static void later(long ms) {
        // Advances the looper clock so that runnables posted with a delay of up to ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the register or find-password screen and returns the one the server sent. */
    private static String getCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_code);
        waitToast("发送成功，请注意查收短信");
        // A countdown label ending in 秒 shows the code button is locked.
        assertTrue(text(a, R.id.tv_get_code).endsWith("秒"));
        // The stub server keeps the last code sent to each phone, so the test can type it as a
        // user would.
        return TestSupport.server().smsCodes.get(phone);
    }

    /** Types the same password twice on the set or reset password screen and taps its button. */
    private static void newPassword(Activity a, int button, String pw) {
        type(a, R.id.et_pw01, pw);
        type(a, R.id.et_pw02, pw);
        click(a, button);
    }

    private static void logIn(ActivityController<LoginActivity> login) {
        click(login.get(), R.id.tv_login);
        waitToast("登陆成功");
        // The move to MainActivity follows the toast after a delay, which 300 ms covers.
        later(300);
        next(MainActivity.class);
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void launcherGoesThroughSplashToLogin() {
        TestSupport.server();
        // An empty token and user id leave the app logged out, so the splash ends at login.
        Okhttp.setTokenId("");
        Okhttp.setUserID("");
        // Resets this static flag so a prompt from an earlier test does not change this run.
        WelcomeActivity.isUpdatePromptShown = false;
        GuideActivity guide = open(GuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        // There are six pages, with one dot each.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(6, ((ViewGroup) guide.findViewById(R.id.dot_container)).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Sends one ACTION_DOWN at x 300, then moves from 280 down to 120. This 180 px leftward
        // drag scrolls partway and moves the red point.
        for (int x = 300; x > 100; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, x == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        // The red point follows the scroll through its left margin.
        assertTrue(((RelativeLayout.LayoutParams) guide.findViewById(R.id.iv_red_point).getLayoutParams()).leftMargin > 0);
        // On the last page (index 5), the start button replaces skip.
        pager.setCurrentItem(5, false);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.tv_skip).getVisibility());
        click(guide, R.id.tv_start);
        next(WelcomeActivity.class);

        // A second launch finishes the guide at once, since it has been seen, and starts the
        // splash again. The next line uses that Intent.
        assertTrue(open(GuideActivity.class, null).isFinishing());
        WelcomeActivity splash = open(WelcomeActivity.class, next(WelcomeActivity.class));
        // 20 is the splash's permission request code, and the same value is passed back below.
        assertEquals(20, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The grants are recorded on the application as well as passed in the result array.
        shadowOf(app()).grantPermissions(PERMS);
        splash.onRequestPermissionsResult(20, PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // 1500 ms of looper time lets the splash's delayed move run. With no token, it goes to
        // login.
        later(1500);
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skippedGuideIsNotShownAgain() {
        // Skip leaves the guide straight for the main screen and, like start, marks the guide as
        // seen.
        click(open(GuideActivity.class, null), R.id.tv_skip);
        next(MainActivity.class);
        assertTrue(open(GuideActivity.class, null).isFinishing());
    }

    @Test
    public void splashGoesOnWhenPermissionsAreDenied() {
        TestSupport.server();
        Okhttp.setTokenId("");
        WelcomeActivity.isUpdatePromptShown = false;
        WelcomeActivity splash = open(WelcomeActivity.class, null);
        // With all four denied, the splash still moves on.
        splash.onRequestPermissionsResult(20, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        later(1500);
        next(LoginActivity.class);
    }

    /** Puts a newer build in the stub server's builds folder and opens the splash: its upgrade prompt holds it there. */
    private static WelcomeActivity splashWithPrompt(File apk) throws Exception {
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[20000]);
        shadowOf(app()).grantPermissions(PERMS);
        WelcomeActivity splash = open(WelcomeActivity.class, null);
        // The prompt appears only after the server's version reply, so the test waits for a
        // showing dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        later(1500);
        // After the 1500 ms that would otherwise end at login, nothing has been started: the
        // prompt holds the splash.
        assertNull(shadowOf(app()).getNextStartedActivity());
        return splash;
    }

    @Test
    public void updatePromptWhenServerHoldsNewerBuild() throws Exception {
        TestSupport.server();
        // The prompt shows the version taken from this file name: 99.0.apk gives 发现新版本 99.0.
        File apk = new File("target/stub-server/builds/99.0.apk");
        try {
            WelcomeActivity splash = splashWithPrompt(apk);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 99.0", ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
            prompt.findViewById(R.id.tv_yes).performClick();
            Dialog download = ShadowDialog.getLatestDialog();
            // The splash finishes once the download completes, and by then the progress label
            // reads 100%.
            TestSupport.waitFor(splash::isFinishing);
            assertEquals("100%", ((TextView) download.findViewById(R.id.tv_progress)).getText().toString());
            // not a package of this app: nothing is handed to the installer
            assertNull(shadowOf(app()).getNextStartedActivity());
            // destFileDir is a private static field, read by reflection to find the download
            // folder.
            Field dir = Okhttp.class.getDeclaredField("destFileDir");
            dir.setAccessible(true);
            // No file named liangfang.apk is left in that folder.
            assertFalse(new File((String) dir.get(null), "liangfang.apk").exists());
        } finally {
            // Deleted in finally so later tests do not find a newer build on the server.
            apk.delete();
        }
    }

    @Test
    public void declinedUpdateGoesToLoginUnlessForced() throws Exception {
        TestSupport.server();
        Okhttp.setTokenId("");
        Okhttp.setUserID("");
        // Runs once with a normal build and once with a name containing "-force".
        for (String name : new String[]{"99.0.apk", "99.0-force.apk"}) {
            File apk = new File("target/stub-server/builds/" + name);
            try {
                WelcomeActivity splash = splashWithPrompt(apk);
                Dialog prompt = ShadowDialog.getLatestDialog();
                prompt.findViewById(R.id.tv_no).performClick();
                assertFalse(prompt.isShowing());
                assertTrue(splash.isFinishing());
                // Declining a forced update only closes the splash, while declining a normal one
                // goes on to login.
                if (name.contains("force")) {
                    assertNull(shadowOf(app()).getNextStartedActivity());
                } else {
                    next(LoginActivity.class);
                }
            } finally {
                apk.delete();
            }
        }
    }

    @Test
    public void registerThenLogIn() {
        TestSupport.server();
        String phone = TestSupport.newPhone();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.tv_register);
        RegisterActivity reg = open(RegisterActivity.class, next(RegisterActivity.class));
        String code = getCode(reg, phone);
        type(reg, R.id.et_code, code);
        // A correct code keeps the error label hidden.
        assertEquals(View.INVISIBLE, reg.findViewById(R.id.tv_code_error).getVisibility());
        click(reg, R.id.ll_protocol);
        RegisterProtocolActivity protocol = open(RegisterProtocolActivity.class, next(RegisterProtocolActivity.class));
        // The agreement text comes from the server, so the test waits for its first heading.
        TestSupport.waitFor(() -> text(protocol, R.id.tv_content).startsWith("健康学吧用户注册协议\n一、"));
        // The button is on the register screen, which is still alive under the protocol screen.
        click(reg, R.id.tv_next);
        SettingPwActivity setPw = open(SettingPwActivity.class, next(SettingPwActivity.class));
        newPassword(setPw, R.id.tv_register_finish, "abc123");
        waitToast("注册成功");
        // The move back to login follows the success toast after a delay.
        later(500);
        // newIntent delivers the started Intent to the existing login screen, which fills in the
        // new phone and password from it.
        login.newIntent(next(LoginActivity.class));
        assertTrue(reg.isFinishing());
        assertEquals(phone, text(login.get(), R.id.et_phone));
        assertEquals("abc123", text(login.get(), R.id.et_pw));
        logIn(login);
        // The member found by its tel field holds the password just set.
        assertEquals("abc123", TestSupport.server().memberBy("tel", phone).password);
        // After login, Okhttp holds the new member's id.
        assertEquals(phone, TestSupport.server().member(Okhttp.getUserID()).mobilePhone);
    }

    @Test
    public void bindQqThenLogInWithQq() {
        // Keeps the Store so the member can be inspected after the QQ bind.
        Store store = TestSupport.server();
        String phone = TestSupport.newPhone();
        String memberId = TestSupport.register(phone, "123456");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.iv_qq_login);
        // The first QQ sign-in finds no linked member, so the app asks for a phone login to
        // complete the binding.
        TestSupport.waitFor(() -> "请使用手机号和密码登录完成绑定".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(login.get(), R.id.et_phone, phone);
        type(login.get(), R.id.et_pw, "123456");
        // The phone login that follows the QQ attempt binds that QQ id to the member.
        logIn(login);
        // The stub SDK keeps its QQ id in the "sharesdk_stub" preferences under the key "QQ".
        String qqId = app().getSharedPreferences("sharesdk_stub", Context.MODE_PRIVATE).getString("QQ", null);
        assertEquals(qqId, store.member(memberId).qqOpenId);

        // Clearing the user id logs out, so the next QQ tap has to log in by itself.
        Okhttp.setUserID("");
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        click(again.get(), R.id.iv_qq_login);
        // The linked QQ id now resolves to the same member without any password.
        TestSupport.waitFor(() -> memberId.equals(Okhttp.getUserID()));
        later(300);
        next(MainActivity.class);
        assertEquals(memberId, Okhttp.getUserID());
    }

    @Test
    public void resetPasswordThenLogIn() {
        TestSupport.server();
        String phone = TestSupport.newPhone();
        String memberId = TestSupport.register(phone, "123456");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.tv_foget_pwd);
        FindPWActivity find = open(FindPWActivity.class, next(FindPWActivity.class));
        type(find, R.id.et_code, getCode(find, phone));
        click(find, R.id.tv_next);
        // The find screen passes on the member id matched to the phone.
        Intent intent = next(ResetPWActivity.class);
        assertEquals(memberId, intent.getStringExtra("memberId"));
        ResetPWActivity reset = open(ResetPWActivity.class, intent);
        newPassword(reset, R.id.tv_next, "newpw88");
        waitToast("修改成功");
        later(500);
        // The login screen receives the Intent that reset started, with the new password in it.
        login.newIntent(next(LoginActivity.class));
        assertTrue(find.isFinishing());
        // The server now holds the new password for that member.
        assertEquals("newpw88", TestSupport.server().member(memberId).password);
        assertEquals("newpw88", text(login.get(), R.id.et_pw));
        logIn(login);
    }

    @Test
    public void mainRowsOpenTheirTabsAndProfileShowsMember() throws Exception {
        String memberId = TestSupport.loginNewMember();
        Store.Member member = TestSupport.server().member(memberId);
        // Set on the Store's member before the profile loads, so the screen shows these values.
        member.nickname = "小明";
        member.face = "Uploads/sort/1.png";
        MainActivity main = open(MainActivity.class, null);
        // Row i opens InfoActivity with index i + 1 and shows tabs[i], so both arrays are kept in
        // the same order.
        int[] rows = {R.id.rl_info, R.id.rl_ranking_list, R.id.rl_appraisal, R.id.rl_school};
        Class<?>[] tabs = {InfoFragment.class, RankingListFragment.class, TestModeFragment.class, StudyModeFragment.class};
        for (int i = 0; i < 4; i++) {
            click(main, rows[i]);
            Intent intent = next(InfoActivity.class);
            assertEquals(i + 1, intent.getIntExtra("index", 0));
            InfoActivity info = open(InfoActivity.class, intent);
            // Each tab fragment is tagged with its class name.
            Fragment shown = info.getSupportFragmentManager().findFragmentByTag(tabs[i].getName());
            assertTrue(shown.isAdded() && !shown.isHidden());
        }

        ActivityController<InfoActivity> info = Robolectric.buildActivity(InfoActivity.class,
                new Intent(app(), InfoActivity.class).putExtra("index", 1)).setup();
        InfoFragment profile = (InfoFragment) info.get().getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getName());
        TestSupport.waitFor(() -> "小明".equals(((TextView) profile.getView().findViewById(R.id.tv_name)).getText().toString()));
        // Both pictures come from member.face through Glide.
        TestSupport.waitFor(() -> loaded(profile.getView().findViewById(R.id.iv_head)) && loaded(profile.getView().findViewById(R.id.iv_head_bg)));
        // The ranking badge is drawn from the a1 drawable resource.
        assertEquals(R.drawable.a1, shadowOf(((ImageView) profile.getView().findViewById(R.id.iv_ranking))
                .getDrawable()).getCreatedFromResId());
        // Answers still on their way carry the old name: they land before it changes.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        // client is a private field of the OkHttpUtils instance. Its dispatcher counts the calls
        // still in flight.
        Dispatcher calls = ((OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher();
        TestSupport.waitFor(() -> calls.runningCallsCount() == 0);
        member.nickname = "小红";
        // Pausing and resuming the screen makes the profile fetch the member again, which brings
        // in the new name.
        info.pause().resume();
        TestSupport.waitFor(() -> "小红".equals(((TextView) profile.getView().findViewById(R.id.tv_name)).getText().toString()));
        ((ViewGroup) profile.getView().findViewById(R.id.common_actionbar)).getChildAt(2).performClick();
        // The third child of the action bar, tapped just above, opens settings.
        next(SettingActivity.class);

        // Picks the second tab and then recreates the screen, to check that the choice survives
        // recreation.
        click(info.get(), R.id.main_title2_ll);
        info.recreate();
        Fragment ranking = info.get().getSupportFragmentManager().findFragmentByTag(RankingListFragment.class.getName());
        assertTrue(ranking.isAdded() && !ranking.isHidden());
        // The profile tab is hidden, not removed.
        assertTrue(info.get().getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getName()).isHidden());
        assertEquals(R.drawable.tab_ranking_pressed, shadowOf(((ImageView) info.get()
                .findViewById(R.id.main_title2_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutReturnsToLogin() {
        TestSupport.loginNewMember();
        MainActivity main = open(MainActivity.class, null);
        // Both screens are opened so the test can check that logout closes each of them.
        InfoActivity info = open(InfoActivity.class, new Intent(app(), InfoActivity.class).putExtra("index", 1));
        click(info, R.id.rl_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗?", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tv_yes).performClick();
        // Logout closes the screens after a delay, and 800 ms of looper time lets that run.
        later(800);
        assertEquals("", Okhttp.getTokenId());
        assertFalse(MyApplication.getInstance().isLogin());
        assertTrue(main.isFinishing());
        assertTrue(info.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void emptyAccountIsRefused() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_pw, "123456");
        // The empty-account check runs in the app, so the toast appears right after the click.
        click(login, R.id.tv_login);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** The server checks the SMS code: a wrong one registers no member and changes no password. */
    @Test
    public void wrongSmsCodeIsRefused() {
        TestSupport.server();
        String phone = TestSupport.newPhone();
        RegisterActivity reg = open(RegisterActivity.class, null);
        // wrongCode returns a code that never matches the one sent.
        type(reg, R.id.et_code, wrongCode(getCode(reg, phone)));
        click(reg, R.id.ll_protocol);
        // Consumes the protocol screen's start so that the next() below sees the password screen.
        shadowOf(app()).getNextStartedActivity();
        click(reg, R.id.tv_next);
        SettingPwActivity setPw = open(SettingPwActivity.class, next(SettingPwActivity.class));
        newPassword(setPw, R.id.tv_register_finish, "abc123");
        // The code is refused only when the password step submits, and no member is stored.
        waitToast("验证失效,请重新获取验证码");
        assertNull(TestSupport.server().memberBy("tel", phone));

        // Registers the phone properly so the reset path has a member to act on.
        String memberId = TestSupport.register(phone, "123456");
        FindPWActivity find = open(FindPWActivity.class, null);
        type(find, R.id.et_code, wrongCode(getCode(find, phone)));
        click(find, R.id.tv_next);
        ResetPWActivity reset = open(ResetPWActivity.class, next(ResetPWActivity.class));
        newPassword(reset, R.id.tv_next, "newpw88");
        waitToast("验证失效,请重新获取验证码");
        // The password is unchanged after the refused reset.
        assertEquals("123456", TestSupport.server().member(memberId).password);
    }

    private static String wrongCode(String code) {
        // Any code other than 000000 becomes 000000, and 000000 becomes 111111, so the result
        // never equals the input.
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void differentPasswordsAreRefused() {
        String phone = TestSupport.newPhone();
        TestSupport.server();
        SettingPwActivity setPw = open(SettingPwActivity.class, new Intent(app(), SettingPwActivity.class)
                .putExtra("mobile", phone).putExtra("code", "123456"));
        type(setPw, R.id.et_pw01, "123456");
        type(setPw, R.id.et_pw02, "654321");
        click(setPw, R.id.tv_register_finish);
        assertEquals("两次密码不匹配,请重新输入密码...", ShadowToast.getTextOfLatestToast());
        // A second of looper time passes without any delayed request registering the member.
        later(1000);
        assertNull(TestSupport.server().memberBy("tel", phone));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        TestSupport.server();
        String phone = TestSupport.newPhone();
        TestSupport.register(phone, "123456");
        RegisterActivity reg = open(RegisterActivity.class, null);
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.tv_get_code);
        waitToast("该手机号已注册");
        // The label stays at 获取验证码, so no countdown has started.
        assertEquals("获取验证码", text(reg, R.id.tv_get_code));
    }

    @Test
    public void unknownPhoneCannotResetPassword() {
        TestSupport.server();
        FindPWActivity find = open(FindPWActivity.class, null);
        type(find, R.id.et_phone, TestSupport.newPhone());
        click(find, R.id.tv_get_code);
        waitToast("该手机号未注册");
        // The label is unchanged, so no code was sent and no countdown started.
        assertEquals("获取验证码", text(find, R.id.tv_get_code));
    }
}
