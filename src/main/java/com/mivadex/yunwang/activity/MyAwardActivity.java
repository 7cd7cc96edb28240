/*
 * Lists the signed-in member's prize records. initData creates the adapter over the datas list,
 * attaches it to the list view and posts a getMyRedPacket request for the member id. A successful
 * response's content array becomes MyAwardBean objects, which are appended to datas before the
 * adapter is notified. An empty result, a request error or a parse failure only shows a toast and
 * leaves the list as it was.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.MyAwardAdaper;
import com.mivadex.yunwang.bean.MyAwardBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MyAwardActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_award;
    }

    @InjectView(R.id.listview)
    ListView listview;
    /**
     * Shared with the adapter. The adapter reads this same list, so appending here and then
     * notifying refreshes the rows.
     */
    private List<MyAwardBean> datas = new ArrayList<>();
    private MyAwardAdaper adaper;
    @Override
    protected void initView() {
        initTopBarForLeft("我的奖励");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter must exist before requestDatas, because the response callback calls
        // notifyDataSetChanged on it.
        adaper = new MyAwardAdaper(this,datas);
        listview.setAdapter(adaper);
        requestDatas();
    }

    @OnClick(R.id.tv_red_bag)
    public void redBag() {

    }
    @OnClick(R.id.tv_red_money)
    public void redMoney() {

    }
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyAwardActivity.class));
    }

    private void requestDatas() {
        Map<String, String> param = new HashMap<>();
        param.put("action", "getMyRedPacket");
        param.put("memberId", Okhttp.getUserID());
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.MY_AWARD_URL, param, new Okhttp.CallBac() {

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
                    // An empty string or an empty JSON array means no records; the toast appears
                    // and the list keeps its current rows.
                    if(TextUtils.isEmpty(content) || "[]".equals(content)){
                        showToast("没有中奖记录");
                        return;
                    }
                    ArrayList<MyAwardBean> myAwardBeen = JsonUtil.json2beans(content, MyAwardBean.class);
                    // Rows are appended, not replaced. requestDatas is called only from initData,
                    // so each screen instance loads once.
                    datas.addAll(myAwardBeen);
                    adaper.notifyDataSetChanged();
                } catch (Exception e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });
    }
}
