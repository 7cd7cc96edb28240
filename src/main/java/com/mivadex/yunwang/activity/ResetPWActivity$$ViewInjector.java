/*
 * Binds the password-reset screen's views to its fields and routes two clicks to its methods.
 * inject looks up each id in source, casts it into the target's field, and attaches debounced
 * click listeners. reset clears the three view fields.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class ResetPWActivity$$ViewInjector<T extends ResetPWActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the quoted label names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.et_pw01, "field 'et_pw01'");
    target.et_pw01 = finder.castView(view, R.id.et_pw01, "field 'et_pw01'");
    view = finder.findRequiredView(source, R.id.et_pw02, "field 'et_pw02'");
    target.et_pw02 = finder.castView(view, R.id.et_pw02, "field 'et_pw02'");
    view = finder.findRequiredView(source, R.id.tv_pw_error, "field 'tv_pw_error'");
    target.tv_pw_error = finder.castView(view, R.id.tv_pw_error, "field 'tv_pw_error'");
    // The back and next views are kept in no field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.next();
      }
    });
  }

  @Override public void reset(T target) {
    target.et_pw01 = null;
    target.et_pw02 = null;
    target.tv_pw_error = null;
  }
}
