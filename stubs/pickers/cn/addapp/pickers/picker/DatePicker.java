// Stand-in for the pickers library's DatePicker (a small replacement, not the real library): an
// android.widget.DatePicker limited to the range. Months are 1-12; month and day strings have two digits.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Calendar;

public class DatePicker extends ConfirmPicker {

    private Calendar min;
    private Calendar max;
    private int year;
    private int month;
    private int day;
    private android.widget.DatePicker view;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public void setRangeStart(int year, int month, int day) {
        min = date(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        max = date(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        if (view != null && (view.getYear() != year || view.getMonth() + 1 != month || view.getDayOfMonth() != day)) {
            view.updateDate(year, month - 1, day);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    /**
     * Ignored: both settings only lay out the library's wheels, and this stub shows the platform
     * date widget instead.
     */
    public void setTopPadding(int padding) {
    }

    public void setWeightEnable(boolean enable) {
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        view = new android.widget.DatePicker(activity);
        if (min != null) {
            view.setMinDate(min.getTimeInMillis());
        }
        if (max != null) {
            view.setMaxDate(max.getTimeInMillis());
        }
        view.init(year, month - 1, day, new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker v, int y, int m, int d) {
                int oldYear = year;
                int oldMonth = month;
                year = y;
                month = m + 1;
                day = d;
                if (wheelListener == null) {
                    return;
                }
                if (y != oldYear) {
                    wheelListener.onYearWheeled(min == null ? 0 : y - min.get(Calendar.YEAR), getSelectedYear());
                } else if (month != oldMonth) {
                    wheelListener.onMonthWheeled(m, getSelectedMonth());
                } else {
                    wheelListener.onDayWheeled(d - 1, getSelectedDay());
                }
            }
        });
        builder.setView(view);
    }

    @Override
    protected void onSubmit() {
        year = view.getYear();
        month = view.getMonth() + 1;
        day = view.getDayOfMonth();
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
