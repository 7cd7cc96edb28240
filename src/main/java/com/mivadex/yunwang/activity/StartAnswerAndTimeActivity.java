/*
 * Runs a timed quiz. A question list arrives through the intent built by startActivity and is
 * copied into a parallel list of RandomSave answer records. initAnswer shows one question at a
 * time: judgeAnswerType picks a type and setAnswer builds the matching selection view, whose
 * listeners write into the record at currentAnswer, and for multiple-choice and image questions
 * also into multiAnswer so revisiting restores the marks. A Timer thread posts a message each
 * second to handler, which counts down from 30:00 on the main thread. When the clock runs out, or
 * the user confirms on the last question, requestSubmmit posts all records as JSON with the
 * elapsed seconds and opens ResultActivity on success.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.RandomBean;
import com.mivadex.yunwang.bean.RandomSave;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.DialogUtil;
import com.mivadex.yunwang.util.DifficultyDegreeUtils;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.mivadex.yunwang.view.GraphicImageSelectionView;
import com.mivadex.yunwang.view.MultiGraphicSelectionView;
import com.mivadex.yunwang.view.MultiSelectionView;
import com.mivadex.yunwang.view.SingleSelectionView;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.JsonUtil;
import com.zj.public_lib.utils.Logutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class StartAnswerAndTimeActivity extends BaseActivity {
    /**
     * These view fields are assigned by StartAnswerAndTimeActivity$$ViewInjector.inject and nulled
     * by its reset. That class sets them directly, so they must stay visible within the package.
     */
    @InjectView(R.id.tv_minute)
    TextView tv_minute;
    @InjectView(R.id.tv_second)
    TextView tv_second;
    @InjectView(R.id.ll_type)
    LinearLayout ll_type;
    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_content)
    TextView tv_content;
    @InjectView(R.id.tv_currency_num)
    TextView tv_currency_num;
    @InjectView(R.id.tv_total_num)
    TextView tv_total_num;
    /**
     * Remaining time, starting at 30 minutes. The handler decrements second and borrows from
     * minute, and both submit paths derive elapsed seconds from a hard-coded 30, so a new start
     * value has to change those too.
     */
    private int minute = 30;
    private int second = 0;
    @InjectView(R.id.iv_answer_type)
    ImageView iv_answer_type;
    @InjectView(R.id.ll_image)
    LinearLayout ll_image;
    @InjectView(R.id.tv_iamge_text)
    TextView tv_iamge_text;
    @InjectView(R.id.iv_image)
    ImageView iv_image;
    /**
     * Index into randomBeen and randomSave of the question on screen. The selection listeners read
     * it when clicked, so a mark is stored against whichever question is current at that moment.
     */
    private int currentAnswer = 0;
    private String sort;
    private String difficultyDegree;
    /**
     * Questions from the intent; after initView the code only reads it, and its order sets the
     * question numbering.
     */
    private ArrayList<RandomBean> randomBeen;

    // Counts the remaining time down once per second and ends the exam at 00:00
    private Handler handler = new Handler() {
        // Each tick removes one second. With seconds left, it decrements and pads both fields to
        // two digits. At zero seconds it borrows a minute, so 12:00 becomes 11:59. When 00:00 is
        // already showing, it stops the timer and calls examFinish. So 00:01 shows 00:00 on one
        // tick, and the finish dialog appears on the next.
        public void handleMessage(Message msg) {
            if (minute == 0) {
                if (second== 0) {
                    tv_second.setText("00");
                    tv_minute.setText("00");
                    // Cancelling here stops further ticks, so the clock stays at 00:00 while the
                    // finish dialog is open.
                    if(timer != null){
                        timer.cancel();
                        timer = null;
                    }
                    if(timerTask != null){
                        timerTask = null;
                    }
                    examFinish();
                } else {
                    second--;
                    if(second >= 10){
                        tv_second.setText(second + "");
                        tv_minute.setText("0" + minute);
                   }else{
                        tv_second.setText("0" + second);
                        tv_minute.setText("0" + minute);
                   }

                }
            } else if (second== 0) {
                second= 59;
                minute--;
                if(minute >= 10){
                    tv_second.setText( second+ "");
                    tv_minute.setText(minute + "");
                }else {
                    tv_second.setText(second + "");
                    tv_minute.setText("0" + minute);
                }
            } else {
                second--;
                if(second >= 10){
                    if(minute >= 10){
                        tv_second.setText( second+ "");
                        tv_minute.setText(minute + "");
                    }else {
                        tv_second.setText(second + "");
                        tv_minute.setText("0" + minute);
                    }
                }else {
                    if(minute >= 10){
                        tv_second.setText("0" + second);
                        tv_minute.setText( minute+ "");
                    }else {
                        tv_second.setText("0" + second);
                        tv_minute.setText("0" + minute);
                    }
                }

            }
        }
    };
    private Timer timer;
    private TimerTask timerTask;
    boolean isFinish = false;

    /**
     * Shows the time-up dialog. Confirming submits whatever answers are recorded; dismissing does
     * nothing more, and the timer is already cancelled.
     */
    private void examFinish() {
        isFinish = true;
        DialogUtil.showExamFinishDialog(StartAnswerAndTimeActivity.this, "答题时间到了,请您提交题目", new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {
                // Worked example: with 29:59 left, m = 1 and s = 1, giving (1 - 1) * 60 + 1 = 1
                // second. At 00:00, m = 30 and s = 60, giving 29 * 60 + 60 = 1800.
                int m = 30- minute;
                int s = 60- second;
                // elapsed time in seconds
                Integer sum = (m - 1) * 60 + s;
                String submit = JsonUtil.obj2json(randomSave);
                requestSubmmit(submit,sum);
            }
            @Override
            public void clickNO() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_answer_and_time;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("开始答题");
        // The start value shows unpadded as 30 and 0 until the first tick replaces it with 29 and
        // 59.
        tv_second.setText(second+"");
        tv_minute.setText(minute +"");

        // The task runs on the Timer's own thread, so it only posts a message and leaves all view
        // updates to handler.
        timerTask = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        // A delay of 0 makes the first tick due at once. The timer starts before the intent is
        // checked, and on the no-questions path it is onDestroy that cancels it.
        timer.schedule(timerTask, 0, 1000);

        setInfo();

        Intent intent = getIntent();
        if (null != intent) {
            randomBeen = intent.getParcelableArrayListExtra("randomBeen");
            sort = intent.getStringExtra("sort");
            difficultyDegree = intent.getStringExtra("difficultyDegree");
        }

        // Each question is copied into a RandomSave by writing it to JSON and reading it back, in
        // randomBeen's order. A conversion that throws is only logged and that record is left out.
        // With a null or empty list, a toast is shown and the screen closes.
        if(null!=randomBeen&&randomBeen.size()!=0){
            for (int i = 0; i < randomBeen.size(); i++) {
                RandomBean randomBean = randomBeen.get(i);
                try {
                    RandomSave randomSave = JsonUtil.json2pojo(JsonUtil.obj2json(randomBean), RandomSave.class);
                    this.randomSave.add(randomSave);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            initAnswer(0);
        }else{
            showToast("没有题目");
            finish();
        }
    }

    /**
     * Draws question position: the title, the "n/total" counter, the optional title picture, the
     * type icon and the answer view. Requires 0 <= position < randomBeen.size().
     */
    private void initAnswer(int position) {
        // currentAnswer must be set before setAnswer runs, because setAnswer restores the
        // selection from the record at currentAnswer.
        RandomBean bean = randomBeen.get(position);
        currentAnswer = position;
        // The title starts with a run of wide spaces. From position 9 on, where the counter
        // reaches two digits (10 and up), one more space is added.
        if (position >= 9) {
            tv_content.setText("\u2000\u3000\u3000\u3000\u3000\u3000" + bean.getTitle());
        } else {
            tv_content.setText("\u2000\u3000\u3000\u3000\u3000" + bean.getTitle());
        }

        // The integer addition happens before the string concatenation, so position 0 shows "1".
        tv_currency_num.setText(position + 1 + "");
        tv_total_num.setText("/" + randomBeen.size());

        // The picture row is shown only for a non-empty picture path, which is appended to the
        // server base URL.
        if (TextUtils.isEmpty(bean.getTitlePic())) {
            ll_image.setVisibility(View.GONE);
        } else {
            ll_image.setVisibility(View.VISIBLE);
            ImageLoader.display(this, ConstantUrl.BASE_URL + bean.getTitlePic(), iv_image);
        }
        List<RandomBean.OptionListBean> optionList = bean.getOptionList();
        String answerType = judgeAnswerType(optionList);
        DifficultyDegreeUtils.showTypeImage(answerType, iv_answer_type);
        setAnswer(answerType, bean);
    }

    // "1" true/false, "2" single choice, "3" multiple choice, "4" image groups, "" no options
    private String judgeAnswerType(List<RandomBean.OptionListBean> optionList) {
        // Only the first option's group decides whether this is an image question. Otherwise the
        // number of options with isOk "1" decides: two or more make it multiple choice, so four
        // options with two flagged give "3". With at most one flagged, it is type 1 only when
        // there are exactly two options and both titles are among the two literal labels tested
        // below; every other case is type 2.
        String type = "";
        if (null == optionList || optionList.size() == 0) {
            return type;
        }
        if (!"0".equals(optionList.get(0).getTheGroup())) {
            type = "4";
        } else {
            int okNum = 0;
            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    okNum++;
                }
            }
            if (okNum > 1) {
                type = "3";
            } else {
                if (optionList.size() == 2) {
                    if (!"正确".equals(optionList.get(0).getOptionTile()) && !"错误".equals(optionList.get(0).getOptionTile())) {
                        type = "2";
                    } else if (!"正确".equals(optionList.get(1).getOptionTile()) && !"错误".equals(optionList.get(1).getOptionTile())) {
                        type = "2";
                    } else {
                        type = "1";
                    }
                } else {
                    type = "2";
                }
            }
        }
        return type;
    }

    @Override
    public void finishUI() {
        // Goes through the same leave-confirmation dialog as the back key.
        dialogFinish();
    }

    private void setInfo() {
        // Fills the header from the cached user. A missing face path falls back to the default
        // head image, and an empty nickname or level leaves that view as it was. A null user
        // leaves the whole header untouched.
        UserBean userInfo = MyApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            if (TextUtils.isEmpty(userInfo.getFace())) {
                iv_head.setImageResource(R.drawable.default_head);
            } else {
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + userInfo.getFace(), iv_head);
            }

            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tv_name.setText(userInfo.getNickname());
            }
            if (!TextUtils.isEmpty(userInfo.getMemberLevel())) {
                RankingimageUtils.shotRanking(userInfo.getMemberLevel(), iv_ranking);
            }
        }
    }
    /**
     * Called for each UpdateEvent delivered to this activity, re-reading the cached user so the
     * header follows changes made elsewhere.
     */
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks whenever the screen closes, whether by submitting, leaving or the
        // no-questions path.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask = null;
        }
        // With both counters at -1, neither zero branch in the handler matches. A tick still
        // queued at this point only decrements and does not call examFinish.
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    @OnClick(R.id.tv_previous)
    public void previous() {
        // Going back needs no answer on the current question. The first question has nowhere to go
        // back to.
        if (currentAnswer == 0) {
            showToast("没有上一题了");
        } else {
            currentAnswer--;
            initAnswer(currentAnswer);
        }
    }
    @OnClick(R.id.tv_skip)
    public void skip() {
        // The annotation is cleared even on the last question, where the index then does not move.
        // The user answer is kept, so a skipped question that was answered earlier still submits
        // that answer.
        randomSave.get(currentAnswer).setAnnotation("");
        if (currentAnswer == randomBeen.size() - 1) {
            showToast("没有下一个题了");
        } else {
            currentAnswer++;
            initAnswer(currentAnswer);
        }
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // On the last question, next offers submission whatever the answer state. On any other
        // question it advances only when the record holds a non-empty answer. A multiple-choice
        // question loses its answer again if all its boxes are cleared, since the listener then
        // stores an empty string.
        if (randomBeen.size() == currentAnswer + 1) {
            DialogUtil.showPublicDialogs(this, "您确定结束测试吗?",new DialogUtil.DialogBack() {
                @Override
                public void clickOK() {
                    int m = 30- minute;
                    int s = 60- second;
                    // elapsed time in seconds
                    Integer sum = (m - 1) * 60 + s;
                    String submit = JsonUtil.obj2json(randomSave);
                    requestSubmmit(submit,sum);
                }

                @Override
                public void clickNO() {
                }
            });
        } else {
            if(!TextUtils.isEmpty(randomSave.get(currentAnswer).getUserAnswer())){
                currentAnswer++;
                initAnswer(currentAnswer);
            }else{
                DialogUtil.showPublicDialog(this, "本题您还未完成,如果您现在不想回答,您可以点击跳过本题");
            }
        }
    }

    /**
     * Sends the exam: userTime is the elapsed seconds and examJson the serialized answer records.
     * difficultyDegree and sort go out as the literal "0", while the values in the fields are only
     * passed on to ResultActivity.
     */
    private void requestSubmmit(String submit,Integer sum) {
        Map<String, String> param = new HashMap<>();
        param.put("action", "saveOneExam");
        param.put("memberId", Okhttp.getUserID());
        param.put("difficultyDegree","0");
        param.put("sort","0");
        param.put("userTime",""+sum);
        param.put("examJson", submit);
        // Both callbacks hide the progress bar, so it does not stay up after a failure.
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.SUBMIT_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                showProgressBar(false);
            }

            @Override
            public void onResponse(String response, int code) {
                showProgressBar(false);
                try {
                    // The reply's content field holds a JSON string that is parsed a second time.
                    // An empty message inside means success and supplies the examId for the result
                    // screen. A non-empty message is shown and the user stays here. A reply that
                    // fails to parse is only logged.
                    String content = new JSONObject(response).optString("content");
                    JSONObject content_json = new JSONObject(content);
                    String message = content_json.optString("message");
                    if(TextUtils.isEmpty(message)){
                        String examId = content_json.optString("examId");
                        ResultActivity.startActivity(StartAnswerAndTimeActivity.this,examId,sort,difficultyDegree);
                        showToast("提交成功");
                        finish();
                    }else{
                        showToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Entry point for this screen. The extra keys here must match the ones initView reads, and an
     * empty list makes the screen close at once.
     */
    public static void startActivity(Context context, ArrayList<RandomBean> randomBeen, String sort, String difficultyDegree) {
        context.startActivity(new Intent(context, StartAnswerAndTimeActivity.class).putExtra("randomBeen", randomBeen).putExtra("sort", sort).putExtra("difficultyDegree", difficultyDegree));
    }

    /**
     * One answer record per question, indexed like randomBeen. The listeners store chosen option
     * ids in it, and the whole list is what gets serialized for submission.
     */
    private ArrayList<RandomSave> randomSave = new ArrayList<>();
    /**
     * Rebuilds the answer area for the question at currentAnswer. An empty or unknown type leaves
     * the area empty after the clear.
     */
    public void setAnswer(String answer, RandomBean bean) {
        ll_type.removeAllViews();
        if ("1".equals(answer)) {
            Logutil.e("判断题====");
            // Types 1 and 2 build the same single-choice view. The option whose id equals the
            // saved answer starts selected, and choosing option n stores that option's id as the
            // whole answer.
            final List<RandomBean.OptionListBean> optionList = bean.getOptionList();
            List<SingleSelectionView.Selectbean> datas = new ArrayList<>();
            datas.clear();
            String userAnswer = randomSave.get(currentAnswer).getUserAnswer();
            for (int i = 0; i < optionList.size(); i++) {
                if(optionList.get(i).getId().equals(userAnswer)){
                    datas.add(new SingleSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                }else{
                    datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            final SingleSelectionView singleSelectionView = new SingleSelectionView(this);
            singleSelectionView.initText(datas, new SingleSelectionView.OnSelectListener() {
                @Override
                public void selectNum(int select) {
                    randomSave.get(currentAnswer).setUserAnswer(optionList.get(select).getId());
                }
            });
            ll_type.addView(singleSelectionView);
        } else if ("2".equals(answer)) {
            Logutil.e("单选题====");
            final List<RandomBean.OptionListBean> optionList = bean.getOptionList();
            List<SingleSelectionView.Selectbean> datas = new ArrayList<>();
            datas.clear();
            String userAnswer = randomSave.get(currentAnswer).getUserAnswer();
            for (int i = 0; i < optionList.size(); i++) {
                if(optionList.get(i).getId().equals(userAnswer)){
                    datas.add(new SingleSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                }else{
                    datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }

            final SingleSelectionView singleSelectionView = new SingleSelectionView(this);
            singleSelectionView.initText(datas, new SingleSelectionView.OnSelectListener() {
                @Override
                public void selectNum(int select) {
                    randomSave.get(currentAnswer).setUserAnswer(optionList.get(select).getId());
                }
            });
            ll_type.addView(singleSelectionView);
        }
        else if (("3").equals(answer)) {

            Logutil.e("多选题====");
            final MultiSelectionView multiSelectionView = new MultiSelectionView(this);
            final List<RandomBean.OptionListBean> optionList = bean.getOptionList();
            List<MultiSelectionView.Selectbean> datas = new ArrayList<>();

            // Pre-selection comes from multiAnswer, not from the saved answer string. An earlier
            // choice is therefore restored only if it was made on this screen through the listener
            // below.
            List<String> answers = multiAnswer.get(currentAnswer);
            for (int i = 0; i < optionList.size(); i++) {
                if (null != answers && answers.size() > 0) {
                    if (answers.contains(optionList.get(i).getId())) {
                        datas.add(new MultiSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                    } else {
                        datas.add(new MultiSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                    }
                } else {
                    datas.add(new MultiSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            multiSelectionView.initText(datas, new MultiSelectionView.OnSelectListener() {
                @Override
                public void selectNum(List<MultiSelectionView.ViewsBean> views) {
                    // Rebuilds the answer from the whole selection on every change. The selected
                    // ids are joined by commas in view order and the trailing comma is trimmed, so
                    // ids 12 and 15 give "12,15" and nothing selected gives "". The same ids go
                    // into multiAnswer for redrawing.
                    String userAnswer = "";
                    List<String> userAnswers = new ArrayList<String>();
                    userAnswers.clear();
                    for (int i = 0; i < views.size(); i++) {
                        MultiSelectionView.ViewsBean selectBean = views.get(i);
                        if (selectBean.isSelect) {
                            userAnswer += optionList.get(selectBean.num).getId() + ",";
                            userAnswers.add(optionList.get(selectBean.num).getId());
                        }
                    }
                    if (!TextUtils.isEmpty(userAnswer)) {
                        if (userAnswer.contains(",")) {
                            userAnswer = userAnswer.substring(0, userAnswer.length() - 1);
                        }
                    }
                    multiAnswer.put(currentAnswer, userAnswers);
                    Logutil.e("dev " + "多选的userAnswer====" + userAnswer);
                    randomSave.get(currentAnswer).setUserAnswer(userAnswer);
                }
            });
            ll_type.addView(multiSelectionView);
        } else if (("4").equals(answer)) {

            Logutil.e("图片选择题====");
            // The group count is the highest-numbered non-empty group picture, checked from 5
            // down. Pictures 1 and 3 with 2 empty still give three groups.
            int answerNum = 0;
            final RandomBean randomBean = randomBeen.get(currentAnswer);
            if (!TextUtils.isEmpty(randomBean.getGroupPic5())) {
                answerNum = 5;
            } else if (!TextUtils.isEmpty(randomBean.getGroupPic4())) {
                answerNum = 4;
            } else if (!TextUtils.isEmpty(randomBean.getGroupPic3())) {
                answerNum = 3;
            } else if (!TextUtils.isEmpty(randomBean.getGroupPic2())) {
                answerNum = 2;
            } else if (!TextUtils.isEmpty(randomBean.getGroupPic1())) {
                answerNum = 1;
            }
            List<GraphicImageSelectionView.Imagebean> iamges = new ArrayList<>();
            List<String> answers = multiAnswer.get(currentAnswer);
            for (int i = 0; i < answerNum; i++) {
                List<MultiGraphicSelectionView.ImageSelectBean> datas = new ArrayList<>();
                for (int j = 0; j < randomBean.getOptionList().size(); j++) {
                    RandomBean.OptionListBean optionListBean = randomBean.getOptionList().get(j);
                    // Each condition pairs a group label with its loop index, so group i collects
                    // the options whose theGroup equals i + 1 written as text. Options labelled
                    // outside 1 to answerNum are not shown.
                    if ("1".equals(optionListBean.getTheGroup()) && ("1" + "").equals((i + 1) + "")) {
                        setGraphcImage(answers, datas, optionListBean);
                    } else if ("2".equals(optionListBean.getTheGroup()) && ("2" + "").equals((i + 1) + "")) {
                        setGraphcImage(answers, datas, optionListBean);
                    } else if ("3".equals(optionListBean.getTheGroup()) && ("3" + "").equals((i + 1) + "")) {
                        setGraphcImage(answers, datas, optionListBean);
                    } else if ("4".equals(optionListBean.getTheGroup()) && ("4" + "").equals((i + 1) + "")) {
                        setGraphcImage(answers, datas, optionListBean);
                    } else if ("5".equals(optionListBean.getTheGroup()) && ("5" + "").equals((i + 1) + "")) {
                        setGraphcImage(answers, datas, optionListBean);
                    }
                }
                // Group i is drawn with the picture groupPic(i + 1) and carries index i.
                if (i == 0) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(randomBean.getGroupPic1(), 0, datas));
                } else if (i == 1) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(randomBean.getGroupPic2(), 1, datas));
                } else if (i == 2) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(randomBean.getGroupPic3(), 2, datas));
                } else if (i == 3) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(randomBean.getGroupPic4(), 3, datas));
                } else if (i == 4) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(randomBean.getGroupPic5(), 4, datas));
                }
            }

            GraphicImageSelectionView graphicImageSelectionView = new GraphicImageSelectionView(this);
            graphicImageSelectionView.initText(iamges, new GraphicImageSelectionView.OnSelectListener() {

                @Override
                public void selectNum(List<MultiGraphicSelectionView.ImageSelectBean> list) {

                    String userAnswer = "";
                    List<String> userAnswers = new ArrayList<String>();
                    userAnswers.clear();
                    for (int i = 0; i < iamges.size(); i++) {
                        GraphicImageSelectionView.Imagebean imagebean = iamges.get(i);
                        for (int j = 0; j < imagebean.selectBeens.size(); j++) {
                            MultiGraphicSelectionView.ImageSelectBean bean = imagebean.selectBeens.get(j);
                            if (bean.isSelect) {
                                userAnswer += bean.id + ",";
                                userAnswers.add(bean.id);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(userAnswer)) {
                        if (userAnswer.contains(",")) {
                            userAnswer = userAnswer.substring(0, userAnswer.length() - 1);
                        }
                    }
                    multiAnswer.put(currentAnswer, userAnswers);
                    Logutil.e("userAnswer === " + userAnswer);
                    randomSave.get(currentAnswer).setUserAnswer(userAnswer);
                }
            });
            ll_type.addView(graphicImageSelectionView);
        }

    }

    /**
     * Adds one option to a group, selected when its id is among the ids remembered for this
     * question. With no remembered ids, every option starts unselected.
     */
    private void setGraphcImage(List<String> answers, List<MultiGraphicSelectionView.ImageSelectBean> datas, RandomBean.OptionListBean optionListBean) {
        if (null != answers && answers.size() > 0) {
            if (answers.contains(optionListBean.getId())) {
                datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), true));
            } else {
                datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), false));
            }
        } else {
            datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), false));
        }
    }

    /**
     * Maps a question position to its chosen option ids. Only the multiple-choice and image
     * listeners write it, and it is read when those questions are redrawn.
     */
    private Map<Integer, List<String>> multiAnswer = new HashMap<>();

    @Override
    public void onBackPressed() {
        // The back key does not close the screen directly; it goes through the confirmation
        // dialog.
        dialogFinish();
    }

    private void dialogFinish() {
        // The counts treat every question before the current one as answered: on question 3 of 10
        // (currentAnswer 2), the dialog reports 2 answered and 8 left. clickOK does nothing,
        // keeping the user here; only clickNO closes the screen, and it does not submit.
        DialogUtil.showStudentDialogs( this, "您已答"+currentAnswer+"题，未答"+(randomBeen.size()-currentAnswer)+"道题，坚持一下就能把题答完",new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {
            }
            @Override
            public void clickNO() {
                StartAnswerAndTimeActivity.this.finish();
            }
        });
    }
}
