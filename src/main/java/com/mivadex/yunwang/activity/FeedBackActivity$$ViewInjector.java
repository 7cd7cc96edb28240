/*
 * Binds FeedBackActivity's views: inject looks up the required views gv_pic, et_content and
 * et_canstant in the source, casts each one and stores it in the matching field. It also routes
 * clicks on bt_commit to target.commit() through a DebouncingOnClickListener. reset clears the
 * three fields but leaves the click listener in place.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.view.ScrollGridView;

public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_pic, "field 'gv_pic'");
        target.gv_pic = finder.<ScrollGridView>castView(view, R.id.gv_pic, "field 'gv_pic'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.<EditText>castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.et_canstant, "field 'et_canstant'");
        target.et_canstant = finder.<EditText>castView(view, R.id.et_canstant, "field 'et_canstant'");
        view = finder.findRequiredView(source, R.id.bt_commit, "method 'commit'");
        // The debouncing listener ignores clicks that arrive in quick succession after one is
        // accepted, so a fast double tap calls commit once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.commit();
                    }
                }
        );
    }

    public void reset(T target) {
        target.gv_pic = null;
        target.et_content = null;
        target.et_canstant = null;
    }
}
