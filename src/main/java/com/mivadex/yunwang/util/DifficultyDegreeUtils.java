/*
 * Sets an ImageView's icon from an answer-type code held in a string, where "1" through "5" each
 * pick one drawable. The literal goes first in each comparison, so a null code is handled like any
 * unknown code.
 */
package com.mivadex.yunwang.util;

import android.widget.ImageView;

import com.mivadex.yunwang.R;

/**
 *  题型图标的辅助类
 */
public class DifficultyDegreeUtils {
    /**
     * 根据题型设置不同的图片
     * @param answerType 对应的题型
     * @param iv_answer_type 显示的ImageView
     */
    public static void showTypeImage(String answerType, ImageView iv_answer_type) {
        // A null code, or any value other than "1" to "5", sets no image and leaves the ImageView
        // showing what it had before.
        if("1".equals(answerType)){
            iv_answer_type.setImageResource(R.drawable.ic_judge);
        }else if("2".equals(answerType)){
            iv_answer_type.setImageResource(R.drawable.radio);
        }else if("3".equals(answerType)){
            iv_answer_type.setImageResource(R.drawable.multiselect);
        }else if("4".equals(answerType)){
            iv_answer_type.setImageResource(R.drawable.pic_text);
        }else if("5".equals(answerType)){
            iv_answer_type.setImageResource(R.drawable.ic_image);
        }
    }
}
