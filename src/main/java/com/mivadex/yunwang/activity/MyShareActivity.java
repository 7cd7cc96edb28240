/*
 * Shows the signed-in member's profile header above a list of their shares. initView sets the
 * title and fills the header from the user stored in MyApplication. onEventMainThread fills it
 * again whenever an UpdateEvent arrives. Taps on the avatar, name or rank badge all open the same
 * profile screen through MyInfoctivity. initData attaches an adapter over datas and posts
 * getMyShare for the member id. The content array is appended as MyShareBean rows and the adapter
 * is notified.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.MyShareAdaper;
import com.mivadex.yunwang.bean.MyShareBean;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.mivadex.yunwang.view.ScrollListView;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.JsonUtil;
import com.zj.public_lib.utils.Logutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MyShareActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }
    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.listview)
    ScrollListView listview;

    /**
     * The same list instance backs the adapter, so addAll followed by notifyDataSetChanged updates
     * the view.
     */
    private List<MyShareBean> datas = new ArrayList<>();
    private MyShareAdaper adaper;
    @Override
    protected void initView() {
        initTopBarForLeft("我的分享");
        setInfo();
    }

    /**
     * A null user leaves the header as the layout defines it. Each part is set only when its value
     * is non-empty, so an empty nickname keeps the previous text.
     */
    private void setInfo() {
        MyApplication application = MyApplication.getInstance();
        UserBean userBean = application.getUserInfo();
        if(userBean != null ){
            if(TextUtils.isEmpty(userBean.getFace())){
                iv_head.setBackgroundResource(R.drawable.default_head);
            }else{
                // face holds a path relative to ConstantUrl.BASE_URL and is loaded as a circular
                // image; an empty face uses the default_head background instead.
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + userBean.getFace(), iv_head);
            }
            if(!TextUtils.isEmpty(userBean.getNickname())){
                tv_name.setText(userBean.getNickname());
            }
            if(!TextUtils.isEmpty(userBean.getMemberLevel())){
                // The badge image is chosen from memberLevel by RankingimageUtils.
                RankingimageUtils.shotRanking(userBean.getMemberLevel(),iv_ranking);
            }
        }
    }

    /**
     * Re-reads the stored user so the header reflects profile changes signalled by UpdateEvent;
     * nothing in this class calls it.
     */
    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    /**
     * The avatar, name and rank badge handlers all open the same profile screen.
     */
    @OnClick(R.id.iv_head)
    public void head() {
        MyInfoctivity.startActivity(this);
    }

    @OnClick(R.id.tv_name)
    public void name() {
        MyInfoctivity.startActivity(this);
    }

    @OnClick(R.id.iv_ranking)
    public void ranking() {
        MyInfoctivity.startActivity(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is created before the request so the response callback can notify it.
        adaper = new MyShareAdaper(this,datas);
        listview.setAdapter(adaper);
        requestDatas();
    }

    @OnClick(R.id.tv_ahare)
    public void share() {
        showToast("分享");
    }
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyShareActivity.class));
    }
    /**
     * Sends only the member id from Okhttp.getUserID(). Rows from the response are appended to
     * datas, never replaced.
     */
    private void requestDatas() {
        Map<String, String> param = new HashMap<>();
        param.put("action", "getMyShare");
        param.put("memberId", Okhttp.getUserID());
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.MY_SHARE_URL, param, new Okhttp.CallBac() {

            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int code) {
                hideProgressBar();
                try {
                    JSONObject json = new JSONObject(response);
                    String content = json.optString("content");
                    Logutil.e("dev"+content);
                    // An empty content or an empty JSON array shows a toast and leaves the list
                    // unchanged.
                    if(TextUtils.isEmpty(content)|| "[]".equals(content)){
                        showToast("没有数据");
                        return;
                    }
                    ArrayList<MyShareBean> shareBeen = JsonUtil.json2beans(content, MyShareBean.class);
                    datas.addAll(shareBeen);
                    adaper.notifyDataSetChanged();
                } catch (Exception e) {
                    // Parse failures are only printed; unlike a request error, the user sees no
                    // toast.
                    e.printStackTrace();
                }
            }
        });
    }
}
