/*
 * Lists HelpBean entries, one title per row, with getContentView naming the row layout and
 * onInitView filling its single text view.
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.HelpBean;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

/**
 * Description:    帮助与反馈
 */
public class HelpAdatper extends BaseArrayListAdapter {


    /**
     * The same list handed to the base adapter; onInitView picks the bean at the row's position.
     */
    private  List<HelpBean> beans;

    public HelpAdatper(Context context, List<HelpBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_help_list;
    }

    @Override
    public void onInitView(View view, int position) {

        HelpBean bean = beans.get(position);
        TextView tv_help = get(view, R.id.tv_help_list);
        //标题
        tv_help.setText(bean.getTitle());
    }
}
