/*
 * Checks the ranking lists and the award list against records created directly through the server
 * API. twoMembersWithExams and submitExam post exams the way the timed exam screen does, so
 * rankings have known answer counts and level badges. assertRanked waits for the rows to arrive,
 * then checks order, counts and badges. Tests that clear or reseed the store's exams or random
 * source restore them in finally.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivadex.yunwang.activity.MyAwardActivity;
import com.mivadex.yunwang.activity.RankingActivity;
import com.mivadex.yunwang.fragment.RankingListFragment;
import com.mivadex.yunwang.util.ConstantUrl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RankingAndAwardTest {

    @Test
    public void rankingTabOrdersMembersByAnsweredQuestions() throws Exception {
        String[] ab = twoMembersWithExams();
        RankingListFragment ranking = TestSupport.showFragment(new RankingListFragment());
        View root = ranking.getView();
        ListView list = (ListView) root.findViewById(R.id.listview);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        // The tab opens on the current week; rl_next moves on to the month.
        assertEquals("本周", title.getText().toString());
        assertRanked(list, ab);
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_ranking).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_ranking).getVisibility());
        assertEquals(R.drawable.gold_medal, resId(first, R.id.iv_ranking));
        root.findViewById(R.id.rl_next).performClick();
        assertEquals("本月", title.getText().toString());
        // the list is laid out again (its size changes) before the answer comes
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() + 1);
        assertRanked(list, ab);
        // two periods on before either answer comes: only the last period's rows are listed
        ranking.next();
        ranking.next();
        assertEquals("总榜", title.getText().toString());
        assertRanked(list, ab);
        // After the sleep and one more wait, late answers from the skipped periods have had time
        // to land. No name may then be listed twice.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertEquals(new HashSet<>(names(list)).size(), names(list).size());
    }

    @Test
    public void rankingActivityShowsMonthThenNoDataForAnEmptyPeriod() throws Exception {
        String[] ab = twoMembersWithExams();
        Activity activity = open(RankingActivity::startActivity, RankingActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals("本月", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertRanked(list, ab);
        Store s = TestSupport.server();
        // The exams are copied before clearing so finally can restore them for the rest of the
        // test class.
        List<Store.Exam> exams = new ArrayList<>(s.exams);
        s.exams.clear();
        try {
            activity.findViewById(R.id.rl_up).performClick();
            // rl_up moves back to the week. With no exams left, the screen must show the no-data
            // toast and an empty list.
            TestSupport.waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            s.exams.addAll(exams);
        }
        assertEquals("本周", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, list.getCount());
    }

    @Test
    public void myAwardListsAPrizeWonInTheLotteryAndCopiesItsCode() throws Exception {
        String memberId = TestSupport.loginNewMember();
        String examId = submitExam(memberId, 10);
        // The luckState of the submitted exam's log is used as the luck id that completeOneLuck
        // expects.
        String luckId = TestSupport.json(TestSupport.post(ConstantUrl.GET_ANSWER_URL,
                TestSupport.params("action", "getOneExamLog", "memberId", memberId, "examId", examId))).getString("luckState");
        Store s = TestSupport.server();
        // drawSecondPrize returns the previous random source, restored in finally once the draw
        // has been made.
        Random random = TestSupport.drawSecondPrize(s);
        JSONObject luck;
        try {
            luck = TestSupport.json(TestSupport.post(ConstantUrl.LUCKDRAW_URL,
                    TestSupport.params("action", "completeOneLuck", "memberId", memberId, "luckId", luckId, "isApp", "1")));
        } finally {
            s.random = random;
        }
        Activity activity = open(MyAwardActivity::startActivity, MyAwardActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        TestSupport.waitFor(() -> list.getCount() == 1);
        View row = row(list, 0);
        assertEquals("二等奖", text(row, R.id.tv_award_type));
        assertEquals("+20", text(row, R.id.tv_money));
        // The time column must read like 2024-01-31 09:05: date, one space, hours and minutes.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        row.findViewById(R.id.tv_ma).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the code row copies the prize's code to the clipboard.
        assertEquals(luck.getString("theCode"), cm.getText().toString());
        assertEquals("兑奖码复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAwardWithoutPrizesSaysSo() {
        TestSupport.loginNewMember();
        Activity activity = open(MyAwardActivity::startActivity, MyAwardActivity.class);
        TestSupport.waitFor(() -> "没有中奖记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getCount());
    }

    /** Two new members with level 3 and 0: the first answers all of an exam, the second 3 questions. */
    private static String[] twoMembersWithExams() throws Exception {
        String[] ab = new String[2];
        for (int i = 0; i < 2; i++) {
            String id = TestSupport.loginNewMember();
            Store.Member m = TestSupport.server().member(id);
            // The member id is appended to the name, so names stay unique even when earlier tests
            // left other members in the store.
            m.nickname = (i == 0 ? "甲" : "乙") + id;
            m.memberLevel = i == 0 ? "3" : "0";
            // Ten answers for the first member and three for the second give the order and the
            // counts assertRanked expects.
            submitExam(id, i == 0 ? 10 : 3);
            ab[i] = m.nickname;
        }
        return ab;
    }

    /** Sends an exam as the timed exam screen does, with the first {@code answered} questions answered right. */
    private static String submitExam(String memberId, int answered) throws Exception {
        JSONArray qs = TestSupport.json(TestSupport.post(ConstantUrl.EXAM_URL,
                TestSupport.params("action", "getOneExam", "sort", "0", "difficultyDegree", "0"))).getJSONArray("list");
        for (int i = 0; i < qs.length(); i++) {
            JSONArray opts = qs.getJSONObject(i).getJSONArray("optionList");
            List<String> ok = new ArrayList<>();
            for (int j = 0; j < opts.length(); j++) {
                // Only the first answered questions get their correct option ids. With answered 3,
                // questions 4 to 10 are sent with an empty answer.
                if (i < answered && opts.getJSONObject(j).getString("isOk").equals("1")) ok.add(opts.getJSONObject(j).getString("id"));
            }
            // Several correct options are joined with commas, for example "a,b".
            qs.getJSONObject(i).put("userAnswer", String.join(",", ok));
        }
        return TestSupport.json(TestSupport.post(ConstantUrl.SUBMIT_URL, TestSupport.params("action", "saveOneExam",
                "memberId", memberId, "difficultyDegree", "0", "sort", "0", "userTime", "120", "examJson", qs.toString())))
                .getString("examId");
    }

    /** Waits for both members' rows: the first above the second, with their counts and level badges. */
    private static void assertRanked(ListView list, String[] ab) {
        // Waiting for the second name means both rows have arrived, since the second member ranks
        // lower.
        TestSupport.waitFor(() -> names(list).contains(ab[1]));
        List<String> names = names(list);
        int a = names.indexOf(ab[0]), b = names.indexOf(ab[1]);
        assertTrue(a >= 0 && a < b);
        assertEquals("10题", text(row(list, a), R.id.tv_num));
        assertEquals("3题", text(row(list, b), R.id.tv_num));
        // The first member's level "3" must show the a4 badge.
        assertEquals(R.drawable.a4, resId(row(list, a), R.id.iv_user_ranking));
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(text(row(list, i), R.id.tv_name));
        return names;
    }

    private static View row(ListView list, int position) {
        // A fresh row view is built from the adapter each time, so rows can be read without the
        // list being laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int resId(View row, int id) {
        // The shadow reports which drawable resource the image was created from, so badges are
        // compared by resource id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens a screen with the Intent its own startActivity helper builds. */
    private static <T extends Activity> T open(Consumer<Context> starter, Class<T> cls) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        // The helper's started Intent is taken from the host's shadow and used to build the real
        // screen.
        return Robolectric.buildActivity(cls, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
