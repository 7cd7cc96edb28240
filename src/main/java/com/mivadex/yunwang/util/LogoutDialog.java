/*
 * Reuses the picture-upload wait dialog and changes only its message.
 */
package com.mivadex.yunwang.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mivadex.yunwang.R;

/**
 * 退出登录时的等待框：与上传图片的等待框相同，只换了提示文字
 */
public class LogoutDialog extends PicDialog {

    public LogoutDialog(Context context) {
        super(context);
    }

    /**
     * The text is set after super.onCreate, and tv_desc must already be in the content by then or
     * the cast line throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_desc)).setText("正在退出登录...");
    }
}
