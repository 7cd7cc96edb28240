/*
 * Binds ResultActivity's layout views and click handlers to the activity. inject looks up each id
 * in source through the Finder, casts it to the declared widget type and stores it on the target.
 * It then attaches debounced click listeners that call luckDraw, again and error. reset later
 * clears the stored view references.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

public class ResultActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.ResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and uses the quoted description in
    // its message, so the layout must contain each of these views.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = (android.widget.ImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking'");
    target.iv_ranking = (android.widget.ImageView) finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (android.widget.TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (android.widget.TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_correct_num, "field 'tv_correct_num'");
    target.tv_correct_num = (android.widget.TextView) finder.castView(view, R.id.tv_correct_num, "field 'tv_correct_num'");
    view = finder.findRequiredView(source, R.id.tv_error_num, "field 'tv_error_num'");
    target.tv_error_num = (android.widget.TextView) finder.castView(view, R.id.tv_error_num, "field 'tv_error_num'");
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tv_achievement'");
    target.tv_achievement = (android.widget.TextView) finder.castView(view, R.id.tv_achievement, "field 'tv_achievement'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (android.widget.TextView) finder.castView(view, R.id.tv_des, "field 'tv_des'");
    // This view is both stored in a field and given a click handler, which is why the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_luck_draw, "field 'tv_luck_draw' and method 'luckDraw'");
    target.tv_luck_draw = (android.widget.TextView) finder.castView(view, R.id.tv_luck_draw, "field 'tv_luck_draw'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls luckDraw only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.luckDraw();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'again'");
    target.tv_again = (android.widget.TextView) finder.castView(view, R.id.tv_again, "field 'tv_again'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.again();
        }
      });
    // tv_error gets a handler but no field, so reset below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_error, "method 'error'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.error();
        }
      });
  }

  /**
   * Nulls every view field that inject assigned, so the target stops holding those views.
   * Listeners already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.iv_head = null;
    target.iv_ranking = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_correct_num = null;
    target.tv_error_num = null;
    target.tv_achievement = null;
    target.tv_des = null;
    target.tv_luck_draw = null;
    target.tv_again = null;
  }
}
