/*
 * Shows prize rows with the title, the time and the amount prefixed by "+", plus a copy control.
 * Tapping that control puts the bean's redemption code on the system clipboard and shows a long
 * toast confirming the copy. The bean is captured at bind time, so each row copies the code of the
 * item it currently displays.
 */
package com.mivadex.yunwang.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.MyAwardBean;
import com.zj.public_lib.ui.BaseArrayListAdapter;

import java.util.List;

/**
 * Description:    我的奖品
 */
public class MyAwardAdaper extends BaseArrayListAdapter {


    private  List<MyAwardBean> beans;

    public MyAwardAdaper(Context context, List<MyAwardBean> lists) {
        super(context, lists);
        this.beans = lists;
    }

    @Override
    public int getContentView() {
        return R.layout.item_my_award_list;
    }

    @Override
    public void onInitView(View view, int position) {

        // Declared final so the click listener below can capture it; rebinding a recycled row
        // installs a new listener holding the new bean.
        final MyAwardBean bean = beans.get(position);
        TextView tv_award_type = get(view, R.id.tv_award_type);
        TextView tv_time = get(view, R.id.tv_time);
        TextView tv_money = get(view, R.id.tv_money);
        TextView tv_ma = get(view, R.id.tv_ma);//复制
        //标题
        tv_award_type.setText(bean.getLuckTitle());
        tv_money.setText("+"+bean.getLuckMoney());
        tv_time.setText(bean.getLuckTime());

        tv_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clipboard service is fetched from the adapter's context on every tap rather
                // than once per adapter.
                ClipboardManager cm=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                //设置内容到剪贴板
                cm.setText(bean.getTheCode());
                Toast.makeText(context,"兑奖码复制成功",Toast.LENGTH_LONG).show();
            }
        });
    }
}
