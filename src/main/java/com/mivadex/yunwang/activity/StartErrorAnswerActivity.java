/*
 * Runs a study session over the user's wrong questions: it loads the list from the server, shows
 * one question at a time and lets the user go back, skip or answer. initData's request fills
 * errorAnswerBeens, then initAnswer renders the question at an index, classifying it with
 * judgeAnswerType and building the matching option view in setAnswer. The option views' listeners
 * record the choice in resultID or multiAnswer, next grades it against the options whose isOk is
 * "1", and a correct answer goes to submitAnswer, which marks the question studied and advances.
 * currentNum is the shared cursor, running from 0 up to totalNum, where totalNum means past the
 * last question.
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
import com.mivadex.yunwang.bean.ErrorAnswerBean;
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

/**
 * 学习错题页面
 */
public class StartErrorAnswerActivity extends BaseActivity {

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
    @InjectView(R.id.tv_next)
    TextView tv_next;
    @InjectView(R.id.iv_image)
    ImageView iv_image;
    @InjectView(R.id.ll_type)
    LinearLayout ll_type;//问题的选项内容:单选，多选等布局

    /**
     * Reaches totalNum once the user skips or submits past the last question; initAnswer is not
     * called then, so the last question stays on screen.
     */
    private int currentNum = 0;//当前题目的角标
    /**
     * Stays 0 until the first initAnswer call, so before the list arrives next() sees currentNum
     * == totalNum.
     */
    private int totalNum;//所有错题的数量
    private ArrayList<ErrorAnswerBean> errorAnswerBeens;//所有错题的集合
    /**
     * The question on screen; next, submitAnswer and the listeners built in setAnswer all read
     * this field.
     */
    private ErrorAnswerBean errorAnswerBean;
    private String answerType;//当前题目类型
    /**
     * Written by the judge and single-choice listeners with the id of the last tapped option; next
     * compares it against the correct option.
     */
    private String resultID;//当前单选题目选中的选项id
    private boolean noErrorRecords = false;//没有错题记录
    /**
     * Picked option ids keyed by question index, written by the multi-choice and picture listeners
     * and read by next; entries are not removed when the user moves between questions.
     */
    private Map<Integer, List<String>> multiAnswer = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_error_answer;
    }

    @Override
    protected void initView() {
        // The header comes from the cached user here; the questions only arrive later through
        // initData.
        initTopBarForLeft("学习错题");
        setInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestAnswerType();
    }

    @Override
    public void finishUI() {
        dialogFinish();
    }

    private void dialogFinish() {
        // Counts come straight from currentNum, so skipped questions count as studied. Example:
        // totalNum 10 and currentNum 3 give 3 studied and 7 left. clickNO closes the screen and
        // clickOK keeps the session open.
        DialogUtil.showStudentDialogs(this, "您已学习" + currentNum + "错题，未学习" + (totalNum - currentNum) + "道错题，坚持一下就能把错题学习完", new DialogUtil.DialogBack() {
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
        // With no cached user nothing in the header changes; nickname and level are only set when
        // non-empty, so otherwise the layout's own content stays.
        UserBean userBean = MyApplication.getInstance().getUserInfo();
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.getFace())) {
                iv_head.setImageResource(R.drawable.default_head);
            } else {
                ImageLoader.displayCircle(StartErrorAnswerActivity.this, ConstantUrl.BASE_URL + userBean.getFace(), iv_head);
            }

            if (!TextUtils.isEmpty(userBean.getNickname())) {
                tv_name.setText(userBean.getNickname());
            }

            if (!TextUtils.isEmpty(userBean.getMemberLevel())) {
                RankingimageUtils.shotRanking(userBean.getMemberLevel(), iv_ranking);
            }
        }
    }

    /**
     * Re-reads the cached user whenever an UpdateEvent is delivered, redrawing avatar, nickname
     * and level.
     */
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    /**
     * 展示当前所做的题目
     *
     * @param currentNum 当前题目的角标
     */
    private void initAnswer(int currentNum) {
        // Returns before the list has loaded or when it is empty, leaving totalNum at 0.
        if (errorAnswerBeens == null || errorAnswerBeens.size() == 0) {
            return;
        }
        // totalNum is recomputed from the list on every display.
        totalNum = errorAnswerBeens.size();
        errorAnswerBean = errorAnswerBeens.get(currentNum);
        Logutil.e("trace===" + currentNum);
        Logutil.e("trace===" + errorAnswerBean.getId());
        if (this.currentNum >= 9) {
            if (totalNum >= 99) {
                tv_content.setText("\u3000\u3000\u3000\u3000\u3000\u3000" + errorAnswerBean.getTitle());
            } else {
                tv_content.setText("\u2000\u3000\u3000\u3000\u3000\u3000" + errorAnswerBean.getTitle());
            }
        } else {
            if (totalNum >= 99) {
                tv_content.setText("\u3000\u3000\u3000\u3000\u3000" + errorAnswerBean.getTitle());
            } else {
                tv_content.setText("\u2000\u3000\u3000\u3000\u3000" + errorAnswerBean.getTitle());
            }
        }
        // The shown number is one-based: index 0 shows "1" next to "/N".
        tv_currency_num.setText((currentNum + 1) + "");
        tv_total_num.setText("/" + errorAnswerBeens.size());
        // The question picture row is hidden when there is no titlePic.
        if (TextUtils.isEmpty(errorAnswerBean.getTitlePic())) {
            ll_image.setVisibility(View.GONE);
        } else {
            ll_image.setVisibility(View.VISIBLE);
            ImageLoader.display(StartErrorAnswerActivity.this, ConstantUrl.BASE_URL + errorAnswerBean.getTitlePic(), iv_image);
        }
        List<ErrorAnswerBean.OptionListBean> optionList = errorAnswerBean.getOptionList();
        // The type picks both the icon and the option view built in setAnswer, and next reads
        // answerType again to choose how to grade.
        answerType = judgeAnswerType(optionList);
        DifficultyDegreeUtils.showTypeImage(answerType, iv_answer_type);
        setAnswer(answerType, errorAnswerBean);
    }

    /**
     * 上一题
     */
    @OnClick(R.id.tv_previous)
    public void previous() {
        if (noErrorRecords) {
            showToast("您很棒哦! 没有错题记录");
            return;
        }
        // Stops at index 0; from the past-the-end position (currentNum == totalNum) one tap steps
        // back onto the last question and redraws it.
        if (currentNum <= 0) {
            showToast("没有上一题了");
        } else {
            currentNum--;
            initAnswer(currentNum);
        }
    }

    /**
     * 跳过
     */
    @OnClick(R.id.tv_skip)
    public void skip() {
        if (noErrorRecords) {
            showToast("您很棒哦! 没有错题记录");
            return;
        }
        // Skipping neither grades nor submits. On the last question it moves currentNum to
        // totalNum without redrawing; a further skip then shows the toast.
        if (currentNum >= totalNum) {
            showToast("没有下一题,不能再跳过了");
        } else {
            currentNum++;
            if (currentNum < totalNum) {
                initAnswer(currentNum);
            }
        }
    }


    /**
     * 下一题(判断做题的内容是否对)
     */
    @OnClick(R.id.tv_next)
    public void next() {
        if (noErrorRecords) {
            showToast("您很棒哦! 没有错题记录");
            return;
        }
        // Past the last question the dialog lets the user leave (clickNO) or stay and step back
        // with previous.
        if (currentNum == totalNum) {
            DialogUtil.showStudentErrorDialogs(this, "您已经学习完成了, 您可以点击上一题继续学习,您也可以结束当前的学习", new DialogUtil.DialogBack() {
                @Override
                public void clickOK() {

                }

                @Override
                public void clickNO() {
                    finish();
                }
            });
            return;
        }

        // Questions already marked studied advance without grading.
        if (errorAnswerBean.isSelect()) {
            currentNum++;
            if (currentNum < totalNum) {
                initAnswer(currentNum);
            }
        } else {
            // Multi-choice and picture questions are both graded from the id list stored in
            // multiAnswer for this index.
            if ("3".equals(answerType) || "4".equals(answerType)) {
                //提交多选
                List<String> answers = multiAnswer.get(currentNum);
                if (answers != null && answers.size() > 0) {
                    boolean isOk = false;
                    List<ErrorAnswerBean.OptionListBean> optionList = errorAnswerBean.getOptionList();
                    List<String> oks = new ArrayList<>();
                    for (int i = 0; i < optionList.size(); i++) {
                        if ("1".equals(optionList.get(i).getIsOk())) {
                            oks.add(optionList.get(i).getId());
                        }
                    }
                    // The answer passes only if the picked ids and the correct ids have equal
                    // counts and each pick is a correct id. Example: correct {a, c} with picks [c,
                    // a] passes, [a, b] fails at b, [a] fails on count. Every failure shows the
                    // annotation dialog and the user stays on the question.
                    if (answers.size() == oks.size()) {
                        for (int j = 0; j < answers.size(); j++) {
                            if (oks.contains(answers.get(j))) {
                                isOk = true;
                            } else {
                                isOk = false;
                                break;
                            }
                        }
                        if (!isOk) {
                            DialogUtil.showPublicAnalysis(this, errorAnswerBean.getAnnotation());
                            return;
                        }
                        Logutil.e("trace=== 多选择题下一题 保存下一题 == 未学习");
                        submitAnswer(errorAnswerBean.getLogId());
                    } else {
                        DialogUtil.showPublicAnalysis(this, errorAnswerBean.getAnnotation());
                    }
                } else {
                    DialogUtil.showPublicAnalysis(this, errorAnswerBean.getAnnotation());
                }
            } else {
                //判断 单选
                boolean isOk = false;
                List<ErrorAnswerBean.OptionListBean> optionList = errorAnswerBean.getOptionList();
                // Passes only when resultID equals the id of an option whose isOk is "1"; a null
                // resultID never matches, so answering without a choice shows the annotation.
                for (int i = 0; i < optionList.size(); i++) {
                    ErrorAnswerBean.OptionListBean optionListBean = optionList.get(i);
                    if ("1".equals(optionListBean.getIsOk()) && optionListBean.getId().equals(resultID)) {
                        isOk = true;
                        break;
                    } else {
                        isOk = false;
                    }
                }
                if (!isOk) {
                    DialogUtil.showPublicAnalysis(this, errorAnswerBean.getAnnotation());
                    return;
                }
                Logutil.e("trace=== 单选择题下一题 保存下一题 == 未学习");
                submitAnswer(errorAnswerBean.getLogId());
            }
        }
    }

    /**
     * 获取所有的错题
     */
    private void requestAnswerType() {
        Map<String, String> map = new HashMap<>();
        // Asks for the full list in one request; the JSON array arrives as the string in the
        // response's "content" field.
        map.put("action", "getErrorProblemList");
        map.put("memberId", Okhttp.getUserID());
        Okhttp.postString(false, ConstantUrl.ERROR_ANSWER_URL, map, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int source) {
                // On error the list stays null and noErrorRecords stays false. next() then sees
                // currentNum == totalNum (both 0) and offers the completion dialog.
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int source) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // Empty content or "[]" means there are no wrong questions, and noErrorRecords
                    // blocks all navigation.
                    if (TextUtils.isEmpty(content) || "[]".equals(content)) {
                        noErrorRecords = true;
                        showToast("没有错题记录,你很棒哦!");
                    } else {
                        errorAnswerBeens = JsonUtil.json2beans(content, ErrorAnswerBean.class);
                        // currentNum is still 0 here, so the first question is shown.
                        initAnswer(currentNum);
                    }
                } catch (Exception e) {
                    // A response that fails to parse is only printed; the list stays null and no
                    // question is shown.
                    e.printStackTrace();
                }
            }
        });
    }


    private void submitAnswer(String logID) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "saveErrorProblemStudy");
        // The save is keyed by the question's log id rather than its question id.
        map.put("theId", logID);//当前题的记录id
        // tv_next stays unclickable while the save is in flight so another tap cannot send a
        // second save; both callbacks make it clickable again.
        tv_next.setClickable(false);
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.SAVE_ERROR_ANSWER_URL, map, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int source) {
                showProgressBar(false);
                tv_next.setClickable(true);
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int source) {
                tv_next.setClickable(true);
                showProgressBar(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // The "content" field is itself a JSON string and is parsed a second time. A
                    // non-empty message is shown as a toast and the method returns without marking
                    // or advancing.
                    JSONObject contentJson = new JSONObject(content);
                    String message = contentJson.optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        showToast(message);
                        return;
                    }
                    //学习结果提交成功
                    errorAnswerBean.setSelect(true);
                    errorAnswerBeens.set(currentNum, errorAnswerBean);
                    currentNum++;
                    // After the last question currentNum equals totalNum and nothing is redrawn,
                    // so the next tap on next shows the completion dialog.
                    if (currentNum < totalNum) {
                        initAnswer(currentNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 展示不同的选择布局
     *
     * @param answer 题目的类型 1.判断 ,2.单选  3.多选  4.图片
     */
    public void setAnswer(String answer, final ErrorAnswerBean errorAnswerBean) {
        // The previous question's option view is removed first, so ll_type holds exactly one.
        ll_type.removeAllViews();
        final List<ErrorAnswerBean.OptionListBean> optionList = errorAnswerBean.getOptionList();
        if ("1".equals(answer)) {
            //判断题
            Logutil.e("判断题====");
            List<SingleSelectionView.Selectbean> datas = new ArrayList<>();
            datas.clear();
            // Once the question is studied, correct options start selected; otherwise every option
            // starts unselected.
            for (int i = 0; i < optionList.size(); i++) {
                if (errorAnswerBean.isSelect()) {//该题做过
                    if ("1".equals(optionList.get(i).getIsOk())) {
                        datas.add(new SingleSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                    } else {
                        datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                    }
                } else {
                    datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            SingleSelectionView singleSelectionView = new SingleSelectionView(this);
            singleSelectionView.initText(datas, new SingleSelectionView.OnSelectListener() {
                @Override
                public void selectNum(int num) {
                    // The tapped index maps back to the option at the same position in optionList
                    // to get its id.
                    resultID = optionList.get(num).getId();
                    Logutil.e("trace====resultID==" + resultID);
                }
            });
            ll_type.addView(singleSelectionView);
        } else if ("2".equals(answer)) {
            //单选
            Logutil.e("单选题====");
            List<SingleSelectionView.Selectbean> datas = new ArrayList<>();
            datas.clear();
            for (int i = 0; i < optionList.size(); i++) {
                if (errorAnswerBean.isSelect()) {//该题做过
                    if ("1".equals(optionList.get(i).getIsOk())) {
                        datas.add(new SingleSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                    } else {
                        datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                    }
                } else {
                    datas.add(new SingleSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            SingleSelectionView singleSelectionView = new SingleSelectionView(this);
            singleSelectionView.initText(datas, new SingleSelectionView.OnSelectListener() {
                @Override
                public void selectNum(int num) {
                    resultID = optionList.get(num).getId();
                    Logutil.e("trace====resultID==" + resultID);
                }
            });
            ll_type.addView(singleSelectionView);
        } else if ("3".equals(answer)) {
            //多选
            Logutil.e("多选题====");
            MultiSelectionView multiSelectionView = new MultiSelectionView(this);
            List<MultiSelectionView.Selectbean> datas = new ArrayList<>();
            for (int i = 0; i < optionList.size(); i++) {
                // A correct option starts ticked only when the question is already studied.
                if ("1".equals(optionList.get(i).getIsOk()) && errorAnswerBean.isSelect()) {
                    datas.add(new MultiSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new MultiSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            multiSelectionView.initText(datas, new MultiSelectionView.OnSelectListener() {
                @Override
                public void selectNum(List<MultiSelectionView.ViewsBean> views) {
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
                    multiAnswer.put(currentNum, userAnswers);
                    Logutil.e("trace 多选的userAnswer====" + userAnswer);
                }
            });
            ll_type.addView(multiSelectionView);
        } else if ("4".equals(answer)) {
            //图片选择
            Logutil.e("图片选择题====");
            //显示的选择题数量
            int answerNum = 0;
            // answerNum is the highest group number with a non-empty picture, checked from 5 down.
            // Example: only groupPic1 and groupPic3 set gives 3, and group 2 is built from
            // groupPic2's empty value.
            if (!TextUtils.isEmpty(errorAnswerBean.getGroupPic5())) {
                answerNum = 5;
            } else if (!TextUtils.isEmpty(errorAnswerBean.getGroupPic4())) {
                answerNum = 4;
            } else if (!TextUtils.isEmpty(errorAnswerBean.getGroupPic3())) {
                answerNum = 3;
            } else if (!TextUtils.isEmpty(errorAnswerBean.getGroupPic2())) {
                answerNum = 2;
            } else if (!TextUtils.isEmpty(errorAnswerBean.getGroupPic1())) {
                answerNum = 1;
            }
            final List<GraphicImageSelectionView.Imagebean> iamges = new ArrayList<>();
            for (int i = 0; i < answerNum; i++) {
                List<MultiGraphicSelectionView.ImageSelectBean> datas = new ArrayList<>();
                for (int j = 0; j < errorAnswerBean.getOptionList().size(); j++) {
                    ErrorAnswerBean.OptionListBean optionListBean = errorAnswerBean.getOptionList().get(j);
                    //此处1,2,3标识图片组别，0、是兼容之前的答案格式，+1是保证现在的角标是从1开始的
                    if ("1".equals(optionListBean.getTheGroup()) && "1".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean, errorAnswerBean.isSelect());
                    } else if ("2".equals(optionListBean.getTheGroup()) && "2".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean, errorAnswerBean.isSelect());
                    } else if ("3".equals(optionListBean.getTheGroup()) && "3".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean, errorAnswerBean.isSelect());
                    } else if ("4".equals(optionListBean.getTheGroup()) && "4".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean, errorAnswerBean.isSelect());
                    } else if ("5".equals(optionListBean.getTheGroup()) && "5".equals(i + 1 + "")) {
                        setGraphcImage(datas, optionListBean, errorAnswerBean.isSelect());
                    }
                }
                // The Imagebean index is zero-based (0..4) while theGroup is one-based.
                if (i == 0) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(errorAnswerBean.getGroupPic1(), 0, datas));
                } else if (i == 1) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(errorAnswerBean.getGroupPic2(), 1, datas));
                } else if (i == 2) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(errorAnswerBean.getGroupPic3(), 2, datas));
                } else if (i == 3) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(errorAnswerBean.getGroupPic4(), 3, datas));
                } else if (i == 4) {
                    iamges.add(new GraphicImageSelectionView.Imagebean(errorAnswerBean.getGroupPic5(), 4, datas));
                }
            }

            GraphicImageSelectionView graphicImageSelectionView = new GraphicImageSelectionView(this);
            graphicImageSelectionView.initText(iamges, new GraphicImageSelectionView.OnSelectListener() {
                @Override
                public void selectNum(List<MultiGraphicSelectionView.ImageSelectBean> list) {
                    String userAnswer = "";
                    List<String> userAnswers = new ArrayList<>();
                    userAnswers.clear();
                    for (int i = 0; i < iamges.size(); i++) {
                        GraphicImageSelectionView.Imagebean imagebean = iamges.get(i);
                        for (int j = 0; j < imagebean.selectBeens.size(); j++) {
                            MultiGraphicSelectionView.ImageSelectBean bean = imagebean.selectBeens.get(j);
                            if (bean.isSelect) {
                                //这里是记录选中的选项的ID
                                userAnswer += bean.id + ",";
                                userAnswers.add(bean.id);
                            }
                        }
                    }
                    Logutil.e("选中的===" + userAnswer);
                    multiAnswer.put(currentNum, userAnswers);
                }
            });
            ll_type.addView(graphicImageSelectionView);
        }
    }

    private void setGraphcImage(List<MultiGraphicSelectionView.ImageSelectBean> datas, ErrorAnswerBean.OptionListBean optionListBean, boolean select) {
        // A bean starts selected only when the question is already studied and the option is
        // correct.
        if (select && "1".equals(optionListBean.getIsOk())) {
            datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), true));
        } else {
            datas.add(new MultiGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), false));
        }
    }

    /**
     * 判断当前题目的类型
     *
     * @param optionList
     * @return 1.判断 ,2.单选  3.多选  4.图片
     */
    private String judgeAnswerType(List<ErrorAnswerBean.OptionListBean> optionList) {
        // optionList must be non-empty, since only the first option's theGroup decides between
        // picture and non-picture; any value other than "0" gives "4".
        String type = "4";
        if ("0".equals(optionList.get(0).getTheGroup())) {//组别为0的是非图片题，按正确选项数量和选项内容区分
            int num = 0;
            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    num++;
                }
            }
            // More than one correct option gives "3".
            if (num > 1) {
                type = "3";
            } else {
                // Two options titled "正确" and "错误" give "1"; two options where either title is
                // something else give "2", as do any other counts. Example: three options with one
                // correct give "2", and two judge titles with no correct option still give "1".
                if (optionList.size() == 2) {
                    if (!"正确".equals(optionList.get(0).getOptionTile()) && !"错误".equals(optionList.get(0).getOptionTile())) {
                        type = "2";
                    } else {
                        if (!"正确".equals(optionList.get(1).getOptionTile()) && !"错误".equals(optionList.get(1).getOptionTile())) {
                            type = "2";
                        } else {
                            type = "1";
                        }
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

    /**
     * No extras are passed; the screen fetches its own questions for the logged-in user.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StartErrorAnswerActivity.class);
        context.startActivity(intent);
    }
}
