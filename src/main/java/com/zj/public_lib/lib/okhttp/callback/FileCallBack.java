/*
 * Streams the response body into destFileDir/destFileName on the worker thread and returns the
 * written File as the parse result. After each read of up to 8 KB it posts a progress update to
 * the main thread.
 */
package com.zj.public_lib.lib.okhttp.callback;

import com.zj.public_lib.lib.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载到destFileDir/destFileName，inProgress的progress为0..1
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void inProgress(float progress, long total, int id) {
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        // contentLength() is -1 when the server sends no length; every progress value is then 0.
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        // The result is ignored: if the directory can't be made, opening the file fails and the
        // request ends in onError. An existing file is overwritten.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // For example, with total 16384 and full 8192-byte reads, progress is 0.5 after
                // the first read and 1.0 after the second.
                final float progress = total > 0 ? sum * 1f / total : 0;
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
        }
        return file;
    }
}
