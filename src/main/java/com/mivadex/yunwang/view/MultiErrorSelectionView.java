/*
 * Lists text options as read-only rows with a status mark, for reviewing a multiple-choice answer.
 * initText inflates single_selection_view once per Selectbean, sets its text, draws square_pressed
 * when isSelect is true and square_error otherwise, then appends the row. Every row is wired to
 * onClick, which ignores taps, and is recorded in views.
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

public class MultiErrorSelectionView extends LinearLayout implements View.OnClickListener{
    private  Context   context;
    public MultiErrorSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public MultiErrorSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public MultiErrorSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public  interface  OnSelectListener{
        void  selectNum(List<ViewsBean> datas);
    }
    /**
     * Gets one entry per row in row order, with num equal to the row's index and isSelect always
     * false regardless of the bean; entries from earlier initText calls are kept.
     */
    List<ViewsBean> views = new ArrayList<>();
    public void initText(List<Selectbean> list){
        setOrientation(VERTICAL);
        for (int i = 0; i < list.size(); i++) {
            Selectbean bean = list.get(i);
            View inflate = LayoutInflater.from(context).inflate(R.layout.single_selection_view, null);
            TextView tv_text = (TextView) inflate.findViewById(R.id.tv_text);
            ImageView iv_status = (ImageView) inflate.findViewById(R.id.iv_status);
            // The mark is set with setImageResource on the ImageView, whereas the graphic grids
            // set it as a background.
            if (bean.isSelect) {
                iv_status.setImageResource(R.drawable.square_pressed);
            }else{
                iv_status.setImageResource(R.drawable.square_error);
            }
            tv_text.setText(list.get(i).content);
            addView(inflate);
            // This view is the listener for every row, so all taps land in the single onClick
            // below.
            inflate.setOnClickListener(this);
            views.add(new ViewsBean(i,false,inflate));
        }

    }

    // 错题展示为只读，点击不做处理
    @Override
    public void onClick(View view) {
    }

    /**
     * content becomes the row text; isSelect picks the pressed or error mark.
     */
    public  static  class  Selectbean{
        public boolean isSelect;
        public String content;

        public Selectbean(boolean isSelect, String content) {
            this.content = content;
            this.isSelect = isSelect;
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing view as well as
     * to its row View.
     */
    public class  ViewsBean{
        public int num;
        public boolean isSelect;
        public View view;

        public ViewsBean(int num, boolean isSelect, View view) {
            this.num = num;
            this.isSelect = isSelect;
            this.view = view;
        }
    }
}
