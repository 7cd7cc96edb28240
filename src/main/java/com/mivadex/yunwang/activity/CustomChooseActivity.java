/*
 * Screen where the user picks a question category and a difficulty to start a quiz. initData
 * connects the adapter to the shared types list and its click callbacks, then requestAnswerType
 * fills that list from the server and marks the first entry selected. A title click moves the
 * single selection. A level click calls requestAnswerDatas with the category id and level 1, 2 or
 * 3; that method shows a loading dialog, fetches one exam and, on success, opens
 * StartAnswerAndTimeActivity with the returned questions. The types list is owned here and shared
 * by reference with the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.mivadex.yunwang.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.InjectView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.CustomChooseAdaper;
import com.mivadex.yunwang.bean.AnswerTypeBean;
import com.mivadex.yunwang.bean.RandomBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.view.ScrollListView;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 自选选择式答题
 */
public class CustomChooseActivity extends BaseActivity {
    @InjectView(R.id.listview)
    ScrollListView listview;
    /**
     * Category list shown by the adapter; it is filled by requestAnswerType and changed in place
     * so that the adapter keeps seeing the same instance.
     */
    private List<AnswerTypeBean> types = new ArrayList<>();
    private CustomChooseAdaper adapter;
    /**
     * Latest loading dialog created by showLoading; both request callbacks dismiss it if it
     * exists.
     */
    private Dialog showdialogLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_choose;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("选择题目");
    }

    @Override
    protected void initData(Bundle bundle) {
        adapter = new CustomChooseAdaper(this, types);
        listview.setAdapter(adapter);
        adapter.setOnClickTypeListener(new CustomChooseAdaper.OnClickTypeListener() {
            @Override
            public void titleClick(int position) {
                //选择题目标题
                AnswerTypeBean bean = types.get(position);
                // Clears the flag on every entry before setting it on the clicked one, so at most
                // one category is selected at a time.
                for (int i = 0; i < types.size(); i++) {
                    AnswerTypeBean answerTypeBean = types.get(i);
                    answerTypeBean.setSelect(false);
                    types.set(i, answerTypeBean);
                }
                bean.setSelect(true);
                types.set(position, bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void primaryClick(int position) {
                //初级点击
                requestAnswerDatas(types.get(position).getId(), 1);
            }

            @Override
            public void intermediateClick(int position) {
                //中级点击
                requestAnswerDatas(types.get(position).getId(), 2);
            }

            @Override
            public void seniorClick(int position) {
                //高级点击
                requestAnswerDatas(types.get(position).getId(), 3);
            }
        });

        requestAnswerType();

    }

    /**
     * 获取题目类别
     */
    private void requestAnswerType() {
        //获取题目类别
        Map<String, String> param = new HashMap<>();
        param.put("action", "getProblemSort");
        Okhttp.postString(false, ConstantUrl.TOPIC_TYPE_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // An empty string or an empty JSON array counts as no categories and only
                    // shows a failure toast.
                    if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {
                        ArrayList<AnswerTypeBean> typeBeen = JsonUtil.json2beans(content, AnswerTypeBean.class);
                        types.addAll(typeBeen);
                        // The first category starts selected. Any parsing error, including an
                        // empty parsed list reaching get(0), lands in the catch and is only
                        // printed.
                        AnswerTypeBean bean = types.get(0);
                        bean.setSelect(true);
                        types.set(0, bean);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("获取题目分类失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,CustomChooseActivity.class));
    }

    /**
     * 根据题目分类和难度，获取题目数据
     * @param sort 题目分类id
     * @param difficultyDegree 难度级别1:初级;2:中级;3:高级
     */
    private void requestAnswerDatas(final String sort,final int difficultyDegree){

        Map<String,String> param=new HashMap<>();
        param.put("action", "getOneExam");
        param.put("sort",sort);
        // The level is sent as a decimal string, e.g. 2 becomes "2".
        param.put("difficultyDegree",difficultyDegree+"");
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
                    JSONObject jsonObject=new JSONObject(response);
                    String content=jsonObject.optString("content");
                    // The content field holds a nested JSON object as a string; an empty message
                    // there means success, and its list field carries the questions.
                    JSONObject contentJson = new JSONObject(content);
                    String message = contentJson.optString("message");
                    String list = contentJson.optString("list");
                    if (TextUtils.isEmpty(message)) {
                        // On success the questions are parsed into RandomBean objects and handed
                        // on with the category and the level as strings.
                        ArrayList<RandomBean> randomBeen= JsonUtil.json2beans(list,RandomBean.class);
                        //进入答题页面
                        StartAnswerAndTimeActivity.startActivity(CustomChooseActivity.this,randomBeen,""+sort,""+difficultyDegree);
                    } else {
                        showToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 显示加载圈
     */
    public void showLoading() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_loading_come_on, null,false);
        showdialogLoading = new Dialog(this, R.style.DefaultDialog);
        showdialogLoading.setContentView(layout);
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showdialogLoading.getWindow()
                .getAttributes();
        // Sizes come from the screen with integer division done first: on a 1080x1920 display the
        // height is 1920/128*35 = 15*35 = 525 and the width is 1080/6*4 = 720 pixels.
        lp.height = display.getHeight() / 128 * 35;
        lp.width = display.getWidth() / 6 * 4;
        showdialogLoading.getWindow().setAttributes(lp);
        // Touching outside closes the dialog, so the user can leave it before the request answers.
        showdialogLoading.setCanceledOnTouchOutside(true);
        showdialogLoading.show();
    }



}
