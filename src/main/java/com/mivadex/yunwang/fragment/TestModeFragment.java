/*
 * Shows the health evaluation screen with two entries. The custom entry opens
 * CustomChooseActivity. The random entry shows a loading dialog and posts a getOneExam request
 * with sort and difficulty both 0. The reply's content field holds a second JSON string. An empty
 * message inside it means the list field is turned into RandomBean objects and passed, with the
 * same sort and difficulty as strings, to StartAnswerAndTimeActivity; otherwise the message is
 * toasted. showLoading sets the dialog field and both request callbacks dismiss it.
 */
package com.mivadex.yunwang.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.activity.CustomChooseActivity;
import com.mivadex.yunwang.activity.StartAnswerAndTimeActivity;
import com.mivadex.yunwang.bean.RandomBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseFragment;
import com.zj.public_lib.utils.JsonUtil;
import com.zj.public_lib.utils.Logutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class TestModeFragment extends BaseFragment {


    /**
     * Replaced by a new Dialog on every showLoading call; it stays null until the first request.
     */
    private Dialog showdialogLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_mode;
    }

    @Override
    protected void initView(View view) {
          initTopBarForLeft("健康测评");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @OnClick(R.id.ll_random)
    public void random() {
        requestDatas(0,0);
    }
    @OnClick(R.id.ll_custom)
    public void custom() {
        CustomChooseActivity.startActivity(myActivity);
    }

    /**
     * sort and difficultyDegree go into the request as strings and are passed on unchanged to the
     * answer screen, so both sides see the same values.
     */
    private void requestDatas(final int sort,final int difficultyDegree) {
        Map<String, String> param = new HashMap<>();
        param.put("action", "getOneExam");
        param.put("sort", sort + "");
        param.put("difficultyDegree", difficultyDegree + "");
        showLoading();

        Okhttp.postString(false, ConstantUrl.EXAM_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                if (showdialogLoading!=null){
                    showdialogLoading.dismiss();
                }

                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                if (showdialogLoading!=null){
                    showdialogLoading.dismiss();
                }
                try {

                    JSONObject object = new JSONObject(response);
                    String  content = object.optString("content");
                    // content is nested JSON text; when it is missing, optString yields an empty
                    // string, this constructor throws, and control goes to the catch block below.
                    JSONObject content_json = new JSONObject(content);

                    String message = content_json.optString("message");
                    String list = content_json.optString("list");
                    Logutil.e("huang"+list);
                    // An empty message counts as success and starts the exam, while any non-empty
                    // message is shown instead, so no screen opens.
                    if (TextUtils.isEmpty(message)){

                        ArrayList<RandomBean> randomBeen = JsonUtil.json2beans(list,RandomBean.class);

                        StartAnswerAndTimeActivity.startActivity(myActivity,randomBeen,sort+"",difficultyDegree+"");

                    }else {
                        showToast(message);
                    }

                } catch (Exception e) {
                    // Reached by any JSON parse error, bean conversion failure or failure starting
                    // the activity; each of them gets the same generic retry toast.
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }

  public   void showLoading() {

        View view = LayoutInflater.from(myActivity).inflate(R.layout.dialog_loading_come_on, null);
        //对dialog进行设置
        showdialogLoading = new Dialog(myActivity, R.style.DefaultDialog);
        showdialogLoading.setContentView(view);
        WindowManager wm = (WindowManager) myActivity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = showdialogLoading.getWindow().getAttributes();
        // Integer division runs before the multiplication. For example, on a 1920 by 1080 display
        // the height is 1920/128=15, times 35 = 525, and the width is 1080/6=180, times 4 = 720.
        lp.height = (d.getHeight() / 128) * 35;
        lp.width = (d.getWidth() / 6) * 4;
        showdialogLoading.getWindow().setAttributes(lp);
        // A touch outside closes the dialog, but the request keeps running and its callback still
        // fires.
        showdialogLoading.setCanceledOnTouchOutside(true);
        showdialogLoading.show();

    }


}
