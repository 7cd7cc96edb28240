// Stand-in for the pickers library's Province (a small replacement, not the real library).
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {

    private final List<City> cities = new ArrayList<>();

    public Province(String areaName) {
        super(areaName);
    }

    public List<City> getCities() {
        return cities;
    }
}
