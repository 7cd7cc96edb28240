/*
 * Binds InfoFragment's views and click handlers for ButterKnife. inject looks up each required
 * view by id in source, stores the avatar, avatar background, rank badge and name views in the
 * target's fields, and wires click listeners to the target's matching methods. findRequiredView
 * fails with the given description when an id is absent from the layout. Every listener is a
 * DebouncingOnClickListener, which in ButterKnife ignores further clicks until the main thread has
 * handled the current one. reset clears the four view fields, but the listeners stay attached to
 * their views.
 */
package com.mivadex.yunwang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

/**
 * Description: Butterknife视图注入器
 */
public class InfoFragment$$ViewInjector<T extends com.mivadex.yunwang.fragment.InfoFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder,final T target,final Object source) {
    // Reused for every lookup; each setOnClickListener call applies to the view found just before
    // it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'head'");
    // castView checks that the found view fits the field's type and reports the description if it
    // does not.
    target.iv_head = (android.widget.ImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.head();
      }
    });
    // The background image is only stored in a field and gets no click handler.
    view = (View) finder.findRequiredView(source, R.id.iv_head_bg, "field 'iv_head_bg'");
    target.iv_head_bg = (android.widget.ImageView) finder.castView(view, R.id.iv_head_bg, "field 'iv_head_bg'");
    view = (View) finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking' and method 'ranking'");
    target.iv_ranking = (android.widget.ImageView) finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.ranking();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'name'");
    target.tv_name = (android.widget.TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.name();
      }
    });
    // From here on, each row gets a click handler but no field, so the fragment holds no reference
    // to these views.
    view = (View) finder.findRequiredView(source, R.id.rl_info, "method 'info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.info();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_record, "method 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.record();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_appraisal, "method 'appraisal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.appraisal();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_error, "method 'errorAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.errorAnswer();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_award, "method 'award'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.award();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_exit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.exit();
      }
    });
  }

  /**
   * Nulls only the fields set by inject; the rows without fields need no clearing.
   */
  @Override
  public void reset(T target) {
    target.iv_head = null;
    target.iv_head_bg = null;
    target.iv_ranking = null;
    target.tv_name = null;
  }
}
