/*
 * Runs the first step of the forgotten-password flow. getCode validates the typed phone number,
 * checkUser asks the server whether a member with that number exists and stores its memberId, and
 * only then does sendGetSmsReq request an SMS code, starting a 60-second countdown on success.
 * next checks the phone number again and the code's length, then hands memberId, phone and code to
 * ResetPWActivity. The progress bar turned on in checkUser is turned off by whichever callback
 * ends the chain. The timer is created in initView and cancelled in onDestroy, and
 * onEventMainThread finishes the screen when a ResetEvent is delivered.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.event.ResetEvent;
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
 * 忘记密码
 */
public class FindPWActivity extends BaseActivity {

    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_code)
    EditText et_code;
    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;
    @InjectView(R.id.tv_code_error)
    TextView tv_code_error;
    /**
     * Created once in initView; it counts 60000 ms down in 1000 ms steps, so onTick runs about
     * once a second with the seconds remaining.
     */
    private TimeCount time;
    /**
     * Random int chosen once per screen in initView and sent as randcode with every SMS request
     * from this screen, so repeated requests share one value.
     */
    private int randcode;
    /**
     * Set from checkUser's response and passed on by next; it stays null until a lookup reply has
     * been handled.
     */
    private String memberId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pw;
    }

    @Override
    protected void initView() {
        time=new TimeCount(60000,1000);
        randcode=new Random().nextInt();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void back(){

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so onTick and onFinish do not touch tv_get_code after
        // the screen is gone.
        time.cancel();
    }
    public void onEventMainThread(ResetEvent event) {
        finish();
    }

    @OnClick(R.id.tv_get_code)
    public void getCode(){

        String mobile = et_phone.getText().toString().trim();
        // The number must be non-blank, exactly 11 characters and pass PublicUtil.isMobileNO; a
        // 10-digit entry, for example, shows the incorrect-number toast and sends no request.
        if(TextUtils.isEmpty(mobile) || mobile.length()!=11 || !PublicUtil.isMobileNO(mobile)){
            showToast("手机号码不正确");
        }else{
            checkUser(mobile,"3");
        }


    }

    @OnClick(R.id.tv_next)
    public void next(){

        String mobile = et_phone.getText().toString().trim();
        String code=et_code.getText().toString().trim();

        // The checks run in order and stop at the first failure, each with its own toast: empty
        // phone, then bad format, then empty code.
        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号码不能为空");
        } else if (mobile.length() != 11 || !PublicUtil.isMobileNO(mobile)) {
            showToast("手机号码格式不正确");
        } else if(TextUtils.isEmpty(code)){
            showToast("请输入验证码");
        }else{
            //验证码由服务器在重置密码时校验，这里只看位数
            if(code.length()==6){
                // On a six-character code the error label is hidden again, so it clears after an
                // earlier wrong-length attempt.
                tv_code_error.setVisibility(View.INVISIBLE);

                // memberId is whatever the last handled checkUser reply stored.
                ResetPWActivity.startActivity(this,memberId,mobile,code);


            }else{
                // Any other length, such as 5 characters, shows the error label and stays on this
                // screen.
                tv_code_error.setVisibility(View.VISIBLE);
            }
        }

    }



    public static void startActivity(Context context){

        Intent intent = new Intent(context, FindPWActivity.class);
        context.startActivity(intent);
    }

    /**
     * Inner class so its callbacks can reach tv_get_code: it disables the button while counting
     * and restores its label and clickability in onFinish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,倒计时的间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_get_code.setText("获取验证码");
            tv_get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_get_code.setClickable(false);
            // Integer division truncates, so 59500 ms left shows 59秒.
            tv_get_code.setText(millisUntilFinished / 1000 + "秒");
        }
    }


    //发送获取验证码
    private void sendGetSmsReq(String mobile) {

        // Called only from checkUser after a member is found, with the progress bar still showing;
        // both callbacks here close it.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getTelCode");
        paramMap.put("tel", mobile);
        paramMap.put("randcode", randcode+"");
        paramMap.put("sendType", "2");//2找回密码
        Okhttp.postString(false, ConstantUrl.GET_SMS_CODE, paramMap, new Okhttp.CallBac() {

            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                showProgressBar(false);      //关闭进度条

            }

            @Override
            public void onResponse(String response, int id) {
                showProgressBar(false);      //关闭进度条

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // content is itself a JSON string, so it is parsed a second time; missing or
                    // non-object content throws JSONException, which is handled below.
                    JSONObject content_json = new JSONObject(content);
                    String message = content_json.optString("message");
                    // An empty message means success, and only then does the countdown start,
                    // which also locks the button. Otherwise the server's message is shown and the
                    // button stays usable.
                    if ("".equals(message)) {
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





    //验证用户是否存在
    private void checkUser(final String mobile, String theType) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "ckMemeberIsExists");
        paramMap.put("theCode", mobile);
        paramMap.put("theType", theType);  //手机传3
        // The bar stays on through a successful lookup because sendGetSmsReq continues the chain;
        // every other branch below turns it off.
        showProgressBar(true);

        Okhttp.postString(false, ConstantUrl.CHECK_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showProgressBar(false);      //关闭进度条
                showToast(e.getDisplayMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    JSONObject content_json = new JSONObject(content);
                    String message = content_json.optString("message");
                    if ("".equals(message)) {
                        // Stored on the activity for next(). An empty memberId with no message is
                        // treated as an unregistered number.
                        memberId=content_json.optString("memberId");

                        if(TextUtils.isEmpty(memberId)){
                            showToast("该用户未注册");
                            showProgressBar(false);      //关闭进度条
                        }else{
                            sendGetSmsReq(mobile);
                        }

                    } else {
                        showProgressBar(false);      //关闭进度条
                        showToast(content_json.optString("message"));
                    }

                } catch (JSONException e) {
                    showToast("有异常，请重试！");
                    showProgressBar(false);      //关闭进度条
                    e.printStackTrace();
                }


            }
        });
    }





}
