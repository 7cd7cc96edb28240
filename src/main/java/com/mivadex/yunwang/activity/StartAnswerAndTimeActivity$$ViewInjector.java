/*
 * Looks up each view the answer screen needs by id in the given source, stores it in the target
 * activity's field of the same name, and wires the previous, skip and next buttons to the target's
 * methods of those names. inject must run before any of these fields is read. Later, reset nulls
 * the thirteen view fields so the activity stops holding them, while the listeners set on the
 * buttons stay attached.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class StartAnswerAndTimeActivity$$ViewInjector<T extends StartAnswerAndTimeActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView. If the layout lacks one of these ids, injection
   * stops with an error naming the field in the quoted description, instead of leaving a null
   * field behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tv_minute'");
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
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    // The buttons get a DebouncingOnClickListener. It drops a second tap that arrives before the
    // main thread has finished with the first, so a quick double tap calls the target method once.
    view = finder.findRequiredView(source, R.id.tv_previous, "method 'previous'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.previous();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.skip();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next();
        }
      });
  }

  /**
   * Only the view fields are cleared. The anonymous listeners still reference target, so a click
   * reaching them after reset would still call its methods.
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
    target.iv_image = null;
  }
}
