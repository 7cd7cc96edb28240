/*
 * Shows study categories as a grid. initData attaches an adapter over the types list, sets the tap
 * handler, then posts one request for the category list and appends the parsed entries. Tapping a
 * cell opens the answer screen with that category's id and sort name. showLoading builds a custom
 * loading dialog whose size is derived from the display.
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
import android.widget.AdapterView;

import butterknife.InjectView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.activity.StartAnswerActivity;
import com.mivadex.yunwang.adapter.StudentModeAdaper;
import com.mivadex.yunwang.bean.AnswerTypeBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.view.ScrollGridView;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseFragment;
import com.zj.public_lib.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class StudyModeFragment extends BaseFragment {
    @InjectView(R.id.gridview)
    ScrollGridView gridview;
    private Dialog showdialogLoading;
    private List<AnswerTypeBean> types = new ArrayList<>();
    private StudentModeAdaper adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_mode;
    }

    @Override
    protected void initView(View view) {
        initTopBarForLeft("健康学堂");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new StudentModeAdaper(myActivity, types);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes types directly, which holds because the adapter is built on the
                // same list.
                AnswerTypeBean typeBean = types.get(position);
                StartAnswerActivity.startActivity(myActivity, typeBean.getId(), typeBean.getSortName());
            }
        });
        requestAnswerType();
    }
    public void showLoading() {
        LayoutInflater inflater = LayoutInflater.from(myActivity);
        View v = inflater.inflate(R.layout.dialog_loading_come_on, null);
        showdialogLoading = new Dialog(myActivity, R.style.DefaultDialog);
        showdialogLoading.setContentView(v);
        //定义并得到屏幕宽高
        WindowManager windowManager = (WindowManager)myActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showdialogLoading.getWindow().getAttributes();
        // Integer division runs first: a 1920 px height gives 1920/128 = 15, times 35 = 525, and a
        // 1080 px width gives 1080/6 = 180, times 4 = 720.
        lp.height = display.getHeight()/128*35;
        lp.width  = display.getWidth()/6*4;
        showdialogLoading.getWindow().setAttributes(lp);
        // Touching outside the dialog dismisses it.
        showdialogLoading.setCanceledOnTouchOutside(true);
        showdialogLoading.show();
    }

    private void requestAnswerType() {
        Map<String, String> param = new HashMap<>();
        param.put("action", "getProblemSort");

        Okhttp.postString(false, ConstantUrl.TOPIC_TYPE_URL, param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                // On error the grid stays as it was.
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int code) {
                try {
                    JSONObject mJsonObj = new JSONObject(response);
                    String content = mJsonObj.optString("content");
                    // An empty string and an empty JSON array both count as failure.
                    if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {
                        ArrayList<AnswerTypeBean> typeBeen = JsonUtil.json2beans(content, AnswerTypeBean.class);
                        // Appends rather than replaces, so each successful response adds to what
                        // the grid already shows.
                        types.addAll(typeBeen);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("获取题目分类失败");
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the user sees no message.
                    e.printStackTrace();
                }
            }
        });

    }
}
