/*
 * Builds a vertical checklist. initText inflates one row per Selectbean, shows its text and a
 * checked or unchecked square, and keeps a ViewsBean per row with its index, current state and row
 * view. A tap on any row reaches onClick, which repaints every row from its ViewsBean, flips the
 * tapped one and hands the whole list to the listener. Callers therefore read current selections
 * from those ViewsBean entries, not from their own Selectbean list. Taps do nothing until initText
 * has filled views.
 */
package com.mivadex.yunwang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivadex.yunwang.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionView extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * One entry per row in the order added; onClick finds the tapped row by comparing these views
     * by reference.
     */
    List<ViewsBean> views = new ArrayList<>();
    private OnSelectListener listener;

    public MultiSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public MultiSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

    }

    public MultiSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public interface OnSelectListener {
        public void selectNum(List<ViewsBean> views);
    }


    /**
     * Each call appends rows and entries after any added earlier. The Selectbean list is only
     * read, so its isSelect values stay as passed. Rows are inflated with no parent, so the layout
     * root's own layout attributes are dropped and the LinearLayout defaults apply.
     */
    public void initText(List<Selectbean> list, OnSelectListener listener) {
        this.listener = listener;
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < list.size(); i++) {
            Selectbean bean = list.get(i);
            View inflate = LayoutInflater.from(context).inflate(R.layout.single_selection_view, null);
            TextView tv_text = (TextView) inflate.findViewById(R.id.tv_text);
            ImageView iv_status = (ImageView) inflate.findViewById(R.id.iv_status);
            if (bean.isSelect) {
                iv_status.setImageResource(R.drawable.square_pressed);
            } else {
                iv_status.setImageResource(R.drawable.square_nromal);
            }
            tv_text.setText(list.get(i).content);
            addView(inflate);
            inflate.setOnClickListener(this);
            views.add(new ViewsBean(i, bean.isSelect, inflate));
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < views.size(); i++) {
            ViewsBean selectBean = views.get(i);
            ImageView iv_status = (ImageView) selectBean.view.findViewById(R.id.iv_status);
            if (selectBean.isSelect) {
                iv_status.setImageResource(R.drawable.square_pressed);
            } else {
                iv_status.setImageResource(R.drawable.square_nromal);
            }
            // Only the tapped row is toggled. For example, with row 0 checked and row 1 unchecked,
            // tapping row 1 leaves row 0 checked and sets row 1 to true, so the listener sees both
            // as selected.
            if (selectBean.view == view) {
                if (selectBean.isSelect) {
                    iv_status.setImageResource(R.drawable.square_nromal);
                    selectBean.isSelect = false;
                } else {
                    iv_status.setImageResource(R.drawable.square_pressed);
                    selectBean.isSelect = true;
                }
                views.set(i, selectBean);
            }
        }
        if (listener != null) {
            listener.selectNum(views);
        }
    }



    public static class Selectbean {
        public String content;
        public boolean isSelect;

        public Selectbean( boolean isSelect,String content) {
            this.content = content;
            this.isSelect = isSelect;
        }


    }

    public class ViewsBean {
        public int num;
        public boolean isSelect;
        public View view;


        public ViewsBean( int num,boolean isSelect,View view) {
            this.num = num;
            this.isSelect = isSelect;
            this.view = view;

        }
    }

}
