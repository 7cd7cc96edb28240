/*
 * Adapter over a list kept by reference: the count and the items come straight from it, and the
 * item id is the position. getView inflates the subclass's row layout only when no recycled row is
 * offered, then calls onInitView to fill the row on every bind.
 */
package com.zj.public_lib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Description：列表适配器基类，子类给出条目布局并绑定数据
 */
public abstract class BaseArrayListAdapter extends BaseAdapter {
    protected Context context;
    private final List list;

    public BaseArrayListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getContentView();

    public abstract void onInitView(View view, int position);

    @SuppressWarnings("unchecked")
    public <T extends View> T get(View view, int id) {
        // Unchecked cast: the caller's target type decides the view class, and a mismatch throws
        // ClassCastException where the result is assigned.
        return (T) view.findViewById(id);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getContentView(), parent, false);
        }
        onInitView(convertView, position);
        return convertView;
    }
}
