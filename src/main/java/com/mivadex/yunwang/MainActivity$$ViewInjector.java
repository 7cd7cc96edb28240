/*
 * Binds MainActivity's four menu rows to its handlers. inject looks up each row by id in the
 * source view and fails if the row is absent. It then sets a click listener that calls info,
 * rankingList, appraisal or school on the target. The debouncing listener drops clicks that come
 * too quickly after a previous one.
 */
package com.mivadex.yunwang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_info, "method 'info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.info();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ranking_list, "method 'rankingList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rankingList();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_appraisal, "method 'appraisal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.appraisal();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_school, "method 'school'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.school();
        }
      });
  }

  /**
   * No fields are bound, so there are no view references to clear.
   */
  @Override public void reset(T target) {
  }
}
