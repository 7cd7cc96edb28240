/*
 * Shows a picture above a grid of options the user can toggle, and reports every change. initText
 * inflates the layout, loads the picture, binds the caller's list to an ImagePicAdaper and
 * installs a click handler. The handler and the adapter share that same list: a tap flips isSelect
 * on the tapped bean, the adapter redraws from the list, and the whole list is passed to the
 * OnSelectListener. Selected options draw square_pressed and others square_nromal, both on tap and
 * on redraw.
 */
package com.mivadex.yunwang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.util.ConstantUrl;
import com.zj.public_lib.ui.BaseArrayListAdapter;
import com.zj.public_lib.utils.ImageLoader;

import java.util.List;

public class MultiGraphicSelectionView extends LinearLayout{
    private  Context   context;
    private ScrollGridView gridview;
    private ImageView iv_icon;
    private  ImagePicAdaper    adapter;
    /**
     * Set by initText; the click handler uses the captured parameter, which is the same object.
     */
    private  OnSelectListener listener;

    public MultiGraphicSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public MultiGraphicSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public MultiGraphicSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }


    public  interface  OnSelectListener{
        void  selectNum(List<ImageSelectBean> datas);
    }

    /**
     * Each call inflates and appends a new picture and grid, and the fields then refer to the
     * newest one.
     */
    public void initText(final List<ImageSelectBean> list, String pic, final OnSelectListener listener){
      this.listener = listener;
        View inflate = LayoutInflater.from(context).inflate(R.layout.multi_graphic_select_view, null);
        iv_icon = (ImageView) inflate.findViewById(R.id.iv_icon);
        gridview = (ScrollGridView) inflate.findViewById(R.id.gridview);
        // An empty pic skips loading; otherwise the relative path is appended to
        // ConstantUrl.BASE_URL.
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.display(context, ConstantUrl.BASE_URL+pic, iv_icon);
        }
        adapter = new ImagePicAdaper(context, list);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped position, which indexes list directly because the adapter was
                // built from the same list.
                ImageSelectBean selectBean = list.get(i);
                // Flips the flag: tapping an unselected option at position 2 gives it
                // square_pressed and isSelect true, and a second tap sets square_nromal and false
                // again.
                if (selectBean.isSelect) {
                    // The tapped row changes at once using the same drawables onInitView uses, so
                    // the immediate look matches the later redraw.
                    view.findViewById(R.id.iv_status).setBackgroundResource(R.drawable.square_nromal);
                    selectBean.isSelect=false;
                }else{
                    view.findViewById(R.id.iv_status).setBackgroundResource(R.drawable.square_pressed);
                    selectBean.isSelect=true;
                }
                list.set(i,selectBean);
                // Rebinds every row from list, so all marks follow the current isSelect values.
                adapter.notifyDataSetChanged();
                // The listener gets the whole list, selected and unselected alike, after the
                // update; callers pick out entries with isSelect true, as
                // GraphicImageSelectionView does when logging.
                if (listener != null) {
                    listener.selectNum(list);
                }

            }
        });
        addView(inflate);

    }
    /**
     * Takes a full address with no base URL added; it does nothing before initText has set iv_icon
     * or when pic is empty.
     */
    public  void setImage(String pic){
        if (iv_icon != null  && !TextUtils.isEmpty(pic)) {
            ImageLoader.display(context, pic, iv_icon);
        }
    }

    /**
     * isSelect starts as the caller's value and is flipped in place by taps, so the caller's
     * objects see each change.
     */
    public  static  class ImageSelectBean {
        public String id;
        public String text;
        public boolean isSelect;

        public ImageSelectBean(String id, String text, boolean isSelect) {
            this.id = id;
            this.text = text;
            this.isSelect = isSelect;
        }
    }

    /**
     * Holds the same list as initText's click handler, so redraws show the toggles made there.
     */
    public class ImagePicAdaper extends BaseArrayListAdapter {

        private List<ImageSelectBean> beans;

        public ImagePicAdaper(Context context, List<ImageSelectBean> datas) {
            super(context, datas);
            this.beans = datas;
        }

        @Override
        public int getContentView() {
            return R.layout.item_image_pic_list;
        }

        @Override
        public void onInitView(View convertView, int position) {
            ImageSelectBean bean = beans.get(position);
            TextView tv_text = (TextView) get(convertView, R.id.tv_text);
            ImageView iv_status = (ImageView) get(convertView, R.id.iv_status);

            tv_text.setText(bean.text);
            // Unselected options use square_nromal here, where the review variant uses
            // square_error.
            if(bean.isSelect){
                iv_status.setBackgroundResource(R.drawable.square_pressed);
            }else{
                iv_status.setBackgroundResource(R.drawable.square_nromal);
            }
        }


    }

}
