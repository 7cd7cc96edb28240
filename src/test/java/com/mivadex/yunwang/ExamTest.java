/*
 * Drives the exam flow under Robolectric against the stub server's store. Tests open an exam from
 * the test tab and answer it through the real views. They then submit and check the result screen,
 * wrong-answer review, sharing and lottery against the records the store kept. Every navigation
 * step is read from the shadow's queue of started activities by next, and each click idles the
 * main looper so posted work runs before the next check. takeExam is the backbone: it finishes one
 * exam screen and returns the result screen once its score has arrived, and answer looks up each
 * question's correct options in the store.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivadex.yunwang.activity.CustomChooseActivity;
import com.mivadex.yunwang.activity.LuckDrawActivity;
import com.mivadex.yunwang.activity.ResultActivity;
import com.mivadex.yunwang.activity.StartAnswerAndTimeActivity;
import com.mivadex.yunwang.activity.StartErrorAnswerAndTimeActivity;
import com.mivadex.yunwang.bean.RandomBean;
import com.mivadex.yunwang.fragment.TestModeFragment;
import com.mivadex.yunwang.view.MultiGraphicSelectionView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Test
    public void randomExamTakenAndResultShown() {
        TestSupport.loginNewMember();
        ResultActivity result = takeExam(randomExam(), true);
        Store.Exam e = exam(result);
        // A random exam is stored with sort "0" and ten questions. Answering all ten right gives a
        // score of 100, ten correct, none wrong, and the top description text.
        assertEquals("0", e.sort);
        assertEquals(10, e.total);
        assertEquals("100", text(result, R.id.tv_achievement));
        assertEquals("10", text(result, R.id.tv_correct_num));
        assertEquals("0", text(result, R.id.tv_error_num));
        assertEquals("成绩优秀，你是健康达人", text(result, R.id.tv_des));
    }

    @Test
    public void againStartsANewExamOfTheSameKind() {
        TestSupport.loginNewMember();
        // Every question is skipped, so this custom exam fails and its result screen is the
        // starting point.
        ResultActivity result = takeExam(customExam(), false);
        click(result.findViewById(R.id.tv_again));
        Intent again = next(result);
        // Sort "1" and difficulty "2" are what customExam chose: the first category at the
        // intermediate level. The again button must carry both forward.
        assertEquals("1", again.getStringExtra("sort"));
        assertEquals("2", again.getStringExtra("difficultyDegree"));
        assertTrue(result.isFinishing());
        // The new exam, taken to the end, must be stored with the same kind as the first.
        Store.Exam e = exam(takeExam(again, true));
        assertEquals("1", e.sort);
        assertEquals("2", e.difficultyDegree);
    }

    @Test
    public void wrongAnswersReviewedWithExplanationAndCount() {
        TestSupport.loginNewMember();
        ResultActivity result = takeExam(customExam(), false);
        // The first wrong question's id is resolved in the store so its title and annotation can
        // be compared with the review screen.
        Store.Problem first = TestSupport.server().problem(exam(result).wrong.get(0));
        click(result.findViewById(R.id.tv_error));
        Activity review = Robolectric.buildActivity(StartErrorAnswerAndTimeActivity.class, next(result)).setup().get();
        // The counter's denominator is the number of questions the review walks through.
        assertEquals("/3", text(review, R.id.tv_total_num));
        assertTrue(text(review, R.id.tv_content).endsWith(first.title));
        assertEquals("错题解析: " + first.annotation, text(review, R.id.tv_error_des));
        // A fresh member has got this question wrong exactly once, in the exam just taken.
        assertEquals("本题我做错过1次", text(review, R.id.tv_error_total));
    }

    @Test
    public void shareFromTheTopBarIsRecorded() {
        String memberId = TestSupport.loginNewMember();
        ResultActivity result = takeExam(customExam(), true);
        ViewGroup header = result.findViewById(R.id.common_actionbar);
        // The top bar's third child is the share control. It is clicked directly because it has no
        // id used here.
        header.getChildAt(2).performClick();
        // Waits for the success toast instead of idling once, so the share record exists before it
        // is read.
        TestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest share record must belong to this member and this exam.
        Store.Share share = TestSupport.server().shares.get(TestSupport.server().shares.size() - 1);
        assertEquals(memberId, share.memberId);
        assertEquals(exam(result).id, share.examId);
    }

    @Test
    public void drawAfterAPassingExamEndsInThePrizeDialog() {
        String memberId = TestSupport.loginNewMember();
        Store store = TestSupport.server();
        // drawSecondPrize returns the store's previous random source, which finally puts back for
        // later tests.
        Random random = TestSupport.drawSecondPrize(store);
        try {
            LuckDrawActivity draw = openDraw(luckIntent());
            click(draw.findViewById(R.id.iv_start));
            // Three seconds of looper time let the spin animation run to its end before the
            // rotation is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // luckType 2 停在第 2 格：转 5 圈再转到 360-2*36 度
            assertEquals(1800f + 288f, draw.findViewById(R.id.rotatePan).getRotation(), 0.01f);
            // The newest prize record is the one this draw produced.
            Store.Prize prize = store.prizes.get(store.prizes.size() - 1);
            assertEquals(memberId, prize.memberId);
            assertEquals("二等奖", prize.luckTitle);
            assertEquals("兑奖码：\n" + prize.theCode, text(ShadowDialog.getLatestDialog(), R.id.tv_thecode));
        } finally {
            store.random = random;
        }
    }

    @Test
    public void timeRunningOutSubmits() throws Exception {
        TestSupport.loginNewMember();
        StartAnswerAndTimeActivity a = Robolectric.buildActivity(StartAnswerAndTimeActivity.class, randomExam()).setup().get();
        // 倒计时由 java.util.Timer 每秒发一次消息：停掉真实的计时器，由测试送出剩下的每一秒
        ((Timer) field(a, "timer")).cancel();
        // Flushes ticks already queued before the remaining time is read, so the count below is
        // exact.
        shadowOf(Looper.getMainLooper()).idle();
        // Remaining seconds: a minute field of 29 and second of 59 gives 1799. The loop then sends
        // 1800 messages, one past the count, so the countdown reaches zero and raises the time-up
        // dialog.
        int left = (Integer) field(a, "minute") * 60 + (Integer) field(a, "second");
        Handler handler = (Handler) field(a, "handler");
        for (int i = 0; i <= left; i++) {
            handler.sendEmptyMessage(0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("答题时间到了,请您提交题目", text(dialog, R.id.tv_message));
        assertEquals("00", text(a, R.id.tv_minute));
        click(dialog.findViewById(R.id.tv_yes));
        Intent result = next(a);
        // The submitted exam must be stored with a user time of 1800.
        assertEquals(1800, TestSupport.server().exam(result.getStringExtra("examId")).userTime);
    }

    @Test
    public void lotteryButtonRefusesAFailedExam() {
        TestSupport.loginNewMember();
        ResultActivity result = takeExam(customExam(), false);
        click(result.findViewById(R.id.tv_luck_draw));
        assertEquals("不及格不能抽奖", ShadowToast.getTextOfLatestToast());
        // No screen may be started when the lottery is refused.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void resultAndReviewWithoutDataStayOpen() {
        TestSupport.loginNewMember();
        // A bare Activity hosts the static startActivity helpers so their Intents can be captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null exam id with "0" scores gives a result screen with no data behind it.
        ResultActivity.startActivity(host, null, "0", "0");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next(host)).setup().get();
        click(result.findViewById(R.id.tv_luck_draw));
        // With no data, the lottery button must not open anything.
        assertNull(shadowOf(result).getNextStartedActivity());
        // An empty wrong-question list makes a review screen with nothing to show.
        StartErrorAnswerAndTimeActivity.startActivity(host, new ArrayList<>());
        Activity review = Robolectric.buildActivity(StartErrorAnswerAndTimeActivity.class, next(host)).setup().get();
        click(review.findViewById(R.id.tv_skip));
        assertEquals("没有下一题了", ShadowToast.getTextOfLatestToast());
        click(review.findViewById(R.id.tv_next));
        // Next on an empty review asks to confirm leaving instead of moving on.
        assertEquals("本次测评的错题已经学习完毕,您确定离开吗?", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
    }

    @Test
    public void secondDrawOnTheSameChanceIsRefused() {
        TestSupport.loginNewMember();
        Intent luck = luckIntent();
        openDraw(luck);
        // The prize count is taken after the first draw page has loaded, so the refused second
        // open can be shown to add nothing.
        int prizes = TestSupport.server().prizes.size();
        LuckDrawActivity again = Robolectric.buildActivity(LuckDrawActivity.class, luck).setup().get();
        TestSupport.waitFor(() -> "您已经抽过奖".equals(ShadowToast.getTextOfLatestToast()));
        // The start button stays disabled on the refused page.
        assertFalse(again.findViewById(R.id.iv_start).isEnabled());
        assertEquals(prizes, TestSupport.server().prizes.size());
    }

    /** 测评页点 id 这一项，返回它打开页面的 Intent */
    private static Intent fromTestTab(int id) {
        TestModeFragment f = TestSupport.showFragment(new TestModeFragment());
        click(f.getView().findViewById(id));
        return next(f.getActivity());
    }

    private static Intent randomExam() {
        return fromTestTab(R.id.ll_random);
    }

    /** 自选测评：默认选中的第一个分类，中级 */
    private static Intent customExam() {
        CustomChooseActivity a = Robolectric.buildActivity(CustomChooseActivity.class, fromTestTab(R.id.ll_custom)).setup().get();
        ListView list = a.findViewById(R.id.listview);
        // The category list fills asynchronously, so row 0 exists only after the adapter reports
        // items.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        // The first category's level panel must be expanded for its intermediate button to be
        // clickable.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_type).getVisibility());
        click(row.findViewById(R.id.rl_intermediate));
        return next(a);
    }

    /** 答完全部题（right=false 时全部跳过）并提交，返回结果页 */
    private static ResultActivity takeExam(Intent intent, boolean right) {
        // The controller is kept so the exam screen can be destroyed once its result Intent has
        // been taken.
        ActivityController<StartAnswerAndTimeActivity> c = Robolectric.buildActivity(StartAnswerAndTimeActivity.class, intent).setup();
        StartAnswerAndTimeActivity a = c.get();
        // Questions are read back from the Intent's parcelled list, the same one the screen was
        // built from.
        ArrayList<RandomBean> qs = intent.getParcelableArrayListExtra("randomBeen");
        for (int i = 0; i < qs.size(); i++) {
            if (right) answer(a, qs.get(i));
            // Unanswered questions are skipped, but the last one always uses next. The latest
            // dialog's yes button is clicked right after the loop to submit.
            click(a.findViewById(right || i == qs.size() - 1 ? R.id.tv_next : R.id.tv_skip));
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        Intent result = next(a);
        c.destroy();
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // The score text is empty until the server's answer arrives, so waiting on it means the
        // result has loaded.
        TestSupport.waitFor(() -> !text(r, R.id.tv_achievement).isEmpty());
        return r;
    }

    /** 按服务器的正确选项点选当前题 */
    private static void answer(StartAnswerAndTimeActivity a, RandomBean q) {
        // Option ids marked isOk "1" in the store are the correct answers for this question.
        Set<String> ok = new HashSet<>();
        for (Store.Option o : TestSupport.server().problem(q.getId()).options) {
            if ("1".equals(o.isOk)) ok.add(o.id);
        }
        List<RandomBean.OptionListBean> options = q.getOptionList();
        // The first child of ll_type holds one child per option, in option-list order, so index g
        // addresses both the view and options.
        ViewGroup view = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_type)).getChildAt(0);
        for (int g = 0; g < view.getChildCount(); g++) {
            View child = view.getChildAt(g);
            // Image questions keep their options in a grid, so they are matched by each item's id
            // rather than by child position.
            if (child instanceof MultiGraphicSelectionView) {
                GridView grid = child.findViewById(R.id.gridview);
                for (int i = 0; i < grid.getCount(); i++) {
                    if (ok.contains(((MultiGraphicSelectionView.ImageSelectBean) grid.getItemAtPosition(i)).id)) {
                        // Each correct grid item is clicked with a freshly inflated row, since the
                        // grid may have no laid-out children.
                        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                    }
                }
            } else if (ok.contains(options.get(g).getId())) {
                child.performClick();
            }
        }
    }

    /** 及格的随机测评后，结果页抽奖按钮打开抽奖页的 Intent */
    private static Intent luckIntent() {
        // Only a passing exam opens the lottery, so every question is answered right here.
        ResultActivity result = takeExam(randomExam(), true);
        click(result.findViewById(R.id.tv_luck_draw));
        return next(result);
    }

    private static LuckDrawActivity openDraw(Intent intent) {
        LuckDrawActivity draw = Robolectric.buildActivity(LuckDrawActivity.class, intent).setup().get();
        // The start button is enabled only once the page has finished loading the draw, so tests
        // click it after this.
        TestSupport.waitFor(() -> draw.findViewById(R.id.iv_start).isEnabled());
        return draw;
    }

    private static Store.Exam exam(ResultActivity result) {
        return TestSupport.server().exam(result.getIntent().getStringExtra("examId"));
    }

    private static Intent next(Activity a) {
        // peek waits without consuming; get then removes the Intent, so the next call sees the
        // following start.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs handlers and posted work the click queued before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses. setAccessible is
        // needed because the fields are private.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
