/*
 * Loads the registration agreement from the server when the screen starts and shows it as plain
 * text, and back closes the screen. The reply's content field holds a JSON string whose thehtml
 * value is URL-encoded markup.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 注册协议页面
 */
public class RegisterProtocolActivity extends BaseActivity{


    @InjectView(R.id.tv_content) TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("action", "getAgreementHtml");
        showProgressBar(true);
        // Posts to the registerLogin.php endpoint under BASE_URL with only the action parameter.
        Okhttp.postString(false, ConstantUrl.BASE_URL+"HttpApi/registerLogin.php",paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int code) {
                hideProgressBar();
                try {
                    JSONObject object = new JSONObject(response);
                    String content = object.optString("content");
                    String html = new JSONObject(content).optString("thehtml");
                    // An empty or absent thehtml leaves tv_content as the layout set it.
                    if(!TextUtils.isEmpty(html)){
                        // Decodes %XX escapes as UTF-8 and turns '+' into spaces.
                        html = URLDecoder.decode(html,"utf-8");
                        // Only the exact "<br />" form becomes a newline; any other tags stay in
                        // the text as written.
                        tv_content.setText(html.replaceAll("<br />","\n"));
                    }
                } catch (Exception e) {
                    // Any parse or decode failure is only logged, which leaves the content
                    // unchanged with the progress bar already hidden.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context, RegisterProtocolActivity.class));
    }
}
