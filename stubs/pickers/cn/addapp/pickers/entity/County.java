// Stand-in for the pickers library's County (a small replacement, not the real library).
package cn.addapp.pickers.entity;

public class County extends Area {

    public County(String areaName) {
        super(areaName);
    }
}
