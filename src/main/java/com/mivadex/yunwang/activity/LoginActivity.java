/*
 * Runs the sign-in screen: a phone-and-password form plus QQ and WeChat login, all posting to the
 * same login endpoint with different theType values. Each path parses the reply the same way. A
 * usable memberId is stored in Okhttp, the profile is loaded through fetchUserInfo, a LoginEvent
 * is posted and MainActivity opens after 300 ms. If the server rejects a third-party id, a dialog
 * asks for phone login, and loginRequest then sends the id kept in qquserId or openid. Third-party
 * callbacks hand their UI work to the main thread with runOnUiThread.
 */
package com.mivadex.yunwang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mivadex.yunwang.MainActivity;
import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.event.LoginEvent;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.HandlerUtil;
import com.mivadex.yunwang.util.Okhttp;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * et_phone and et_pw are assigned directly by LoginActivity$$ViewInjector, so they cannot be
 * private.
 */
public class LoginActivity extends BaseActivity {


    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_pw)
    EditText et_pw;
    /**
     * Set by the WeChat callback and kept for the life of the activity, so a later phone login can
     * send it as wxOpenIdb.
     */
    private String openid;
    /**
     * Set by the QQ callback to the platform user id; loginRequest sends it as qqOpenId when it is
     * non-empty.
     */
    private String qquserId;
    private String mobile;
    private String pw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs only for intents delivered to an already running instance. The form is
        // filled only when both extras are non-empty, so a partial pair leaves the fields as
        // typed.
        mobile = intent.getStringExtra("mobile");
        pw = intent.getStringExtra("pw");
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pw)) {
            et_phone.setText(mobile);
            et_pw.setText(pw);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @OnClick(R.id.tv_login)
    public void signIn() {
        login();
    }

    @OnClick(R.id.tv_register)
    public void register() {
        RegisterActivity.startActivity(this);
    }

    @OnClick(R.id.tv_foget_pwd)
    public void forgetPw() {
        FindPWActivity.startActivity(this);
    }

    @OnClick(R.id.iv_qq_login)
    public void qqLogin() {
        initLogin();
    }

    /**
     * Checks in order that the platform exists, that the QQ client is installed and whether a
     * stored authorization is still valid. Only when none of these stops it does it show the
     * progress bar and start the ShareSDK request.
     */
    private void initLogin() {

        final Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq == null) {
            showToast("QQ登录初始化失败,请重试!");
        } else if (!qq.isClientValid()) {
            Toast.makeText(this, "请安装QQ", Toast.LENGTH_SHORT).show();
        } else if (qq.isAuthValid()) {
            // A still-valid authorization is removed and the checks run again, so the login goes
            // through a fresh authorization instead of reusing the stored one.
            qq.removeAccount(true);
            initLogin();
        } else {
            showProgressBar(true);
            qq.SSOSetting(false);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform plat, int action, HashMap<String, Object> res) {

                    // Kept in the field so that, if the server asks for binding, the next phone
                    // login can carry it as qqOpenId.
                    qquserId = plat.getDb().getUserId();
                    try {
                        JSONObject qqJson = new JSONObject(plat.getDb().exportData());
                        String openId = qqJson.optString("userID");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // qqLoginRequest updates the progress bar and shows toasts, so it is posted to
                    // the UI thread.
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qqLoginRequest(plat.getDb().getUserId());
                        }
                    });
                }

                @Override
                public void onError(Platform plat, int action, Throwable t) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressBar(false);
                        }
                    });
                    t.printStackTrace();
                }

                @Override
                public void onCancel(Platform plat, int action) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressBar(false);
                        }
                    });
                }
            });
            // The result arrives only through the listener set above, which is why the listener is
            // registered before this call.
            qq.showUser(null);
        }
    }

    /**
     * Sends the QQ user id as theCode with theType "1". isAllowLuck is the string form of the
     * application's getLocationCity value.
     */
    private void qqLoginRequest(String userId) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "login");
        paramMap.put("theCode", userId);
        paramMap.put("theType", "1");
        paramMap.put("isAllowLuck", String.valueOf(MyApplication.getInstance().getLocationCity()));


        Okhttp.postString(false, ConstantUrl.LOGIN_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                showProgressBar(false);
            }

            @Override
            public void onResponse(String response, int id) {
                showProgressBar(false);

                try {
                    // content is itself a JSON string, so it is parsed a second time. A missing
                    // content gives "", and the second parse then throws a JSONException that is
                    // only printed; the progress bar is already hidden and no message appears.
                    String content = new JSONObject(response).optString("content");
                    JSONObject content_json = new JSONObject(content);
                    // An empty message marks success, and memberId then decides the outcome: empty
                    // gives the signature-error toast, "0" the not-registered toast, and anything
                    // else a login.
                    if ("".equals(content_json.optString("message"))) {

                        String memberId = content_json.optString("memberId");
                        if (!TextUtils.isEmpty(memberId)) {
                            if (!"0".equals(memberId)) {
                                // The user id must be set before fetchUserInfo, which reads it
                                // back through Okhttp.getUserID. The token is set to the same
                                // memberId.
                                Okhttp.setUserID(memberId);
                                Okhttp.setTokenId(memberId);
                                fetchUserInfo();
                                showToast("登陆成功");
                                EventBus.getDefault().post(new LoginEvent());
                                // MainActivity opens 300 ms after the toast and the event, and
                                // finish then removes the login screen.
                                HandlerUtil.getInstance(LoginActivity.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainActivity.startActivity(LoginActivity.this);
                                        finish();
                                    }
                                }, 300);
                            } else {
                                showToast("该用户未注册");
                            }
                        } else {
                            showToast("签名出错了");
                        }
                    } else {
                         // For a third-party id, a non-empty message opens the binding dialog
                         // instead of being shown. qquserId stays set, so the next phone login
                         // sends it.
                         dialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    private void dialog() {
         AlertDialog dialog = new AlertDialog.Builder(this).setMessage("请使用手机号和密码登录完成绑定").setPositiveButton("确定", null).create();
        dialog.show();
        // getButton is called only after show because the dialog's buttons are not created before
        // it is shown. The positive button has a null listener, so it just closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
    }


    @OnClick(R.id.iv_wechat_login)
    public void wechatLogin() {
        initWechat();
    }

    /**
     * Follows the same checks and flow as initLogin for WeChat, but the id it sends is the openid
     * field read from the platform's exported data.
     */
    private void initWechat() {
        final Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        if (plat == null) {
            showToast("微信登录初始化失败,请重试!");
        } else if (!plat.isClientValid()) {
            Toast.makeText(this, "请安装微信", Toast.LENGTH_SHORT).show();
        } else if (plat.isAuthValid()) {
            plat.removeAccount(true);
            initWechat();
        } else {
            showProgressBar(true);
            plat.SSOSetting(false);
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                    try {
                        JSONObject wechat_json = new JSONObject(plat.getDb().exportData());
                        // If exportData cannot be parsed, openid keeps its earlier value, and
                        // wechatLoginRequest sends that value.
                        openid = wechat_json.optString("openid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wechatLoginRequest(openid);

                        }
                    });
                }

                @Override
                public void onError(Platform plat, int action, Throwable t) {
                    t.printStackTrace();
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressBar(false);
                        }
                    });
                }

                @Override
                public void onCancel(Platform plat, int action) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressBar(false);
                        }
                    });
                }
            });
            plat.showUser(null);
        }
    }

    private void wechatLoginRequest(String openId) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "login");
        paramMap.put("theCode", openId);
        // Sends theType "5" with the openid as theCode; the reply is handled as in qqLoginRequest.
        paramMap.put("theType", "5");
        paramMap.put("isAllowLuck", String.valueOf(MyApplication.getInstance().getLocationCity()));

        Okhttp.postString(false, ConstantUrl.LOGIN_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressBar();
                try {
                    String content = new JSONObject(response).optString("content");
                    JSONObject content_json = new JSONObject(content);
                    if ("".equals(content_json.optString("message"))) {
                        String memberId = content_json.optString("memberId");
                        if (!TextUtils.isEmpty(memberId)) {
                            if (!"0".equals(memberId)) {
                                Okhttp.setUserID(memberId);
                                Okhttp.setTokenId(memberId);
                                fetchUserInfo();
                                showToast("登陆成功");
                                EventBus.getDefault().post(new LoginEvent());
                                HandlerUtil.getInstance(LoginActivity.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainActivity.startActivity(LoginActivity.this);
                                        finish();
                                    }
                                }, 300);
                            } else {
                                showToast("该用户未注册");
                            }
                        } else {
                            showToast("签名出错了");
                        }
                    } else {
                         // The dialog leaves openid set, so the next loginRequest adds it as
                         // wxOpenIdb.
                         dialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Both values are trimmed first. An empty account stops with a toast, and the trimmed password
     * must be 6 to 40 characters long: "12345" is rejected, while "123456" is sent.
     */
    public void login() {
        String account = et_phone.getText().toString().trim();
        String pw = et_pw.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pw) || pw.length() < 6 || pw.length() > 40) {
            showToast("密码为空或格式不不正确");
            return;
        }
        loginRequest(account, pw);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The extras are read back only by onNewIntent.
     */
    public static void startActivity(Context context, String mobile, String pw) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("mobile", mobile).putExtra("pw", pw));
    }

    public void loginRequest(String account, String password) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "login");
        // Account and password travel in one value joined by the literal |A+B|. For example,
        // account 13800000000 and password abcdef give 13800000000|A+B|abcdef.
        paramMap.put("theCode", account + "|A+B|" + password);
        paramMap.put("theType", "3");
        // Unlike the third-party requests, this path fixes isAllowLuck to "1".
        paramMap.put("isAllowLuck", "1");
        // ids from an earlier QQ / WeChat attempt are sent along so the account gets bound to them
        if (!TextUtils.isEmpty(qquserId)) {
            paramMap.put("qqOpenId", qquserId);
        }
        if (!TextUtils.isEmpty(openid)) {
            paramMap.put("wxOpenIdb", openid);
        }

        // The progress bar is shown here, just before the request. The third-party paths show it
        // earlier, before the platform request.
        showProgressBar(true);
        Okhttp.postString(false, ConstantUrl.LOGIN_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressBar();
                try {
                    String content = new JSONObject(response).optString("content");
                    JSONObject content_json = new JSONObject(content);
                    if ("".equals(content_json.optString("message"))) {
                        String memberId = content_json.optString("memberId");
                        if (!TextUtils.isEmpty(memberId)) {
                            if (!"0".equals(memberId)) {
                                Okhttp.setUserID(memberId);
                                Okhttp.setTokenId(memberId);
                                fetchUserInfo();
                                showToast("登陆成功");
                                EventBus.getDefault().post(new LoginEvent());
                                HandlerUtil.getInstance(LoginActivity.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainActivity.startActivity(LoginActivity.this);
                                        finish();
                                    }
                                }, 300);
                            } else {
                                showToast("该用户未注册");
                            }
                        } else {
                            showToast("签名出错了");
                        }
                    } else {
                        // On this path a non-empty message is shown to the user as a toast,
                        // whereas the third-party handlers open the binding dialog.
                        showToast(content_json.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Loads the profile for the id already stored in Okhttp, so it must be called after setUserID.
     * It never shows the progress bar, so its error path has nothing to hide.
     */
    public void fetchUserInfo() {


        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getOneMemberInfo");
        paramMap.put("memberId", Okhttp.getUserID());

        Okhttp.postString(false, ConstantUrl.GETUSERINFO_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String content = new JSONObject(response).optString("content");
                    // Both "" and "[]" count as no profile. Anything else is mapped to a UserBean
                    // and stored in MyApplication, and a mapping failure is only printed.
                    if (!TextUtils.isEmpty(content) && !"[]".equals(content)) {
                        UserBean userBean = JsonUtil.json2pojo(content, UserBean.class);
                        MyApplication.getInstance().setUserInfo(userBean);
                    } else {
                        showToast("获取个人信息失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
