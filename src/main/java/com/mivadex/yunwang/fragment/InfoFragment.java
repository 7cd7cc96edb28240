/*
 * Shows the personal-centre screen: avatar, blurred avatar background, nickname and rank badge
 * taken from the user info held by MyApplication, plus rows opening the profile, records,
 * appraisals, wrong-answer review, sharing and awards. setInfo fills the views once in initView
 * and again on each UpdateEvent. Logout asks for confirmation, shows a LogoutDialog, and 800 ms
 * later clears the Okhttp token and user id, drops the stored user, posts a KillEvent and opens
 * the login screen.
 */
package com.mivadex.yunwang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.activity.AppraisalRecordActivity;
import com.mivadex.yunwang.activity.LoginActivity;
import com.mivadex.yunwang.activity.MyAwardActivity;
import com.mivadex.yunwang.activity.MyInfoctivity;
import com.mivadex.yunwang.activity.MyShareActivity;
import com.mivadex.yunwang.activity.SettingActivity;
import com.mivadex.yunwang.activity.StartErrorAnswerActivity;
import com.mivadex.yunwang.activity.StudentRecordActivity;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.DialogUtil;
import com.mivadex.yunwang.util.HandlerUtil;
import com.mivadex.yunwang.util.LogoutDialog;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.zj.public_lib.ui.BaseFragment;
import com.zj.public_lib.utils.GlideCircleTransform;
import com.zj.public_lib.utils.event.KillEvent;
import com.zj.public_lib.view.HeaderLayout;

import de.greenrobot.event.EventBus;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class InfoFragment extends BaseFragment {


    @InjectView(R.id.iv_head)//头像
            ImageView iv_head;
    @InjectView(R.id.iv_head_bg)
    ImageView iv_head_bg;
    @InjectView(R.id.iv_ranking)//排名
            ImageView iv_ranking;
    @InjectView(R.id.tv_name)//用户名
            TextView tv_name;

    /**
     * Created only when logout is confirmed, then hidden by the delayed logout task.
     */
    private LogoutDialog logoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView(View view) {
        // The header's right image button opens the settings screen.
        initTopBarForBoth("个人中心", R.drawable.bar_set_btn, new HeaderLayout.onRightImageButtonClickListener() {
            @Override
            public void onClick() {
                SettingActivity.startActivity(myActivity);
            }
        });
        setInfo();
    }
    /**
     * Does nothing when no user is stored; otherwise each view changes only if its value is
     * present, so a missing nickname or level leaves the previous contents in place.
     */
    private void setInfo(){
        UserBean userInfo = MyApplication.getInstance().getUserInfo();
        if(userInfo!=null) {
            // A face value equal to the text "null" counts as absent, like an empty one.
            if(!TextUtils.isEmpty(userInfo.getFace()) && !"null".equals(userInfo.getFace())) {
                // The face value is a path appended to BASE_URL; the avatar is cropped to a
                // circle, with default_head shown while loading and on failure.
                Glide.with(myActivity)
                        .load(ConstantUrl.BASE_URL + userInfo.getFace())
                        .placeholder(R.drawable.default_head)
                        .error(R.drawable.default_head)
                        .transform(new GlideCircleTransform(myActivity))
                        .into(iv_head);

                // The same image, blurred at radius 25 and centre-cropped, fades in over 500 ms as
                // the header background.
                Glide.with(myActivity).load(ConstantUrl.BASE_URL + userInfo.getFace())
                        .placeholder(R.drawable.bba_personal_center_bg)
                        .bitmapTransform(new BlurTransformation(myActivity, 25),
                                new CenterCrop(myActivity))
                        .error(R.drawable.bba_personal_center_bg)
                        .crossFade(500)
                        .into(iv_head_bg);
            }else{
                // Sets the background rather than the image, and leaves the header background
                // untouched.
                iv_head.setBackgroundResource(R.drawable.default_head);
            }
            if(!TextUtils.isEmpty(userInfo.getNickname())) {
                tv_name.setText(userInfo.getNickname());
            }
            if(!TextUtils.isEmpty(userInfo.getMemberLevel())){
               // The badge image for the level is chosen by RankingimageUtils.
               RankingimageUtils.shotRanking(userInfo.getMemberLevel(),iv_ranking);
            }
        }
    }
    /**
     * Follows greenrobot EventBus naming, so if this fragment is registered it runs on the main
     * thread for each posted UpdateEvent.
     */
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // setInfo is not called here; the views change only when an UpdateEvent arrives.
        MyApplication.fetchUserInfo();
    }

    /**
     * The avatar, name, badge and info row all open the same profile screen.
     */
    @OnClick(R.id.iv_head)//头像
    public void head() {
        MyInfoctivity.startActivity(myActivity);
    }
    @OnClick(R.id.tv_name)
    public void name(){
        MyInfoctivity.startActivity(myActivity);
    }

    @OnClick(R.id.iv_ranking)
    public void ranking() {
        MyInfoctivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_info)
    public void info() {
        MyInfoctivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_record)
    public void record() {
        StudentRecordActivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_appraisal)
    public void appraisal() {
        AppraisalRecordActivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_error)
    public void errorAnswer() {
        StartErrorAnswerActivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_share)
    public void share() {
        MyShareActivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_award)
    public void award() {
        MyAwardActivity.startActivity(myActivity);
    }

    @OnClick(R.id.rl_exit)
    public void exit() {
        // Nothing happens unless the user confirms; clickNO is empty.
        DialogUtil.showLogoutDialogs(myActivity, "您确定要退出登录吗?", new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {
                logoutDialog = new LogoutDialog(myActivity);
                logoutDialog.show();
                // The 800 ms delay keeps the logout dialog on screen before the session state is
                // cleared.
                HandlerUtil.getInstance(myActivity).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 清空登录状态
                        logoutDialog.hide();
                        // Credentials and the stored user are cleared before KillEvent is posted
                        // and the login screen opened.
                        Okhttp.setTokenId("");
                        Okhttp.setUserID("");
                        MyApplication.getInstance().setUserInfo(null);
                        EventBus.getDefault().post(new KillEvent());
                        LoginActivity.startActivity(myActivity);
                    }
                }, 800);

            }

            @Override
            public void clickNO() {

            }
        });
    }

}
