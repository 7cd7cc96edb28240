/*
 * Shows one picture above a grid of options for review, marking each option by its isSelect flag
 * without letting the user change it. initText inflates the multi_graphic_select_view layout,
 * loads the picture, binds the option list to an ImagePicAdaper and adds the result as this view's
 * child. The adapter draws selected options with square_pressed and all others with square_error.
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

public class MultiErrorGraphicSelectionView extends LinearLayout{
    private  Context   context;
    /**
     * gridview and iv_icon are set by the latest initText call; setImage does nothing while
     * iv_icon is still null.
     */
    private ScrollGridView gridview;
    private ImageView iv_icon;
    private  ImagePicAdaper    adapter;

    public MultiErrorGraphicSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public MultiErrorGraphicSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public MultiErrorGraphicSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }


    public  interface  OnSelectListener{
        void  selectNum(List<ImageSelectBean> datas);
    }

    /**
     * Each call inflates a fresh layout and appends it, so repeated calls stack several pictures
     * and grids while the fields track only the newest.
     */
    public void initText(final List<ImageSelectBean> list, String pic){
        View inflate = LayoutInflater.from(context).inflate(R.layout.multi_graphic_select_view, null);
        iv_icon = (ImageView) inflate.findViewById(R.id.iv_icon);
        gridview = (ScrollGridView) inflate.findViewById(R.id.gridview);
        // An empty or null pic skips loading and leaves the icon as the layout defines it.
        if (!TextUtils.isEmpty(pic)) {
            // pic is a relative path joined to ConstantUrl.BASE_URL by plain concatenation, so
            // with pic "q/1.png" the request goes to BASE_URL + "q/1.png", and any separating
            // slash must come from one of the two parts.
            ImageLoader.display(context, ConstantUrl.BASE_URL+pic, iv_icon);
        }
        // The adapter keeps the caller's list itself, so rows show the isSelect values the caller
        // supplied.
        adapter = new ImagePicAdaper(context, list);
        gridview.setAdapter(adapter);
        // 错题展示为只读，点击不改变选中状态
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        addView(inflate);

    }
    /**
     * Unlike initText, pic here must be a full address, since no base URL is prepended.
     */
    public  void setImage(String pic){
        if (iv_icon != null  && !TextUtils.isEmpty(pic)) {
            ImageLoader.display(context, pic, iv_icon);
        }
    }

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
     * Supplies item_image_pic_list as the row layout and binds each row from beans by position.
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
            // Two states only: selected shows square_pressed and every unselected option shows
            // square_error, where the interactive view uses square_nromal.
            if(bean.isSelect){
                iv_status.setBackgroundResource(R.drawable.square_pressed);
            }else{
                iv_status.setBackgroundResource(R.drawable.square_error);
            }
        }


    }

}
