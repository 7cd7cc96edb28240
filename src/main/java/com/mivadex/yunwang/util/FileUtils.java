/*
 * Gives callers one folder path under external storage. Every call recomputes the path and tries
 * again to create the folder.
 */
package com.mivadex.yunwang.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * 外部存储上的应用目录，以分隔符结尾，不存在时创建
     */
    public static String getSDCardPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "yunwang");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
