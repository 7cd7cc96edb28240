/*
 * Binds the views of the wrong-question study screen to the activity's fields and hooks three
 * buttons to its navigation methods. inject looks up each id in source through the finder, casts
 * the view to the field's type and assigns it. tv_next is both stored in a field and given a click
 * handler, while tv_previous and tv_skip only get click handlers. reset later drops the field
 * references and must follow inject for the same target.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class StartErrorAnswerActivity$$ViewInjector<T extends StartErrorAnswerActivity> implements ButterKnife.Injector<T> {
   public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView fails with the quoted description if the id is absent, so every id listed
      // here must exist in the inflated layout; the description names the field or method for that
      // error.
      View view = (View)finder.findRequiredView(source, R.id.iv_head, "field \'iv_head\'");
      target.iv_head = (ImageView)finder.castView(view, R.id.iv_head, "field \'iv_head\'");
      view = (View)finder.findRequiredView(source, R.id.iv_ranking, "field \'iv_ranking\'");
      target.iv_ranking = (ImageView)finder.castView(view, R.id.iv_ranking, "field \'iv_ranking\'");
      view = (View)finder.findRequiredView(source, R.id.tv_name, "field \'tv_name\'");
      target.tv_name = (TextView)finder.castView(view, R.id.tv_name, "field \'tv_name\'");
      view = (View)finder.findRequiredView(source, R.id.tv_content, "field \'tv_content\'");
      target.tv_content = (TextView)finder.castView(view, R.id.tv_content, "field \'tv_content\'");
      view = (View)finder.findRequiredView(source, R.id.tv_currency_num, "field \'tv_currency_num\'");
      target.tv_currency_num = (TextView)finder.castView(view, R.id.tv_currency_num, "field \'tv_currency_num\'");
      view = (View)finder.findRequiredView(source, R.id.tv_total_num, "field \'tv_total_num\'");
      target.tv_total_num = (TextView)finder.castView(view, R.id.tv_total_num, "field \'tv_total_num\'");
      view = (View)finder.findRequiredView(source, R.id.iv_answer_type, "field \'iv_answer_type\'");
      target.iv_answer_type = (ImageView)finder.castView(view, R.id.iv_answer_type, "field \'iv_answer_type\'");
      view = (View)finder.findRequiredView(source, R.id.ll_image, "field \'ll_image\'");
      target.ll_image = (LinearLayout)finder.castView(view, R.id.ll_image, "field \'ll_image\'");
      view = (View)finder.findRequiredView(source, R.id.tv_iamge_text, "field \'tv_iamge_text\'");
      target.tv_iamge_text = (TextView)finder.castView(view, R.id.tv_iamge_text, "field \'tv_iamge_text\'");
      // One lookup serves both the field and the click handler, which is why the description names
      // both.
      view = (View)finder.findRequiredView(source, R.id.tv_next, "field \'tv_next\' and method \'next\'");
      target.tv_next = (TextView)finder.castView(view, R.id.tv_next, "field \'tv_next\'");
      // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on next runs its
      // grading or submit once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.next();
         }
      });
      view = (View)finder.findRequiredView(source, R.id.iv_image, "field \'iv_image\'");
      target.iv_image = (ImageView)finder.castView(view, R.id.iv_image, "field \'iv_image\'");
      view = (View)finder.findRequiredView(source, R.id.ll_type, "field \'ll_type\'");
      target.ll_type = (LinearLayout)finder.castView(view, R.id.ll_type, "field \'ll_type\'");
      // tv_previous and tv_skip have no field in the activity; they are looked up only to attach
      // listeners.
      view = (View)finder.findRequiredView(source, R.id.tv_previous, "method \'previous\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.previous();
         }
      });
      view = (View)finder.findRequiredView(source, R.id.tv_skip, "method \'skip\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.skip();
         }
      });
   }

   /**
    * Only the twelve fields are cleared; the listeners set in inject stay on their views.
    */
   public void reset(T target) {
      target.iv_head = null;
      target.iv_ranking = null;
      target.tv_name = null;
      target.tv_content = null;
      target.tv_currency_num = null;
      target.tv_total_num = null;
      target.iv_answer_type = null;
      target.ll_image = null;
      target.tv_iamge_text = null;
      target.tv_next = null;
      target.iv_image = null;
      target.ll_type = null;
   }
}
