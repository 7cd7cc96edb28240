/*
 * Runtime-permission helpers: a check, a request that may first show an explanation dialog, and a
 * result handler. Once every requested permission is granted, the handler calls the host's methods
 * tagged @AfterPermissionGranted with the matching request code.
 */
package com.zj.public_lib.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Description：6.0运行时权限
 */
public class PermissionUtils {

    public static boolean hasPermissions(Context context, String... perms) {
        // Below Android 6.0 permissions are granted at install time, so the answer is true; an
        // empty perms list also gives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //曾被拒绝过时先说明原因
    public static void requestPermissions(final Activity host, String rationale, final int requestCode, final String... perms) {
        for (String perm : perms) {
            // The first permission that needs an explanation shows one non-cancelable dialog and
            // stops the loop. Its only button requests the whole set.
            if (host.shouldShowRequestPermissionRationale(perm)) {
                new AlertDialog.Builder(host).setMessage(rationale).setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                host.requestPermissions(perms, requestCode);
                            }
                        })
                        .show();
                return;
            }
        }
        host.requestPermissions(perms, requestCode);
    }

    //由BaseActivity.onRequestPermissionsResult调用
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object host) {
        // An empty result array means the request was interrupted, so it is treated as no answer.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // getDeclaredMethods sees only methods declared on the host's own runtime class. Each
        // match is invoked with no arguments, and any failure is rethrown unchecked. For example,
        // code 2 with all results granted runs every @AfterPermissionGranted(2) method there.
        for (Method method : host.getClass().getDeclaredMethods()) {
            AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
            if (ann != null && ann.value() == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(host);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
