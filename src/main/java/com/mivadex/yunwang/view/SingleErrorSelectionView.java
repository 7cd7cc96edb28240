/*
 * Shows a vertical list of options as rows, each with its text and a status icon whose background
 * marks it either as the selected answer or with the error background. initText builds the rows
 * once from the given Selectbean list and keeps that list as datas. The click handler registered
 * on each row leaves the icons as they are, so the display stays as built.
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

public class SingleErrorSelectionView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private List<Selectbean> datas;
    List<View> views = new ArrayList<>();

    public SingleErrorSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SingleErrorSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

    }

    public SingleErrorSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public interface OnSelectListener {
        public void selectNum(int position);
    }


    /**
     * Rows are appended on each call, one per entry in list order, and each row is also kept in
     * views; an empty list adds nothing. Inflating with a null parent drops the row root's layout
     * attributes, so the LinearLayout defaults apply.
     */
    public void initText(List<Selectbean> list) {
        this.datas = list;
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < datas.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.single_selection_view, null);
            TextView tv_text = (TextView) inflate.findViewById(R.id.tv_text);
            ImageView iv_status = (ImageView) inflate.findViewById(R.id.iv_status);
            tv_text.setText(datas.get(i).getContent());
            // The icon is chosen once here from isSelect: true gives rb_pressed_bg and false gives
            // cb_error_bg.
            if (datas.get(i).isSelect()) {
                iv_status.setBackgroundResource(R.drawable.rb_pressed_bg);
            } else {
                iv_status.setBackgroundResource(R.drawable.cb_error_bg);
            }
            addView(inflate);
            inflate.setOnClickListener(this);
            views.add(inflate);
        }
    }


    @Override
    public void onClick(View view) {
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
