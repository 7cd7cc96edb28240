/*
 * Shows a ranking list for one of five periods and lets the user step between them with up and
 * next buttons. The selected period lives in index, which picks the header text from titles and is
 * sent to the server as theType; every change of index sets the title and fires a new request.
 * Replies replace the contents of the shared datas list in place, so the adapter built once in
 * initData sees each update after notifyDataSetChanged.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.RankingAdapter;
import com.mivadex.yunwang.bean.RankingBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜
 */
public class RankingActivity extends BaseActivity{

    @InjectView(R.id.listview) ListView listview;
    @InjectView(R.id.tv_title) TextView tv_title;
    /**
     * Period labels in step order; a label's position in this array, plus one, is the theType
     * value sent for it.
     */
    private String[] titles = {"今天","本周","本月","本年","总榜"};
    private RankingAdapter adapter;
    private List<RankingBean> datas = new ArrayList<RankingBean>();
    /**
     * Starts at 2, so the screen opens on 本月 and the first request sends theType 3.
     */
    private int index = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("排行榜");
        setRankingTitle(index);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is built on this datas list, which is why replies clear and refill it rather
        // than assigning a new list.
        adapter = new RankingAdapter(this, datas);
        listview.setAdapter(adapter);
        requestDatas();
    }

    @OnClick(R.id.rl_up)
    public void up(){
        // Stops at 0 so titles[index] stays in bounds; pressing up on 今天 sends no request.
        if(index > 0){
            index --;
            setRankingTitle(index);
            requestDatas();
        }
    }

    @OnClick(R.id.rl_next)
    public void next(){
        // Stops at the last label, 总榜 at index 4, with no request sent.
        if(index < titles.length - 1){
            index ++ ;
            setRankingTitle(index);
            requestDatas();
        }
    }


    public static void startActivity(Context context){
        context.startActivity(new Intent(context, RankingActivity.class));
    }

    /**
     * 设置排行榜title
     * @param index
     */
    public void setRankingTitle(int index){
        tv_title.setText(titles[index]);
    }
    private void requestDatas(){
        //只用仍在显示的时段的回复
        final int shown = index;
        Map<String,String> param = new HashMap<String,String>();
        param.put("action","getExamRanking");
        // Example: index 0 (今天) sends "1" and index 4 (总榜) sends "5".
        param.put("theType",""+(index+1));
        showProgressBar(true);
        Okhttp.postString(false,ConstantUrl.RANKING_URL,param,new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int code) {
                // Example: a request goes out at index 2, then the user presses next to reach 3;
                // the reply for 2 returns here, leaving the list and the progress bar to the newer
                // request.
                if (shown != index) {
                    return;
                }
                hideProgressBar();
                try {
                    JSONObject object = new JSONObject(response);
                    String content = object.optString("content");
                    // Empty or "[]" content clears the list and shows a toast; if parsing yields
                    // null, the current rows are kept.
                    if(!TextUtils.isEmpty(content) && !"[]".equals(content)){
                        ArrayList<RankingBean> rankingBeen = JsonUtil.json2beans(content,RankingBean.class);
                        if(rankingBeen != null){
                            datas.clear();
                            datas.addAll(rankingBeen);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        showToast("没有数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
