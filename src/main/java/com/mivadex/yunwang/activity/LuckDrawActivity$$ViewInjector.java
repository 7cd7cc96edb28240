/*
 * Binds the lucky-draw screen's views once its layout is inflated. The wheel container, the
 * rotating pan and the start image are found by id and cast into the activity's fields. Debounced
 * clicks on the start image go to iv_start(). reset() nulls the same three fields so the activity
 * keeps no view references after unbinding.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class LuckDrawActivity$$ViewInjector<T extends LuckDrawActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.luckpan_layout, "field 'luckpan_layout'");
    target.luckpan_layout = finder.castView(view, R.id.luckpan_layout, "field 'luckpan_layout'");
    view = finder.findRequiredView(source, R.id.rotatePan, "field 'rotatePan'");
    target.rotatePan = finder.castView(view, R.id.rotatePan, "field 'rotatePan'");
    // The description string names both the field and the click method so that a missing id
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'iv_start'");
    target.iv_start = finder.castView(view, R.id.iv_start, "field 'iv_start'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.iv_start();
        }
      });
  }

  @Override public void reset(T target) {
    target.luckpan_layout = null;
    target.rotatePan = null;
    target.iv_start = null;
  }
}
