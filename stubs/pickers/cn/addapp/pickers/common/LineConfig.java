// Stand-in for the pickers library's LineConfig (a small replacement, not the real library): looks only, ignored.
package cn.addapp.pickers.common;

public class LineConfig {

    public void setColor(int color) {
    }

    public void setAlpha(int alpha) {
    }

    public void setRatio(float ratio) {
    }
}
