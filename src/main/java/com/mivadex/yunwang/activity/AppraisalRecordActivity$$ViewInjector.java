/*
 * Wires up AppraisalRecordActivity's views. inject finds eleven views by id in the source, casts
 * each to its declared type and stores it in the matching field. It also attaches click listeners
 * that call head, ranking and name to the head image, the rank image and the name text. A missing
 * view or wrong type fails at inject time with the given description, and reset nulls every field
 * so the activity stops referencing the old views.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.view.OverScrollView;
import com.mivadex.yunwang.view.ScrollListView;

public class AppraisalRecordActivity$$ViewInjector<T extends AppraisalRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_listview, "field 'system_listview'");
    // The assignment is direct, so the target's fields must not be private.
    target.system_listview = (ScrollListView) finder.castView(view, R.id.system_listview, "field 'system_listview'");
    view = finder.findRequiredView(source, R.id.custom_listview, "field 'custom_listview'");
    target.custom_listview = (ScrollListView) finder.castView(view, R.id.custom_listview, "field 'custom_listview'");
    // One lookup serves both the field and the click handler, as the description string records.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'head'");
    target.iv_head = (ImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // The debouncing listener ignores clicks that arrive before the previous one has settled,
    // which prevents double calls to head.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.head();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking' and method 'ranking'");
    target.iv_ranking = (ImageView) finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ranking();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.name();
        }
      });
    // These views are bound without listeners; the activity fills them in later when it handles
    // the server response.
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (TextView) finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.ll_system, "field 'll_system'");
    target.ll_system = (LinearLayout) finder.castView(view, R.id.ll_system, "field 'll_system'");
    view = finder.findRequiredView(source, R.id.ll_custom, "field 'll_custom'");
    target.ll_custom = (LinearLayout) finder.castView(view, R.id.ll_custom, "field 'll_custom'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = (TextView) finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.overscrollview, "field 'overscrollview'");
    target.overscrollview = (OverScrollView) finder.castView(view, R.id.overscrollview, "field 'overscrollview'");
  }

  /**
   * Click listeners set in inject stay on the views; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.system_listview = null;
    target.custom_listview = null;
    target.iv_head = null;
    target.iv_ranking = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_num = null;
    target.ll_system = null;
    target.ll_custom = null;
    target.tv_month = null;
    target.overscrollview = null;
  }
}
