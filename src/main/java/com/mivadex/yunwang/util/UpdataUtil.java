/*
 * Runs the in-app upgrade flow: checkUpdata sends the installed versionName to the version-check
 * endpoint, and when the reply offers an upgrade it shows a prompt through showUpdataAppDialog.
 * Accepting the prompt calls showDownUpdataApp, which opens a progress dialog and starts
 * downloadApk. A finished download goes to installApk, which hands the file to the system
 * installer only after matchesInstalledApp finds the same package name and signing certificates as
 * the running app. The static flag WelcomeActivity.isUpdatePromptShown is the only shared state
 * written here, and most end paths finish the Activity passed in.
 */
package com.mivadex.yunwang.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivadex.yunwang.MainActivity;
import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.activity.LoginActivity;
import com.mivadex.yunwang.activity.WelcomeActivity;
import com.zj.public_lib.lib.okhttp.exception.ApiException;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataUtil {
    /**
     * 检查升级
     *
     * @param context
     */
    public static void checkUpdata(final Activity context) {

        // 获取本地版本号
        final String versionName = getVersionName(context);
        // The versionName is what the server receives as versionNo; if it is null or empty, no
        // request is sent and isUpdatePromptShown is left as it was.
        if (!TextUtils.isEmpty(versionName)) {
            Map<String, String> map = new HashMap<>();
            map.put("category", "0");
            map.put("versionNo", versionName);
            // The callback methods below hold all handling of the reply; context is captured so
            // the prompt and the follow-up screens open on the same Activity.
            Okhttp.postString(false, ConstantUrl.CHECKVERSION_URL, map, new Okhttp.CallBac() {
                @Override
                public void onError(Call call, ApiException e, int id) {
                    // isUpdatePromptShown is set true only when an upgrade is offered; request
                    // failure, parse failure and "no upgrade" all set it false.
                    WelcomeActivity.isUpdatePromptShown = false;
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject response_json = new JSONObject(response);
                        // When successed is false nothing is shown and isUpdatePromptShown is not
                        // touched.
                        if (response_json.optBoolean("successed")) {
                            // optBoolean and optString fall back to false and an empty string when
                            // a key is absent, so a reply without isUpgrade counts as no upgrade
                            // and one without isForce as an optional upgrade.
                            JSONObject data = response_json.optJSONObject("data");
                            boolean isUpgrade = data.optBoolean("isUpgrade");// true：要升级
                            final boolean isForce = data.optBoolean("isForce");// 是否强制升级 true-是
                            final String downloadUrl = data.optString("downloadUrl");
                            String content = data.optString("content");
                            if (isUpgrade) {
                                WelcomeActivity.isUpdatePromptShown = true;
                                // 显示对话框
                                showUpdataAppDialog(context, ""+content, new DialogUtil.DialogBack() {
                                    @Override
                                    public void clickOK() {
                                        showDownUpdataApp(context, downloadUrl);
                                    }

                                    @Override
                                    public void clickNO() {
                                        //强制升级退出应用
                                        if (!isForce) {
                                            // For an optional upgrade the user goes to
                                            // MainActivity when MyApplication reports a login, and
                                            // to LoginActivity otherwise.
                                            if (MyApplication.getInstance().isLogin()) {
                                                MainActivity.startActivity(context);
                                            } else {
                                                LoginActivity.startActivity(context);
                                            }
                                        }
                                        // Runs on both branches, so declining a forced upgrade
                                        // only closes this Activity and starts no next screen.
                                        context.finish();
                                    }
                                });
                            }
                            else{
                                WelcomeActivity.isUpdatePromptShown = false;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        WelcomeActivity.isUpdatePromptShown = false;
                    }
                }
            });
        }
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context context) {
        // Stays null if the package lookup fails, which checkUpdata treats like an empty name and
        // then sends no request.
        String versionName = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // 获取当前应用的包信息
        PackageInfo packInfo = null;
        try {
            // Flags 0 requests no extra data; versionName is part of the basic PackageInfo.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns without showing, and so without any callback, if context is null or already
     * finishing. tv_yes and tv_no dismiss the dialog before calling back.clickOK() or back.clickNO().
     */
    public static void showUpdataAppDialog(final Activity context, String message, final DialogUtil.DialogBack back) {
        if (context == null) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        //填充对话框的布局
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_notice, null);
        //初始化控件
        final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
        showdialog.setContentView(layout);
        TextView tv_yes = (TextView) layout.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
        TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
        tv_message.setText(message);
        // Each button dismisses before calling back, so a callback that finishes the Activity does
        // so with no dialog still showing.
        tv_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showdialog.dismiss();
                back.clickOK();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showdialog.dismiss();
                back.clickNO();
            }
        });

        // The dialog is sized from the default display, with each division done before its
        // multiplication in int arithmetic: a 1080x1920 screen gives width 1080/6*5 = 900 and
        // height 1920/128*36 = 15*36 = 540, and a height of 2000 also gives 540 because 2000/128
        // truncates to 15.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
        lp.height = display.getHeight() / 128 * 36;
        lp.width = display.getWidth() / 6 * 5; //设置宽度
        showdialog.getWindow().setAttributes(lp);

        showdialog.setCanceledOnTouchOutside(false);
        showdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first Back press. Together with setCancelable(false) and no
                // outside-touch cancel, tv_yes and tv_no are the only ways out of the prompt.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else
                    return false;
            }
        });
        showdialog.setCancelable(false);
        showdialog.show();
    }


    /**
     * Opens the download dialog and starts the download at once; unlike showUpdataAppDialog it
     * makes no null or isFinishing check on context. The dialog's ProgressBar and TextView go to
     * downloadApk, whose callbacks update and dismiss it.
     */
    public static void showDownUpdataApp(final Activity context, final String downLoadUrl) {
        //填充对话框的布局
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_download_app, null);

        //初始化控件
        TextView tv_progress = (TextView) layout.findViewById(R.id.tv_progress);
        ProgressBar progress = (ProgressBar) layout.findViewById(R.id.progress);

        final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
        showdialog.setContentView(layout);

        // Swallows the first Back press, and setCancelable(false) and
        // setCanceledOnTouchOutside(false) block the other cancel paths, so the user cannot leave
        // this dialog; it is dismissed from downloadApk's onError or onResponse.
        showdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else
                    return false; // 默认返回 false
            }
        });
        showdialog.setCancelable(false);
        //设置控件宽度高度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Same int sizing as the prompt dialog, for example 900 wide by 540 high on a 1080x1920
        // screen.
        WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
        lp.height = display.getHeight() / 128 * 36;
        lp.width = display.getWidth() / 6 * 5; //设置宽度
        showdialog.getWindow().setAttributes(lp);

        showdialog.setCanceledOnTouchOutside(false);

        // Shown before the download starts so the first inProgress update has a visible dialog to
        // write to.
        showdialog.show();

        //下载APK
        downloadApk(context, showdialog, downLoadUrl, progress, tv_progress);
    }

    /**
     * @param showdialog
     * @param url
     * @param progressBar
     */
    public static void downloadApk(final Activity context, final Dialog showdialog, String url, final ProgressBar progressBar, final TextView tv_progress) {
        // The catch handles exceptions thrown while the download is being started; failures
        // reported later arrive in onError. Both show the same toast and finish the Activity.
        try {
            // Every download is saved under the same fixed file name, and the File received in
            // onResponse is what installApk checks and opens.
            Okhttp.downloadFile(url, "liangfang.apk", new Okhttp.FileCallBac() {
                @Override
                public void onError(Call call, ApiException e, int id) {
                    //下载失败
                    Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    showdialog.dismiss();
                    // A failed download ends the upgrade by closing the Activity; no retry is
                    // offered.
                    context.finish();
                }

                @Override
                public void onResponse(File response, int id) {
                    //下载成功
                    showdialog.dismiss();
                    // installApk finishes the Activity on each of its paths except when the file
                    // does not exist.
                    installApk(context, response);
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    // progress is treated as a fraction from 0 to 1 and scaled to a whole percent
                    // by truncation: 0.375 shows "37%" and fills the bar to 37 of 100, and 0.999
                    // shows "99%".
                    tv_progress.setText(((int) (progress * 100)) + "%");
                    // Setting the maximum to 100 on every update keeps the bar on the same scale
                    // as the percent text.
                    progressBar.setMax(100);
                    progressBar.setProgress((int) (progress * 100));
                }

            });
        } catch (Exception e) {
            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            context.finish();
        }
    }

    /**
     * 安装apk
     */
    public static void installApk(final Activity activity, final File apkfile) {
        // A missing file returns with no toast and no finish, leaving the Activity open.
        if (!apkfile.exists()) {
            return;
        }
        // A package that fails the check is deleted, the same network-error toast is shown, and
        // the Activity closes without starting the installer.
        if (!matchesInstalledApp(activity, apkfile)) {
            apkfile.delete();
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        activity.startActivity(i);
        // The Activity finishes right after the installer intent is started.
        activity.finish();
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private static boolean matchesInstalledApp(Context context, File apkfile) {
        // Returns true only when the archive can be parsed, names this app's package, and carries
        // exactly the same set of signatures as the installed app.
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo reads the APK without installing it and returns null if the file
        // cannot be parsed; GET_SIGNATURES asks it to fill the signatures array.
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Signatures are compared as sets, so order and repeats do not matter but an extra or
            // missing certificate does: installed {A} against archive {A, B} gives false, while
            // {A, B} against {B, A} gives true.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the running app's own package cannot be looked up, the check returns false and
            // installApk rejects the file.
            return false;
        }
    }
}
