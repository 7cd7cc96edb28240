// Stand-in for the pickers library's NumberPicker (a small replacement, not the real library): a single-choice list
// of the numbers of the range, each with the label.
package cn.addapp.pickers.picker;

import android.app.Activity;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class NumberPicker extends SinglePicker<Number> {

    public NumberPicker(Activity activity) {
        super(activity, new Number[0]);
    }

    public void setRange(int start, int end, int step) {
        items.clear();
        for (int i = start; i <= end; i += step) {
            items.add(i);
        }
    }

    public void setSelectedItem(int item) {
        setSelectedIndex(items.indexOf(item));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnNumberPickListener(final OnNumberPickListener listener) {
        setOnItemPickListener(new OnItemPickListener<Number>() {
            @Override
            public void onItemPicked(int index, Number item) {
                listener.onNumberPicked(index, item);
            }
        });
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Ignored: these only shape how the library draws its wheel, which this single-choice list
     * does not have.
     */
    public void setWidth(int width) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setOffset(int offset) {
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}
