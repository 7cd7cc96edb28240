/*
 * Binds HelpDetailActivity's title and body TextViews to tvTitleDetail and tvDetail through
 * ButterKnife, requiring both ids in the layout, and nulls both fields in reset.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

public class HelpDetailActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.HelpDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_detail, "field 'tvTitleDetail'");
    target.tvTitleDetail = finder.castView(view, R.id.tv_title_detail, "field 'tvTitleDetail'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  @Override public void reset(T target) {
    target.tvTitleDetail = null;
    target.tvDetail = null;
  }
}
