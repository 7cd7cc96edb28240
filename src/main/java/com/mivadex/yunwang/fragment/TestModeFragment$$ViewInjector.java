/*
 * Wires the two clickable layouts of a TestModeFragment view to its random and custom methods.
 * inject finds each required view in the source and attaches a debouncing listener that forwards
 * the click to the target. reset does nothing because no fields are bound.
 */
package com.mivadex.yunwang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

/**
 * A class calls methods to inject the fields and methods in the specified {@code target}.
 */
@SuppressWarnings("ALL")
public class TestModeFragment$$ViewInjector<T extends com.mivadex.yunwang.fragment.TestModeFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the text names the bound method for that
    // failure message.
    view = (View) finder.findRequiredView(source, R.id.ll_random, "method 'random'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.random(
          );
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_custom, "method 'custom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.custom(
          );
        }
      });
  }

  @Override public void reset(T target) {
  }
}
