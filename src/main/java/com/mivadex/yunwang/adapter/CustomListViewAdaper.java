/*
 * Renders DiyListBean items as rows showing the bracketed category name, the add date, the score,
 * a difficulty label and the total question count. Values are joined directly into the text, so a
 * score of 85 shows "85分" and a problem count of 20 shows "共20题".
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.DiyListBean;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

public class CustomListViewAdaper extends BaseArrayListAdapter {


    /**
     * The same list given to the base adapter; rows read from it by position.
     */
    private  List<DiyListBean> beans;

    public CustomListViewAdaper(Context context, List<DiyListBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_custom_list;
    }

    /**
     * Difficulty codes "1", "2" and "3" map to the easy, intermediate and hard labels. Any other
     * value clears tv_rank, so a recycled row does not keep the label of the item it showed before.
     */
    @Override
    public void onInitView(View view, int position) {
        TextView tv_minute = get(view, R.id.tv_minute);
        TextView tv_problem = get(view, R.id.tv_problem);
        TextView tv_rank = get(view, R.id.tv_rank);
        TextView tv_total_num = get(view, R.id.tv_total_num);
        TextView tv_time = get(view, R.id.tv_time);
        DiyListBean diyListBean = beans.get(position);
        // The sort name is wrapped in square brackets, so a name of "A" displays as "[A]".
        tv_problem.setText("["+diyListBean.getSortName()+"]");
        tv_time.setText(diyListBean.getAddDate());
        tv_minute.setText(diyListBean.getScore()+"分");

        // equals is called on the literal, so a null difficulty value falls through to the empty
        // label instead of throwing.
        if ("1".equals(diyListBean.getDifficultyDegree())){
            tv_rank.setText("容易");
        }else  if ("2".equals(diyListBean.getDifficultyDegree())){
            tv_rank.setText("中级");
        }else if ("3".equals(diyListBean.getDifficultyDegree())){
            tv_rank.setText("难");
        }else {
            tv_rank.setText("");
        }

      tv_total_num.setText("共"+diyListBean.getProblemNum()+"题");
    }
}
