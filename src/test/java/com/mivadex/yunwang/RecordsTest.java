/*
 * Drives the study, exam and share record screens against the stub server and checks what they
 * list. The helpers post the same requests that answering and exam taking send, so each test first
 * builds a new member's history on the server. It then opens a record screen and reads its text
 * views. The screens load asynchronously, so every test waits for one expected text before
 * asserting the rest. Expected strings follow the device clock through MONTH and TODAY.
 */
package com.mivadex.yunwang;

import static com.mivadex.yunwang.TestSupport.json;
import static com.mivadex.yunwang.TestSupport.params;
import static com.mivadex.yunwang.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mivadex.yunwang.activity.AppraisalRecordActivity;
import com.mivadex.yunwang.activity.MyInfoctivity;
import com.mivadex.yunwang.activity.MyShareActivity;
import com.mivadex.yunwang.activity.StudentRecordActivity;
import com.mivadex.yunwang.util.ConstantUrl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Calendar.MONTH counts from 0, so January gives 1 here, which matches the screen's "N月份"
     * title.
     */
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * Uses the same pattern as the dates shown in each exam and share row, so rows created today
     * compare equal.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** 按各页面 startActivity 的 Intent 打开 */
    private static Activity open(Class<? extends Activity> screen) {
        // The Intent names the screen itself, as startActivity would, and setup() takes the screen
        // through create, start and resume.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 列表第 row 行里的文字，用 | 连起来 */
    private static String row(Activity a, int listId, int row, int... ids) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
        // Asks the adapter for a new row view with no recycled view, so any row position can be
        // read.
        View v = list.getAdapter().getView(row, null, list);
        StringBuilder sb = new StringBuilder();
        // Joins the texts in the order of ids. For example, tv_sortName and tv_num give "饮食健康|2题".
        for (int id : ids) sb.append(sb.length() == 0 ? "" : "|").append(text(v, id));
        return sb.toString();
    }

    /** 像 StartAnswerActivity：取下一道题，答对后保存 */
    private static void study(String memberId, String sort) {
        // Each call answers one problem with isComplete 1, so two calls for sort 1 count two
        // problems in that category.
        JSONObject c = json(post(ConstantUrl.STUDENT_ANSWER_URL, params("action", "getOneProblemOnStudy",
                "memberId", memberId, "sort", sort, "theType", "2", "logId", "0")));
        // The saved payload sends back the problem object the server has just handed out.
        post(ConstantUrl.STUDENT_ANSWER_URL, params("action", "saveOneProblemOnStudy", "memberId", memberId, "sort", sort,
                "isComplete", "1", "problemJson", c.optJSONObject("problem").toString(), "logId", "0"));
    }

    /** 像测评：取题，答对前 right 道，交卷；返回 examId */
    private static String exam(String memberId, String sort, String degree, int right, int seconds) throws Exception {
        JSONArray list = json(post(ConstantUrl.EXAM_URL, params("action", "getOneExam", "sort", sort,
                "difficultyDegree", degree))).getJSONArray("list");
        // For each of the first `right` questions, every option with isOk "1" becomes the answer;
        // later questions stay blank.
        for (int i = 0; i < list.length(); i++) {
            JSONArray opts = list.getJSONObject(i).getJSONArray("optionList");
            String answer = "";
            // The i < right check stops this loop from running at all for question i >= right. For
            // example, right 5 on a ten-question exam answers questions 0 to 4.
            for (int j = 0; i < right && j < opts.length(); j++) {
                JSONObject o = opts.getJSONObject(j);
                // Several correct options are joined with commas, in option order.
                if (o.getString("isOk").equals("1")) answer += (answer.isEmpty() ? "" : ",") + o.getString("id");
            }
            list.getJSONObject(i).put("userAnswer", answer);
        }
        // sort and difficultyDegree are sent as 0 here. The questions and their answers travel in
        // examJson, and userTime carries the seconds taken.
        return json(post(ConstantUrl.SUBMIT_URL, params("action", "saveOneExam", "memberId", memberId,
                "difficultyDegree", "0", "sort", "0", "userTime", "" + seconds, "examJson", list.toString())))
                .optString("examId");
    }

    @Test
    public void studyRecordShowsThisMonthsStudyPerCategory() {
        String memberId = TestSupport.loginNewMember();
        // Three problems are answered on one day, two in sort 1 and one in sort 2, so the grid
        // shows two categories.
        study(memberId, "1");
        study(memberId, "1");
        study(memberId, "2");
        Activity a = open(StudentRecordActivity.class);
        // Waiting on the day count makes sure the server's reply has been rendered before the
        // other views are read.
        TestSupport.waitFor(() -> text(a, R.id.tv_des).equals("你共学习了 1 天"));
        assertEquals(MONTH + "月份学习记录", text(a, R.id.tv_month));
        assertEquals(2, ((AdapterView<?>) a.findViewById(R.id.gridview)).getCount());
        assertEquals("饮食健康|2题", row(a, R.id.gridview, 0, R.id.tv_sortName, R.id.tv_num));
        assertEquals("运动健身|1题", row(a, R.id.gridview, 1, R.id.tv_sortName, R.id.tv_num));

        // Tapping the head picture starts the member's info screen once the main looper has run.
        a.findViewById(R.id.iv_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyInfoctivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void examRecordShowsThisMonthsRandomAndCustomExams() throws Exception {
        String memberId = TestSupport.loginNewMember();
        // Makes two random exams (sort 0) and one custom exam. 10 of 10 right gives 100分, 5 of 10
        // gives 50分, and 2 of 3 gives 67分 after rounding.
        exam(memberId, "0", "0", 10, 1800);
        exam(memberId, "0", "0", 5, 600);
        exam(memberId, "2", "1", 2, 600);
        Activity a = open(AppraisalRecordActivity.class);
        TestSupport.waitFor(() -> text(a, R.id.tv_num).equals("本月测评次数：3次"));
        // The exams take 1800 + 600 + 600 = 3000 seconds, all on one day, which is shown as 0
        // hours 50 minutes.
        assertEquals("您共测了 1 天，时长 0 小时 50 分钟。", text(a, R.id.tv_des));
        assertEquals(TODAY + "|共10题|100分", row(a, R.id.system_listview, 0, R.id.tv_time, R.id.tv_total_num, R.id.tv_sore));
        assertEquals(TODAY + "|共10题|50分", row(a, R.id.system_listview, 1, R.id.tv_time, R.id.tv_total_num, R.id.tv_sore));
        assertEquals("[运动健身]|容易|共3题|" + TODAY + "|67分", row(a, R.id.custom_listview, 0,
                R.id.tv_problem, R.id.tv_rank, R.id.tv_total_num, R.id.tv_time, R.id.tv_minute));
    }

    @Test
    public void mySharesListTheSharedExams() throws Exception {
        String memberId = TestSupport.loginNewMember();
        // Each exam's examId goes to addOneShare, so the share list gets one random entry and one
        // custom entry.
        for (String examId : new String[]{exam(memberId, "0", "0", 10, 300), exam(memberId, "2", "1", 2, 300)}) {
            post(ConstantUrl.EXAM_URL, params("action", "addOneShare", "memberId", memberId, "examId", examId));
        }
        Activity a = open(MyShareActivity.class);
        TestSupport.waitFor(() -> ((AdapterView<?>) a.findViewById(R.id.listview)).getCount() == 2);
        // The random exam row is checked with its date and the custom row without it. 100分 is
        // graded 优 and 67分 is graded 中.
        assertEquals("[随机测评]|" + TODAY + "|100分|优", row(a, R.id.listview, 0, R.id.tv_type_name, R.id.tv_time, R.id.tv_sore, R.id.tv_rank));
        assertEquals("[运动健身]|67分|中", row(a, R.id.listview, 1, R.id.tv_type_name, R.id.tv_sore, R.id.tv_rank));
    }
}
