/*
 * Lists system-generated papers from RandListBean with the add date, question count and score.
 * Values are joined into the text as they are, so a problemNum of 10 and a score of 90 display
 * "共10题" and "90分".
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.RandListBean;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

/**
 * Description:    系统出题
 */
public class SystemListViewAdaper extends BaseArrayListAdapter {


    /**
     * The same list given to the base adapter; onInitView reads the row's bean from it by
     * position.
     */
    private  List<RandListBean> beans;

    public SystemListViewAdaper(Context context, List<RandListBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_system_list;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tv_sore = get(view, R.id.tv_sore);
        TextView tv_total_num = get(view, R.id.tv_total_num);
        TextView tv_time = get(view, R.id.tv_time);
        RandListBean randListBean = beans.get(position);
        tv_time.setText(randListBean.getAddDate());
        tv_total_num.setText("共"+randListBean.getProblemNum()+"题");
        tv_sore.setText(randListBean.getScore()+"分");
    }
}
