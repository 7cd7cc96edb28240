/*
 * Fills grid cells with a category picture and name taken from AnswerTypeBean. The picture URL is
 * BASE_URL followed by the bean's picture path, loaded with Glide. The student_icon drawable is
 * shown while the image loads and again if the load fails.
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.AnswerTypeBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

/**
 * Description:学生模式
 */
public class StudentModeAdaper extends BaseArrayListAdapter {


    /**
     * The same list passed to the base adapter; each cell reads its bean by position.
     */
    private List<AnswerTypeBean> beans;

    public StudentModeAdaper(Context context, List<AnswerTypeBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_student_mode_grideview;
    }

    @Override
    public void onInitView(View view, int position) {
        ImageView iv_pic = get(view, R.id.iv_pic);
        TextView tv_sortName = get(view, R.id.tv_sortName);
        AnswerTypeBean bean = beans.get(position);
        //标签
        Glide.with(context)
                .load(ConstantUrl.BASE_URL+bean.getPicture())
                .placeholder(R.drawable.student_icon)
                .error( R.drawable.student_icon)
                .into(iv_pic);
        // The name is set after the image request is started, so the text appears without waiting
        // for the picture.
        tv_sortName.setText(bean.getSortName());
    }
}
