/*
 * Picks one of the badge drawables a1 to a30 for a member level string and sets it on the given
 * ImageView. Levels 0 to 28 map to a drawable numbered one higher, while levels 29 and 30 both map
 * to a30.
 */
package com.mivadex.yunwang.util;

import android.widget.ImageView;

import com.mivadex.yunwang.R;
import com.zj.public_lib.utils.Logutil;

public class RankingimageUtils {
    /**
     * Matching is by exact string, so "5" shows a6, but "05", " 5" or "31" match nothing and leave
     * the ImageView's current image in place. A null iv_ranking fails only when some level
     * matches.
     */
    public static void shotRanking(String memberLevel, ImageView iv_ranking) {
        Logutil.e("dev===" + memberLevel);
        // The literal sits on the left of equals, so a null memberLevel falls through every branch
        // without throwing.
        if ("0".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a1);
        } else if ("1".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a2);
        } else if ("2".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a3);
        } else if ("3".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a4);
        } else if ("4".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a5);
        } else if ("5".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a6);
        } else if ("6".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a7);
        } else if ("7".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a8);
        } else if ("8".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a9);
        } else if ("9".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a10);
        } else if ("10".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a11);
        } else if ("11".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a12);
        } else if ("12".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a13);
        } else if ("13".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a14);
        } else if ("14".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a15);
        } else if ("15".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a16);
        } else if ("16".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a17);
        } else if ("17".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a18);
        } else if ("18".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a19);
        } else if ("19".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a20);
        } else if ("20".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a21);
        } else if ("21".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a22);
        } else if ("22".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a23);
        } else if ("23".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a24);
        } else if ("24".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a25);
        } else if ("25".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a26);
        } else if ("26".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a27);
        } else if ("27".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a28);
        } else if ("28".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a29);
        } else if ("29".equals(memberLevel)) {
            // Levels 29 and 30 share a30, and no branch handles anything above 30.
            iv_ranking.setImageResource(R.drawable.a30);
        } else if ("30".equals(memberLevel)) {
            iv_ranking.setImageResource(R.drawable.a30);
        }
    }
}
