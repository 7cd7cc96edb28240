/*
 * Binds the eight tab views of InfoActivity from a view source. inject looks up each view by its
 * resource id, casts it to LinearLayout or ImageView and stores it in the activity's
 * package-private field. reset sets all eight fields back to null.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

public class InfoActivity$$ViewInjector<T extends InfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view and castView converts it. Both
   * receive the quoted field description, so a missing id or a wrong view type fails naming that
   * field. The activity's initData then uses these fields to attach listeners, so every id must
   * exist in the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title1_ll, "field 'main_title1_ll'");
    target.main_title1_ll = (LinearLayout) finder.castView(view, R.id.main_title1_ll, "field 'main_title1_ll'");
    view = finder.findRequiredView(source, R.id.main_title2_ll, "field 'main_title2_ll'");
    target.main_title2_ll = (LinearLayout) finder.castView(view, R.id.main_title2_ll, "field 'main_title2_ll'");
    view = finder.findRequiredView(source, R.id.main_title3_ll, "field 'main_title3_ll'");
    target.main_title3_ll = (LinearLayout) finder.castView(view, R.id.main_title3_ll, "field 'main_title3_ll'");
    view = finder.findRequiredView(source, R.id.main_title4_ll, "field 'main_title4_ll'");
    target.main_title4_ll = (LinearLayout) finder.castView(view, R.id.main_title4_ll, "field 'main_title4_ll'");
    view = finder.findRequiredView(source, R.id.main_title1_iv, "field 'main_title1_iv'");
    target.main_title1_iv = (ImageView) finder.castView(view, R.id.main_title1_iv, "field 'main_title1_iv'");
    view = finder.findRequiredView(source, R.id.main_title2_iv, "field 'main_title2_iv'");
    target.main_title2_iv = (ImageView) finder.castView(view, R.id.main_title2_iv, "field 'main_title2_iv'");
    view = finder.findRequiredView(source, R.id.main_title3_iv, "field 'main_title3_iv'");
    target.main_title3_iv = (ImageView) finder.castView(view, R.id.main_title3_iv, "field 'main_title3_iv'");
    view = finder.findRequiredView(source, R.id.main_title4_iv, "field 'main_title4_iv'");
    target.main_title4_iv = (ImageView) finder.castView(view, R.id.main_title4_iv, "field 'main_title4_iv'");
  }

  /**
   * Drops every injected view reference. After this call the fields stay null until inject runs
   * again, and any use of them in between would dereference null.
   */
  @Override public void reset(T target) {
    target.main_title1_ll = null;
    target.main_title2_ll = null;
    target.main_title3_ll = null;
    target.main_title4_ll = null;
    target.main_title1_iv = null;
    target.main_title2_iv = null;
    target.main_title3_iv = null;
    target.main_title4_iv = null;
  }
}
