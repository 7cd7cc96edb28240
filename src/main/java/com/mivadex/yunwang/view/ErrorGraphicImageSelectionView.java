/*
 * Stacks read-only error-review picture groups vertically: initText turns each Imagebean into a
 * MultiErrorGraphicSelectionView, passing the bean's picture path and option list, and appends it
 * as a row. The rows accept no selection changes, so nothing is reported back to the caller.
 */
package com.mivadex.yunwang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

public class ErrorGraphicImageSelectionView extends LinearLayout{
    /**
     * Kept so initText can build child views with the same Context this view was created with.
     */
    private  Context   context;
    public ErrorGraphicImageSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public ErrorGraphicImageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public ErrorGraphicImageSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public  interface  OnSelectListener{
        void  selectNum(List<MultiGraphicSelectionView.ImageSelectBean> datas);
    }
    /**
     * Appends one child per bean in list order without removing earlier children, so a second call
     * adds another full set of rows; an empty list adds nothing.
     */
    public void initText(final List<Imagebean> list){
        for (int i = 0; i < list.size(); i++) {
            Imagebean imagebean = list.get(i);
            MultiErrorGraphicSelectionView multiGraphicSelectionView = new MultiErrorGraphicSelectionView(context);
            multiGraphicSelectionView.initText(imagebean.selectBeens,imagebean.pic);
            addView(multiGraphicSelectionView);
        }

    }
    /**
     * num is stored but not read by initText; pic is a path relative to ConstantUrl.BASE_URL,
     * which the child prefixes.
     */
    public  static  class  Imagebean{
        public String pic;
        public int num;
        public List<MultiErrorGraphicSelectionView.ImageSelectBean> selectBeens;
        public Imagebean(String pic, int num, List<MultiErrorGraphicSelectionView.ImageSelectBean> selectBeens) {
            this.pic = pic;
            this.num = num;
            this.selectBeens = selectBeens;
        }
    }
}
