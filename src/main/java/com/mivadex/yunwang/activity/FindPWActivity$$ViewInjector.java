/*
 * Binds FindPWActivity's views and click handlers with ButterKnife. inject looks up each required
 * view in the source by resource id and casts it into the matching target field. It also attaches
 * debouncing click listeners that call getCode, back and next on the target. reset clears the four
 * view fields so the target no longer holds them.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class FindPWActivity$$ViewInjector<T extends com.mivadex.yunwang.activity.FindPWActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, so the target's layout must
   * contain all five ids. Each description string names the field or method for the failure
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // tv_get_code is both stored as a field and wired to getCode, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'getCode'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getCode();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_code_error, "field 'tv_code_error'");
    target.tv_code_error = finder.castView(view, R.id.tv_code_error, "field 'tv_code_error'");
    // iv_back and tv_next are only wired to methods, so no field is assigned and reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.next();
        }
      });
  }

  @Override public void reset(T target) {
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.tv_code_error = null;
  }
}
