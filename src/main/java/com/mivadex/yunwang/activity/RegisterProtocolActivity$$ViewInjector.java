/*
 * Binds the tv_content text view by id and makes the back view call back() on the activity, with
 * reset clearing tv_content. Both ids must exist in the layout or binding fails.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class RegisterProtocolActivity$$ViewInjector<T extends RegisterProtocolActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_content = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'"));
    ((View)finder.findRequiredView(source, R.id.iv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.back();
      }
    });
  }
  
  /**
   * The back click listener stays attached.
   */
  public void reset(T target)
  {
    target.tv_content = null;
  }
}
