/*
 * Draws a ten-slice wheel labelled from a string array, and exposes angleOf so LuckPanLayout can
 * choose the rotation that brings a slot to the top.
 */
package com.mivadex.yunwang.luck.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mivadex.yunwang.R;

/**
 * 转盘：10 格，第 k 格居中于正上方顺时针 k*36 度，格名为 names[(k+1)%10]（与 LuckDrawActivity 的取法一致）
 */
public class RotatePan extends View {
    private final String[] names;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        names = getResources().getStringArray(R.array.names);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 转盘转到这个角度时第 position 格在正上方
     */
    static float angleOf(int position) {
        // Rotating the view by r moves slot k's centre to k*36 + r degrees from the top, so r =
        // 360 - k*36 brings it to the top. Slot 0 gives 0, and slot 4 gives 216.
        return (360 - position * 36) % 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int k = 0; k < 10; k++) {
            paint.setColor(k % 2 == 0 ? 0xFFFFC107 : 0xFFFF7043);
            // Canvas arc angles start at three o'clock, so slice 0 spans -108 to -72 and is
            // centred on -90, straight up.
            canvas.drawArc(oval, k * 36 - 108, 36, true, paint);
            canvas.save();
            canvas.rotate(k * 36, cx, cy);
            paint.setColor(Color.WHITE);
            canvas.drawText(names[(k + 1) % 10], cx, cy - r * 0.7f, paint);
            canvas.restore();
        }
    }
}
