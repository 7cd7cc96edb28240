/*
 * Binds the study-result screen's avatar, ranking badge, name and description views to its fields,
 * and wires the QQ and WeChat share buttons to the share methods through debounced listeners.
 * reset nulls the four view fields so the activity drops them.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class Result02Activity$$ViewInjector<T extends Result02Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking'");
    target.iv_ranking = finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    // The share views are only given listeners and are kept in no field, which is why reset leaves
    // them alone.
    view = finder.findRequiredView(source, R.id.iv_share_qq, "method 'share_qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.share_qq();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_wechat, "method 'share_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.share_wechat();
      }
    });
  }

  /**
   * Only the four fields set in inject are cleared; the listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.iv_head = null;
    target.iv_ranking = null;
    target.tv_name = null;
    target.tv_des = null;
  }
}
