/*
 * Binds StudyModeFragment's grid for ButterKnife: inject finds the required gridview by id and
 * stores it as a ScrollGridView in the target's field, and reset sets that field back to null.
 */
package com.mivadex.yunwang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

/**
 * Description: Butterknife视图注入器
 */
public class StudyModeFragment$$ViewInjector<T extends com.mivadex.yunwang.fragment.StudyModeFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder,final T target,final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (com.mivadex.yunwang.view.ScrollGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override
  public void reset(T target) {
    target.gridview = null;
  }
}
