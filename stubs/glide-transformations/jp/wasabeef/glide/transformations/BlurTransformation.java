// Stand-in for glide-transformations' BlurTransformation (a small replacement, not the real library): a plain box blur.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] px = new int[w * h];
        toTransform.getPixels(px, 0, w, 0, 0, w, h);
        blur(px, w, h, 1, w);
        blur(px, h, w, w, 1);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (out == null) {
            out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // 对 lines 条长 len 的线做滑动平均; step 为线内相邻像素间距, stride 为线与线间距
    private void blur(int[] px, int len, int lines, int step, int stride) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                line[i] = px[l * stride + i * step];
            }
            int[] sum = new int[4];
            int n = 0;
            // Near the ends the window simply holds fewer pixels (n counts them), each weighted
            // equally. The library's stack blur instead weights pixels by distance and repeats the
            // edge pixel past the border.
            for (int i = 0; i <= radius && i < len; i++, n++) {
                add(sum, line[i], 1);
            }
            for (int i = 0; i < len; i++) {
                px[l * stride + i * step] = sum[0] / n << 24 | sum[1] / n << 16 | sum[2] / n << 8 | sum[3] / n;
                if (i + radius + 1 < len) {
                    add(sum, line[i + radius + 1], 1);
                    n++;
                }
                if (i - radius >= 0) {
                    add(sum, line[i - radius], -1);
                    n--;
                }
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * (c >> 16 & 0xFF);
        sum[2] += sign * (c >> 8 & 0xFF);
        sum[3] += sign * (c & 0xFF);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
