/*
 * Binds AnswerTypeBean entries into rows that show a category title and picture, plus a level
 * panel that is visible only while the bean's select flag is set. Taps on the title and on the
 * primary, intermediate and senior areas are passed, with the row position, to the single
 * OnClickTypeListener set through setOnClickTypeListener. Until a listener is set, taps do
 * nothing. The adapter indexes the same list it hands to the base class, so a bean's select flag
 * takes effect the next time its row is bound.
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.AnswerTypeBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

/**
 * Description:    自定义详情
 */
public class CustomChooseAdaper extends BaseArrayListAdapter {


    /**
     * The same list instance passed to the super constructor; onInitView reads the bean for each
     * row from it by position.
     */
    private List<AnswerTypeBean> beans;
    /**
     * Null until setOnClickTypeListener is called; every click handler reads it at tap time, so a
     * listener set after rows are bound still receives their clicks.
     */
    private OnClickTypeListener listener;

    public CustomChooseAdaper(Context context, List<AnswerTypeBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_custom_choose_list;
    }

    @Override
    public void onInitView(View view, final int position) {

        final AnswerTypeBean bean = beans.get(position);
        TextView tv_title = get(view, R.id.tv_title);
        LinearLayout ll_title = get(view, R.id.ll_title);
        LinearLayout ll_type = get(view, R.id.ll_type);
        ImageView iv_leble = get(view, R.id.iv_leble);
        RelativeLayout rl_primary = get(view, R.id.rl_primary);
        RelativeLayout rl_intermediate = get(view, R.id.rl_intermediate);
        RelativeLayout rl_senior = get(view, R.id.rl_senior);
        //标题
        tv_title.setText(bean.getSortName());
        //标签
        Glide.with(context)
                .load(ConstantUrl.BASE_URL+bean.getPicture())
                .placeholder(R.drawable.student_icon)
                .error( R.drawable.student_icon)
                .into(iv_leble);
        //显示隐藏
        if (bean.isSelect()){
            // Both branches set visibility, so a recycled row never keeps the panel state of the
            // item it showed before.
            ll_type.setVisibility(View.VISIBLE);
        }else {
            ll_type.setVisibility(View.GONE);
        }
        // The position is captured as final at bind time, so each callback reports the index of
        // the bean this row was last bound to.
        ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.titleClick(position);
                }
            }
        });
        rl_primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.primaryClick(position);
                }
            }
        });
        rl_intermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.intermediateClick(position);
                }
            }
        });
        rl_senior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.seniorClick(position);
                }
            }
        });
    }
    /**
     * Every callback receives only the adapter position; the receiver looks the bean up in its own
     * copy of the list.
     */
    public interface  OnClickTypeListener{
        void titleClick(int position);
        void primaryClick(int position);
        void intermediateClick(int position);
        void seniorClick(int position);
    }

    /**
     * Replaces any previous listener; passing null makes all four click handlers skip their
     * callback.
     */
    public void setOnClickTypeListener( OnClickTypeListener listener ){
        this.listener =listener ;
    }
}
