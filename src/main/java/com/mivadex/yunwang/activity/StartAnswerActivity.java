/*
 * Runs a study session for one category, showing one question at a time. requestAnswerType fetches
 * a problem, copies the session values from the response into fields (log id, current and last
 * position, completion flag, answered and unanswered counts), and renders the question through
 * initAnswer and setAnswer. The previous, skip and next handlers read those fields to choose the
 * next request. Answers are checked against the isOk flags on the options: a correct answer is
 * saved with submitAnswer, which then loads the following problem or offers to finish, while a
 * wrong or empty answer only shows the annotation dialog. Single-choice and true/false selections
 * are stored in resultID, and multi-choice and picture selections in multiAnswer, keyed by
 * position.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.ProblemBean;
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

import okhttp3.Call;

import org.json.JSONObject;

public class StartAnswerActivity extends BaseActivity {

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
    @InjectView(R.id.iv_answer_type)
    ImageView iv_answer_type;
    @InjectView(R.id.ll_image)
    LinearLayout ll_image;
    @InjectView(R.id.tv_iamge_text)
    TextView tv_iamge_text;
    @InjectView(R.id.iv_image)
    ImageView iv_image;
    // 具体题目类型
    @InjectView(R.id.ll_type)
    LinearLayout ll_type;


    /**
     * Sent as "sort" in every request; sortName is used only in dialog text and when opening the
     * result screen.
     */
    private String sortID;
    private String sortName;

    /**
     * logId from the latest response. skip treats "0" together with isComplete "0" as a problem
     * the user has never studied.
     */
    private String mLogID;
    /**
     * Current position as a string from the server. skip, next, initAnswer and submitAnswer parse
     * it with Integer.parseInt, so it must hold an integer; before the first response it is null.
     */
    private String cweizhi;
    /**
     * "1" marks a problem as already studied: setAnswer pre-marks its correct options, and next
     * moves on without checking the answer.
     */
    private String isComplete;
    /**
     * Position of the last problem; skip and next compare it with cweizhi to detect the end of the
     * set.
     */
    private String maxweizhi;
    /**
     * Used only in the exit dialog text; both are null until the first response arrives.
     */
    private String yesNum;
    private String noNum;
    /**
     * One of "1" to "4", as returned by judgeAnswerType for the current problem.
     */
    private String answerType;

    /**
     * Null until a problem loads, and set to null again when a response's problem cannot be
     * parsed; skip and next do nothing while it is null.
     */
    private ProblemBean problemBean;
    /**
     * Option id picked in a single-choice or true/false widget. initAnswer resets it to "" so a
     * selection from an earlier problem is never checked against a new one.
     */
    private String resultID;


    /**
     * 多选题和图片选择题的答案
     */
    private Map<String, List<String>> multiAnswer = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_answer;
    }

    @Override
    protected void initView() {
        // Reads the category extras before setInfo and before initData's first request, which puts
        // sortID in its parameters. Without these extras both values stay null.
        initTopBarForLeft("开始学习");
        if (getIntent() != null) {
            sortID = getIntent().getStringExtra("sortID");
            sortName = getIntent().getStringExtra("sortName");
        }
        setInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load sends logId "0" with theType "2", the value this code uses for "next".
        requestAnswerType("0", "2");
    }

    @Override
    public void finishUI() {
        // finishUI and onBackPressed both go through dialogFinish, so leaving always asks first.
        dialogFinish();
    }

    private void dialogFinish() {
        // clickOK keeps the user on the page and clickNO closes it. The counts come from the
        // latest response; before any response they are concatenated as the text "null".
        DialogUtil.showStudentErrorDialogs(StartAnswerActivity.this, "您在" + sortName + "已答" + yesNum + "题，未答" + noNum + "道题，坚持一下就能把题答完", new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {

            }

            @Override
            public void clickNO() {
                finish();
            }
        });
    }

    private void setInfo() {

        // Fills the header from the stored user. If there is no user, nothing changes. If the
        // nickname or member level is empty, the previous text or image stays.
        UserBean userBean = MyApplication.getInstance().getUserInfo();
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.getFace())) {
                iv_head.setImageResource(R.drawable.default_head);
            } else {
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + userBean.getFace(), iv_head);
            }
            if (!TextUtils.isEmpty(userBean.getNickname())) {
                tv_name.setText(userBean.getNickname());
            }
            //显示会员等级
            if (!TextUtils.isEmpty(userBean.getMemberLevel())) {
                RankingimageUtils.shotRanking(userBean.getMemberLevel(), iv_ranking);
            }
        }

    }

    /**
     * 更新UI
     *
     * @param event
     */
    public void onEventMainThread(UpdateEvent event) {
        // Rebuilds the header from the current user info whenever an UpdateEvent arrives.
        setInfo();
    }

    private void initAnswer(final ProblemBean problemBean) {
        resultID = "";
        // The title is indented by one en quad plus ideographic spaces: six for positions of 9 or
        // more, five below that. For example, cweizhi "12" gets six. A non-numeric position throws
        // here, and the try block in requestAnswerType's onResponse catches it.
        if (Integer.parseInt(cweizhi) >= 9) {
            tv_content.setText("\u2000\u3000\u3000\u3000\u3000\u3000" + problemBean.getTitle());
        } else {
            tv_content.setText("\u2000\u3000\u3000\u3000\u3000" + problemBean.getTitle());
        }
        tv_currency_num.setText("" + cweizhi);
        tv_total_num.setText("/" + maxweizhi);
        // The question picture row is hidden when there is no titlePic, and otherwise loaded from
        // BASE_URL plus that path.
        if (TextUtils.isEmpty(problemBean.getTitlePic())) {
            ll_image.setVisibility(View.GONE);

        } else {
            ll_image.setVisibility(View.VISIBLE);
            ImageLoader.display(this, ConstantUrl.BASE_URL + problemBean.getTitlePic(), iv_image);
        }
        final List<ProblemBean.OptionListBean> optionList = problemBean.getOptionList();
        // 根据答案判断题目类型
        answerType = judgeAnswerType(optionList);
        DifficultyDegreeUtils.showTypeImage(answerType, iv_answer_type);
        setAnswer(answerType, problemBean);
    }

    @OnClick(R.id.tv_previous)
    public void previous() {
        // Asks for the problem before the one in mLogID, using theType "1".
        requestAnswerType(mLogID, "1");
    }

    @OnClick(R.id.tv_skip)
    public void skip() {
        if (problemBean != null) {
            // At the last position skipping is refused. Otherwise both branches show the
            // annotation first and act only on clickOK.
            if (Integer.parseInt(maxweizhi) == Integer.parseInt(cweizhi)) {
                showToast("您已经学习到最后一道题了,不能再跳过了");
            } else {
                // A problem that has never been studied is recorded through submitAnswer with
                // isComplete "0", and submitAnswer then loads the next problem. A problem that
                // already has a log is simply stepped past with a "next" request.
                if ("0".equals(isComplete) && "0".equals(mLogID)) {
                    //题目未学习完成,并且未学习
                    Logutil.e("huang===跳过 == 未学习");
                    DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                        @Override
                        public void clickOK() {
                            // 保存未学习题目
                            submitAnswer(mLogID, "0", JsonUtil.obj2json(problemBean));
                        }

                        @Override
                        public void clickNO() {

                        }
                    });
                } else {
                    //题目未学习完成,但是已经学习
                    Logutil.e("huang===学习 == 未学习");
                    DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                        @Override
                        public void clickOK() {
                            requestAnswerType(mLogID, "2");
                        }

                        @Override
                        public void clickNO() {
                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.tv_next)
    public void next() {
        if (problemBean != null) {
            // A problem that is already studied needs no checking. At the last position the
            // dialog's OK button goes back one problem, and NO opens the result screen and closes
            // this one. At any other position the next problem is requested.
            if ("1".equals(isComplete)) {//题目已学习完成
                if (Integer.parseInt(maxweizhi) == Integer.parseInt(cweizhi)) {
                    DialogUtil.showStudentErrorDialogs(StartAnswerActivity.this, "您已经学习完成了, 您可以点击上一题继续学习,您也可以结束当前的学习", new DialogUtil.DialogBack() {
                        @Override
                        public void clickOK() {
                            requestAnswerType(mLogID, "1");
                        }

                        @Override
                        public void clickNO() {
                            Result02Activity.startActivity(StartAnswerActivity.this, sortName, maxweizhi);
                            finish();
                        }
                    });

                } else {
                    requestAnswerType(mLogID, "2");
                }
                Logutil.e("huang=== 直接获取下一题== 已学习");
            } else {
                // 题目未学习完成
                if ("3".equals(answerType)||"4".equals(answerType)) {// 多选和图片选择
                    // Selections are looked up by the current position. If none are stored, or the
                    // list is empty, the annotation dialog is shown and nothing is saved.
                    List<String> answers = multiAnswer.get(cweizhi);
                    if (answers != null && answers.size() > 0) {
                        boolean isOk = false;
                        List<ProblemBean.OptionListBean> optionList = problemBean.getOptionList();
                        List<String> oks = new ArrayList<>();
                        for (int i = 0; i < optionList.size(); i++) {
                            if ("1".equals(optionList.get(i).getIsOk())) {
                                oks.add(optionList.get(i).getId());
                            }
                        }
                        // An answer is correct only if it has as many ids as there are correct
                        // options and every chosen id is one of them. Example: correct ids {a, c}
                        // with chosen {c, a} passes; chosen {a, b} fails at b; chosen {a} fails
                        // the size test.
                        if (answers.size() == oks.size()) {
                            for (int i = 0; i < answers.size(); i++) {//比较答案集合内容
                                if (oks.contains(answers.get(i))) {
                                    isOk = true;
                                } else {
                                    isOk = false;
                                    break;
                                }
                            }
                            if (isOk) {
                                //题目回答正确,并且未学习完成
                                Logutil.e("huang=== 多选择题下一题 保存下一题 == 未学习");
                                // A correct answer is saved with isComplete "1" along with the
                                // problem serialized to JSON, and submitAnswer then moves on.
                                submitAnswer(mLogID, "1", JsonUtil.obj2json(problemBean));
                            } else {
                                // For a wrong answer both dialog buttons do nothing, so the user
                                // stays on the same problem and can try again.
                                DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                                    @Override
                                    public void clickOK() {

                                    }

                                    @Override
                                    public void clickNO() {

                                    }
                                });
                            }
                        } else {
                            DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                                @Override
                                public void clickOK() {

                                }

                                @Override
                                public void clickNO() {

                                }
                            });
                        }
                    } else {
                        DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                            @Override
                            public void clickOK() {

                            }

                            @Override
                            public void clickNO() {

                            }
                        });
                    }

                } else {// 其它题型
                    boolean isOk = false;
                    List<ProblemBean.OptionListBean> optionList = problemBean.getOptionList();
                    // No option has been picked since this problem loaded, so only the annotation
                    // is shown.
                    if (TextUtils.isEmpty(resultID)) {//选择答案为空,弹框,不可以提交回答
                        DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                            @Override
                            public void clickOK() {

                            }

                            @Override
                            public void clickNO() {

                            }
                        });
                    } else {
                        // The loop stops at the first option that is marked correct and has the
                        // chosen id. For example, options x (isOk "0") and y (isOk "1") with
                        // resultID "y" give true at index 1; resultID "x" leaves the result false.
                        for (int i = 0; i < optionList.size(); i++) {
                            ProblemBean.OptionListBean listBean = optionList.get(i);
                            if ("1".equals(listBean.getIsOk()) && listBean.getId().equals(resultID)) {
                                isOk = true;
                                break;
                            } else {
                                isOk = false;
                            }
                        }
                        if (isOk) {//题目正确
                            Logutil.e("huang=== 单选择题下一题 保存下一题 == 未学习");
                            submitAnswer(mLogID, "1", JsonUtil.obj2json(problemBean));
                        } else {//题目回答错误,弹框显示解析
                            DialogUtil.showAnalysis(this, problemBean.getAnnotation(), new DialogUtil.DialogBack() {
                                @Override
                                public void clickOK() {

                                }

                                @Override
                                public void clickNO() {
                                }
                            });
                        }

                    }
                }


            }
        }
    }

    /**
     * 获取题目
     *
     * @param logId
     * @param theType 「1为上一题，2为下一题」
     */
    private void requestAnswerType(String logId, String theType
    ) {
        // theType "1" asks for the previous problem and "2" for the next, relative to logId; "0"
        // as logId is sent on the first load and after a successful save.
        Map<String, String> param = new HashMap<>();
        param.put("action", "getOneProblemOnStudy");
        param.put("memberId", Okhttp.getUserID());
        param.put("sort", sortID);
        param.put("theType", theType);
        param.put("logId", logId);

        Okhttp.postString(false, ConstantUrl.STUDENT_ANSWER_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String result, int code) {
                try {
                    // The response's "content" value is itself a JSON string, so it is parsed a
                    // second time to reach the session fields.
                    JSONObject jsonObject = new JSONObject(result);
                    String content = jsonObject.optString("content");
                    JSONObject json_content = new JSONObject(content);
                    String message = json_content.optString("message");
                    // All session fields are overwritten before message is checked, so a response
                    // that carries a message still replaces them. optString turns missing keys
                    // into "".
                    mLogID = json_content.optString("logId");
                    cweizhi = json_content.optString("cweizhi");
                    isComplete = json_content.optString("isComplete");
                    maxweizhi = json_content.optString("maxweizhi");
                    yesNum = json_content.optString("yesNum");
                    noNum = json_content.optString("noNum");
                    String problem = json_content.optString("problem");
                    if (TextUtils.isEmpty(message)) {
                        // If the problem JSON cannot be mapped, problemBean becomes null and the
                        // screen keeps the old question, but skip and next stop responding.
                        problemBean = JsonUtil.json2pojo(problem, ProblemBean.class);
                        if (problemBean != null) {
                            initAnswer(problemBean);
                        }
                    } else {
                        // A non-empty message starts a new request with logId "0" and theType "1";
                        // this repeats for as long as the server keeps returning a message.
                        requestAnswerType("0", "1");
                    }
                } catch (Exception e) {
                    // Any parse or rendering failure is only printed; the fields set before the
                    // failure keep their new values.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交答案
     *
     * @param logId
     */
    private void submitAnswer(String logId, String isComplete, String problemJson) {
        // The isComplete parameter hides the field of the same name, and only the parameter is
        // sent. It is "1" for a correct answer and "0" for a skipped, unstudied problem.
        Map<String, String> param = new HashMap<>();
        param.put("action", "saveOneProblemOnStudy");
        param.put("memberId", Okhttp.getUserID());
        param.put("sort", sortID);
        param.put("isComplete", isComplete);
        param.put("problemJson", problemJson);
        param.put("logId", logId);

        Okhttp.postString(false, ConstantUrl.STUDENT_ANSWER_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String result, int code) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String content = jsonObject.optString("content");
                    JSONObject json_content = new JSONObject(content);
                    String message = json_content.optString("message");
                    // Only an empty message counts as success; any message means nothing further
                    // happens.
                    if (TextUtils.isEmpty(message)) {
                        // The positions compared here still describe the problem just submitted.
                        // At the last position the finish dialog is offered, and otherwise the
                        // next problem is requested with logId "0".
                        if (Integer.parseInt(cweizhi) == Integer.parseInt(maxweizhi)) {
                            DialogUtil.showStudentErrorDialogs(StartAnswerActivity.this, "您已经学习完成了, 您可以点击上一题继续学习,您也可以结束当前的学习", new DialogUtil.DialogBack() {
                                @Override
                                public void clickOK() {
                                    requestAnswerType(mLogID, "1");
                                }

                                @Override
                                public void clickNO() {
                                    Result02Activity.startActivity(StartAnswerActivity.this, sortName, maxweizhi);
                                    finish();
                                }
                            });
                        } else {
                            requestAnswerType("0", "2");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 设置题目
     */
    public void setAnswer(String answerType, final ProblemBean problemBean) {
        // Removes the previous answer widget so that only the current problem's widget is shown.
        ll_type.removeAllViews();
        final List<ProblemBean.OptionListBean> optionList = problemBean.getOptionList();
        if ("1".equals(answerType)) {
            // 判断
            Logutil.e("判断题====");
            SingleSelectionView singleSelectionView = new SingleSelectionView(this);
            List<SingleSelectionView.Selectbean> datas = new ArrayList<>();
            datas.clear();
            for (int i = 0; i < optionList.size(); i++) {
                // For a completed problem the correct options are created already marked;
                // otherwise every option starts unmarked.
                if ("1".equals(isComplete) && "1".equals(optionList.get(i).getIsOk())) {
                    datas.add(new SingleSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            singleSelectionView.initText(datas, new SingleSelectionView.OnSelectListener() {
                @Override
                public void selectNum(int select) {
                    // The index the widget reports maps back to an option id. Each new pick
                    // overwrites the last, so only the final choice is checked.
                    resultID = optionList.get(select).getId();
                    Logutil.e("huang====resultID==" + resultID);
                }
            });
            ll_type.addView(singleSelectionView);
        } else if ("2".equals(answerType)) {
            // 单选
            Logutil.e("单选题====");
            // Single-choice questions use the same widget and the same handling as true/false
            // questions; only the log text differs.
            SingleSelectionView singleSelectionView = new SingleSelectionView(this);
            List<SingleSelectionView.Selectbean> datas = new ArrayList<>();
            datas.clear();
            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(isComplete) && "1".equals(optionList.get(i).getIsOk())) {
                    datas.add(new SingleSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            singleSelectionView.initText(datas, new SingleSelectionView.OnSelectListener() {
                @Override
                public void selectNum(int select) {
                    resultID = optionList.get(select).getId();
                    Logutil.e("huang====resultID==" + resultID);
                }
            });
            ll_type.addView(singleSelectionView);

        } else if ("3".equals(answerType)) {
            // 多选
            Logutil.e("多选题====");
            MultiSelectionView multiSelectionView = new MultiSelectionView(this);
            List<MultiSelectionView.Selectbean> datas = new ArrayList<>();
            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk()) && "1".equals(isComplete)) {
                    datas.add(new MultiSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new MultiSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            multiSelectionView.initText(datas, new MultiSelectionView.OnSelectListener() {
                @Override
                public void selectNum(List<MultiSelectionView.ViewsBean> views) {
                    // On every change the full selection is rebuilt from the widget's view list
                    // and stored under the current position, replacing any earlier list.
                    // userAnswer is used only for the log.
                    String userAnswer = "";
                    List<String> userAnswers = new ArrayList<>();
                    userAnswers.clear();
                    for (int i = 0; i < views.size(); i++) {
                        MultiSelectionView.ViewsBean selectBean = views.get(i);
                        if (selectBean.isSelect) {
                            userAnswer += optionList.get(selectBean.num).getId() + ",";
                            userAnswers.add(optionList.get(selectBean.num).getId());
                        }
                    }
                    multiAnswer.put(cweizhi, userAnswers);
                    Logutil.e("huang " + "多选的userAnswer====" + userAnswer);
                }
            });
            ll_type.addView(multiSelectionView);
        } else if ("4".equals(answerType)) {
            // 图形选择
            Logutil.e("图片选择题====");
            // The number of picture groups is taken from the highest non-empty groupPic field,
            // checked from 5 down to 1. For example, if groupPic3 is set and groupPic4 and
            // groupPic5 are empty, this gives 3 groups even when groupPic2 is empty. If no
            // groupPic is set, no group is built.
            int answerNum = 0;
            if (!TextUtils.isEmpty(problemBean.getGroupPic5())) {
                answerNum = 5;
            } else if (!TextUtils.isEmpty(problemBean.getGroupPic4())) {
                answerNum = 4;
            } else if (!TextUtils.isEmpty(problemBean.getGroupPic3())) {
                answerNum = 3;
            } else if (!TextUtils.isEmpty(problemBean.getGroupPic2())) {
                answerNum = 2;
            } else if (!TextUtils.isEmpty(problemBean.getGroupPic1())) {
                answerNum = 1;
            }
            final List<GraphicImageSelectionView.Imagebean> iamges = new ArrayList<>();
            for (int i = 0; i < answerNum; i++) {
                List<MultiGraphicSelectionView.ImageSelectBean> datas = new ArrayList<>();
                for (int j = 0; j < problemBean.getOptionList().size(); j++) {
                    ProblemBean.OptionListBean optionListBean = problemBean.getOptionList().get(j);
                    // Group i collects the options whose theGroup equals i + 1. Options with any
                    // other theGroup value, including "0", appear in no group.
                    if ("1".equals(optionListBean.getTheGroup()) && "1".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("2".equals(optionListBean.getTheGroup()) && "2".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("3".equals(optionListBean.getTheGroup()) && "3".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("4".equals(optionListBean.getTheGroup()) && "4".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("5".equals(optionListBean.getTheGroup()) && "5".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean);
                    }
                }
                // Each group pairs its picture with a zero-based index and the options collected
                // for it.
                if (i == 0) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(problemBean.getGroupPic1(), 0, datas));
                } else if (i == 1) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(problemBean.getGroupPic2(), 1, datas));
                } else if (i == 2) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(problemBean.getGroupPic3(), 2, datas));
                } else if (i == 3) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(problemBean.getGroupPic4(), 3, datas));
                } else if (i == 4) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(problemBean.getGroupPic5(), 4, datas));
                }
            }

            GraphicImageSelectionView graphicImageSelectionView = new GraphicImageSelectionView(this);
            graphicImageSelectionView.initText(iamges, new GraphicImageSelectionView.OnSelectListener() {
                @Override
                public void selectNum(List<MultiGraphicSelectionView.ImageSelectBean> list) {
                    String userAnswer = "";
                    List<String> userAnswers = new ArrayList<>();
                    userAnswers.clear();
                    // The listener ignores its list argument and reads isSelect from the beans
                    // held in iamges, collecting the chosen option ids across all groups.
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
                    Logutil.e("选中的===" + userAnswer);
                    multiAnswer.put(cweizhi, userAnswers);
                }
            });
            ll_type.addView(graphicImageSelectionView);
        }
    }

    private void setGraphcImage(List<MultiGraphicSelectionView.ImageSelectBean> datas, ProblemBean.OptionListBean optionListBean) {
        // Same marking rule as the choice widgets: an option is pre-selected only when the problem
        // is completed and the option is correct.
        if ("1".equals(isComplete) && "1".equals(optionListBean.getIsOk())) {
            datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), true));
        } else {
            datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), false));
        }
    }

    /**
     * 答案分类
     *
     * @param optionList
     * @return 「1为判断，2为单选，3为多选,4为图片」
     */
    private String judgeAnswerType(List<ProblemBean.OptionListBean> optionList) {
        // Returns "4" (picture) unless the first option's theGroup is "0". If more than one option
        // is correct the result is "3". Otherwise the result is "1" only when there are exactly
        // two options and each is titled 正确 or 错误, and "2" in every other case. Examples: titles
        // [正确, 错误] with one correct option give "1"; three options with one correct give "2". An
        // empty list throws at get(0).
        String type = "4";
        if ("0".equals(optionList.get(0).getTheGroup())) {
            int count = 0;
            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    count++;
                }
            }
            if (count > 1) {
                type = "3";
            } else {
                if (optionList.size() == 2) {
                    if ("正确".equals(optionList.get(0).getOptionTile()) || "错误".equals(optionList.get(0).getOptionTile())) {
                        // 两个选项都是“正确”或“错误”时为判断题
                        if ("正确".equals(optionList.get(1).getOptionTile()) || "错误".equals(optionList.get(1).getOptionTile())) {
                            type = "1";
                        } else {
                            type = "2";
                        }

                    } else {
                        type = "2";
                    }
                } else {
                    type = "2";
                }
            }
        }
        return type;
    }

    @Override
    public void onBackPressed() {
        dialogFinish();
    }

    public static void startActivity(Context context, String sortID, String sortName) {
        // Passes the category id and name as the extras that initView reads.
        context.startActivity(new Intent(context, StartAnswerActivity.class).putExtra("sortID", sortID).putExtra("sortName", sortName));
    }
}
