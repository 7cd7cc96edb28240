/*
 * Exercises the settings area: cache clearing, help pages and the feedback form with picture
 * upload. Screens reached from settings are built with the Intent that settings itself starts,
 * through fromSettings. Results are checked both on screen and in the stub server's stored
 * feedback. Each test logs in a new member, so other tests' server data can be told apart by
 * memberId. The looper is drained after each test so clicks work again in the next one.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivadex.yunwang.activity.FeedBackActivity;
import com.mivadex.yunwang.activity.HelpActivity;
import com.mivadex.yunwang.activity.HelpDetailActivity;
import com.mivadex.yunwang.activity.SettingActivity;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.PicDialog;
import com.mivadex.yunwang.util.image_selector.MultiImageSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** ButterKnife's click listeners stay disabled until the main looper runs after a click. */
    @After
    public void enableClicksAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cacheIsShownThenClearedAfterYes() throws Exception {
        TestSupport.loginNewMember();
        // A 2048-byte file in the cache directory gives the screen a known size to display.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cache);
        // 2048 / 1024 is shown as 2.0KB, with one decimal.
        assertEquals("2.0KB", size.getText().toString());

        setting.findViewById(R.id.ll_clear).performClick();
        // Clearing asks for confirmation first, and tv_yes on that dialog does the deletion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(cached.exists());
        assertEquals("0.0KB", size.getText().toString());
        assertEquals("清楚成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpItemOpensFromTheList() {
        TestSupport.loginNewMember();
        // Each help entry is a string array whose index 1 is the title and index 2 the body. Entry
        // 1 is the one used.
        String[] help = TestSupport.server().helps.get(1);
        HelpActivity list = Robolectric.buildActivity(HelpActivity.class, fromSettings(R.id.tv_help, HelpActivity.class)).setup().get();
        ListView listView = list.findViewById(R.id.listview_help);
        // Every row must be laid out as a child before getChildAt can reach row 1.
        TestSupport.waitFor(() -> listView.getChildCount() == TestSupport.server().helps.size());
        assertEquals(help[1], ((TextView) listView.getChildAt(1).findViewById(R.id.tv_help_list)).getText().toString());

        // Position 1 selects the second help item, which starts the detail screen with the Intent
        // read on the next line.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tv_title_detail);
        TestSupport.waitFor(() -> title.getText().length() > 0);
        assertEquals(help[1], title.getText().toString());
        // The body is shown after two full-width spaces, which act as a paragraph indent.
        assertEquals("　　" + help[2], ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void feedbackWithPicturesIsUploadedAndStored() throws Exception {
        String memberId = TestSupport.loginNewMember();
        // Granted up front so the picture picker can read storage without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // These two 40 by 30 PNGs in the public Pictures folder are what the picker will list.
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, name));
        }

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, fromSettings(R.id.tv_feeback, FeedBackActivity.class)).setup().get();
        GridView pics = feedback.findViewById(R.id.gv_pic);
        // With no pictures yet, the grid holds only the add cell.
        assertEquals(1, pics.getChildCount());
        pics.getChildAt(0).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        // Up to six pictures may be picked at once.
        assertEquals(6, pick.getIntExtra("max_select_count", 0));

        // 拍照格加两张图片，两张都选上
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        GridView grid = selector.findViewById(R.id.grid);
        // The camera cell comes first, so the two pictures sit at positions 1 and 2.
        assertEquals(3, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        selector.findViewById(R.id.commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent chosen = shadowOf(selector).getResultIntent();
        assertEquals(2, chosen.getStringArrayListExtra("select_result").size());

        // Hands the picker's result to the feedback screen as if the picker had returned, which
        // starts the upload behind a PicDialog.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, chosen);
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(uploading instanceof PicDialog && uploading.isShowing());
        // After the upload, the grid holds the two pictures plus the add cell.
        TestSupport.waitFor(() -> !uploading.isShowing() && pics.getChildCount() == 3);

        // Removing the first picture needs a confirmation before the grid drops to two cells.
        pics.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        TestSupport.waitFor(() -> pics.getChildCount() == 2);

        ((TextView) feedback.findViewById(R.id.et_content)).setText("题目太少");
        ((TextView) feedback.findViewById(R.id.et_canstant)).setText("13900001111");
        feedback.findViewById(R.id.bt_commit).performClick();
        // Submitting is asynchronous, so the test polls the stub server until feedback from this
        // member arrives.
        Store.Feedback stored = waitForFeedback(memberId);
        assertEquals("13900001111", stored.lxfs);
        assertEquals("题目太少", stored.content);
        // Only one picture is left after the delete.
        assertEquals(1, stored.pics.size());
        try (InputStream in = new URL(ConstantUrl.BASE_URL + stored.pics.get(0)).openStream()) {
            // The source files were PNGs, which start with 0x89. A first byte of 0xFF, which opens
            // a JPEG stream, shows that the stored file is not the raw source picture.
            assertEquals(0xFF, in.read());
        }
        TestSupport.waitFor(() -> "谢谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes on a delay after the thank-you toast, and 500 ms of looper time lets
        // that happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithoutContactIsRefused() {
        String memberId = TestSupport.loginNewMember();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, fromSettings(R.id.tv_feeback, FeedBackActivity.class)).setup().get();
        ((TextView) feedback.findViewById(R.id.et_content)).setText("没有联系方式");
        feedback.findViewById(R.id.bt_commit).performClick();
        // The check runs in the app before any request, so the toast is there at once.
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // No stored feedback may belong to this member.
        for (Store.Feedback f : TestSupport.server().feedbacks) assertFalse(memberId.equals(f.memberId));
    }

    /** Opens the settings screen, taps one of its rows and returns the Intent it starts. */
    private static Intent fromSettings(int row, Class<?> screen) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(row).performClick();
        // Running the posted work lets the tap start the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        // Fails here if the row opens a different screen, before the caller tries to build it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Store.Feedback waitForFeedback(String memberId) {
        // A one-element array lets the lambda hand back the match, since a lambda cannot assign a
        // local variable.
        Store.Feedback[] found = new Store.Feedback[1];
        TestSupport.waitFor(() -> {
            for (Store.Feedback f : TestSupport.server().feedbacks) {
                // Keeps the last matching entry. The loop reruns on every poll until one is found.
                if (memberId.equals(f.memberId)) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
