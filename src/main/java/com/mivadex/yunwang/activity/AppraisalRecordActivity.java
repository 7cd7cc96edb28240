/*
 * Shows the current user's monthly assessment record: a header with avatar, nickname and rank
 * badge, a summary of days, time and test count, and two lists for system and custom tests.
 * initView fills the header from the cached user and works out the current month. initData
 * attaches adapters to the backing lists and requests the month's statistics, and the reply fills
 * the lists and the summary. When fetchUserInfo later posts UpdateEvent, the header is redrawn
 * from the refreshed user.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.CustomListViewAdaper;
import com.mivadex.yunwang.adapter.SystemListViewAdaper;
import com.mivadex.yunwang.bean.DiyListBean;
import com.mivadex.yunwang.bean.RandListBean;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.mivadex.yunwang.view.OverScrollView;
import com.mivadex.yunwang.view.ScrollListView;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.JsonUtil;
import com.zj.public_lib.utils.Logutil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 测评记录
 */
public class AppraisalRecordActivity extends BaseActivity {
    @InjectView(R.id.tv_month)
    TextView tv_month;
    @InjectView(R.id.system_listview)
    ScrollListView system_listview;
    @InjectView(R.id.custom_listview)
    ScrollListView custom_listview;
    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_des)
    TextView tv_des;
    @InjectView(R.id.tv_num)
    TextView tv_num;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.ll_system)
    LinearLayout ll_system;
    @InjectView(R.id.ll_custom)
    LinearLayout ll_custom;

    @InjectView(R.id.overscrollview)
    OverScrollView overscrollview;

    /**
     * The backing lists are shared with the adapters, so the response handler appends to them here
     * and then notifies the adapter instead of replacing the list.
     */
    private List<DiyListBean> datasDiyList = new ArrayList<>();
    private List<RandListBean> datasRandList = new ArrayList<>();

    /**
     * Set in initView and sent to the server as the month being requested.
     */
    private int month,year;

    private SystemListViewAdaper adaperSystem;
    private CustomListViewAdaper adaperCustom;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraisal_record;
    }

    @Override
    protected void initView() {

        initTopBarForLeft("测评记录");
        setInfo();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March reads 2 and becomes 3.
        month = calendar.get(Calendar.MONTH)+1;
        year = calendar.get(Calendar.YEAR);

        tv_month.setText(month + "月份测评记录");
    }



    /**
     * With no cached user the header keeps its layout defaults; the nickname and rank are replaced
     * only when non-empty.
     */
    private void setInfo(){
        UserBean bean = MyApplication.getInstance().getUserInfo();
        if (bean != null){
            if (TextUtils.isEmpty(bean.getFace())){
                iv_head.setBackgroundResource(R.drawable.default_head);
            }else {
                // The face value is a path appended to the base URL, and the image is shown
                // cropped to a circle.
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + bean.getFace(), iv_head);
            }
            if (!TextUtils.isEmpty(bean.getNickname())){
                tv_name.setText(bean.getNickname());
            }
            if (!TextUtils.isEmpty(bean.getMemberLevel())){
                RankingimageUtils.shotRanking(bean.getMemberLevel(), iv_ranking);
            }
        }
    }

    @OnClick(R.id.iv_head)
    public void head(){
        // The avatar, name and rank badge all open MyInfoctivity.
        MyInfoctivity.startActivity(this);
    }

    @OnClick(R.id.tv_name)
    public void name(){
        MyInfoctivity.startActivity(this);
    }

    @OnClick(R.id.iv_ranking)
    public void ranking(){
        MyInfoctivity.startActivity(this);
    }

    /**
     * 用户信息更新后刷新头部信息
     */
    public void onEventMainThread(UpdateEvent event){
        setInfo();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        adaperSystem = new SystemListViewAdaper(this, datasRandList);
        system_listview.setAdapter(adaperSystem);

        adaperCustom = new CustomListViewAdaper(this, datasDiyList);
        custom_listview.setAdapter(adaperCustom);

        overscrollview.smoothScrollTo(20, 20);
        overscrollview.fullScroll(View.FOCUS_UP);

        requestDatas();
    }

    /**
     * The launch needs no extras, because the screen reads the user and the month itself.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, AppraisalRecordActivity.class));
    }

    private void requestDatas(){
        Map<String, String> param = new HashMap<>();
        param.put("action", "getExamStatistics");
        param.put("memberId", Okhttp.getUserID());
        // The month is not zero-padded, so March is sent with a trailing -3.
        param.put("theMonth", year+"-"+month);

        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.STUDENT_RECORD_URL, param, new Okhttp.CallBac() {

            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                // Hidden before parsing, so an exception below still leaves the progress bar
                // cleared; onError hides it too.
                hideProgressBar();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");

                    // content must itself be a JSON object; otherwise this throws and nothing on
                    // screen changes.
                    JSONObject content_json = new JSONObject(content);

                    String dayNum = content_json.optString("dayNum");
                    String testNum = content_json.optString("testNum");
                    String randList = content_json.optString("randList");
                    String diyList = content_json.optString("diyList");
                    Logutil.e("dev==randlist=="+randList);
                    Logutil.e("dev==diyList=="+diyList);

                    // An empty or "[]" list hides its whole section instead of showing an empty
                    // list.
                    if (!TextUtils.isEmpty(randList)&&!"[]".equals(randList)){
                        ArrayList<RandListBean> randListBeen = JsonUtil.json2beans(randList, RandListBean.class);
                        datasRandList.addAll(randListBeen);
                        ll_system.setVisibility(View.VISIBLE);
                        adaperSystem.notifyDataSetChanged();
                    }else {
                        ll_system.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(diyList)&&!"[]".equals(diyList)){
                        ArrayList<DiyListBean> diyListBeen = JsonUtil.json2beans(diyList, DiyListBean.class);
                        datasDiyList.addAll(diyListBeen);
                        ll_custom.setVisibility(View.VISIBLE);
                        adaperCustom.notifyDataSetChanged();
                    }else {
                        ll_custom.setVisibility(View.GONE);
                    }

                    String userTimeNum = content_json.optString("userTimeNum"); //分钟为单位的总时长

                    // A missing or non-numeric value throws here, after the lists are already
                    // updated, so the summary and count lines keep their old text.
                    int time = Integer.parseInt(userTimeNum);
                    int h=0,m=0;
                    if (time == 0){
                        h = 0;
                        m = 0;
                    }else {
                        // Splits minutes into hours and a remainder; for example 135 gives 2 hours
                        // and 15 minutes, and the zero branch gives the same 0 and 0 that the
                        // general case would.
                        m = time % 60;
                        h = time / 60;
                    }

                    tv_des.setText("您共测了 "+dayNum+" 天，时长 "+ h +" 小时 "+m+" 分钟。");
                    tv_num.setText("本月测评次数："+testNum+"次");

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }
}
