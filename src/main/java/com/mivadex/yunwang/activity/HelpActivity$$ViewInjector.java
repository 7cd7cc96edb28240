/*
 * Binds HelpActivity's listviewHelp field to the required listview_help view through ButterKnife,
 * and clears it again in reset.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

public class HelpActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.HelpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_help, "field 'listviewHelp'");
    target.listviewHelp = finder.castView(view, R.id.listview_help, "field 'listviewHelp'");
  }

  @Override public void reset(T target) {
    target.listviewHelp = null;
  }
}
