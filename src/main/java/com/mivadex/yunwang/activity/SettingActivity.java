/*
 * Settings screen that shows the app's cache size and lets the user clear it, open help or send
 * feedback. initData reads the size through CacheUtil into tv_cache. clear asks for confirmation
 * first, then clears the cache and reads the size again, so the label shows the result.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.util.CacheUtil;
import com.mivadex.yunwang.util.DialogUtil;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.Logutil;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.ll_clear)
    LinearLayout ll_clear;
    @InjectView(R.id.tv_cache)
    TextView tv_cache;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("系统设置");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        try {

            // Any exception while sizing the cache is only printed, leaving tv_cache with its
            // layout text.
            String cacheSize = CacheUtil.getTotalCacheSize(this);
            tv_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
@OnClick(R.id.ll_clear)
    public void clear(){


        DialogUtil.showPublicYesNo(this, "您确定要清除缓存吗?", new DialogUtil.DialogBack() {
            @Override
            public void clickOK() {

                // The size is read again after clearing rather than assumed, so the label shows
                // whatever CacheUtil still reports.
                CacheUtil.clearAllCache(SettingActivity.this);

                try {

                    String cacheSize = CacheUtil.getTotalCacheSize(SettingActivity.this);

                    tv_cache.setText(cacheSize);
                    Logutil.e("dev==="+cacheSize);
                    showToast("清楚成功");

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void clickNO() {

            }
        });

    }
    @OnClick(R.id.tv_help)
    public void help() {
        HelpActivity.startActivity(this);


    }

    @OnClick(R.id.tv_feeback)
    public void feeback() {
        FeedBackActivity.startActivity(this);

    }


    public static void  startActivity (Context context){
        context.startActivity(new Intent(context,SettingActivity.class));

    }
}
