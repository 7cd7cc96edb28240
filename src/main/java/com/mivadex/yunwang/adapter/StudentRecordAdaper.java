/*
 * Fills practice-record grid cells with a category picture, name and question count, so a
 * problemNum of 12 shows "12题". Pictures go through the library's ImageLoader.display with
 * BASE_URL prefixed to the bean's picture path. No placeholder or error drawable is passed in this
 * call.
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.StudentRecordBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.zj.public_lib.ui.BaseArrayListAdapter;
import com.zj.public_lib.utils.ImageLoader;

import java.util.List;

/**
 * Description:学生 练习记录
 */
public class StudentRecordAdaper extends BaseArrayListAdapter {


    /**
     * The same list handed to the base adapter; each cell reads its bean by position.
     */
    private  List<StudentRecordBean> beans;

    public StudentRecordAdaper(Context context, List<StudentRecordBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_studentrecord_grideview;
    }

    @Override
    public void onInitView(View view, int position) {
        ImageView iv_pic = get(view, R.id.iv_pic);
        TextView tv_sortName = get(view, R.id.tv_sortName);
        TextView tv_num = get(view, R.id.tv_num);
        StudentRecordBean bean = beans.get(position);
        //标签
        ImageLoader.display(context, ConstantUrl.BASE_URL+bean.getPicture(),iv_pic );
        tv_sortName.setText(bean.getSortName());
        tv_num.setText(bean.getProblemNum()+"题");
    }
}
