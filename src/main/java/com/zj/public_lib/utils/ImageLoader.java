/*
 * Static helpers that load an image into an ImageView with Glide, each picking a shape or effect
 * and its fallback drawables. Most methods check their source first. A null or empty URL, or a
 * null file, puts default_image straight into the view without Glide. displayCircle instead loads
 * default_head through Glide, so its fallback is also circular.
 */
package com.zj.public_lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zj.public_lib.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Description：图片加载管理
 */
public class ImageLoader {

    //加载普通图片
    public static void display(Context context, String picUrl, ImageView image_iv) {
        if (TextUtils.isEmpty(picUrl)) {
            image_iv.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(context).load(picUrl).placeholder(R.drawable.pic_loading).error(R.drawable.default_image).into(image_iv);
        }
    }

    public static void display(Context context, String picUrl, ImageView image_iv, int wid, int hei) {
        if (TextUtils.isEmpty(picUrl)) {
            image_iv.setImageResource(R.drawable.default_image);
        } else {
            // override makes Glide decode at wid by hei pixels instead of the view's measured
            // size.
            Glide.with(context).load(picUrl).placeholder(R.drawable.pic_loading).error(R.drawable.default_image).override(wid, hei).into(image_iv);
        }
    }

    //加载圆形图片
    public static void displayCircle(Context context, String picUrl, ImageView image_iv) {
        if (TextUtils.isEmpty(picUrl)) {
            Glide.with(context).load(R.drawable.default_head).placeholder(R.drawable.default_head).error(R.drawable.default_head).transform(new GlideCircleTransform(context)).into(image_iv);
        } else {
            Glide.with(context).load(picUrl).placeholder(R.drawable.default_head).error(R.drawable.default_head).transform(new GlideCircleTransform(context)).into(image_iv);
        }
    }

    public static void disPlayBlur(Context context, String picUlr, ImageView image_iv) {
        // There is no empty check here, so every URL is passed to Glide. The blur with radius 25
        // is applied first, then the result is center-cropped.
        Glide.with(context).load(picUlr).placeholder(R.drawable.pic_loading).
                bitmapTransform(new BlurTransformation(context, 25),
                        new CenterCrop(context)).error(R.drawable.default_image).into(image_iv);
    }

    public static void displayGif(Context context, String picUrl, ImageView image_iv) {
        if (TextUtils.isEmpty(picUrl)) {
            image_iv.setImageResource(R.drawable.default_image);
        } else {
            // SOURCE caches the original downloaded data rather than decoded frames. No
            // placeholder or error drawable is set for this load.
            Glide.with(context).load(picUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(image_iv);
        }
    }

    //加载圆角图片
    public static void displayRound(Context context, String picUrl, ImageView image_iv) {
        if (TextUtils.isEmpty(picUrl)) {
            image_iv.setImageResource(R.drawable.default_image);
        } else {
            // The corner value 10 goes to GlideRoundTransform unchanged for every image.
            Glide.with(context).load(picUrl).placeholder(R.drawable.pic_loading).error(R.drawable.default_image).transform(new GlideRoundTransform(context, 10)).into(image_iv);
        }

    }

    public static void displayFilePath(Context context, File file, ImageView image_iv) {
        if (file == null) {
            image_iv.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(context).load(file).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(image_iv);
        }
    }

}
