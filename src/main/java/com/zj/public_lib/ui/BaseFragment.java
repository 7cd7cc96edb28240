/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass's layout, finds the
 * title bar, binds views and registers for EventBus, then calls initView and initData.
 * Registration follows the view: it is undone in onDestroyView, so a fragment whose view is
 * rebuilt registers again. Toasts and the progress dialog use the attaching activity, and this
 * class does not react to KillEvent.
 */
package com.zj.public_lib.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zj.public_lib.R;
import com.zj.public_lib.utils.event.NullEvent;
import com.zj.public_lib.view.HeaderLayout;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Description：Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected Activity myActivity;
    private HeaderLayout headerLayout;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored because showToast and the progress dialog need a Context.
        myActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching to it, because the fragment manager adds
        // the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Null when the layout lacks the title bar, in which case the initTopBar methods fail.
        headerLayout = (HeaderLayout) view.findViewById(R.id.common_actionbar);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        initView(view);
        initData(savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(NullEvent event) {
    }

    public void initTopBarForLeft(String title) {
        headerLayout.init(title, true);
    }

    public void initTopBarForBoth(String title, int rightImageRes, HeaderLayout.onRightImageButtonClickListener listener) {
        headerLayout.init(title, true);
        headerLayout.setRightImageButton(rightImageRes, listener);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) Toast.makeText(myActivity, msg, Toast.LENGTH_SHORT).show();
    }

    //true显示，false关闭
    public void showProgressBar(boolean show) {
        if (!show) {
            // Does nothing if the dialog was never created.
            if (progressDialog != null) progressDialog.dismiss();
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(myActivity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }
}
