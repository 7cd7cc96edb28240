/*
 * Binds the views and click handlers of MyInfoctivity to its inflated layout. inject looks up each
 * required view by id through the ButterKnife Finder, casts it into the matching activity field
 * and, for clickable ids, attaches a listener that forwards the click to an activity method. The
 * height, weight and address texts are both stored in fields and wired to click methods, while the
 * row containers and the save text only get listeners. reset clears the stored fields again but
 * leaves the listeners in place.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class MyInfoctivity$$ViewInjector<T extends com.mivadex.yunwang.activity.MyInfoctivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so that the anonymous listeners below can capture it and call back into the
   * activity on each click.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from the layout, so every id used here must exist in the layout. castView then casts the
    // found view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = (ImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking'");
    target.iv_ranking = (ImageView) finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = (EditText) finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
    // The description names both a field and a method because this view serves two bindings. It is
    // cast into et_height and then given the click listener, through the same view variable before
    // that variable is overwritten.
    view = finder.findRequiredView(source, R.id.et_height, "field 'et_height' and method 'heightValue'");
    target.et_height = (TextView) finder.castView(view, R.id.et_height, "field 'et_height'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens one picker. doClick
    // ignores the clicked view and just calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heightValue();
      }
    });
    view = finder.findRequiredView(source, R.id.et_weight, "field 'et_weight' and method 'weightValue'");
    target.et_weight = (TextView) finder.castView(view, R.id.et_weight, "field 'et_weight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightValue();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'addressValue'");
    target.et_address = (TextView) finder.castView(view, R.id.et_address, "field 'et_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressValue();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.iv_head_bg, "field 'iv_head_bg'");
    target.iv_head_bg = (ImageView) finder.castView(view, R.id.iv_head_bg, "field 'iv_head_bg'");
    view = finder.findRequiredView(source, R.id.tv_education_background, "field 'tv_education_background'");
    target.tv_education_background = (TextView) finder.castView(view, R.id.tv_education_background, "field 'tv_education_background'");
    // From here on the views are only click targets and no field is assigned, so reset has nothing
    // to clear for them, while their listeners keep a reference to the target.
    view = finder.findRequiredView(source, R.id.rl_head_info, "method 'headInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_education_background, "method 'educationBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.educationBackground();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_height, "method 'height'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.height();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weight, "method 'weight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weight();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  /**
   * Only the twelve fields assigned in inject are set to null.
   */
  @Override public void reset(T target) {
    target.iv_head = null;
    target.iv_ranking = null;
    target.tv_name = null;
    target.et_nickname = null;
    target.et_name = null;
    target.et_height = null;
    target.et_weight = null;
    target.et_address = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.iv_head_bg = null;
    target.tv_education_background = null;
  }
}
