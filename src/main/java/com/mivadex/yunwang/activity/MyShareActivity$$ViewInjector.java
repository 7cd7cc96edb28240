package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

/**
 * Binds the share screen's profile header and list. The avatar, rank badge and name fields are
 * bound, and clicks on them go to head(), ranking() and name(). listview is bound as a field only.
 * The share label is bound for clicks only, routed to share(), and kept in no field. Every click
 * handler uses the debouncing listener. reset() nulls the four stored fields and leaves the share
 * label alone, since nothing holds it.
 */
public class MyShareActivity$$ViewInjector<T extends MyShareActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its description string if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.head();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking' and method 'ranking'");
    target.iv_ranking = finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ranking();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.name();
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The id is spelled tv_ahare in both the layout reference and the activity's annotation, so
    // the two must change together.
    view = finder.findRequiredView(source, R.id.tv_ahare, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Only fields assigned in inject are cleared; click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.iv_head = null;
    target.iv_ranking = null;
    target.tv_name = null;
    target.listview = null;
  }
}
