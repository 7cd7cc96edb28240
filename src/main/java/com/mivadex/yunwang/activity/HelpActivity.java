/*
 * Shows a list of help topics. initData attaches an adapter over the empty help_list, then posts a
 * getHelpList request. On a non-empty reply the parsed beans are appended, the adapter is
 * refreshed, and tapping an item opens HelpDetailActivity with that topic's id under the key
 * theId. The progress bar shown before the request is hidden by either callback.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.adapter.HelpAdatper;
import com.mivadex.yunwang.bean.HelpBean;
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

import org.json.JSONObject;

public class HelpActivity extends BaseActivity {
    @InjectView(R.id.listview_help)
    ListView listviewHelp;
    /**
     * Backing list shared with the adapter. It is appended to rather than replaced, so the adapter
     * keeps seeing the same list object.
     */
    private List<HelpBean> help_list = new ArrayList<>();
    private HelpAdatper adatper;
    /**
     * Last parsed batch; item clicks read ids from it by list position.
     */
    private ArrayList<HelpBean> helpBeen;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    @Override
    protected void initView() {
        initTopBarForLeft("帮助");
    }


    @Override
    protected void initData(Bundle bundle) {

        adatper = new HelpAdatper(HelpActivity.this, help_list);
        listviewHelp.setAdapter(adatper);

        Map<String, String> map = new HashMap<>();
        map.put("action", "getHelpList");
        showProgressBar(true);
        // The action field selects getHelpList on the ConstantUrl.UPDATA_FILE endpoint.
        Okhttp.postString(false, ConstantUrl.UPDATA_FILE, map, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int code) {
                hideProgressBar();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // Empty content or the literal "[]" means no topics, so the list stays empty
                    // and no click listener is set.
                    if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {
                        helpBeen = JsonUtil.json2beans(content, HelpBean.class);
                        help_list.addAll(helpBeen);
                        adatper.notifyDataSetChanged();
                        listviewHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String helpId = helpBeen.get(position).getId();
                                Intent intent = new Intent(HelpActivity.this, HelpDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("theId", helpId);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }
                        });

                    }

                } catch (Exception e) {
                    // Any exception, including a parse failure in JsonUtil, ends here with a retry
                    // toast.
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }


        });
    }
}
