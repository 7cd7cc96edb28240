/*
 * Shows a first-run guide of six full-screen images in a ViewPager, with a row of dots and a red
 * marker that slides across them as the user swipes. A stored isGuide flag decides the path: if it
 * is set, the screen forwards to WelcomeActivity at once. Otherwise initData builds the pages,
 * builds the dots, measures the dot gap after layout and wires the listeners. Reaching the last
 * page reveals the start button, which sets the flag and opens WelcomeActivity; the skip button
 * sets the flag and opens MainActivity instead.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MainActivity;
import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.GuideAdapter;
import com.zj.public_lib.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.viewpager_guide)
    ViewPager mViewPager;
    @InjectView(R.id.tv_start)
    TextView tv_start;
    @InjectView(R.id.dot_container)
    LinearLayout mDotContainer;
    @InjectView(R.id.iv_red_point)
    ImageView mIvRedPoint;
    @InjectView(R.id.tv_skip)
    TextView tv_skip;
    List<View> mList = new ArrayList<>();
    /**
     * One guide page is built per entry and one dot per page, so changing this array changes both
     * counts.
     */
    int[] IMAGES = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
            R.drawable.guide_4,
            R.drawable.guide_5,
            R.drawable.guide_6
    };
    /**
     * Pixel distance between the left edges of the first two dots, measured once after layout;
     * until then it is 0, so the marker stays at the far left.
     */
    private int mDotSpacing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {


        boolean isGuide = MyApplication.sp.getBoolean("isGuide", false);

        if (isGuide) {
            WelcomeActivity.startActivity(this);
            finish();
        } else {
            initViewPager();
            // initDot must follow initViewPager because it sizes the dot row from mList.
            initDot();
            mDotContainer.measure(0, 0); //强制绘制
            mDotContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Read in a global-layout callback because child positions are only known
                    // after layout. With a 10px dot and a 10px left margin, for example, the
                    // spacing is 20px. The listener removes itself so this runs once.
                    mDotSpacing = mDotContainer.getChildAt(1).getLeft() - mDotContainer.getChildAt(0).getLeft();
                    mDotContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            initListener();
        }


    }

    @OnClick(R.id.tv_skip)
    public void skip() {

        // commit writes synchronously, so the flag is stored before the next screen opens.
        MyApplication.sp.edit().putBoolean("isGuide", true).commit();
        MainActivity.startActivity(this);
        finish();
    }

    private void initDot() {

        // Every dot is dimensionPixelSize square, and every dot but the first gets a left margin
        // of the same size, so neighbouring dots are one dot-width apart.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.reb_bot_size);
        for (int i = 0; i < mList.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.shape_dot_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            if (i != 0) {
                params.leftMargin = dimensionPixelSize;
            }
            mDotContainer.addView(iv, params);
        }
    }

    private void initViewPager() {
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(IMAGES[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            mList.add(iv);
        }
        GuideAdapter adapter = new GuideAdapter(mList);
        mViewPager.setAdapter(adapter);
    }

    public void initListener() {
        mViewPager.setOnPageChangeListener(this);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WelcomeActivity.startActivity(GuideActivity.this);
                MyApplication.sp.edit().putBoolean("isGuide", true).commit();
                finish();
            }
        });
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Marker offset = spacing × (page + fraction). With spacing 20px, position 2 and offset
        // 0.5, that gives 50px, halfway between the third and fourth dots.
        int moveDistance =
                (int) (mDotSpacing * positionOffset + mDotSpacing * position);
        // The cast requires the marker's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvRedPoint
                .getLayoutParams();
        params.leftMargin = moveDistance;

        mIvRedPoint.setLayoutParams(params);
    }


    @Override
    public void onPageSelected(int position) {
        // On the last page (index 5 for six images) start is shown and skip is hidden; skip uses
        // INVISIBLE so it keeps its space in the layout.
        tv_start.setVisibility(position == mList.size() - 1 ? View.VISIBLE : View.GONE);
        tv_skip.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);

    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

}
