/*
 * Collects a phone number and SMS code for sign-up, requests the code from the server, and passes
 * both to SettingPwActivity once the user has opened the agreement page. The timer and randcode
 * are created in initView and used by the SMS request. A successful request starts the 60-second
 * TimeCount, which locks the get-code button and shows the seconds left. Input is checked twice:
 * live while the code is typed, and again in next, where the agreement flag is checked last.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zj.public_lib.utils.PublicUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity{

    @InjectView(R.id.et_phone) EditText et_phone;//注册手机号码
    @InjectView(R.id.et_code) EditText et_code;//注册验证码
    @InjectView(R.id.tv_protocol) TextView tv_protocol;//协议
    @InjectView(R.id.tv_get_code) TextView tv_get_code;//获取验证码
    @InjectView(R.id.tv_code_error) TextView tv_code_error;//验证不通过提示

    /**
     * Set only by opening the agreement page and never reset, so one visit satisfies every later
     * attempt on this screen.
     */
    private boolean hasReadProtocol = false;//是否看过协议
    /**
     * A random int, possibly negative, chosen once per screen and sent with every SMS request.
     */
    private int randcode;//获取手机验证码传递参数
    public TimeCount time;// 计时器
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // 60 000 ms in total with 1 000 ms ticks gives about sixty countdown updates.
        time = new TimeCount(60000, 1000);
        randcode = new Random().nextInt();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits to the code field run this check, so correcting the phone number
                // alone does not hide the error until the code is edited again.
                String mobile = et_phone.getText().toString();
                if(TextUtils.isEmpty(mobile) || mobile.length() != 11 || !PublicUtil.isMobileNO(mobile)){
                    tv_code_error.setVisibility(View.VISIBLE);
                    return;
                }
                String code = s.toString();
                // Example: a valid 11-digit phone with code "12345" shows the error, while
                // "123456" hides it.
                if(TextUtils.isEmpty(code) || code.length() !=6){
                    tv_code_error.setVisibility(View.VISIBLE);
                    return;
                }
                //验证码是否正确由服务器在注册时校验
                tv_code_error.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onEventMainThread(RegisterEvent event){
        finish();
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer touch tv_get_code after the screen is
        // destroyed.
        time.cancel();
    }

    @OnClick(R.id.tv_get_code)
    public void getCode(){
        String mobile = et_phone.getText().toString().trim();
        if(TextUtils.isEmpty(mobile) || mobile.length() != 11 || !PublicUtil.isMobileNO(mobile)){
            showToast("手机号码不正确");
        }else{//获取验证码
            sendGetSmsReq(mobile);
        }
    }
    @OnClick(R.id.ll_protocol)
    public void protocol(){
        hasReadProtocol = true;
        RegisterProtocolActivity.startActivity(this);
    }

    @OnClick(R.id.tv_next)
    public void next(){
        String mobile = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)){
            showToast("手机号码不能为空");
        }else if(mobile.length() != 11 || !PublicUtil.isMobileNO(mobile)){
            showToast("手机号码格式不正确");
        }else if(TextUtils.isEmpty(code)){
            showToast("请输入验证码");
        }else{
            // The agreement check runs after field validation, so a bad phone number is reported
            // first; any non-empty code passes at this point.
            if(!hasReadProtocol){
                showToast("请点击注册协议");
                return;
            }
            SettingPwActivity.startActivity(this,mobile,code);
        }
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /**
     * 获取短信验证码
     * @param mobile
     */
    private void sendGetSmsReq(String mobile) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getTelCode");
        paramMap.put("tel", mobile);
        paramMap.put("randcode", randcode+"");
        paramMap.put("sendType", "3");
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.GET_SMS_CODE, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                showProgressBar(false);
            }

            @Override
            public void onResponse(String response, int id) {
                showProgressBar(false);
                try {
                    JSONObject object = new JSONObject(response);
                    String content = object.optString("content");
                    // content is itself a JSON string; if it is missing, optString yields "" and
                    // this parse throws, which ends in the retry toast.
                    JSONObject content_json = new JSONObject(content);
                    // An empty or absent message counts as success. Any other text is shown as the
                    // server's message, and the timer is not started.
                    if ("".equals(content_json.optString("message"))) {
                        time.start();
                        showToast("发送成功，请注意查收短信");
                    } else {
                        showToast(content_json.optString("message"));
                    }
                } catch (JSONException e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 计时器
     *
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_get_code.setText("获取验证码");
            // Makes the button clickable again once the countdown ends, so a new code can be
            // requested.
            tv_get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setClickable(false);
            // Example: with 42 700 ms left the button shows "42秒", because integer division drops
            // the fraction.
            tv_get_code.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
