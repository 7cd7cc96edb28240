/*
 * Shows the outcome of one finished exam and offers follow-up actions. initView fills the header
 * from the cached user and reads examId, sort and difficultyDegree from the launching intent. When
 * an examId is present, it posts a request whose content fills the score views and keeps the
 * parsed result in bean. The click handlers act on that state: luckDraw checks bean, again fetches
 * a new exam with the same sort and difficulty, and error fetches the wrong answers for this
 * examId. The top bar share button opens a share sheet, and a successful share posts a share
 * record.
 */
package com.mivadex.yunwang.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.AnswerResutleBean;
import com.mivadex.yunwang.bean.RandomBean;
import com.mivadex.yunwang.bean.ResultErrorBean;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.JsonUtil;
import com.zj.public_lib.utils.Logutil;
import com.zj.public_lib.view.HeaderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends BaseActivity {

    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_correct_num)
    TextView tv_correct_num;
    @InjectView(R.id.tv_error_num)
    TextView tv_error_num;
    @InjectView(R.id.tv_achievement)
    TextView tv_achievement;
    @InjectView(R.id.tv_des)
    TextView tv_des;
    @InjectView(R.id.tv_luck_draw)
    TextView tv_luck_draw;
    @InjectView(R.id.tv_again)
    TextView tv_again;
    /**
     * Exam whose result is shown; it is also sent with the error-list and share requests. It stays
     * null when the intent lacks it, and then no result is loaded.
     */
    private String examId;
    /**
     * Parsed result from requestData. It is null until a response with non-empty content arrives,
     * and luckDraw returns early in that case.
     */
    private AnswerResutleBean bean;
    /**
     * Sort and difficulty taken from the intent, kept only to pass unchanged to the request made
     * by again.
     */
    private String sort;
    private String difficultyDegree;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initView() {
        // The right image button of the top bar opens the share sheet.
        initTopBarForBoth("答题结束", R.drawable.icon40, new HeaderLayout.onRightImageButtonClickListener() {
            @Override
            public void onClick() {
                showShare();
            }
        });

        // The header depends only on the cached user, not on the intent extras, so it can be
        // filled before they are read.
        setInfo();
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");
            sort = intent.getStringExtra("sort");
            difficultyDegree = intent.getStringExtra("difficultyDegree");
        }
        // With no examId no request is sent, so the result views keep their layout text and bean
        // stays null.
        if (!TextUtils.isEmpty(examId)) {
            requestData();
        }
    }

    /**
     * Fills the avatar, nickname and rank badge from the application's cached user; with no cached
     * user nothing changes. An empty face path falls back to the default head drawable, set as
     * background. Otherwise the path is appended to BASE_URL and loaded as a circle.
     */
    private void setInfo() {

        UserBean userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            //图片展示
            if (TextUtils.isEmpty(userInfo.getFace())) {

                iv_head.setBackgroundResource(R.drawable.default_head);
            } else {

                ImageLoader.displayCircle(this,ConstantUrl.BASE_URL + userInfo.getFace(), iv_head);
            }

            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tv_name.setText(userInfo.getNickname());
            }

            if (!TextUtils.isEmpty(userInfo.getMemberLevel())) {
               RankingimageUtils.shotRanking(userInfo.getMemberLevel(),iv_ranking);
            }
        }
    }
    /**
     * Re-runs setInfo when an UpdateEvent is delivered on the main thread, so user changes made
     * elsewhere show in this header.
     */
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_error)
    public void error() {
        requestErrorDatas();
    }

    @OnClick(R.id.tv_again)
    public void again() {
        // Reuses the sort and difficulty this screen was started with. If either was missing from
        // the intent, it goes out as the text null (see requestDatas).
        requestDatas(sort, difficultyDegree);
    }

    /**
     * A score below 60 blocks the draw whatever the luck state is. Integer.parseInt throws
     * NumberFormatException on a non-numeric score. Nothing happens before the result has loaded.
     */
    @OnClick(R.id.tv_luck_draw)
    public void luckDraw() {
        if (bean == null) {
            return;
        }

        if (Integer.parseInt(bean.getScore()) < 60) {
            showToast("不及格不能抽奖");

        } else {
            // Luck state codes: -1, -2 and -3 each show a toast, and a positive state is passed as
            // text to LuckDrawActivity. A state of 0 or anything below -3 does nothing.
            if (-1 == bean.getLuckState()) {
                showToast("不及格不能抽奖");
            } else {
                if (-2 == bean.getLuckState()) {
                    showToast("只有深圳登录才能抽奖");
                } else {
                    if (-3 == bean.getLuckState()) {
                        showToast("您已经抽过奖");
                    } else {
                        if (bean.getLuckState() > 0) {

                            LuckDrawActivity.startActivity(this, bean.getLuckState() + "");
                        }

                    }
                }
            }

        }


    }

    /**
     * The extra keys here must match those read in initView; any of the three values may be null.
     */
    public static void startActivity(Context context, String examId, String sort, String difficultyDegree) {
        context.startActivity(new Intent(context, ResultActivity.class).putExtra("examId", examId).putExtra("sort", sort).putExtra("difficultyDegree", difficultyDegree));

    }


    /**
     * Loads this member's record for examId and shows the correct and wrong counts, time, note and
     * score from its content field. bean is replaced only when content is non-empty. Any exception
     * while parsing or filling the views shows the retry toast.
     */
    private void requestData() {

        Map<String, String> param = new HashMap<>();
        param.put("action", "getOneExamLog");
        param.put("memberId", Okhttp.getUserID());
        param.put("examId", examId);


        showProgressBar(true);

        Okhttp.postString(false,ConstantUrl.GET_ANSWER_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call request, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress bar is hidden before parsing, so a parse failure cannot leave it
                // showing.
                hideProgressBar();
                try {


                    JSONObject response_context = new JSONObject(response);

                    String content = response_context.optString("content");
                    if (!TextUtils.isEmpty(content)) {
                        bean = JsonUtil.json2pojo(content, AnswerResutleBean.class);
                        if (bean != null) {
                            tv_correct_num.setText(bean.getProblemTrueNum());
                            tv_error_num.setText(bean.getProblemFalseNum());
                            tv_time.setText(bean.getUserTimeTxt());
                            tv_des.setText(bean.getScoreNote());
                            tv_achievement.setText(bean.getScore());

                        }
                    }


                } catch (Exception e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Dialog from the latest showLoading call. Each call replaces it, so the callbacks dismiss
     * only the most recent one.
     */
    private Dialog showdialogLoading;
    /**
     * Fetches a new exam with the given sort and difficulty; string concatenation sends a null
     * argument as the text null. An empty message means success: the list is parsed into
     * RandomBean items, the answer screen starts and this screen finishes. A non-empty message is
     * shown as a toast instead.
     */
    private void requestDatas(final String sort, final String difficultyDegree) {
        Map<String, String> param = new HashMap<>();
        param.put("action", "getOneExam");
        param.put("sort", "" + sort);
        param.put("difficultyDegree", "" + difficultyDegree);
        showLoading();

        Okhttp.postString(false,ConstantUrl.EXAM_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call request, ApiException e, int id) {

                if (showdialogLoading != null) {
                    showdialogLoading.dismiss();
                }
                showToast(e.getDisplayMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                if (showdialogLoading != null) {
                    showdialogLoading.dismiss();
                }

                try {

                    JSONObject response_context = new JSONObject(response);

                    String content = response_context.optString("content");

                    // optString returns empty text when content is missing, and new JSONObject
                    // then throws, which ends in the retry toast below.
                    JSONObject content_json = new JSONObject(content);

                    String message = content_json.optString("message");

                    String list = content_json.optString("list");


                    if (TextUtils.isEmpty(message)) {

                        ArrayList<RandomBean> randomBeen = JsonUtil.json2beans(list, RandomBean.class);
                        StartAnswerAndTimeActivity.startActivity(ResultActivity.this, randomBeen, sort, difficultyDegree);
                        // Finishing removes the result screen, so leaving the new exam does not
                        // return here.
                        finish();
                    } else {
                        showToast(message);
                    }
                } catch (Exception e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Builds a fresh dialog on each call and sizes it from the default display, with integer
     * division first. On a 1080 by 1920 display, height is 1920 / 128 = 15, times 35 = 525, and
     * width is 1080 / 6 = 180, times 4 = 720.
     */
    public void showLoading() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_loading_come_on, null);
        showdialogLoading = new Dialog(this, R.style.DefaultDialog);
        showdialogLoading.setContentView(layout);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = showdialogLoading.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = display.getHeight() / 128 * 35;
        p.width = display.getWidth() / 6 * 4;
        showdialogLoading.getWindow().setAttributes(p);
        // Touching outside cancels the dialog, so it can disappear before the request's callback
        // runs.
        showdialogLoading.setCanceledOnTouchOutside(true);
        showdialogLoading.show();
    }
    /**
     * Fetches the wrong answers for examId and opens them in StartErrorAnswerAndTimeActivity,
     * leaving this screen open. A non-empty message is shown as a toast instead. Any exception is
     * only printed, with no toast.
     */
    private void requestErrorDatas(){



        Map<String, String> param = new HashMap<>();

        param.put("action","getOneExamErrorlog");
        param.put("memberId",Okhttp.getTokenId());
        param.put("examId",examId);


        showLoading();
        Okhttp.postString(false,ConstantUrl.EXAM_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call request, ApiException e, int id) {
                if (showdialogLoading != null) {
                    showdialogLoading.dismiss();
                }
                showToast(e.getDisplayMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                if (showdialogLoading != null) {
                    showdialogLoading.dismiss();
                }
                try{



                    JSONObject response_context = new JSONObject(response);

                    String content = response_context.optString("content");

                    JSONObject content_json = new JSONObject(content);

                    String message = content_json.optString("message");

                    String list = content_json.optString("list");

                    Logutil.e("dev"+list);

                    if (TextUtils.isEmpty(message)) {

                        ArrayList<ResultErrorBean> resultErrorBean = JsonUtil.json2beans(list, ResultErrorBean.class);
                        StartErrorAnswerAndTimeActivity.startActivity(ResultActivity.this, resultErrorBean);
                    } else {
                        showToast(message);
                    }



                }catch (Exception e){

                    e.printStackTrace();
                }


            }
        });

    }
    /**
     * Configures a one-key share sheet and shows it. Only onComplete does more than log: it
     * records the share on the server through addoneShare.
     */
    private void showShare() {

        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();


        oks.setText("学习健康知识");
        oks.setTitle("健康学吧");
        oks.setTitleUrl("http://share.example/index.php");

        oks.setUrl("http://share.example/index.php");
        oks.setText("学习健康知识的测试");
        oks.setImageUrl("http://f1.webshare.mob.com/dimgs/1c950a7b02087bf41bc56f07f7d3572c11dfcf36.jpg");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.example/index.php");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                Log.e("ssss01","执行了");

                addoneShare();


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Log.e("ssss02","onError"+throwable);

            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.e("ssss03","oncancel");

            }
        });

        // 启动分享GUI
        oks.show(this);


    }

    /**
     * Last parsed content of the share response; only addoneShare writes it.
     */
    private JSONObject shareContent;

    /**
     * Posts a share record for examId behind the loading dialog. A success toast appears only when
     * state equals yes; any other state only logs the message. Only JSONException is caught here.
     */
    private void addoneShare(){


        Map<String, String> param = new HashMap<>();

        param.put("action", "addOneShare");
        param.put("memberId", Okhttp.getTokenId());
        param.put("examId", examId);
        showLoading();

        Okhttp.postString(false,ConstantUrl.EXAM_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call request, ApiException e, int id) {

                if (showdialogLoading != null) {
                    showdialogLoading.dismiss();
                }
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                if (showdialogLoading != null) {
                    showdialogLoading.dismiss();
                }

                try {

                    JSONObject response_context = new JSONObject(response);

                    String content = response_context.optString("content");

                    shareContent = new JSONObject(content);

                    String state = shareContent.optString("state");

                    String message=shareContent.optString("message");

                    Log.e("TTTmessage",message);

                    if ("yes".equals(state)){

                        showToast("分享成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
