/*
 * Binds RankingActivity's list and title views by resource id and wires the up and next buttons to
 * its up() and next() methods, each through a debounced click listener. Each lookup is required,
 * so binding fails if the layout lacks any of the four ids.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class RankingActivity$$ViewInjector<T extends RankingActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.listview = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'"));
    target.tv_title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'"));
    ((View)finder.findRequiredView(source, R.id.rl_up, "method 'up'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.up();
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_next, "method 'next'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.next();
      }
    });
  }
  
  /**
   * Only the two view fields are nulled; the click listeners set in inject stay on their views.
   */
  public void reset(T target)
  {
    target.listview = null;
    target.tv_title = null;
  }
}
