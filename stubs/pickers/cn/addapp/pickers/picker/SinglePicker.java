// Stand-in for the pickers library's SinglePicker (a small replacement, not the real library): a single-choice list.
// The look setters are accepted and ignored.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends ConfirmPicker {

    protected final List<T> items = new ArrayList<>();
    protected String label = "";
    private int selectedIndex;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, T[] items) {
        super(activity);
        this.items.addAll(Arrays.asList(items));
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i) + label;
        }
        builder.setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                selectedIndex = which;
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (listener != null && selectedIndex < items.size()) {
            listener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * These look setters have empty bodies in this stub, so the colour, size and height arguments
     * are dropped; in the pickers library the same setters change how the picker's header, title,
     * buttons, lines and items are drawn.
     */
    public void setBackgroundColor(int color) {
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setTopHeight(int height) {
    }

    public void setTopLineColor(int color) {
    }

    public void setTopLineHeight(int height) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setHeight(int height) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setCancelTextSize(int size) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setSubmitTextSize(int size) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setLineConfig(LineConfig config) {
    }

    public void setItemWidth(int width) {
    }
}
