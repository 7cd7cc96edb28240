/*
 * Shows the signed-in user's study record for the current month: a header with avatar, nickname
 * and level badge, a line with the number of days studied, and a grid of records. initView fills
 * the header from the cached user and fixes year and month. initData then attaches the adapter to
 * the shared datas list and posts one request, whose response appends to that list and refreshes
 * the grid. Tapping the avatar, name or badge opens the personal-info screen, and an UpdateEvent
 * repaints the header.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.StudentRecordAdaper;
import com.mivadex.yunwang.bean.StudentRecordBean;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.UpdateEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.mivadex.yunwang.view.OverScrollView;
import com.mivadex.yunwang.view.ScrollGridView;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class StudentRecordActivity extends BaseActivity {

    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_des)
    TextView tv_des;
    @InjectView(R.id.tv_month)
    TextView tv_month;
    @InjectView(R.id.gridview)
    ScrollGridView gridview;
    @InjectView(R.id.overscrollview)
    OverScrollView overscrollview;
    /**
     * Shared with the adapter by reference; the response handler appends here and then notifies
     * the adapter, so replacing the list would detach it from the grid.
     */
    private List<StudentRecordBean> datas = new ArrayList<>();
    private StudentRecordAdaper adaper;
    /**
     * Set from the device clock in initView; requestDatas reads both, so they must be set before
     * it runs.
     */
    private int year,month;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_record;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("学习记录");
        setInfo();

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so for March the value 2 becomes 3.
        month = c.get(Calendar.MONTH)+1;
        tv_month.setText(month+"月份学习记录");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adaper = new StudentRecordAdaper(this,datas);
        gridview.setAdapter(adaper);

        requestDatas();
    }

    /**
     * 设置信息
     */
    private void setInfo(){
        // With no cached user nothing changes, and each field below is applied only when
        // non-empty, so a missing nickname or level leaves whatever the view already shows.
        UserBean user = MyApplication.getInstance().getUserInfo();
        if(user!=null) {
            if(TextUtils.isEmpty(user.getFace())) {
                iv_head.setBackgroundResource(R.drawable.default_head);
            }else {
                // The stored face value is appended to BASE_URL to form the image address.
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + user.getFace(), iv_head);
            }
            if(!TextUtils.isEmpty(user.getNickname()))tv_name.setText(user.getNickname());

            if(!TextUtils.isEmpty(user.getMemberLevel())) {
                RankingimageUtils.shotRanking(user.getMemberLevel(), iv_ranking);
            }
        }
    }

    public void onEventMainThread(UpdateEvent event) {
        setInfo();
    }

    @OnClick(R.id.iv_head)
    public void head(){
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

    public static void startActivity(Context context){
        context.startActivity(new Intent(context, StudentRecordActivity.class));
    }

    /**
     * 请求数据
     */
    private void requestDatas(){
        Map<String, String> param = new HashMap<>();
        param.put("action", "getStudyStatistics");
        param.put("memberId", Okhttp.getUserID());
        // No zero padding is added, so for March the month part is sent as 3, not 03.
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
                hideProgressBar();

                // On a parse failure tv_des and the grid keep their previous contents and a toast
                // says so.
                try {
                    JSONObject responseobj = new JSONObject(response);
                    // The content field holds JSON as a string, so it is read as text and parsed a
                    // second time; if content is absent, optString yields an empty string and the
                    // second parse throws into the catch below.
                    String content = responseobj.optString("content");

                    JSONObject content_json = new JSONObject(content);
                    String dayNum = content_json.optString("dayNum");
                    String optionList = content_json.optString("optionList");

                    // A missing dayNum becomes an empty string, so the sentence then shows no
                    // number.
                    tv_des.setText("你共学习了 "+dayNum+" 天");
                    // An empty list or the literal [] skips the grid update and the scroll, while
                    // the day count above is still shown.
                    if(!TextUtils.isEmpty(optionList) && !"[]".equals(optionList)){
                        ArrayList<StudentRecordBean> beans = JsonUtil.json2beans(optionList,StudentRecordBean.class);
                        datas.addAll(beans);
                        adaper.notifyDataSetChanged();
                        // After the grid grows, the scroll view is moved back to its top.
                        overscrollview.smoothScrollTo(20,20);
                        overscrollview.fullScroll(ScrollView.FOCUS_UP);
                    }
                }catch (Exception e){showToast("有异常，请重试！");e.printStackTrace();}
            }
        });
    }
}
