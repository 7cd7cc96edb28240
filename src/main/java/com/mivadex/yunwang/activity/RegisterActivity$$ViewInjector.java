/*
 * Binds RegisterActivity's phone, code, protocol, get-code and code-error views by id and attaches
 * debounced click handlers that call back, protocol, getCode and next on the activity. Every
 * lookup is required, so a layout missing any of these ids makes binding fail. reset clears only
 * the five view fields.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.et_phone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'"));
    target.et_code = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'"));
    target.tv_protocol = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol'"), R.id.tv_protocol, "field 'tv_protocol'"));
    // The get-code view is looked up once and used both for the tv_get_code field and for its
    // click handler, so the lookup description names both uses.
    View getCodeView = (View)finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'getCode'");
    target.tv_get_code = ((TextView)finder.castView(getCodeView, R.id.tv_get_code, "field 'tv_get_code'"));
    getCodeView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.getCode();
      }
    });
    // tv_code_error gets no click handler; the activity only shows or hides it.
    target.tv_code_error = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_code_error, "field 'tv_code_error'"), R.id.tv_code_error, "field 'tv_code_error'"));
    ((View)finder.findRequiredView(source, R.id.iv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.back();
      }
    });
    ((View)finder.findRequiredView(source, R.id.ll_protocol, "method 'protocol'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.protocol();
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_next, "method 'next'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.next();
      }
    });
  }
  
  /**
   * Listeners attached in inject remain on their views; only the field references are dropped.
   */
  public void reset(T target)
  {
    target.et_phone = null;
    target.et_code = null;
    target.tv_protocol = null;
    target.tv_get_code = null;
    target.tv_code_error = null;
  }
}
