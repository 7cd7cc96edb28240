/*
 * Binds RankingListFragment for ButterKnife: the list and title views go into the target's fields,
 * and the previous and next controls call onup and next through debouncing click listeners. A
 * missing id makes findRequiredView fail with the given description. reset clears both fields but
 * leaves the listeners attached.
 */
package com.mivadex.yunwang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

/**
 * Description: Butterknife视图注入器
 */
public class RankingListFragment$$ViewInjector<T extends com.mivadex.yunwang.fragment.RankingListFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder,final T target,final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (android.widget.ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The two step controls get no field; only their click handlers are kept.
    view = (View) finder.findRequiredView(source, R.id.rl_onup, "method 'onup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onup();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.next();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.listview = null;
    target.tv_title = null;
  }
}
