package com.mivadex.yunwang.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivadex.yunwang.R;

public class LogoutDialog extends Dialog {
    private Context context;
    private ImageView dialog_loading_iv;
    private Animation anim;

    public LogoutDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        setCanceledOnTouchOutside(false);
        dialog_loading_iv = (ImageView) findViewById(R.id.dialog_loading_iv);
        anim = AnimationUtils.loadAnimation(context, R.anim.loading);
        ((TextView) findViewById(R.id.tv_desc)).setText("正在退出登录...");
    }

    @Override
    public void show() {
        super.show();
        dialog_loading_iv.startAnimation(anim);
    }
}
