/*
 * Binds GuideActivity's ViewPager, start button, dot container, red-dot image and skip button to
 * their fields via ButterKnife. It attaches a debouncing click listener on tv_skip that calls
 * skip, and reset nulls all five fields. Each lookup is required, so the layout must contain every
 * one of these ids.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class GuideActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_guide, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_guide, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findRequiredView(source, R.id.dot_container, "field 'mDotContainer'");
    target.mDotContainer = finder.castView(view, R.id.dot_container, "field 'mDotContainer'");
    view = finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvRedPoint'");
    target.mIvRedPoint = finder.castView(view, R.id.iv_red_point, "field 'mIvRedPoint'");
    // tv_skip is both a field and the click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'skip'");
    target.tv_skip = finder.castView(view, R.id.tv_skip, "field 'tv_skip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.skip();
        }
      });
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.tv_start = null;
    target.mDotContainer = null;
    target.mIvRedPoint = null;
    target.tv_skip = null;
  }
}
