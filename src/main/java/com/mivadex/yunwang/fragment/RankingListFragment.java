/*
 * Shows an exam ranking list for one of five periods, from today to all-time, stepped through with
 * previous and next controls. index picks the period: it selects the title and is sent as theType
 * index+1. Each step posts a request, and the matching response replaces the datas list that the
 * adapter shares and redraws.
 */
package com.mivadex.yunwang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zj.public_lib.ui.BaseFragment;
import com.zj.public_lib.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class RankingListFragment extends BaseFragment {
	@InjectView(R.id.listview)
	ListView listview;
	@InjectView(R.id.tv_title)
	TextView tv_title;
	/**
	 * Title indexes run from 0 to 4; onup and next keep index inside this range.
	 */
	private String[] titles= {"今天","本周","本月","本年","总榜"};
	private RankingAdapter adapter;
	private List<RankingBean> datas = new ArrayList<>();
	/**
	 * Starts at 1, so the first screen shows the week title and requests theType 2.
	 */
	private int index=1;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ranking_list;
	}


	@Override
	protected void initView(View view) {
		initTopBarForLeft("排行榜");

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		setRankingTitle(index);
		adapter = new RankingAdapter(myActivity, datas);
		listview.setAdapter(adapter);

		requestDatas();


	}

	/**
	 * Same steps as onup, but not bound to any click.
	 */
	public void onUp(View view){
		if(index>0) {
			index--;
			setRankingTitle(index);
			requestDatas();
		}
	}

	@OnClick(R.id.rl_onup)
	public void onup(){
		if(index>0) {
			index--;
			setRankingTitle(index);
			requestDatas();
		}
	}

	@OnClick(R.id.rl_next)
	public void next(){
		// 4 is the last title index, so next stops at the all-time list.
		if(index<4) {
			 index++;
			setRankingTitle(index);
			requestDatas();
		}
	}

	public void setRankingTitle(int index){
		tv_title.setText(titles[index]);
	}

	private void requestDatas() {
		// Replaced when the response for the period still shown arrives; answers for a period the
		// user has already left are dropped.
		final int shown = index;
		Map<String, String> param = new HashMap<>();
		param.put("action","getExamRanking" );
		// theType counts from 1: index 0 sends 1 and index 4 sends 5.
		param.put("theType",""+(index+1) );
		showProgressBar(true);
		Okhttp.postString(false, ConstantUrl.RANKING_URL, param,new Okhttp.CallBac() {
			@Override
			public void onError(Call call, ApiException e, int code) {
				//请求错误回调
				showProgressBar(false);
				// Errors are not checked against shown and leave the current list unchanged.
				showToast(e.getDisplayMessage());
			}

			@Override
			public void onResponse(String response, int code) {
				//请求成功回调
				if (shown != index) {
					return;
				}
				showProgressBar(false);
				// Cleared before parsing, so an empty, null or unparsable result leaves an empty
				// list.
				datas.clear();
				try {
					JSONObject mJsonObj = new JSONObject(response);
					String content = mJsonObj.optString("content");
					if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {

						ArrayList<RankingBean> rankingBeen = JsonUtil.json2beans(content, RankingBean.class);
						if (rankingBeen!=null) {
							datas.addAll(rankingBeen);
						}

					} else {
						showToast("没有数据");
					}
				} catch (Exception e) {
					showToast("有异常，请重试！");
					e.printStackTrace();
				}
				// Runs whether or not parsing succeeded, so the list always redraws from datas.
				adapter.notifyDataSetChanged();
			}
		});

	}


}
