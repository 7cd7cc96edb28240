/*
 * Measures and empties the internal and external cache directories by walking each tree
 * recursively.
 */
package com.mivadex.yunwang.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class CacheUtil {
    /**
     * 应用缓存目录与外部缓存目录的总大小，如 "0.0KB"、"1.2MB"
     */
    public static String getTotalCacheSize(Context context) {
        // For example, 1536 bytes give 1.5, shown as "1.5KB". 5,242,880 bytes give 5120, which is
        // past 1024, so the result is "5.0MB".
        double kb = (size(context.getCacheDir()) + size(context.getExternalCacheDir())) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        if (kb < 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", kb / 1024);
        }
        return String.format(Locale.US, "%.1fGB", kb / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null) return 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so that file's length is counted. An empty
        // directory adds 0.
        if (files == null) return file.length();
        long size = 0;
        for (File f : files) {
            size += size(f);
        }
        return size;
    }

    /**
     * Children are emptied before they are deleted, because a directory only deletes when it is
     * empty. The two cache roots themselves are kept.
     */
    private static void clear(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            clear(f);
            f.delete();
        }
    }
}
