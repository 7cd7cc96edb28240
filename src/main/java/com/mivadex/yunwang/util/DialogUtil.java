/*
 * Builds and shows modal dialogs on an Activity from fixed layouts, wires their buttons to a
 * DialogBack callback, and saves a bundled QR-code image to the device gallery. Each show method
 * inflates its layout, finds tv_yes (and tv_no or fl_no where present), puts the message into
 * tv_message, and attaches click listeners that dismiss the dialog and then call clickOK or
 * clickNO. Most methods then size the window as a fraction of the default display before show(),
 * while the two lottery dialogs keep the size their style gives. Those lottery dialogs send a long
 * press on the QR image to saveImageToGallery, and showExamFinishDialog uses the static
 * keylistener to block the Back key. A null Activity makes any show method return without showing
 * anything.
 */
package com.mivadex.yunwang.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivadex.yunwang.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Dialog弹框相关的类
 */
public class DialogUtil {
    /**
     * 获取弹框的回调
     */
    public interface DialogBack {
        // 确定
        void clickOK();

        // 取消
        void clickNO();
    }

    /**
     * 带有2个按钮的学生端弹框 可以选择的弹框
     *
     * @param context 上下文
     * @param message 显示消息
     * @param back    返回
     */
    public static void showStudentErrorDialogs(final Activity context, String message, final DialogBack back) {
        // A null Activity shows nothing and never calls back; back must be non-null, because both
        // buttons call it.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_student_error_notice, null);
            // The DefaultDialog style gives the window its look; the width and height written
            // further down replace the style's size.
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            // TextView shows a null message as empty text.
            tv_message.setText(message);
            // The dialog is dismissed before the callback runs, so the callback sees this dialog
            // already closed and may open another one.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            // The No button follows the same dismiss-then-callback order but reports clickNO.
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickNO();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            // Integer division happens before the multiply, so the height is 40/128 and the width
            // 5/6 of the display, rounded down: a 1080x1920 display gives 1920/128=15, 15*40=600
            // px high, and 1080/6=180, 180*5=900 px wide.
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            // The edited attributes are written back before show(), so the window opens at this
            // size.
            showdialog.getWindow().setAttributes(lp);
            // Touching outside closes the dialog without calling clickOK or clickNO, because no
            // cancel listener is set.
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 带有2个按钮的学生端弹框 可以选择的弹框
     *
     * @param context 上下文
     * @param message 显示消息
     * @param back    返回
     */
    public static void showLogoutDialogs(final Activity context, String message, final DialogBack back) {
        // Same flow as showStudentErrorDialogs, but it uses the dialog_student_notice layout.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_student_notice, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
            // The button labels are set in code, replacing any text in the layout, with OK and
            // Cancel wording.
            tv_ok.setText("确定");
            tv_no.setText("取消");
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            tv_message.setText(message);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickNO();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            // Same 40/128 by 5/6 sizing: a 720x1280 display gives 10*40=400 px high and 120*5=600
            // px wide.
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }


    /**
     * 带有2个按钮的学生端弹框 可以选择的弹框
     *
     * @param context 上下文
     * @param message 显示消息
     * @param back    返回
     */
    public static void showStudentDialogs(final Activity context, String message, final DialogBack back) {
        // Identical to showLogoutDialogs, except the button labels keep whatever text the shared
        // layout defines.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_student_notice, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            tv_message.setText(message);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickNO();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 抽奖弹框 可以选择的弹框
     *
     * @param context 上下文
     * @param thecode 显示消息
     * @param back    返回
     */
    public static void showLuckDialogs(final Activity context, String thecode, final DialogBack back) {
        // Shows a prize code with OK, close and QR-image controls; unlike the two-button dialogs
        // it sets no window size, so the DefaultDialog style alone decides it.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_luck_notice, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            // The close control is a FrameLayout, not a TextView, and it calls neither callback.
            FrameLayout fl_no = (FrameLayout) layout.findViewById(R.id.fl_no);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            TextView tv_thecode = (TextView) layout.findViewById(R.id.tv_thecode);
            ImageView iv_erweima = (ImageView) layout.findViewById(R.id.iv_erweima);
            tv_thecode.setText("兑奖码：" + thecode);
            // Replaces the text set on the line above, so the view shows the label with thecode on
            // its own line below it.
            tv_thecode.setText("兑奖码：\n" + thecode);
            // OK dismisses first, then reports clickOK.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            // A long press leaves the dialog open, reports clickNO, and then saves the bundled QR
            // image to the gallery.
            iv_erweima.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按二维码：回调后保存二维码到图库
                    back.clickNO();
                    // BitmapDrawable decodes the bitmap from this stream when it is built, so
                    // closing the stream next does not affect bmp.
                    InputStream is = context.getResources().openRawResource(R.drawable.erweima);
                    BitmapDrawable bmpDraw = new BitmapDrawable(is);
                    Bitmap bmp = bmpDraw.getBitmap();
                    try {
                        // A failed close is only logged; the save still goes ahead.
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This runs inside the long-press handler on the UI thread, so the JPEG encode
                    // and the file write finish before the handler returns.
                    saveImageToGallery(context, bmp);
                    // Returning true consumes the long press, so no click event follows it.
                    return true;
                }
            });
            // Neither callback runs on this path, just as when the user touches outside.
            fl_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 关闭弹框
                    showdialog.dismiss();
                }
            });
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 抽奖弹框 未中奖时的弹框
     *
     * @param context 上下文
     * @param back    返回
     */
    public static void showLuckNoDialogs(final Activity context, final DialogBack back) {
        // Variant of showLuckDialogs for a losing draw: same OK, close and QR long-press
        // behaviour, but no prize code is written and the text views keep their layout text.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_luck_no_notice, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            FrameLayout fl_no = (FrameLayout) layout.findViewById(R.id.fl_no);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            TextView tv_thecode = (TextView) layout.findViewById(R.id.tv_thecode);
            ImageView iv_erweima = (ImageView) layout.findViewById(R.id.iv_erweima);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            // Same save path as in showLuckDialogs: clickNO first, then the QR bitmap goes to the
            // gallery while the dialog stays open.
            iv_erweima.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按二维码：回调后保存二维码到图库
                    back.clickNO();
                    InputStream is = context.getResources().openRawResource(R.drawable.erweima);
                    BitmapDrawable bmpDraw = new BitmapDrawable(is);
                    Bitmap bmp = bmpDraw.getBitmap();
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    saveImageToGallery(context, bmp);
                    return true;
                }
            });
            fl_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 关闭弹框
                    showdialog.dismiss();
                }
            });
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 保存当前的二维码到sd卡图库
     *
     * @param context 上下文
     * @param bmp     位图
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only this single folder and its result is not checked; if the folder is
        // missing, the file open below throws and the error is only printed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is fixed, so each save overwrites the file left by the previous save in
        // this folder.
        String fileName = "IMG_fsdfassdfsadf.jpg";
        File file = new File(appDir, fileName);
        try {
            // Writes JPEG at quality 100; open and write errors are printed, not thrown, and the
            // method still goes on to the gallery steps.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage reads the file from its path and adds it to MediaStore with fileName as
            // its title; a missing file raises FileNotFoundException, which is only printed, and
            // the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }


    /**
     * 带有2个按钮的公共弹框
     *
     * @param context 上下文
     * @param message 显示消息
     * @param back    返回
     */
    public static void showPublicDialogs(final Activity context, String message, final DialogBack back) {
        // Same two-button flow and 40/128 by 5/6 sizing as showStudentDialogs, using the
        // dialog_public_notice layout.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_notice, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            tv_message.setText(message);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickNO();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 底部是是与否的弹框
     *
     * @param context 上下文
     * @param message 显示消息
     * @param back    返回
     */
    public static void showPublicYesNo(final Activity context, String message, final DialogBack back) {
        // Same two-button flow and sizing again, using the dialog_public_notice_yes_no layout.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_notice_yes_no, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            tv_message.setText(message);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickNO();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 带有一个按钮的消息弹框
     * 点击确定只关闭弹框
     *
     * @param context 上下文
     * @param message 显示消息
     */
    public static void showPublicDialog(final Activity context, String message) {
        // A notice with one button: OK only dismisses, there is no callback, and touching outside
        // also closes it.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_notice_one, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            tv_message.setText(message);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(true);
            showdialog.show();
        }
    }

    /**
     * 考试结束随堂测试考试结束的弹框
     *
     * @param context 上下文
     * @param message 显示消息
     * @param back    返回
     */
    public static void showExamFinishDialog(final Activity context, String message, final DialogBack back) {
        // Uses the same one-button layout as showPublicDialog, but OK is the only way out and it
        // calls clickOK; Back is swallowed and outside touches are ignored.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_notice_one, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            tv_message.setText(message);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();// 确认离开
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 40;
            lp.width = (display.getWidth() / 6) * 5;
            showdialog.getWindow().setAttributes(lp);
            // Without this listener the Back key would cancel the dialog without ever calling
            // clickOK.
            showdialog.setOnKeyListener(keylistener);// 屏蔽返回健的监听器
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.show();
        }
    }

    /**
     * 屏蔽返回健的监听器
     */
    static DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Holds no state, so this single static instance can be shared by any dialog.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // A Back event with repeat count 0 is consumed by returning true, so the dialog's own
            // Back handling does not run; any other key, or a repeated Back event, returns false
            // and gets default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    private static WindowManager.LayoutParams params;

    /**
     * 带有一个按钮的解析弹框
     * 点击确定只关闭弹框
     *
     * @param context 上下文
     * @param message 显示消息
     */
    public static void showPublicAnalysis(final Activity context, String message) {
        // A taller dialog for an analysis text, closed only by its OK button, with no callback;
        // touching outside does nothing.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_analysis, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            // A null or empty message keeps the text the layout defines.
            if (!TextUtils.isEmpty(message)) {
                tv_message.setText(message);
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            // Height is 80/128 and width 10/12 of the display, division first: a 1080x1920 display
            // gives 15*80=1200 px high and 90*10=900 px wide.
            lp.height = (display.getHeight() / 128) * 80;
            lp.width = (display.getWidth() / 12) * 10;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.show();
        }
    }

    /**
     * 显示精品解析
     *
     * @param context
     * @param message
     * @param back
     */
    public static void showAnalysis(final Activity context, String message, final DialogBack back) {
        // Same as showPublicAnalysis, except that OK also calls back.clickOK after dismissing.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_analysis, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            if (!TextUtils.isEmpty(message)) {
                tv_message.setText(message);
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 80;
            lp.width = (display.getWidth() / 12) * 10;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.show();
        }
    }

    /**
     * 显示幸运的弹框
     *
     * @param context
     * @param message
     */
    public static void showPubliclunck(final Activity context, String message) {
        // Same layout and behaviour as showPublicAnalysis, only taller.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_public_analysis, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            if (!TextUtils.isEmpty(message)) {
                tv_message.setText(message);
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            // Height is 90/128 of the display: 1920/128=15, 15*90=1350 px; the width stays at
            // 10/12.
            lp.height = (display.getHeight() / 128) * 90;
            lp.width = (display.getWidth() / 12) * 10;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.show();
        }
    }

    /**
     * 显示幸运的弹框  点击确定回调
     *
     * @param context 上下文
     * @param message 显示的消息
     * @param back    返回
     */
    public static void showGetLuck(final Activity context, String message, final DialogBack back) {
        // Uses the dialog_get_luck layout with 90/128 by 10/12 sizing; OK dismisses and then calls
        // clickOK, and touching outside is ignored.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_get_luck, null);
            final Dialog showdialog = new Dialog(context, R.style.DefaultDialog);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_yes);
            showdialog.setContentView(layout);
            TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
            // A null or empty message leaves the layout's own text in place.
            if (!TextUtils.isEmpty(message)) {
                tv_message.setText(message);
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showdialog.dismiss();
                    back.clickOK();
                }
            });
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = showdialog.getWindow().getAttributes();
            lp.height = (display.getHeight() / 128) * 90;
            lp.width = (display.getWidth() / 12) * 10;
            showdialog.getWindow().setAttributes(lp);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.show();
        }
    }
}
