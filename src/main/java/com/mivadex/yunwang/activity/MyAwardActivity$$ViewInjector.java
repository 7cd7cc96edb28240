/*
 * Binds the award screen: the list view goes into the activity's listview field. Debounced clicks
 * on the two red-packet labels go to redBag() and redMoney(). The labels are not stored in fields,
 * so reset() only has to null listview.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class MyAwardActivity$$ViewInjector<T extends MyAwardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The description string lists only the method because no field holds this view.
    view = finder.findRequiredView(source, R.id.tv_red_bag, "method 'redBag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.redBag();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_red_money, "method 'redMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.redMoney();
        }
      });
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
