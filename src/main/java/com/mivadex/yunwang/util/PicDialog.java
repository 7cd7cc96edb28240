/*
 * Loading dialog that shows the loading animation on an image with a fixed picture-upload message
 * and cannot be dismissed by touching outside it. Views and animation are bound in onCreate, and
 * the animation restarts on each show.
 */
package com.mivadex.yunwang.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivadex.yunwang.R;

public  class PicDialog extends Dialog{
    Context context;
    private  ImageView dialog_loading_iv;
    private Animation anim;
    private TextView tv_desc;

    public PicDialog(Context context) {
        super(context,R.style.loadingDialogStyle);
        this.context = context;
    }

    private PicDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        setCanceledOnTouchOutside(false);
        dialog_loading_iv = (ImageView) findViewById(R.id.dialog_loading_iv);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        anim = AnimationUtils.loadAnimation(context, R.anim.loading);//加载动画资源文件
       dialog_loading_iv.startAnimation(anim);
        tv_desc.setText("正在上传图片，请稍等...");
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it triggers onCreate, which assigns
        // dialog_loading_iv and anim, so reversing the order would use null fields.
        super.show();
        dialog_loading_iv.startAnimation(anim);
    }
}
