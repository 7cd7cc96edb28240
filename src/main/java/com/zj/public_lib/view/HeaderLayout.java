/*
 * Title bar that builds its own back button, centred title and right image button in code.
 * BaseActivity and BaseFragment find it by id and call init and setRightImageButton to configure
 * it.
 */
package com.zj.public_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zj.public_lib.ui.BaseActivity;

/**
 * 顶部标题栏：左边返回（调用BaseActivity.finishUI()），中间标题，右边图片按钮
 */
public class HeaderLayout extends RelativeLayout {
    private final Button back;
    private final TextView title;
    private final ImageButton right;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new Button(context);
        back.setText("返回");
        // Forwards the back press to the hosting BaseActivity's finishUI; the cast assumes the
        // view's context is a BaseActivity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).finishUI();
            }
        });
        addView(back, params(ALIGN_PARENT_LEFT));
        title = new TextView(context);
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        title.setTextSize(18);
        addView(title, params(CENTER_IN_PARENT));
        right = new ImageButton(context);
        // Hidden until setRightImageButton gives it an image and a listener.
        right.setVisibility(GONE);
        addView(right, params(ALIGN_PARENT_RIGHT));
    }

    private static LayoutParams params(int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        // Every child is centred vertically as well as placed by its own horizontal rule.
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    public void init(String text, boolean showBack) {
        title.setText(text);
        back.setVisibility(showBack ? VISIBLE : GONE);
    }

    public void setRightImageButton(int res, final onRightImageButtonClickListener listener) {
        right.setImageResource(res);
        right.setVisibility(VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener throws here, when the button is clicked rather than when it is
                // set.
                listener.onClick();
            }
        });
    }

    public interface onRightImageButtonClickListener {
        void onClick();
    }
}
