/*
 * Lets a member set a new password, given a member id, mobile and code in the launching intent.
 * initView reads those extras and closes the screen when the id is empty. Otherwise it attaches
 * watchers that show a shared error label while the field being edited holds under six characters.
 * The next button checks both entries and, if they match, posts the password with the id and code.
 * On success it waits half a second, opens login with the mobile and new password, posts a
 * ResetEvent and finishes.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.event.ResetEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.HandlerUtil;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 修改个人密码
 */
public class ResetPWActivity extends BaseActivity {

    @InjectView(R.id.et_pw01)
    EditText et_pw01;
    @InjectView(R.id.et_pw02)
    EditText et_pw02;
    @InjectView(R.id.tv_pw_error)
    TextView tv_pw_error;
    /**
     * These three extras are read once in initView; requestReset sends memberId and code with the
     * request, and mobile is handed to the login screen after success.
     */
    private String mobile;
    private String memberId;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pw;
    }

    @Override
    protected void initView() {
        if(getIntent()!=null){
            memberId = getIntent().getStringExtra("memberId");
            mobile = getIntent().getStringExtra("mobile");
            code = getIntent().getStringExtra("code");
        }
        // Returning here skips attaching the watchers, so nothing below runs for an empty or
        // missing member id.
        if(TextUtils.isEmpty(memberId)){
            showToast("用户不存在,不能重置密码");
            finish();
            return;
        }
        et_pw01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Both watchers write the same label, so its visibility reflects only the field edited
            // last. For example, typing seven characters into the first field hides it even while
            // the second holds two.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pw01 = et_pw01.getText().toString();
                if (TextUtils.isEmpty(pw01)) {
                    tv_pw_error.setVisibility(View.VISIBLE);
                } else {
                    String strPw = s.toString();
                    // The length test uses the untrimmed text: five characters show the label, six
                    // hide it.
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
                String pw02 = et_pw02.getText().toString();
                if (TextUtils.isEmpty(pw02)) {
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

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // Both entries are trimmed here, so "  1234567 " counts as seven characters. The watchers
        // count spaces, so the label can be hidden while this check still fails.
        String pw1 = et_pw01.getText().toString().trim();
        String pw2 = et_pw02.getText().toString().trim();
        // Accepted lengths run from 6 to 40 inclusive; the second entry gets the same check below.
        if (TextUtils.isEmpty(pw1)||pw1.length()<6||pw1.length()>40) {
            showToast("密码为空或格式不不正确");
            return;
        }
        if (TextUtils.isEmpty(pw2)||pw2.length()<6||pw2.length()>40) {
            showToast("密码为空或格式不不正确");
            return;
        }

        // The comparison is case-sensitive and made after trimming.
        if(!pw1.equals(pw2)){
            showToast("两次密码不匹配,请重新输入密码...");
            return;
        }
        requestReset(pw2);

    }

    /**
     * Packs the three values under the extra keys that initView reads back.
     */
    public static void startActivity(Context context, String memberId, String mobile, String code){
        context.startActivity(new Intent(context, ResetPWActivity.class).putExtra("memberId", memberId).putExtra("mobile",mobile).putExtra("code",code));
    }

    /**
     * Sends the editOneMemberInfo action with the member id, the new password and the code. The
     * success path needs the outer response's "content" field to be a JSON string with no
     * "message" and a memberId other than "0".
     */
    private void requestReset(final String password) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "editOneMemberInfo");
        paramMap.put("memberId", memberId);
        paramMap.put("password", password);
        paramMap.put("code", code);
        // The progress bar is shown before the call, and both callbacks hide it.
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.UPDATE_INFO_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressBar();
                try {
                    JSONObject obj = new JSONObject(response);
                    String content = obj.optString("content");
                    // optString returns an empty string when "content" is absent, which leads to
                    // the failure toast.
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject content_json = new JSONObject(content);
                        String message = content_json.optString("message");
                        String memberId = content_json.optString("memberId");
                        if (TextUtils.isEmpty(message)) {
                            // A memberId of "0" is treated as member not found; any other value,
                            // including an empty one, counts as success.
                            if("0".equals(memberId)){
                                showToast("未找到该会员");
                            }else{
                                showToast("修改成功");
                                // After 500 ms on the HandlerUtil handler, the login screen starts
                                // with the mobile and new password, the ResetEvent is posted, and
                                // this screen finishes.
                                HandlerUtil.getInstance(ResetPWActivity.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoginActivity.startActivity(ResetPWActivity.this, mobile,password);
                                        EventBus.getDefault().post(new ResetEvent());
                                        finish();
                                    }
                                },500);
                            }
                        } else {
                            showToast(message);
                        }
                    } else {
                        showToast("修改失败");
                    }
                } catch (Exception e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }
}
