/*
 * Binds the activity's list view: inject looks up the required view R.id.listview in the source,
 * casts it to ScrollListView and stores it in the target's listview field; reset sets that field
 * back to null.
 */
package com.mivadex.yunwang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.view.ScrollListView;

public class CustomChooseActivity$$ViewInjector<T extends CustomChooseActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.<ScrollListView>castView(view, R.id.listview, "field 'listview'");
    }

    public void reset(T target) {
        target.listview = null;
    }
}
