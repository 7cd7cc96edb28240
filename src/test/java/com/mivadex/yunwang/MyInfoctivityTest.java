/*
 * Tests the profile editing screen against the stub server's store. Each test logs in a new
 * member, sometimes presets that member's record and reloads it into the application before
 * opening the screen. Pickers are driven through the latest AlertDialog: pick chooses by prefix
 * and confirms, and confirm presses the positive button. saveAndClose expects the success toast
 * and the screen finishing. Saved values are then checked field by field in the store.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivadex.yunwang.activity.MyInfoctivity;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MyInfoctivityTest {

    /** 按 MyInfoctivity.startActivity 的 Intent 打开 */
    private static Activity open() {
        return Robolectric.buildActivity(MyInfoctivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoctivity.class)).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 在最新的选择框里点中以 item 开头的一项，再点"确定" */
    private static void pick(String item) {
        // Every item whose text starts with the prefix is clicked, so a prefix shared by several
        // items selects each of them in turn.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(item)) list.performItemClick(null, i, i);
        }
        confirm();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler update the screen, or open the next dialog,
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of the type, or null when the tree has
        // none.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void saveAndClose(Activity a) {
        click(a, R.id.tv_save);
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The extra 600 ms of looper time lets a delayed finish after the toast run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editThroughThePickersAndSave() {
        String memberId = TestSupport.loginNewMember();
        Activity a = open();
        ((TextView) a.findViewById(R.id.et_nickname)).setText("小明");
        ((TextView) a.findViewById(R.id.et_name)).setText("王小明");
        click(a, R.id.rl_sex);
        pick("女");
        click(a, R.id.rl_birthday);
        // DatePicker months are zero-based, so month 2 is March. The screen must show 2001-03-03.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).updateDate(2001, 2, 3);
        confirm();
        click(a, R.id.ll_height);
        pick("180");
        click(a, R.id.et_weight);
        pick("65");
        click(a, R.id.rl_education_background);
        pick("大学一年级");
        click(a, R.id.ll_address);
        // The address dialog appears only after its region data loads, so the test waits for it to
        // show.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Province, city and district are chosen in three successive dialogs, each opened by
        // confirming the one before.
        pick("广东省");
        pick("广州市");
        pick("天河区");
        assertEquals("女|2001-03-03|180|65|大学一年级|广东省广州市天河区", text(a, R.id.tv_sex) + "|" + text(a, R.id.tv_birthday)
                + "|" + text(a, R.id.et_height) + "|" + text(a, R.id.et_weight) + "|" + text(a, R.id.tv_education_background)
                + "|" + text(a, R.id.et_address));

        saveAndClose(a);
        Store.Member m = TestSupport.server().member(memberId);
        // Sex and education are stored as codes: the chosen sex as "2" and the chosen school year
        // as "18".
        assertArrayEquals(new String[]{"小明", "王小明", "2", "2001-03-03", "180", "65", "18", "广东省", "广州市", "天河区"},
                new String[]{m.nickname, m.fullname, m.sex, m.birthday, m.myheight, m.weight, m.educationLevel, m.province, m.city, m.county});
        // The application's cached profile is refreshed asynchronously after the save, so the
        // nickname is awaited.
        TestSupport.waitFor(() -> "小明".equals(MyApplication.getInstance().getUserInfo().getNickname()));
    }

    @Test
    public void avatarChosenInTheSelectorIsUploadedAndSaved() throws Exception {
        String memberId = TestSupport.loginNewMember();
        Store.Member m = TestSupport.server().member(memberId);
        // The profile is pre-filled so the final save passes validation, and fetchUserInfo loads
        // it into the app first.
        m.nickname = "头像";
        m.fullname = "张三";
        m.myheight = "170";
        m.weight = "60";
        m.province = "广东省";
        MyApplication.fetchUserInfo();
        TestSupport.waitFor(() -> "头像".equals(MyApplication.getInstance().getUserInfo().getNickname()));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/default_head.png"));
        // A copy of the default head image is written into the public pictures folder, giving the
        // selector an image to list.
        Files.write(new File(pictures, "face.png").toPath(), png);

        Activity a = open();
        ShadowActivity sa = shadowOf(a);
        click(a, R.id.rl_head_info);
        // The head row asks for permissions with request code 10. The result below grants three
        // permissions to match.
        assertEquals(10, sa.getLastRequestedPermission().requestCode);
        String[] perms = sa.getLastRequestedPermission().requestedPermissions;
        shadowOf(a.getApplication()).grantPermissions(perms);
        a.onRequestPermissionsResult(10, perms, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent toSelector = sa.getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), toSelector.getComponent().getClassName());

        Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, toSelector).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.grid);
        // Position 1 in the selector grid is clicked to choose the image written above.
        grid.performItemClick(null, 1, 1);
        selector.findViewById(R.id.commit).performClick();
        // The selector's result is fed back by hand, since Robolectric does not deliver it between
        // separately built activities.
        sa.receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestSupport.waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        saveAndClose(a);
        // The stored face path is relative. Joined to BASE_URL it must serve at least one byte.
        assertTrue(m.face.startsWith("Uploads/"));
        try (InputStream in = new URL(ConstantUrl.BASE_URL + m.face).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void memberWithoutSexOrEducationSeesTheFirstChoices() {
        String memberId = TestSupport.loginNewMember();
        Store.Member m = TestSupport.server().member(memberId);
        m.sex = "";
        m.educationLevel = "";
        MyApplication.fetchUserInfo();
        // Waits until the app's cached profile shows the empty sex, so the screen opens with the
        // blanked values.
        TestSupport.waitFor(() -> "".equals(MyApplication.getInstance().getUserInfo().getSex()));
        Activity a = open();
        assertEquals("未知|幼儿园小班", text(a, R.id.tv_sex) + "|" + text(a, R.id.tv_education_background));
    }

    @Test
    public void saveWithEmptyNameIsRefused() {
        String memberId = TestSupport.loginNewMember();
        Activity a = open();
        ((TextView) a.findViewById(R.id.et_nickname)).setText("没名字");
        click(a, R.id.tv_save);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The new member's nickname in the store stays empty, so nothing was sent.
        assertEquals("", TestSupport.server().member(memberId).nickname);
    }
}
