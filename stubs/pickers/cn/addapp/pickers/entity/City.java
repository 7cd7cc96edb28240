// Stand-in for the pickers library's City (a small replacement, not the real library).
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {

    private final List<County> counties = new ArrayList<>();

    public City(String areaName) {
        super(areaName);
    }

    public List<County> getCounties() {
        return counties;
    }
}
