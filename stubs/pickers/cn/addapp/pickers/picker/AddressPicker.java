// Stand-in for the pickers library's AddressPicker (a small replacement, not the real library): province, city and
// county lists shown one after another, then all three are reported. Hiding a level is not supported: the app only
// ever passes false to setHideProvince / setHideCounty.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * Unlike the library's picker, which shows the three levels as linked wheels in one popup, this
 * stub opens one single-choice dialog per level. Each onSubmit() moves to the next list, built
 * from the indexes chosen so far, and the listener fires only after the third confirm.
 */
public class AddressPicker extends ConfirmPicker {

    private final ArrayList<Province> provinces;
    private final String[] names = new String[3];
    private final int[] index = new int[3];
    private int step;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
    }

    public void setHideCounty(boolean hideCounty) {
    }

    public void setSelectedItem(String province, String city, String county) {
        names[0] = province;
        names[1] = city;
        names[2] = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private List<? extends Area> list(int step) {
        if (step == 0) {
            return provinces;
        }
        List<City> cities = provinces.get(index[0]).getCities();
        return step == 1 ? cities : cities.get(index[1]).getCounties();
    }

    private static int match(List<? extends Area> list, String name) {
        for (int i = 0; name != null && i < list.size(); i++) {
            if (list.get(i).getAreaName().startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void show() {
        step = 0;
        index[0] = match(provinces, names[0]);
        super.show();
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        List<? extends Area> list = list(step);
        final int s = step;
        index[s] = match(list, names[s]);
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = list.get(i).getAreaName();
        }
        builder.setTitle(new String[]{"省份", "城市", "区县"}[s])
                .setSingleChoiceItems(labels, index[s], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        index[s] = which;
                    }
                });
    }

    @Override
    protected void onSubmit() {
        step++;
        if (step < 3) {
            super.show();
            return;
        }
        Province province = provinces.get(index[0]);
        City city = province.getCities().get(index[1]);
        County county = city.getCounties().get(index[2]);
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
