/*
 * Renders a leaderboard in which list order is the rank. Rows 0, 1 and 2 show the gold, silver and
 * bronze medal images, and every later row shows its 1-based number instead. Each row also shows
 * the avatar, the nickname, the question count with a "题" suffix and a level badge that
 * RankingimageUtils chooses from the bean's memberLevel.
 */
package com.mivadex.yunwang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.RankingBean;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.zj.public_lib.ui.BaseArrayListAdapter;
import com.zj.public_lib.utils.ImageLoader;

import java.util.List;

/**
 * Description:    排行榜
 */
public class RankingAdapter extends BaseArrayListAdapter {


    private  List<RankingBean> beans;

    public RankingAdapter(Context context, List<RankingBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_ranking_list;
    }

    @Override
    public void onInitView(View view, int position) {
        RankingBean bean = beans.get(position);
        ImageView iv_ranking = get(view, R.id.iv_ranking);//金银铜
        ImageView iv_user_ranking = get(view, R.id.iv_user_ranking);//等级
        TextView tv_ranking = get(view, R.id.tv_ranking);//名次
        ImageView iv_head = get(view, R.id.iv_head);
        TextView tv_name = get(view, R.id.tv_name);
        TextView tv_num = get(view, R.id.tv_num);

        // Medal images are set only for the first three rows; later rows hide this view below, so
        // any drawable left over from recycling stays unseen.
        if(position== 0 ){
            iv_ranking.setImageResource(R.drawable.gold_medal);
        }else if(position==1){
            iv_ranking.setImageResource(R.drawable.silver_medal);
        }else if (position==2){
            iv_ranking.setImageResource(R.drawable.bronze_medal);
        }
        //前三名显示奖牌，其余显示名次
        if (position<3&&position>=0){
            iv_ranking.setVisibility(View.VISIBLE);
            tv_ranking.setVisibility(View.GONE);
        }else {
            iv_ranking.setVisibility(View.GONE);
            tv_ranking.setVisibility(View.VISIBLE);
        }
        // The rank text is set on every row even while hidden, so position 4 holds "5".
        tv_ranking.setText((position+1)+"");

        // TextUtils.isEmpty is true for both null and "", and either case falls back to
        // default_head instead of loading a URL.
        if (TextUtils.isEmpty(bean.getFace())){
            iv_head.setImageResource(R.drawable.default_head);
        }else {
            ImageLoader.displayCircle(context, ConstantUrl.BASE_URL+bean.getFace(), iv_head);
        }


        tv_name.setText(bean.getNickname());
        tv_num.setText(bean.getAllProblemNum()+"题");
        //设置等级
        String gradeNum = bean.getMemberLevel();
        RankingimageUtils.shotRanking(gradeNum,iv_user_ranking);
    }
}
