/*
 * Binds StudentRecordActivity's seven view fields from the inflated layout and wires iv_head,
 * iv_ranking and tv_name to the activity's click handlers, while the other four views get only a
 * field. inject must run once the layout exists, and reset undoes the field assignments.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.view.OverScrollView;
import com.mivadex.yunwang.view.ScrollGridView;

public class StudentRecordActivity$$ViewInjector<T extends StudentRecordActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // text names the field and method for that error; castView then casts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        // The anonymous listener captures the final target, so a click calls head() on the same
        // activity instance being injected; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.head();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking' and method 'ranking'");
        target.iv_ranking = finder.castView(view, R.id.iv_ranking, "field 'iv_ranking'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.ranking();
                    }
                });
        // tv_name is clickable like the two images, and its handler name() is the third of the
        // three click bindings.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.name();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
        target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
        target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.overscrollview, "field 'overscrollview'");
        target.overscrollview = finder.castView(view, R.id.overscrollview, "field 'overscrollview'");
    }

    /**
     * Nulls exactly the seven fields set in inject, so any field added to inject needs a matching
     * line here; the click listeners set in inject are not removed.
     */
    @Override public void reset(T target) {
        target.iv_head = null;
        target.iv_ranking = null;
        target.tv_name = null;
        target.tv_des = null;
        target.tv_month = null;
        target.gridview = null;
        target.overscrollview = null;
    }
}
