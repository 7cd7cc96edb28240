/*
 * Shrinks an image file by power-of-two subsampling until its longer side is at most 1280 pixels,
 * then re-encodes it as JPEG, returning the source path whenever decoding, writing or compressing
 * fails.
 */
package com.mivadex.yunwang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapZip {
    private static final int MAX_SIZE = 1280;

    /**
     * 缩小并按 quality 压缩成 JPEG 写到 targetPath，失败时返回 srcPath
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the image's size and loads no pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // For example, a 4000x3000 image gives 2000 at sample 2 and then 1000 at sample 4, so it
        // decodes at about 1000x750. An undecodable file ends the loop at once.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        try {
            FileOutputStream out = new FileOutputStream(targetPath);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            return ok ? targetPath : srcPath;
        } catch (IOException e) {
            return srcPath;
        } finally {
            // The bitmap is recycled on every path after decoding, since only the written file is
            // handed back.
            bitmap.recycle();
        }
    }
}
