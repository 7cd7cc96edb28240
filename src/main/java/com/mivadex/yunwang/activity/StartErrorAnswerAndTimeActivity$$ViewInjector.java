/*
 * Binds StartErrorAnswerAndTimeActivity's view fields through ButterKnife's Injector interface.
 * inject looks up fifteen views by id in source, casts each one to the type of its field and
 * stores it on target. It then attaches click listeners to three more views, which call target's
 * previous, skip and next. reset sets the fifteen fields back to null but leaves the click
 * listeners on the views. Every lookup is required, so inject must run after the layout exists in
 * source.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;

public class StartErrorAnswerAndTimeActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.StartErrorAnswerAndTimeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup reuses the single view variable. The order of the lookups does not matter, but any
   * id missing from source stops the binding at that point.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tv_minute'");
    // castView turns the found view into the field's declared type, for example TextView for
    // tv_minute, and fails with the same description if the type does not match.
    target.tv_minute = finder.castView(view, R.id.tv_minute, "field 'tv_minute'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking'");
    target.iv_ranking = finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_currency_num, "field 'tv_currency_num'");
    target.tv_currency_num = finder.castView(view, R.id.tv_currency_num, "field 'tv_currency_num'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.iv_answer_type, "field 'iv_answer_type'");
    target.iv_answer_type = finder.castView(view, R.id.iv_answer_type, "field 'iv_answer_type'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'll_image'");
    target.ll_image = finder.castView(view, R.id.ll_image, "field 'll_image'");
    view = finder.findRequiredView(source, R.id.tv_iamge_text, "field 'tv_iamge_text'");
    target.tv_iamge_text = finder.castView(view, R.id.tv_iamge_text, "field 'tv_iamge_text'");
    view = finder.findRequiredView(source, R.id.tv_error_des, "field 'tv_error_des'");
    target.tv_error_des = finder.castView(view, R.id.tv_error_des, "field 'tv_error_des'");
    view = finder.findRequiredView(source, R.id.tv_error_total, "field 'tv_error_total'");
    target.tv_error_total = finder.castView(view, R.id.tv_error_total, "field 'tv_error_total'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    // These three views are bound only for clicks, so their descriptions name the target method
    // instead of a field.
    view = finder.findRequiredView(source, R.id.tv_previous, "method 'previous'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
    // double tap causes a single call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.previous();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.skip();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'next'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.next();
        }
      });
  }

  /**
   * Only the fields are cleared. The anonymous listeners still hold target until the views
   * themselves go away.
   */
  @Override public void reset(T target) {
    target.tv_minute = null;
    target.tv_second = null;
    target.ll_type = null;
    target.iv_head = null;
    target.iv_ranking = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_currency_num = null;
    target.tv_total_num = null;
    target.iv_answer_type = null;
    target.ll_image = null;
    target.tv_iamge_text = null;
    target.tv_error_des = null;
    target.tv_error_total = null;
    target.iv_image = null;
  }
}
