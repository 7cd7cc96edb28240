// Stand-in for the pickers library's area entities (a small replacement, not the real library): a name.
package cn.addapp.pickers.entity;

public abstract class Area {

    private final String areaName;

    public Area(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
