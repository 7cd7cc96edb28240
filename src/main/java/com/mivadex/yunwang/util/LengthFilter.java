package com.mivadex.yunwang.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivadex.yunwang.MyApplication;

/**
 *  限制输入长度的过滤器
 */
public class LengthFilter implements InputFilter{
	/**
	 * mMax counts UTF-16 chars, so a supplementary character uses two of them.
	 */
	private int mMax;
    private String msg;
    public LengthFilter(int max){
    	mMax = max;
    }
	public LengthFilter(int max,String msg){
    	mMax = max;
    	this.msg = msg;
    }
    
	/**
	 * @param source 新输入的字串或字符
	 * @param start source中新输入内容的起始位置下标
	 * @param end source中新输入内容的结束位置下标
	 * @param dest 输入之前editText中的内容
	 * @param dstart dest中将被替换区域的起始位置
	 * @param dend dest中将被替换区域的结束位置
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		
		//NOTE: source的起始位置并不总是0，start和end表示source中新输入内容的区间。
		//      dstart和dend则表示dest中将被替换的区间。
        // dest.length()代表原输入的长度， dend - dstart代表选中的长度。整个算出来就是准备输入去掉选中区域的长度。
        // mMax 总长 - 去掉选中区域后的长度 = 仍可输入的长度
		int remaining = mMax - (dest.length() - (dend - dstart));
		// Example: mMax 10, dest length 8, two chars selected. Then 10 - (8 - 2) = 4 chars still
		// fit. At 0 or below, "" rejects the whole input. The toast shows only here; a truncated
		// input gets no toast.
		if (remaining <= 0)
        {
			if(TextUtils.isEmpty(msg)){
				Toast.makeText(MyApplication.applicationContext, "不能超过"+mMax+"字", Toast.LENGTH_SHORT).show();					
			}else{
				Toast.makeText(MyApplication.applicationContext, msg, Toast.LENGTH_SHORT).show();					
			}
            return "";
        }
        
        // With room for 4 and 6 chars typed, only the first 4 are kept.
        if (remaining >= end - start)
        {
        	// 如果仍可输入的长度 >= 新输入的长度，即全部输入
            return null; // keep original
        }
        else
        {
        	// 在保持起始位置不变的前提下可保留的结束位置
            int keep = remaining + start;
            // 判断截断位置是否落在增补字符的高低代理项之间
            if (Character.isHighSurrogate(source.charAt(keep - 1)))
            {
            	// 落在中间的话就把高代理项也去掉
                --keep;
                // remaining == 1 且首个输入字符是高代理项，全部舍弃
                if (keep == start)
                {
                    return "";
                }
            }
            // 截断到不会拆开增补字符的位置
            // 返回source区间为[start, keep)内的字符
            return source.subSequence(start, keep);
        }
	}
}
