/*
 * Shows one help topic. initData reads the theId extra that HelpActivity puts on the intent, and
 * init posts a getOneHelp request for that id. The title and body views are then filled from the
 * reply's content object, and either callback hides the progress bar.
 */
package com.mivadex.yunwang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.InjectView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class HelpDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_title_detail)
    TextView tvTitleDetail;
    @InjectView(R.id.tv_detail)
    TextView tvDetail;
    private String theId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("帮助");
    }

    @Override
    protected void initData(Bundle bundle) {

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with theId set, as HelpActivity does.
        theId = extras.getString("theId");
        Log.e("TTTID",theId);
        init();

    }

    private void init() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getOneHelp");
        map.put("theId", theId);
        showProgressBar(false);
        Okhttp.postString(false, ConstantUrl.UPDATA_FILE, map, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int code) {
                hideProgressBar();
                Log.e("TTTdetail",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // Empty content or "[]" leaves both views unchanged. Otherwise content must
                    // parse as a JSON object, and a missing title or thecontent key becomes an
                    // empty string.
                    if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {
                        JSONObject json = new JSONObject(content);
                        String title = json.optString("title");
                        String thecontent = json.optString("thecontent");
                        tvTitleDetail.setText(title);
                        // The two ideographic spaces indent the first line of the body text.
                        tvDetail.setText("　　"+thecontent+"");
                    }

                } catch (Exception e) {
                    // Any parse or view error shows a retry toast instead of crashing the screen.
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }
}
