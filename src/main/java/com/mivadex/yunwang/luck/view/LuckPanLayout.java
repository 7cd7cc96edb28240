/*
 * Wraps the spinning RotatePan and its start button, both found by id among the layout's children.
 * start animates the pan's rotation to an angle taken from RotatePan.angleOf and reports the slot
 * to the optional listener when the animation ends. setStartBtnEnable lets callers block the
 * button while a spin runs.
 */
package com.mivadex.yunwang.luck.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.mivadex.yunwang.R;

/**
 * 抽奖转盘：装着 RotatePan 和开始按钮 iv_start，转到指定格后回调 endAnimation
 */
public class LuckPanLayout extends RelativeLayout {
    private AnimationEndListener listener;

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    public void setStartBtnEnable(boolean enable) {
        findViewById(R.id.iv_start).setEnabled(enable);
    }

    /**
     * 转盘转 5 圈后停在第 position 格（指针在正上方），用时 time 毫秒
     */
    public void start(final int position, int time) {
        RotatePan pan = (RotatePan) findViewById(R.id.rotatePan);
        // With a single value, ofFloat animates from the current rotation to 1800 plus the slot
        // angle. For slot 3 the target is 1800 + 252 = 2052 degrees. Because the target is
        // absolute, the wheel turns only by the difference from where it already sits.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, "rotation", 360 * 5 + RotatePan.angleOf(position));
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.endAnimation(position);
                }
            }
        });
        animator.start();
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
