/*
 * Base screen. onCreate inflates the subclass's layout, binds views and registers for EventBus,
 * then calls initView and initData in that order, so subclasses supply only those three hooks. It
 * also provides the shared title bar, toasts and one reusable progress dialog. It finishes on
 * KillEvent and forwards permission results to PermissionUtils.
 */
package com.zj.public_lib.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zj.public_lib.R;
import com.zj.public_lib.permission.PermissionUtils;
import com.zj.public_lib.utils.event.KillEvent;
import com.zj.public_lib.utils.event.NullEvent;
import com.zj.public_lib.view.HeaderLayout;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Description：Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {
    protected View layoutView;
    private HeaderLayout headerLayout;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView(View) then gives it match-parent layout
        // params.
        layoutView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(layoutView);
        // Null when the layout has no HeaderLayout with this id, in which case the initTopBar
        // methods fail.
        headerLayout = (HeaderLayout) findViewById(R.id.common_actionbar);
        // Injection runs before initView, so bound fields are ready there.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initView();
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(NullEvent event) {
    }

    /**
     * Posting one KillEvent finishes every registered BaseActivity at once.
     */
    public void onEventMainThread(KillEvent event) {
        finish();
    }

    //标题栏返回键
    public void finishUI() {
        finish();
    }

    public void initTopBarForOnlyTitle(String title) {
        headerLayout.init(title, false);
    }

    public void initTopBarForLeft(String title) {
        headerLayout.init(title, true);
    }

    public void initTopBarForBoth(String title, int rightImageRes, HeaderLayout.onRightImageButtonClickListener listener) {
        headerLayout.init(title, true);
        headerLayout.setRightImageButton(rightImageRes, listener);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //true显示，false关闭
    public void showProgressBar(boolean show) {
        if (!show) {
            hideProgressBar();
            return;
        }
        // Created on first use and then reused; later calls only show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressBar() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets PermissionUtils find the annotated methods declared on the concrete
        // subclass.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
