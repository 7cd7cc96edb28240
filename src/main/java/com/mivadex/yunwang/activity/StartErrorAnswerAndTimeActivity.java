/*
 * Shows the user, one at a time, the questions they previously answered wrongly, with the correct
 * options marked, the error explanation, how many times each was missed and an optional picture.
 * The list arrives as a Parcelable extra under the key that startActivity writes. initView fills
 * the user header through setInfo and then renders the first entry. previous, skip and next move
 * currentAnswer and call initAnswer, which renders the text and asks judgeAnswerType to classify
 * the options as "1" to "4" before setAnswer rebuilds ll_type with the matching selection view.
 * Leaving by the back key, by finishUI or from the last question goes through a confirmation
 * dialog whose clickNO callback finishes the activity.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.ResultErrorBean;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.DialogUtil;
import com.mivadex.yunwang.util.DifficultyDegreeUtils;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.mivadex.yunwang.view.ErrorGraphicImageSelectionView;
import com.mivadex.yunwang.view.MultiErrorGraphicSelectionView;
import com.mivadex.yunwang.view.MultiErrorSelectionView;
import com.mivadex.yunwang.view.SingleErrorSelectionView;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.Logutil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StartErrorAnswerAndTimeActivity extends BaseActivity {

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
    @InjectView(R.id.iv_answer_type)
    ImageView iv_answer_type;
    @InjectView(R.id.ll_image)
    LinearLayout ll_image;
    @InjectView(R.id.tv_iamge_text)
    TextView tv_iamge_text;
    @InjectView(R.id.tv_error_des)
    TextView tv_error_des;
    @InjectView(R.id.tv_error_total)
    TextView tv_error_total;
    @InjectView(R.id.iv_image)
    ImageView iv_image;

    /**
     * initView shows these start values as plain numbers, so the screen reads 30 and 0 with no
     * zero padding. onDestroy sets both to -1.
     */
    private int minute = 30;
    private int second = 0;
    /**
     * onDestroy cancels this and clears it when it is not null.
     */
    private Timer timer;
    private TimerTask timerTask;

    private ArrayList<ResultErrorBean> resultErrorBeens;
    /**
     * Index into resultErrorBeens of the question on screen. initAnswer stores it, and the three
     * navigation handlers read it and step it.
     */
    private int currentAnswer = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_error_answer_and_time;
    }

    @Override
    protected void initView() {
        this.initTopBarForLeft("学习错题");
        //倒计时
        tv_second.setText("" + second);
        tv_minute.setText("" + minute);

        // The header is filled before the list is read, so it appears even when no questions were
        // passed.
        setInfo();

        //获取错题列表
        Intent intent = getIntent();
        if (intent != null) {
            resultErrorBeens = intent.getParcelableArrayListExtra("resultErrorBeen");
        }

        // With a null or empty list no question is rendered, and the question views keep their
        // layout content.
        if (resultErrorBeens != null && resultErrorBeens.size() != 0) {
            initAnswer(0);
        }

    }

    /**
     * position must be a valid index into resultErrorBeens. The callers keep it between 0 and size
     * - 1.
     */
    private void initAnswer(int position) {
        ResultErrorBean bean = resultErrorBeens.get(position);
        currentAnswer = position;
        // position is zero-based, so 9 is question 10, the first two-digit number. That question
        // gets six leading whitespace characters instead of five, keeping the wider number clear
        // of the title.
        if (position >=9) {
            //两位数题号时多缩进一格
            tv_content.setText("\u2000\u3000\u3000\u3000\u3000\u3000" + bean.getTitle());
        } else {
            //为题号留出缩进
            tv_content.setText("\u2000\u3000\u3000\u3000\u3000" + bean.getTitle());
        }

        // For example, position 2 in a list of 10 shows "3" and "/10".
        tv_currency_num.setText("" + (position + 1));
        tv_total_num.setText("/" + resultErrorBeens.size());
        // Characters 0 to 5 of this string, which are the four-character label and its colon, get
        // coloured below. The span end is a fixed number, so changing the label text means
        // changing that range as well.
        SpannableStringBuilder annotationBuilder = new SpannableStringBuilder("错题解析: " + bean.getAnnotation());
        //字符串花样-字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC456B"));
        //将花样们加入到builder中
        annotationBuilder.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_error_des.setText(annotationBuilder);
        tv_error_total.setText("本题我做错过" + bean.getErrorNum() + "次");


        // An empty or null titlePic hides the picture row. Otherwise the relative path is joined
        // to ConstantUrl.BASE_URL and loaded into iv_image.
        if (TextUtils.isEmpty(bean.getTitlePic())) {
            ll_image.setVisibility(View.GONE);
        } else {
            ll_image.setVisibility(View.VISIBLE);
            ImageLoader.display(this, ConstantUrl.BASE_URL + bean.getTitlePic(), iv_image);
        }

        //判断最外层的组别情况
        List<ResultErrorBean.OptionListBean> optionList = bean.getOptionList();

        // judgeAnswerType reads optionList.get(0), so each bean must carry at least one option.
        String answerType = judgeAnswerType(optionList);

        DifficultyDegreeUtils.showTypeImage(answerType, iv_answer_type);
        //设置选择题
        setAnswer(answerType, bean);
    }

    /**
     * 判断当前是选择题的那种类型
     *
     * @param optionList 选择题的集合
     */
    private String judgeAnswerType(List<ResultErrorBean.OptionListBean> optionList) {
        // Returns "4" when the first option's group is anything but "0", null included. Otherwise
        // it returns "3" when more than one option has isOk "1", "1" when there are exactly two
        // options whose titles are both true/false words, and "2" in all other cases. For example,
        // titles 正确 and 错误 with one correct option give "1", and titles A and B give "2". Only the
        // first option's group is checked.
        String answerType;
        //有组别的为图片选择题
        if (!"0".equals(optionList.get(0).getTheGroup())) {
            answerType = "4";
        } else {
            //判断是多选还是单选 判断和判断
            int okNum = 0; //正确选项个数,大于1为多选
            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    okNum++;
                }
            }

            // The multi-choice test comes first, so a two-option question with both options
            // correct is multi-choice even when its titles are the true/false words.
            if (okNum > 1) {
                answerType = "3";
            } else if (optionList.size() == 2) {
                // A title outside the pair on either option makes the question single-choice. Both
                // titles must be one of the two words, in any combination, for a judgement
                // question.
                if (!"正确".equals(optionList.get(0).getOptionTile()) && !"错误".equals(optionList.get(0).getOptionTile())) {
                    answerType = "2";
                } else if (!"正确".equals(optionList.get(1).getOptionTile()) && !"错误".equals(optionList.get(1).getOptionTile())) {
                    answerType = "2";
                } else {
                    answerType = "1";
                }
            } else {
                answerType = "2";
            }
        }
        return answerType;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // A java.util.Timer thread keeps running until it is cancelled, and cancel also drops any
        // tasks still scheduled on it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    @OnClick(R.id.tv_previous)
    public void previous() {
        // At the first question only a toast is shown, so the index never goes below 0.
        if (currentAnswer == 0) {
            showToast("没有上一题了");
        } else {
            currentAnswer--;
            initAnswer(currentAnswer);
        }
    }

    @OnClick(R.id.tv_skip)
    public void skip() {
        // Stops at the last index without a dialog, unlike next, which offers to leave at the same
        // point. A null list counts as having no next question.
        if (resultErrorBeens == null || currentAnswer >= resultErrorBeens.size() - 1) {
            showToast("没有下一题了");
        } else {
            currentAnswer++;
            initAnswer(currentAnswer);
        }
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // This is the same bound as in skip, written as size <= currentAnswer + 1. For example,
        // with 5 questions and currentAnswer 4 the dialog appears. clickOK keeps the user on this
        // screen and clickNO finishes the activity.
        if (resultErrorBeens == null || resultErrorBeens.size() <= currentAnswer + 1) {
            DialogUtil.showStudentDialogs(this, "本次测评的错题已经学习完毕,您确定离开吗?", new DialogUtil.DialogBack() {
                @Override
                public void clickOK() {

                }

                @Override
                public void clickNO() {
                    finish();
                }
            });
        } else {
            currentAnswer++;
            initAnswer(currentAnswer);
        }

    }


    /**
     * The extra key must match the one initView reads with getParcelableArrayListExtra, or the
     * screen opens with no questions.
     */
    public static void startActivity(Context context, ArrayList<ResultErrorBean> resultErrorBeen) {
        context.startActivity(new Intent(context, StartErrorAnswerAndTimeActivity.class).putExtra("resultErrorBeen", resultErrorBeen));
    }

    @Override
    public void finishUI() {
        // Goes through the same leave confirmation as the back key.
        dialogFinish();
    }


    /**
     * Fills the header from the application's current user, and leaves it as it is when there is
     * no user. An empty face shows the default drawable; otherwise a circular image is loaded from
     * BASE_URL plus the path. An empty nickname or level leaves the earlier name text or ranking
     * image in place, which matters when onEventMainThread runs this again.
     */
    private void setInfo() {
        //设置数据
        UserBean bean = MyApplication.getInstance().getUserInfo();
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getFace())) {
                iv_head.setImageResource(R.drawable.default_head);
            } else {
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + bean.getFace(), iv_head);
            }
            if (!TextUtils.isEmpty(bean.getNickname())) {
                tv_name.setText(bean.getNickname());
            }

            if (!TextUtils.isEmpty(bean.getMemberLevel())) {
                RankingimageUtils.shotRanking(bean.getMemberLevel(), iv_ranking);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    /**
     * 设置选择题
     * param answerType 选择题类型 ,  bean 选择题数据
     */
    public void setAnswer(String answerType, ResultErrorBean bean) {
        //把选择题需要展示的控件清空
        ll_type.removeAllViews();
        // Because ll_type was just cleared, the previous question's view never stays behind, and
        // any answerType other than "1" to "4" leaves ll_type empty.
        List<ResultErrorBean.OptionListBean> optionList = bean.getOptionList();

        // Judgement and single-choice questions both use SingleErrorSelectionView, with one
        // Selectbean per option marked true where isOk is "1". The two branches build the same
        // list.
        if ("1".equals(answerType)) {
            Logutil.e("判断题====");


            List<SingleErrorSelectionView.Selectbean> datas = new ArrayList<SingleErrorSelectionView.Selectbean>();
            datas.clear();

            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    datas.add(new SingleErrorSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new SingleErrorSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            SingleErrorSelectionView singleSelectionView = new SingleErrorSelectionView(this);
            singleSelectionView.initText(datas);
            ll_type.addView(singleSelectionView);
        } else if ("2".equals(answerType)) {
            Logutil.e("单选题====");


            List<SingleErrorSelectionView.Selectbean> datas = new ArrayList<SingleErrorSelectionView.Selectbean>();
            datas.clear();

            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    datas.add(new SingleErrorSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new SingleErrorSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            SingleErrorSelectionView singleSelectionView = new SingleErrorSelectionView(this);
            singleSelectionView.initText(datas);
            ll_type.addView(singleSelectionView);
        } else if ("3".equals(answerType)) {
            Logutil.e("多选题====");

            // Multi-choice uses its own view type, but the options are marked the same way, true
            // where isOk is "1".
            MultiErrorSelectionView multiSelectionView = new MultiErrorSelectionView(this);

            List<MultiErrorSelectionView.Selectbean> datas = new ArrayList<>();

            for (int i = 0; i < optionList.size(); i++) {
                if ("1".equals(optionList.get(i).getIsOk())) {
                    datas.add(new MultiErrorSelectionView.Selectbean(true, optionList.get(i).getOptionTile()));
                } else {
                    datas.add(new MultiErrorSelectionView.Selectbean(false, optionList.get(i).getOptionTile()));
                }
            }
            multiSelectionView.initText(datas);
            ll_type.addView(multiSelectionView);
        } else if ("4".equals(answerType)) {
            Logutil.e("图片选择题====");
            //图片选择题（有组）
            int answerNum = 0;
            // The group count is the highest-numbered non-empty group picture, checked from 5
            // down. Pictures 1 to 3 set give 3, and pictures 1 and 3 set also give 3, with group 2
            // built around an empty picture. No pictures gives 0, and an empty view is added.
            if (!TextUtils.isEmpty(bean.getGroupPic5())) {
                answerNum = 5;
            } else if (!TextUtils.isEmpty(bean.getGroupPic4())) {
                answerNum = 4;
            } else if (!TextUtils.isEmpty(bean.getGroupPic3())) {
                answerNum = 3;
            } else if (!TextUtils.isEmpty(bean.getGroupPic2())) {
                answerNum = 2;
            } else if (!TextUtils.isEmpty(bean.getGroupPic1())) {
                answerNum = 1;
            }

            List<ErrorGraphicImageSelectionView.Imagebean> iamges = new ArrayList<ErrorGraphicImageSelectionView.Imagebean>();

            //控件封装

            for (int i = 0; i < answerNum; i++) {
                List<MultiErrorGraphicSelectionView.ImageSelectBean> datas = new ArrayList<MultiErrorGraphicSelectionView.ImageSelectBean>();
                // Each pass over i collects the options whose theGroup equals i + 1 as a string,
                // since each branch below matches only for its own i. Options with a group above
                // answerNum, or outside 1 to 5, are dropped.
                for (int j = 0; j < bean.getOptionList().size(); j++) {
                    ResultErrorBean.OptionListBean optionListBean = bean.getOptionList().get(j);
                    if (("1".equals(optionListBean.getTheGroup())) && ("1".equals("" + (i + 1)))) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("2".equals(optionListBean.getTheGroup()) && ("2".equals("" + (i + 1)))) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("3".equals(optionListBean.getTheGroup()) && ("3".equals("" + (i + 1)))) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("4".equals(optionListBean.getTheGroup()) && ("4".equals("" + (i + 1)))) {
                        setGraphcImage(datas, optionListBean);
                    } else if ("5".equals(optionListBean.getTheGroup()) && ("5".equals("" + (i + 1)))) {
                        setGraphcImage(datas, optionListBean);
                    }
                }
                // Group i is paired with groupPic(i + 1) and index i, so picture, index and option
                // list stay in the same order.
                if (i == 0) {
                    iamges.add(new ErrorGraphicImageSelectionView.Imagebean(bean.getGroupPic1(), 0, datas));
                } else if (i == 1) {
                    iamges.add(new ErrorGraphicImageSelectionView.Imagebean(bean.getGroupPic2(), 1, datas));
                } else if (i == 2) {
                    iamges.add(new ErrorGraphicImageSelectionView.Imagebean(bean.getGroupPic3(), 2, datas));
                } else if (i == 3) {
                    iamges.add(new ErrorGraphicImageSelectionView.Imagebean(bean.getGroupPic4(), 3, datas));
                } else if (i == 4) {
                    iamges.add(new ErrorGraphicImageSelectionView.Imagebean(bean.getGroupPic5(), 4, datas));
                }
            }

            ErrorGraphicImageSelectionView graphicImageSelectionView = new ErrorGraphicImageSelectionView(this);
            graphicImageSelectionView.initText(iamges);
            ll_type.addView(graphicImageSelectionView);

        }

    }

    /**
     * Copies the option's id and title and turns isOk "1" into the flag on the graphic selection
     * bean. Any other value, null included, gives false.
     */
    private void setGraphcImage(List<MultiErrorGraphicSelectionView.ImageSelectBean> datas, ResultErrorBean.OptionListBean optionListBean) {
        if ("1".equals(optionListBean.getIsOk())) {
            datas.add(new MultiErrorGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), true));
        } else {
            datas.add(new MultiErrorGraphicSelectionView.ImageSelectBean(optionListBean.getId(), optionListBean.getOptionTile(), false));
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes directly; it goes through the confirmation dialog.
        dialogFinish();
    }

    private void dialogFinish() {
        // clickOK leaves the screen open, and only clickNO finishes it.
        DialogUtil.showStudentErrorDialogs(this, "您确定离开本次测评的错题学习吗?", new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {

            }

            @Override
            public void clickNO() {
                finish();
            }
        });
    }
}
