/*
 * Runs a single prize-wheel draw for the draw id passed in the intent. initView reads luckId,
 * closes the screen if it is empty, loads the slot names, registers itself as the wheel's
 * animation-end listener and posts a completeOneLuck request. The response fills message,
 * luckCode, luckMoney and theCode, and enables or disables the wheel's start button. A tap on the
 * start image turns luckCode into a pan slot and spins. endAnimation then picks the prize or
 * no-prize dialog from theCode and luckMoney, while isPress and isLuck reject taps during and
 * after the spin.
 */
package com.mivadex.yunwang.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.luck.view.LuckPanLayout;
import com.mivadex.yunwang.luck.view.RotatePan;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.DialogUtil;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.Logutil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

public class LuckDrawActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener {


    /**
     * Stays -1 until a response with a parsable luckType arrives; iv_start refuses to spin while
     * it is -1.
     */
    private int luckCode = -1;
    /**
     * Flipped to true when a spin starts; the else branch in iv_start clears it.
     */
    boolean isStart = false;
    /**
     * Set in endAnimation, so after one completed spin every later tap only shows a toast.
     */
    boolean isLuck = false;
    /**
     * True from the start of a spin until endAnimation, so taps during the animation are rejected.
     */
    boolean isPress = false;
    /**
     * Any non-empty server message blocks the draw; iv_start shows it as a toast instead of
     * spinning.
     */
    private String message;
    /**
     * Slot labels indexed by the wrapped end position in endAnimation; that wrap expects indexes 0
     * to 9.
     */
    private String[] names;
    private String luckMoney;
    private String theCode;
    /**
     * Required draw id from the intent extra; it is sent as luckId in requestLuck.
     */
    private String luckId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    @InjectView(R.id.luckpan_layout)
    LuckPanLayout luckpan_layout;
    @InjectView(R.id.rotatePan)
    RotatePan rotatePan;
    @InjectView(R.id.iv_start)
    ImageView iv_start;
    @Override
    protected void initView() {
        initTopBarForLeft("抽奖");
        if(getIntent()!=null){
            luckId = getIntent().getStringExtra("luckId");
        }
        // The return stops an empty id from reaching the listener setup and the server request.
        if(TextUtils.isEmpty(luckId)){
            finish();
            return;
        }
        names = getResources().getStringArray(R.array.names);
        // The listener must be registered before any spin, or endAnimation would never run and
        // isPress would stay true.
        luckpan_layout.setAnimationEndListener(this);
        requestLuck();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    /**
     * Entry point for other screens; initView reads the extra it sets.
     */
    public static void startActivity(Context context, String luckId) {
        context.startActivity(new Intent(context, LuckDrawActivity.class).putExtra("luckId",luckId));
    }

    @OnClick(R.id.iv_start)
    public void iv_start() {
        // Guards run in order: already drawn, then still spinning, then a blocking server message
        // or no result yet.
        if (isLuck) {
            showToast("只能抽奖一次");
            return;
        }
        if (isPress) {
            showToast("正在抽奖中...");
            return;
        }
        if(!TextUtils.isEmpty(message) || luckCode==-1){
            showToast(message);
            return;
        }
        if (!isStart) {
            // map the server's luck type to a pan position
            int luck = 0;
            // Example: luckCode 0 picks slot 3 or 9 with equal chance, and luckCode 4 gives slot
            // 7. A code outside 0 to 5 keeps slot 0.
            if(luckCode==0){
                Random r = new Random();
                if(r.nextBoolean()){
                    luck =3;
                    Logutil.e("dev==加油哦===3333");
                }else{
                    luck =9;
                    Logutil.e("dev==加油哦===9999");
                }
            }else if(luckCode==1){
                luck =0;
            }else if(luckCode==2){
                luck =2;
            }else if(luckCode==3){
                luck =4;
            }else if(luckCode==4){
                luck =7;
            }else if(luckCode==5){
                luck = 6;
            }
            // The flags are set only after start is called, so the guards above apply from the
            // next tap on.
            luckpan_layout.start(luck, 2000);
            isPress = true;
            isStart = true;
        } else {
            isStart = false;
        }
    }

    @Override
    public void endAnimation(int position) {
        isPress = false;
        isLuck = true;
        // Shifts the reported position by one and wraps: position 9 gives index 0, position 3
        // gives index 4.
        int i = position + 1;
        if (i == 10) {
            i = 0;
        }
        Logutil.e("Position = " + i + "," + names[i]);
        // An empty luckMoney counts as 0, which sends the draw to the no-prize dialog.
        double money = TextUtils.isEmpty(luckMoney) ? 0 : Double.parseDouble(luckMoney);
        // The prize dialog needs both a code and a non-zero amount. For example, luckMoney "0" or
        // "" with a code still takes the no-prize path.
        if(!TextUtils.isEmpty(theCode) && money!=0){
            getMoneyOK();
        }else{
            getMoneyNO();
        }
    }
    //抽奖没中奖
    private void  getMoneyNO() {
        // Only clickNO reacts here, with a toast; clickOK does nothing.
        DialogUtil.showLuckNoDialogs(this,new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {
            }
            @Override
            public void clickNO() {
                showToast("保存二维成功");
            }
        });
    }
    //抽奖中奖
    private void  getMoneyOK() {
        DialogUtil.showLuckDialogs(this,theCode,new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {
                ClipboardManager cm =(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(theCode);
                showToast("复制成功，立即到微信去兑换");
                try{
                    Uri uri = Uri.parse("weixin://");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }catch(Exception e){
                    showToast("无法跳转到微信，请检查您是否安装了微信！");
                }
            }
            @Override
            public void clickNO() {
                showToast("保存二维成功");
            }
        });
    }
    /**
     * Sends the draw id, the member token from Okhttp.getTokenId() and isApp=1. The response
     * decides whether a spin is allowed.
     */
    private void requestLuck() {
        Map<String, String> param = new HashMap<>();
        param.put("action", "completeOneLuck");
        param.put("memberId", Okhttp.getTokenId());
        param.put("luckId",luckId);
        param.put("isApp","1");
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.LUCKDRAW_URL, param, new Okhttp.CallBac() {

            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
                // After a failed request the start image stops taking taps, so no draw is possible
                // on this screen.
                iv_start.setClickable(false);
            }

            @Override
            public void onResponse(String response, int code) {
                hideProgressBar();
                iv_start.setClickable(true);
                try {
                    JSONObject json = new JSONObject(response);
                    String content = json.optString("content");
                    // The content field holds JSON as a string, so it is parsed a second time.
                    JSONObject content_json = new JSONObject(content);
                    message = content_json.optString("message");
                    // A missing or non-numeric luckType throws here. The catch below then shows a
                    // generic toast, luckCode keeps its earlier value and message may already be
                    // updated.
                    luckCode = Integer.parseInt(content_json.optString("luckType"));
                    luckMoney = content_json.optString("luckMoney");
                    theCode = content_json.optString("theCode");
                    // The start button is enabled only for a clean result: no message and a known
                    // code.
                    if(TextUtils.isEmpty(message) && -1!=luckCode){
                        luckpan_layout.setStartBtnEnable(true);
                    }else {
                        luckpan_layout.setStartBtnEnable(false);
                        showToast(message);
                    }
                } catch (Exception e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }
}
