/*
 * Loads the province, city and county tree from a raw text resource off the main thread, then on
 * the main thread shows an AddressPicker with the hide options and default selection. execute must
 * receive three arguments, because onPostExecute reads three entries. The callback receives both
 * the picked address and the load-failure signal, so it must be set before execute.
 */
package com.mivadex.yunwang.mode;

import android.app.Activity;
import android.os.AsyncTask;

import com.mivadex.yunwang.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;

/**
 * 后台读取 raw/address 的省市区数据（每行：省|市:区,区;市:区），再显示地址选择器，参数为默认选中的省、市、区
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;
    private String[] selected;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Stored for onPostExecute, which runs later on the main thread.
        selected = params;
        ArrayList<Province> provinces = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getResources().openRawResource(R.raw.address), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // split takes a regex, so the bar is escaped. Every line must contain a bar and
                // every city a colon, because p[1] and cc[1] are read unchecked. For example,
                // "A|B:C,D;E:F" yields province A with city B (C, D) and city E (F).
                String[] p = line.split("\\|");
                Province province = new Province(p[0]);
                for (String c : p[1].split(";")) {
                    String[] cc = c.split(":");
                    City city = new City(cc[0]);
                    for (String county : cc[1].split(",")) {
                        city.getCounties().add(new County(county));
                    }
                    province.getCities().add(city);
                }
                provinces.add(province);
            }
        } catch (IOException e) {
            // A read error discards the provinces read so far, so onPostExecute sees an empty list
            // and reports failure instead of showing a partial picker.
            provinces.clear();
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // An empty resource also lands here.
        if (provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selected[0], selected[1], selected[2]);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
