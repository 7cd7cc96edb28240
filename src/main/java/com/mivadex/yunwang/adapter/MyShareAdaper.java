/*
 * Shows share records with the add date, the score, a bracketed category label and a grade word
 * derived from the score. A sort of "0" marks a random test, which shows a fixed label instead of
 * the category name. Grade bands are 0–59, 60–70, 71–89 and 90–100, so a score of 75 gets the
 * third band's label.
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.MyShareBean;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

/**
 * Description:分享列表
 */
public class MyShareAdaper extends BaseArrayListAdapter {


    private  List<MyShareBean> beans;

    public MyShareAdaper(Context context, List<MyShareBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_my_share_list;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tv_time = get(view,R.id.tv_time);
        TextView tv_sore = get(view,R.id.tv_sore);
        TextView tv_type_name = get(view,R.id.tv_type_name);
        TextView tv_rank = get(view,R.id.tv_rank);

        MyShareBean myShareBean = beans.get(position);
        tv_time.setText(myShareBean.getAddDate());
        tv_sore.setText(myShareBean.getScore()+"分");
        //0代表随机做题没有sort
        if ("0".equals(beans.get(position).getSort())){
            tv_type_name.setText("[随机测评]");
        }else {
            tv_type_name.setText("["+myShareBean.getSortName()+"]");
        }

        // The score string is parsed to an int and the bands are tested in order; a value outside
        // 0–100 matches none of them and no label text is set.
        int score = Integer.parseInt(myShareBean.getScore());
        if (score>=0&&score<=59){
            tv_rank.setText("差");
        }else if (score>=60&&score<=70){
            tv_rank.setText("中");
        }else if (score>=71&&score<=89){
            tv_rank.setText("良");
        }else if (score>=90&&score<=100){
            tv_rank.setText("优");
        }


    }
}
