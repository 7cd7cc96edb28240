/*
 * Shows an end-of-study summary built from a topic name and question count passed in the intent,
 * next to the current user's avatar, nickname and ranking badge. setInfo fills the profile views
 * from the application's stored user, and runs again for each UpdateEvent delivered to
 * onEventMainThread. Two buttons open a one-key share panel aimed at QQ or WeChat. requestShare
 * posts an addOneShare record for the user id that Okhttp reports.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class Result02Activity extends BaseActivity {

    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_des)
    TextView tv_des;
    private String sortName;
    private String maxweizhi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_02;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("学习结束");
        if(getIntent()!=null){
            sortName = getIntent().getStringExtra("sortName");
            maxweizhi = getIntent().getStringExtra("maxweizhi");
        }
        // Both extras are joined straight into the sentence, so the count is shown exactly as the
        // launcher passed it.
        tv_des.setText("今天你在#"+sortName+"#科学健康观题型中认真学习了 "+maxweizhi+" 道题目，继续努力哦！");
        setInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void setInfo() {
        final UserBean userBean = MyApplication.getInstance().getUserInfo();
        // With no stored user, all three profile views keep their layout defaults.
        if (userBean != null) {
            // An empty face path falls back to the default head drawable as a background.
            // Otherwise the path is appended to BASE_URL and loaded as a circle into the same
            // view.
            if (TextUtils.isEmpty(userBean.getFace())) {
                iv_head.setBackgroundResource(R.drawable.default_head);
            } else {
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + userBean.getFace(), iv_head);
            }
            if (!TextUtils.isEmpty(userBean.getNickname())) {
                tv_name.setText(userBean.getNickname());
            }
            // The level string is handed to RankingimageUtils.shotRanking, which is given
            // iv_ranking to fill; an empty level leaves the badge unchanged.
            if (!TextUtils.isEmpty(userBean.getMemberLevel())) {
                RankingimageUtils.shotRanking(userBean.getMemberLevel(), iv_ranking);
            }
        }
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread while this object is registered
     * with it.
     */
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    @OnClick(R.id.iv_share_qq)
    public void share_qq() {
        qqShare();
    }

    @OnClick(R.id.iv_share_wechat)
    public void share_wechat() {
        wechatShare();
    }

    /**
     * The QQ share puts the link in setTitleUrl; the WeChat share below uses setUrl instead, with
     * the same image, text and title.
     */
    public void qqShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://share.example/Tpl/Images/bgn68.jpg");
        oks.setText("学习健康知识的测试");
        oks.setTitle("健康学吧");
        oks.setTitleUrl("http://share.example/index.php");
        oks.setPlatform(QQ.NAME);
        oks.show(Result02Activity.this);
    }

    public void wechatShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://share.example/Tpl/Images/bgn68.jpg");
        oks.setUrl("http://share.example/index.php");
        oks.setText("学习健康知识的测试");
        oks.setTitle("健康学吧");
        oks.setPlatform(Wechat.NAME);
        oks.show(Result02Activity.this);
    }

    /**
     * Packs the topic name and count under the extra keys that initView reads back.
     */
    public static void startActivity(Context context, String sortName, String maxweizhi) {
        context.startActivity(new Intent(context, Result02Activity.class).putExtra("sortName", sortName).putExtra("maxweizhi", maxweizhi));
    }

    /**
     * The progress bar is hidden in both callbacks; a response is parsed for "content" but leads
     * to no further action.
     */
    private void requestShare(final int shareType) {
        Map<String, String> param = new HashMap<>();
        param.put("action", "addOneShare");
        param.put("memberId", Okhttp.getUserID());
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.ADD_SHARE_URL, param, new Okhttp.CallBac() {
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
                    if (!TextUtils.isEmpty(content)) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
