package com.mivadex.yunwang.util;

import android.widget.ImageView;

import com.mivadex.yunwang.R;
import com.zj.public_lib.utils.Logutil;

public class RankingimageUtils {
    public static void shotRanking(String educationLevel, ImageView iv_ranking) {
        Logutil.e("dev===" + educationLevel);
        if ("0".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a1);
        } else if ("1".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a2);
        } else if ("2".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a3);
        } else if ("3".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a4);
        } else if ("4".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a5);
        } else if ("5".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a6);
        } else if ("6".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a7);
        } else if ("7".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a8);
        } else if ("8".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a9);
        } else if ("9".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a10);
        } else if ("10".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a11);
        } else if ("11".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a12);
        } else if ("12".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a13);
        } else if ("13".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a14);
        } else if ("14".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a15);
        } else if ("15".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a16);
        } else if ("16".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a17);
        } else if ("17".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a18);
        } else if ("18".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a19);
        } else if ("19".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a20);
        } else if ("20".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a21);
        } else if ("21".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a22);
        } else if ("22".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a23);
        } else if ("23".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a24);
        } else if ("24".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a25);
        } else if ("25".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a26);
        } else if ("26".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a27);
        } else if ("27".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a28);
        } else if ("28".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a29);
        } else if ("29".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a30);
        } else if ("30".equals(educationLevel)) {
            iv_ranking.setImageResource(R.drawable.a30);
        }
    }
}
