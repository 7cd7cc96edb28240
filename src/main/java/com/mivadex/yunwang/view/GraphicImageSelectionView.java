/*
 * Builds a vertical stack of interactive picture groups and relays their selection changes.
 * initText creates one MultiGraphicSelectionView per Imagebean and gives each an inner listener.
 * When an option in a group is tapped, that group passes its whole option list to the inner
 * listener, which forwards it to the caller's OnSelectListener and then logs the id of every
 * selected entry. Each call carries only the tapped group's list, not the options of all groups.
 */
package com.mivadex.yunwang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zj.public_lib.utils.Logutil;

import java.util.List;

public class GraphicImageSelectionView extends LinearLayout{
    private  Context   context;
    /**
     * Set by initText; the inner listeners use the captured parameter, which holds the same
     * object.
     */
    private OnSelectListener listener;

    public GraphicImageSelectionView(Context context) {
        super(context, null);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public GraphicImageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public GraphicImageSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public  interface  OnSelectListener{
        void  selectNum(List<MultiGraphicSelectionView.ImageSelectBean> datas);
    }
    /**
     * Rows are appended in list order and never cleared, so calling initText again adds a second
     * set; a null listener is allowed and only turns off forwarding.
     */
    public void initText(final List<Imagebean> list, final OnSelectListener listener){
        this.listener = listener;
        for (int i = 0; i < list.size(); i++) {
            Imagebean imagebean = list.get(i);
            MultiGraphicSelectionView multiGraphicSelectionView = new MultiGraphicSelectionView(context);
            multiGraphicSelectionView.initText(imagebean.selectBeens,imagebean.pic, new MultiGraphicSelectionView.OnSelectListener() {
                @Override
                public void selectNum(List<MultiGraphicSelectionView.ImageSelectBean> datas) {
                     if (listener != null ) {
                        listener.selectNum(datas);
                    }
                    // Logs id of every selected option after forwarding, so the listener runs
                    // first.
                    for (int i = 0; i < datas.size(); i++) {
                        MultiGraphicSelectionView.ImageSelectBean imageSelectBean = datas.get(i);
                        if (imageSelectBean.isSelect) {
                            Logutil.e("单个选中的状态=="+imageSelectBean.id);
                        }
                    }
                }
            });
            addView(multiGraphicSelectionView);
        }

    }
    /**
     * num is stored but not read here; selectBeens goes to the child as the same list, so the
     * child's toggles change isSelect on these very objects.
     */
    public  static  class  Imagebean{
        public String pic;
        public int num;
        public List<MultiGraphicSelectionView.ImageSelectBean> selectBeens;
        public Imagebean(String pic, int num, List<MultiGraphicSelectionView.ImageSelectBean> selectBeens) {
            this.pic = pic;
            this.num = num;
            this.selectBeens = selectBeens;
        }
    }
}
