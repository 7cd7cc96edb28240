/*
 * Builds a vertical radio-style list in which one row at a time shows as chosen. initText inflates
 * a row per Selectbean with its text and a status icon drawn from isSelect, and records each row
 * in views in list order. onClick uses that order to turn a tapped row into its index for the
 * OnSelectListener. The chosen state lives only in the icon backgrounds: taps never write back to
 * the Selectbean objects, which keep the isSelect given at setup.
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

public class SingleSelectionView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private List<Selectbean> datas;
    List<View> views = new ArrayList<>();
    private OnSelectListener listener;

    public SingleSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SingleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

    }

    public SingleSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public interface OnSelectListener {
        public void selectNum(int position);
    }


    /**
     * Each call appends rows after earlier ones, so indices reported by onClick count from the
     * first row ever added. Several entries may start with isSelect true, and they all show as
     * pressed until the first tap.
     */
    public void initText(List<Selectbean> list, OnSelectListener listener) {
        this.datas = list;
        this.listener = listener;
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < datas.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.single_selection_view, null);
            TextView tv_text = (TextView) inflate.findViewById(R.id.tv_text);
            ImageView iv_status = (ImageView) inflate.findViewById(R.id.iv_status);
            tv_text.setText(datas.get(i).getContent());
            if (datas.get(i).isSelect()) {
                iv_status.setBackgroundResource(R.drawable.rb_pressed_bg);
            } else {
                iv_status.setBackgroundResource(R.drawable.rb_normal_bg);
            }
            addView(inflate);
            inflate.setOnClickListener(this);
            views.add(inflate);
        }
    }

    @Override
    public void onClick(View view) {

        // Every icon is reset to normal and the listener gets the tapped row's position. For
        // example, tapping the second of three rows reports 1, and tapping it again reports 1
        // again. The tapped icon is set to pressed only after the loop, so the reset cannot undo
        // it.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            v.findViewById(R.id.iv_status).setBackgroundResource(R.drawable.rb_normal_bg);
            if (v == view) {
                if (listener != null) {
                    listener.selectNum(i);
                }
            }
        }
        view.findViewById(R.id.iv_status).setBackgroundResource(R.drawable.rb_pressed_bg);

    }

    public static class Selectbean {
        public String content;
        public boolean isSelect;

        public Selectbean(boolean isSelect, String content) {
            this.isSelect = isSelect;
            this.content = content;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
