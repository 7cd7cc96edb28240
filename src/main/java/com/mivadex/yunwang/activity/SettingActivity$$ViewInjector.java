/*
 * Binds SettingActivity's cache row, cache size label and help and feedback views. inject looks up
 * each required id, stores ll_clear and tv_cache on the target, and attaches debounced click
 * listeners that call clear, help and feeback.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

public class SettingActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws for a missing id, so the layout must contain all four looked-up
    // views.
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'll_clear' and method 'clear'");
    target.ll_clear = (android.widget.LinearLayout) finder.castView(view, R.id.ll_clear, "field 'll_clear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
    target.tv_cache = (android.widget.TextView) finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.tv_help, "method 'help'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.help();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feeback, "method 'feeback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.feeback();
        }
      });
  }

  /**
   * Only the two stored fields are cleared; tv_help and tv_feeback have handlers but no fields.
   */
  @Override public void reset(T target) {
    target.ll_clear = null;
    target.tv_cache = null;
  }
}
