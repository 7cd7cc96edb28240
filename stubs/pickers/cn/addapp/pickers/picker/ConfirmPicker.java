// Stand-in for the pickers library's picker base (a small replacement, not the real library): an AlertDialog with
// "取消" and "确定"; "确定" reports the choice.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public abstract class ConfirmPicker {

    protected final Activity activity;
    protected AlertDialog dialog;
    private CharSequence title;

    protected ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    /**
     * Ignored: in the library this makes a wheel wrap from its last item to its first, but this
     * stub shows plain lists.
     */
    public void setCanLoop(boolean canLoop) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    protected abstract void build(AlertDialog.Builder builder);

    protected abstract void onSubmit();

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                });
        build(builder);
        dialog = builder.show();
    }
}
