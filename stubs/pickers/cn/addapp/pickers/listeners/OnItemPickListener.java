// Stand-in for the pickers library's OnItemPickListener (a small replacement, not the real library).
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    void onItemPicked(int index, T item);
}
