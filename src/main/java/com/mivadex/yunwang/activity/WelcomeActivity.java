/*
 * Runs the splash screen. It asks for location, storage and camera permissions and then, whether
 * or not they are granted, fades the layout in, checks for an app update, restores the cached user
 * and starts a location fix. When the fade ends it opens the main screen for a logged-in user or
 * the login screen otherwise and finishes, unless the static isUpdatePromptShown flag is set. The
 * location client is built in initView before any permission check, is started in location(),
 * stops itself after its first callback and is destroyed with the activity.
 */
package com.mivadex.yunwang.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mivadex.yunwang.MainActivity;
import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.util.UpdataUtil;
import com.zj.public_lib.permission.AfterPermissionGranted;
import com.zj.public_lib.permission.PermissionUtils;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.JsonUtil;
import com.zj.public_lib.utils.Logutil;

public class WelcomeActivity extends BaseActivity {

    private static final int INIT_CODE = 11;
    /**
     * Static, so the flag outlives this activity instance and is shared by any code that reads or
     * sets it.
     */
    public static boolean isUpdatePromptShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    @Override
    protected void initView() {
        // The client must exist before location() can start it, which may happen right below; the
        // layout starts at the same 0.1 alpha the fade begins from, so nothing shows at full
        // opacity before the animation.
        initLocation();
        layoutView.setAlpha(0.1f);
        String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // All four permissions must already be held to go straight on. Otherwise the request uses
        // code 20, and location() runs once the user has answered it, granted or not.
        if (PermissionUtils.hasPermissions(this, perms)) {
            location();
        } else {
            PermissionUtils.requestPermissions(this,
                    "需要定位、读写sd卡和拍照权限，如果不给予权限，有可能影响使用！",
                    20, perms);
        }
    }

    /**
     * The value must equal the request code 20 passed in initView. When the request is refused,
     * onRequestPermissionsResult starts it instead.
     */
    @AfterPermissionGranted(20)
    private void location() {
        initAnim();
        // initAnim runs before initUser, so the cached user is restored only after the fade and
        // the update check have started; starting the location client comes last.
        initUser();
        locationClient.startLocation();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //不给予权限也继续进入应用
        if (requestCode == 20 && !PermissionUtils.hasPermissions(this, permissions)) {
            location();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client built in initLocation along with the activity.
        locationClient.onDestroy();
    }

    private void initLocation() {
        // Built with the application context rather than the activity.
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // The option asks for continuous fixes every 2000 ms, but the listener stops the client
        // after its first callback, so in practice one fix is taken.
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so HTTP applies to every client, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + location.getTime() + "\n");
                    Logutil.e("定位信息=" + sb.toString());
                    Logutil.e("城市 =" + location.getCity());
                    MyApplication.getInstance().setLocationCity(location.getCity());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                    Logutil.e("定位信息=" + sb.toString());
                }
            }

            // locationOption is set by initLocation before the client can start, so this stops the
            // client after every callback, including a null location or a failed fix, and no retry
            // follows.
            if (locationOption != null) {
                //停止定位
                locationClient.stopLocation();
            }
        }
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    private void initAnim() {
        // The update check is started first; whether it has set isUpdatePromptShown by the time
        // the 1500 ms fade ends decides whether this screen navigates at all.
        UpdataUtil.checkUpdata(this);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(layoutView, "alpha", 0.1f, 1.0f);
        fadeIn.setDuration(1500);

        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isUpdatePromptShown) return; // 升级提示在显示，由它决定去向
                if (MyApplication.getInstance().isLogin()) {
                    MainActivity.startActivity(WelcomeActivity.this);
                } else {
                    LoginActivity.startActivity(WelcomeActivity.this);
                }
                // Finishing here means a back press from the next screen does not return to the
                // splash.
                WelcomeActivity.this.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        fadeIn.start();
        MyApplication.fetchUserInfo();
    }

    private void initUser() {
        // Reads the user JSON saved under the userinfo key; an empty value leaves the user unset,
        // and a parse error is swallowed with the same result.
        String userinfo = MyApplication.sp.getString("userinfo", "");
        if (!TextUtils.isEmpty(userinfo))
            try {
                UserBean data = JsonUtil.json2pojo(userinfo, UserBean.class);
                if (data != null) {
                    MyApplication.getInstance().setUserInfo(data);
                }
            } catch (Exception e) {
            }
    }

}
