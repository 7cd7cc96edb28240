/*
 * Robolectric tests for the wrong-answer review screen against a stub server. In the first test, a
 * member with one wrong answer answers wrong, then right, and goes through the leave dialogs. In
 * the second, a new member with no records gets the empty-list toasts. The helpers open the screen
 * through its own start method, read the latest dialog's message, and click views, draining the
 * main looper after each click.
 */
package com.mivadex.yunwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivadex.yunwang.activity.StartErrorAnswerActivity;
import com.mivadex.yunwang.util.ConstantUrl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ErrorAnswerTest {

    /** Opens the screen with the Intent that the profile tab's "错题" row starts. */
    private static StartErrorAnswerActivity open() {
        // A throwaway host activity, needed to capture the Intent that startActivity builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StartErrorAnswerActivity.startActivity(host);
        // Built from the exact Intent the host tried to start, so any extras set by startActivity
        // reach the screen.
        return Robolectric.buildActivity(StartErrorAnswerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** ButterKnife's debounce turns clicks back on from the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void wrongExamAnswerIsListedStudiedRightAndGone() throws Exception {
        String memberId = TestSupport.loginNewMember();
        JSONArray list = TestSupport.json(TestSupport.post(ConstantUrl.EXAM_URL, TestSupport.params("action", "getOneExam",
                "memberId", memberId, "sort", "1", "difficultyDegree", "1"))).getJSONArray("list");
        int wrongRow = 0, rightRow = 0;
        for (int i = 0; i < list.length(); i++) {
            JSONObject q = list.getJSONObject(i);
            JSONArray opts = q.getJSONArray("optionList");
            // Only question 102 is answered wrong; every other question gets all of its correct
            // option ids joined by commas.
            boolean is102 = q.getString("id").equals("102");
            String ok = "", bad = "";
            for (int j = 0; j < opts.length(); j++) {
                String id = opts.getJSONObject(j).getString("id");
                if (opts.getJSONObject(j).getString("isOk").equals("1")) {
                    ok += (ok.isEmpty() ? "" : ",") + id;
                    // For question 102, keeps the row of its last correct and last wrong option to
                    // tap later; for example, options [wrong, right, wrong] give rightRow 1 and
                    // wrongRow 2.
                    rightRow = is102 ? j : rightRow;
                } else {
                    bad = id;
                    wrongRow = is102 ? j : wrongRow;
                }
            }
            q.put("userAnswer", is102 ? bad : ok);
        }
        TestSupport.post(ConstantUrl.SUBMIT_URL, TestSupport.params("action", "saveOneExam", "memberId", memberId,
                "difficultyDegree", "0", "sort", "0", "userTime", "60", "examJson", list.toString()));

        StartErrorAnswerActivity a = open();
        TextView total = a.findViewById(R.id.tv_total_num);
        // Waits until the loaded list reports a total of one wrong question.
        TestSupport.waitFor(() -> "/1".equals(total.getText().toString()));
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().endsWith("下列哪种食物富含维生素C？"));
        ViewGroup rows = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_type)).getChildAt(0);

        // A wrong pick followed by next must show the explanation dialog.
        click(rows.getChildAt(wrongRow));
        click(a.findViewById(R.id.tv_next));
        assertEquals("猕猴桃、橙子等新鲜水果富含维生素C。", dialogText());
        clickDialog(R.id.tv_yes);

        a.onBackPressed();
        // Leaving early asks for confirmation and shows the studied and unstudied counts; yes
        // keeps the screen open.
        assertEquals("您已学习0错题，未学习1道错题，坚持一下就能把错题学习完", dialogText());
        clickDialog(R.id.tv_yes);
        assertFalse(a.isFinishing());

        // Fetched before the correct answer, so the test can wait on this same object's studied
        // flag.
        Store.ErrorRecord record = TestSupport.server().errors.stream().filter(er -> er.memberId.equals(memberId)).findFirst().get();
        click(rows.getChildAt(rightRow));
        click(a.findViewById(R.id.tv_next));
        TestSupport.waitFor(() -> record.studied && a.findViewById(R.id.tv_next).isClickable());
        // After the correct answer, the server lists no wrong answers for this member.
        assertEquals("[]", TestSupport.post(ConstantUrl.ERROR_ANSWER_URL,
                TestSupport.params("action", "getErrorProblemList", "memberId", memberId)));
        // back to the studied question, then on past it again
        click(a.findViewById(R.id.tv_previous));
        click(a.findViewById(R.id.tv_next));
        click(a.findViewById(R.id.tv_next));
        // Moving past the last question again shows the finished dialog.
        assertEquals("您已经学习完成了, 您可以点击上一题继续学习,您也可以结束当前的学习", dialogText());
        clickDialog(R.id.tv_yes);

        a.onBackPressed();
        assertEquals("您已学习1错题，未学习0道错题，坚持一下就能把错题学习完", dialogText());
        // With everything studied, the no button closes the screen.
        clickDialog(R.id.tv_no);
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyListSaysNoWrongAnswers() {
        TestSupport.loginNewMember();
        StartErrorAnswerActivity a = open();
        // Once loading finishes, a member with no records sees the empty-list toast, and tapping
        // next shows a second toast.
        TestSupport.waitFor(() -> "没有错题记录,你很棒哦!".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.tv_next));
        assertEquals("您很棒哦! 没有错题记录", ShadowToast.getTextOfLatestToast());
    }
}
