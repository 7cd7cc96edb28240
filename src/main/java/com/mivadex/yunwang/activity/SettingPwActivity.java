/*
 * Lets a user choose a password to finish registration, using the mobile number and code that
 * startActivity passes as intent extras. Text watchers on both password fields toggle one shared
 * error label while the user types. The finish button runs next, which checks length and equality
 * before requestRegister posts the mobile, password and code to the register URL. On success it
 * waits 500 ms, then opens the login screen, posts a RegisterEvent and closes; a server message or
 * a parse failure is shown as a toast instead.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.event.RegisterEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPwActivity extends BaseActivity {
    @InjectView(R.id.et_pw01)
    EditText et_pw01;

    @InjectView(R.id.et_pw02)
    EditText et_pw02;

    @InjectView(R.id.tv_pw_error)
    TextView tv_pw_error;
    /**
     * Read from the launching intent in initView and later sent unchanged in the register request.
     */
    private String mobile;
    private String code;
    /**
     * Set in initData and used only by requestRegister's success path to delay navigation.
     */
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pw;
    }

    @Override
    protected void initView() {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        // Both watchers write the same label, so it reflects whichever field changed last: "abc"
        // in the first field shows it, then "abcdef" in the second hides it.
        et_pw01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String password = et_pw01.getText().toString();
                // The label is shown when the text is empty or under 6 characters and hidden at 6
                // or more; no 40-character cap is checked while typing.
                if (TextUtils.isEmpty(password)) {
                    //密码为空或格式不正确
                    tv_pw_error.setVisibility(View.VISIBLE);
                } else {
                    String strPw = s.toString();
                    if (TextUtils.isEmpty(strPw) || strPw.length() < 6) {
                        tv_pw_error.setVisibility(View.VISIBLE);
                    } else {
                        tv_pw_error.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_pw02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first field: empty or fewer than 6 characters shows the label.
                String password = et_pw02.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    tv_pw_error.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(password) || password.length() < 6) {
                        tv_pw_error.setVisibility(View.VISIBLE);
                    } else {
                        tv_pw_error.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
          handler=new Handler();
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_register_finish)
    public void next() {
        // The text is trimmed here but not in the watchers, so " abc12 " hides the label yet fails
        // this check as only 5 characters.
        String strPw01 = et_pw01.getText().toString().trim();
        String strPw02 = et_pw02.getText().toString().trim();
        // Each password must be 6 to 40 characters after trimming, and equality is tested only
        // once both pass: "abc" gets the format toast, while "abcdef" and "abcdeg" get the
        // mismatch toast.
        if (!TextUtils.isEmpty(strPw01) && strPw01.length() >= 6 && strPw01.length() <= 40) {
            if (!TextUtils.isEmpty(strPw02) && strPw02.length() >= 6 && strPw02.length() <= 40) {
                if (!strPw01.equals(strPw02)) {
                    showToast("两次密码不匹配,请重新输入密码...");
                } else {
                    requestRegister(strPw02);
                }
            } else {
                showToast("密码为空或格式不不正确");
            }
        } else {
            showToast("密码为空或格式不不正确");
        }
    }

    private void requestRegister(final String password) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "addOneMemeber");
        paramMap.put("mobilePhone", mobile);
        paramMap.put("password", password);
        paramMap.put("code", code);
        // Both callbacks hide the progress bar again.
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.REGISTER_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showProgressBar(false);
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                showProgressBar(false);
                try {
                    // The content field holds a JSON string that is parsed a second time; if
                    // content is missing, optString yields an empty string, which fails to parse
                    // and lands in the catch.
                    JSONObject result = new JSONObject(response);
                    String content = result.optString("content");
                    JSONObject content_json = new JSONObject(content);
                    // optString also returns an empty string when message is absent, so a missing
                    // or empty message is treated as success.
                    if ("".equals(content_json.optString("message"))) {
                        final String  memberId = content_json.optString("memberId");
                        showToast("注册成功");
                        // Navigation runs 500 ms later on the handler, after the success toast has
                        // been shown.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The login screen gets the mobile and the new password, and the
                                // event carries the memberId from the response to its subscribers.
                                LoginActivity.startActivity(SettingPwActivity.this, mobile, password);
                                EventBus.getDefault().post(new RegisterEvent(mobile, password,memberId));
                                finish();
                            }
                        },500);

                    } else {
                        showToast(content_json.optString("message"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON at either level ends here with a generic retry toast.
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The extra keys must match the ones initView reads back.
     */
    public static void startActivity(Context context, String mobile, String code) {
        context.startActivity(new Intent(context, SettingPwActivity.class).
                putExtra("mobile", mobile).
                putExtra("code", code));
    }
}
