/*
 * Home screen with a titled top bar and four rows, each opening InfoActivity with its own type
 * code from 1 to 4; clicks arrive through the injector's listeners.
 */
package com.mivadex.yunwang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.mivadex.yunwang.activity.InfoActivity;
import com.zj.public_lib.ui.BaseActivity;

import java.util.Timer;

public class MainActivity extends BaseActivity {
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initTopBarForOnlyTitle("健康学吧");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.rl_info)
    public void info(){
        // Each row passes a distinct code (1 here, then 2, 3 and 4 below), and that number is the
        // only thing that tells InfoActivity which entry was tapped.
        InfoActivity.startActivity(this,1);
    }

    @OnClick(R.id.rl_ranking_list)
    public void rankingList(){
        InfoActivity.startActivity(this, 2);
    }


    @OnClick(R.id.rl_appraisal)
    public void appraisal(){
        InfoActivity.startActivity(this,3);
    }

    @OnClick(R.id.rl_school)
    public void school(){
        InfoActivity.startActivity(this,4);
    }

    /**
     * Static launcher that takes any Context, so callers need no intent setup.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
