/*
 * Robolectric tests of the study-mode answering screen, run against the stub server with a member
 * freshly registered by TestSupport.loginNewMember. StartAnswerActivity is opened in one of two
 * ways: through the first category of StudyModeFragment's grid, or directly with
 * StartAnswerActivity.startActivity. Questions load asynchronously, so each test waits for
 * tv_currency_num to show the expected position before it answers. Dialogs are read and closed
 * through ShadowDialog, and progress is checked in the stub server's studyLogs.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mivadex.yunwang.activity.Result02Activity;
import com.mivadex.yunwang.activity.StartAnswerActivity;
import com.mivadex.yunwang.fragment.StudyModeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StudyModeTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads whichever dialog was shown last, so call it only after the expected dialog has opened;
     * otherwise it reads an earlier dialog.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** ButterKnife's debounce turns clicks back on from the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks option row i of the selection view in ll_type. */
    private static void choose(Activity a, int i) {
        // The first child of ll_type is taken as the container of option rows, and i counts those
        // rows from 0.
        click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_type)).getChildAt(0)).getChildAt(i));
    }

    /**
     * setup() runs create, start and resume. The text of tv_currency_num is the sign that the
     * questions have loaded: "1" for a fresh member, "2" after one answered question.
     */
    private static StartAnswerActivity open(Intent intent, String position) {
        StartAnswerActivity a = Robolectric.buildActivity(StartAnswerActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> position.equals(text(a, R.id.tv_currency_num)));
        return a;
    }

    /**
     * Waits for the six categories, builds cell 0 through the adapter, checks that it is 饮食健康 and
     * clicks it. The returned intent lets a test open the screen more than once.
     */
    private static Intent intentFromGrid() {
        StudyModeFragment f = TestSupport.showFragment(new StudyModeFragment());
        GridView grid = f.getView().findViewById(R.id.gridview);
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 6);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("饮食健康", ((TextView) cell.findViewById(R.id.tv_sortName)).getText().toString());
        grid.performItemClick(cell, 0, 0);
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    @Test
    public void categoryAnsweredSkippedLeftAndResumedAtSamePosition() {
        String memberId = TestSupport.loginNewMember();
        Intent intent = intentFromGrid();
        StartAnswerActivity a = open(intent, "1");
        assertEquals("/9", text(a, R.id.tv_total_num));
        assertTrue(text(a, R.id.tv_content).endsWith("成年人每天应当足量饮水，少量多次。"));

        // Row 0 moves the first question straight on to position 2, with no dialog.
        choose(a, 0);
        click(a.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> "2".equals(text(a, R.id.tv_currency_num)));
        assertTrue(text(a, R.id.tv_content).endsWith("下列哪种食物富含维生素C？"));

        // Row 0 on the second question shows the explanation dialog instead of moving on. Closing
        // it leaves the question unanswered, as the exit count below shows.
        choose(a, 0);
        click(a.findViewById(R.id.tv_next));
        assertEquals("猕猴桃、橙子等新鲜水果富含维生素C。", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));

        // 1 answered plus 8 unanswered gives the 9 from tv_total_num. After tv_no, the member's
        // first log is problem 101 with isComplete "1".
        a.onBackPressed();
        assertEquals("您在饮食健康已答1题，未答8道题，坚持一下就能把题答完", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        assertTrue(a.isFinishing());
        Store.StudyLog log = TestSupport.server().studyLogs.stream().filter(l -> l.memberId.equals(memberId)).findFirst().get();
        assertEquals("101", log.problemId);
        assertEquals("1", log.isComplete);

        // Opening with the same intent resumes at position 2, the question that was left.
        StartAnswerActivity again = open(intent, "2");
        assertTrue(text(again, R.id.tv_content).endsWith("下列哪种食物富含维生素C？"));

        choose(again, 1);
        click(again.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> "3".equals(text(again, R.id.tv_currency_num)));
        // The third question has two groups, each with its own GridView. Cell g is clicked in
        // group g (cell 0, then cell 1) before tv_next.
        ViewGroup groups = (ViewGroup) ((ViewGroup) again.findViewById(R.id.ll_type)).getChildAt(0);
        assertEquals(2, groups.getChildCount());
        for (int g = 0; g < 2; g++) {
            GridView cells = groups.getChildAt(g).findViewById(R.id.gridview);
            cells.performItemClick(cells.getAdapter().getView(g, null, cells), g, g);
        }
        click(again.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> "4".equals(text(again, R.id.tv_currency_num)));

        // Skipping also shows the explanation. The skipped problem 104 stays logged with
        // isComplete "0" even after moving to 5 and back to 4.
        click(again.findViewById(R.id.tv_skip));
        assertEquals("成年人每天食盐不宜超过5克。", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        TestSupport.waitFor(() -> "5".equals(text(again, R.id.tv_currency_num)));
        click(again.findViewById(R.id.tv_previous));
        TestSupport.waitFor(() -> "4".equals(text(again, R.id.tv_currency_num)));
        assertTrue(TestSupport.server().studyLogs.stream().anyMatch(l -> l.memberId.equals(memberId)
                && l.problemId.equals("104") && l.isComplete.equals("0")));
    }

    @Test
    public void lastQuestionEndsInSummary() {
        String memberId = TestSupport.loginNewMember();
        Store s = TestSupport.server();
        // Eight completed logs for sort "1" leave only the ninth question, so the screen opens at
        // position 9.
        for (String id : new String[]{"101", "102", "103", "104", "105", "106", "107", "108"}) {
            Store.StudyLog l = new Store.StudyLog();
            l.id = s.newId();
            l.memberId = memberId;
            l.sort = "1";
            l.problemId = id;
            l.isComplete = "1";
            s.studyLogs.add(l);
        }
        // The plain host activity only captures the intent that startActivity builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StartAnswerActivity.startActivity(host, "1", "饮食健康");
        StartAnswerActivity a = open(shadowOf(host).getNextStartedActivity(), "9");

        choose(a, 0);
        click(a.findViewById(R.id.tv_next));
        // The null check keeps dialogText from throwing before the summary dialog appears.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().startsWith("您已经学习完成了"));
        // tv_no finishes the screen and starts Result02Activity, whose description counts all 9
        // questions.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        assertTrue(a.isFinishing());

        Result02Activity r = Robolectric.buildActivity(Result02Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("今天你在#饮食健康#科学健康观题型中认真学习了 9 道题目，继续努力哦！", text(r, R.id.tv_des));
    }
}
