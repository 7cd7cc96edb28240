/*
 * Binds the login screen's views to a LoginActivity. The two text fields are looked up and stored
 * on the target, and five clickable views get listeners that call the matching target method.
 * inject must run once the layout exists, and reset clears only the stored fields.
 */
package com.mivadex.yunwang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivadex.yunwang.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout missing any of these views stops injection here. castView then checks that the
        // view is an EditText.
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = (View) finder.findRequiredView(source, R.id.et_pw, "field 'et_pw'");
        target.et_pw = (EditText) finder.castView(view, R.id.et_pw, "field 'et_pw'");
        view = (View) finder.findRequiredView(source, R.id.tv_login, "method 'signIn'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls signIn once. The other four buttons use the same wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.signIn();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_register, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.register();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_foget_pwd, "method 'forgetPw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.forgetPw();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_qq_login, "method 'qqLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.qqLogin();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_wechat_login, "method 'wechatLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.wechatLogin();
            }
        });
    }

    /**
     * Only the two fields are nulled; the click listeners stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.et_phone = null;
        target.et_pw = null;
    }
}
