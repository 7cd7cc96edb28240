/*
 * Shows the signed-in user's profile, lets it be edited and posts it to the server. initView fills
 * the views from the user held by MyApplication and seeds the state fields: sexCode,
 * educationCode, the three address parts and face. Each click handler opens a picker whose
 * callback updates a text view and, for sex, education and address, the matching fields as well.
 * save checks the visible texts and passes them together with those fields to requestSave, which
 * builds the form map and reads the reply. A new picture passes through a permission check, the
 * image selector, onActivityResult and postFile; the upload only replaces face, which reaches the
 * server on the next save.
 */
package com.mivadex.yunwang.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.NumberPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.mivadex.yunwang.MyApplication;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.UserBean;
import com.mivadex.yunwang.mode.AddressPickTask;
import com.mivadex.yunwang.util.BitmapZip;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.FileUtils;
import com.mivadex.yunwang.util.HandlerUtil;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.RankingimageUtils;
import com.mivadex.yunwang.util.image_selector.MultiImageSelectorActivity;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.permission.AfterPermissionGranted;
import com.zj.public_lib.permission.PermissionUtils;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.ImageLoader;
import com.zj.public_lib.utils.Logutil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoctivity extends BaseActivity {

    @InjectView(R.id.iv_head)
    ImageView iv_head;
    @InjectView(R.id.iv_ranking)
    ImageView iv_ranking;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.et_nickname)
    EditText et_nickname;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_height)
    TextView et_height;
    @InjectView(R.id.et_weight)
    TextView et_weight;
    @InjectView(R.id.et_address)
    TextView et_address;
    @InjectView(R.id.tv_sex)
    TextView tv_sex;
    @InjectView(R.id.tv_birthday)
    TextView tv_birthday;
    @InjectView(R.id.iv_head_bg)
    ImageView iv_head_bg;
    @InjectView(R.id.tv_education_background)
    TextView tv_education_background;
    /**
     * The array position is the education code. educationCode holds the index that was loaded or
     * picked, and requestSave sends that number as educationLevel, so reordering or inserting
     * entries changes what stored codes mean. The 30 entries give codes 0 to 29.
     */
    String[] eduArray = {"幼儿园小班", "幼儿园中班", "幼儿园大班", "学前班小班", "学前班中班", "学前班大班", "小学一年级", "小学二年级", "小学三年级", "小学四年级", "小学五年级", "小学六年级",
            "初中一年级", "初中二年级", "初中三年级", "高中一年级", "高中二年级", "高中三年级", "大学一年级", "大学二年级", "大学三年级", "研究生一年级", "研究生二年级", "研究生三年级",
            "学位", "硕士", "博士", "博士后", "博士导师", "博士后导师"};

    /**
     * Uses the same scheme for sex: index 0, 1 or 2 is kept in sexCode and sent as the sex field.
     */
    String[] sexArray = {"未知", "男", "女"};

    /**
     * Request code for the image selector; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Holds the paths returned by the last image selection. They are passed back as the default
     * list when the selector opens again.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Server file code of the head image, appended to ConstantUrl.BASE_URL to load it. It is set
     * from the user in initView or from an upload reply, and sent as the face field only when
     * non-empty.
     */
    private String face = "";
    private int sexCode = 0;
    private int educationCode = 0;
    /**
     * The address parts are kept apart from the et_address text, which joins them with no
     * separator; requestSave sends these fields, not the text.
     */
    private String provinceStr;
    private String cityStr;
    private String countyStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("个人中心");
        // With no stored user, every view keeps its layout default and the state fields keep their
        // initial values, for example sexCode 0.
        UserBean user = MyApplication.getInstance().getUserInfo();
        if (user != null) {
            tv_name.setText(user.getNickname());//昵称
            et_nickname.setText(user.getNickname());
            et_name.setText(user.getFullname());

            provinceStr = user.getProvince();
            cityStr = user.getCity();
            countyStr = user.getCounty();
            et_address.setText(provinceStr + cityStr + countyStr);
            et_height.setText(user.getMyheight());
            et_weight.setText(user.getWeight());

            // getSex() and getEducationLevel() hold integer strings within range of their arrays;
            // an empty or absent one counts as code 0.
            sexCode = TextUtils.isEmpty(user.getSex()) ? 0 : Integer.parseInt(user.getSex());
            // The code indexes straight into the array, so a stored sex of "2" shows the third
            // entry.
            tv_sex.setText(sexArray[sexCode]);

            tv_birthday.setText(user.getBirthday());
            educationCode = TextUtils.isEmpty(user.getEducationLevel()) ? 0 : Integer.parseInt(user.getEducationLevel());
            tv_education_background.setText(eduArray[educationCode]);
            face = user.getFace();

            // Without a face code a built-in head image is shown and iv_head_bg is not loaded.
            // With one, the same URL is drawn twice: as a circle in iv_head, and blurred (radius
            // 25), center-cropped and cross-faded over 500 ms behind it, with the default
            // background shown while loading and on error.
            if (TextUtils.isEmpty(user.getFace())) {
                iv_head.setImageResource(R.drawable.default_head);
            } else {
                ImageLoader.displayCircle(this, ConstantUrl.BASE_URL + face, iv_head);
                Glide.with(this).load(ConstantUrl.BASE_URL + face)
                        .placeholder(R.drawable.bba_personal_center_bg)
                        .bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this))
                        .error(R.drawable.bba_personal_center_bg)
                        .crossFade(500)
                        .into(iv_head_bg);
            }
            if (!TextUtils.isEmpty(user.getNickname())) {
                tv_name.setText(user.getNickname());
            }
            // The ranking badge is set only when a member level is present; otherwise iv_ranking
            // keeps its layout image.
            if (!TextUtils.isEmpty(user.getMemberLevel())) {
                RankingimageUtils.shotRanking(user.getMemberLevel(),iv_ranking);
            }

        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 更换头像
     */
    @OnClick(R.id.rl_head_info)
    public void headInfo() {
        // Storage read, storage write and camera must all be granted. If any is missing, the
        // request is made with code 10, the same code as the @AfterPermissionGranted(10) on
        // startPickPicActivity, which ties a grant back to opening the selector.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionUtils.hasPermissions(this, perms)) {//有权限了
            startPickPicActivity();
        } else {
            PermissionUtils.requestPermissions(this, "需要拍照和相册权限", 10, perms);
        }
    }

    /**
     * 性别
     */
    @OnClick(R.id.rl_sex)
    public void sex() {
        // The picker lists sexArray, and looping lets the wheel wrap from the last entry to the
        // first.
        SinglePicker<String> picker = new SinglePicker<>(this, sexArray);
        picker.setCanLoop(true);//不禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setHeight(650);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);
        // The picked index is the code that is saved later, so choosing the third entry sets
        // sexCode to 2 and the label to that entry's text.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                sexCode = index;
                tv_sex.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 生日
     */
    @OnClick(R.id.rl_birthday)
    public void birthday() {
        // The picked date is only shown in tv_birthday. save reads it back from there and
        // requestSave sends it only if it is non-empty.
        final DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(1600, 8, 29);//开始年月日
        picker.setRangeEnd(2250, 1, 11);//结束年月日
        picker.setSelectedItem(1990, 10, 14);
        picker.setWeightEnable(true);
        // The shown text is the three picker strings joined by hyphens in year-month-day order.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tv_birthday.setText(year + "-" + month + "-" + day);
            }
        });
        // Each wheel turn rebuilds the title from the wheel just turned plus the other two current
        // selections, logs it and selects that full date again. The strings go through
        // Integer.parseInt, so they must be plain numbers.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                Logutil.e("dev == 年" + year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(picker.getSelectedMonth()), Integer.parseInt(picker.getSelectedDay()));

            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                Logutil.e("dev == 月" + picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                picker.setSelectedItem(Integer.parseInt(picker.getSelectedYear()), Integer.parseInt(month), Integer.parseInt(picker.getSelectedDay()));
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                Logutil.e("dev == 月" + picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                picker.setSelectedItem(Integer.parseInt(picker.getSelectedYear()), Integer.parseInt(picker.getSelectedMonth()), Integer.parseInt(day));
            }
        });
        picker.show();
    }

    /**
     * 教育背景
     */
    @OnClick(R.id.rl_education_background)
    public void educationBackground() {
        // Sets up the same picker as sex(), but over eduArray; the chosen index becomes
        // educationCode.
        SinglePicker<String> pickerEdu = new SinglePicker<>(this, eduArray);
        pickerEdu.setCanLoop(true);//不禁用循环
        pickerEdu.setTopBackgroundColor(0xFFEEEEEE);
        pickerEdu.setTopHeight(30);
        pickerEdu.setTopLineColor(0xFF33B5E5);
        pickerEdu.setTopLineHeight(1);
        pickerEdu.setTitleText("请选择");
        pickerEdu.setTitleTextColor(0xFF999999);
        pickerEdu.setTitleTextSize(12);
        pickerEdu.setHeight(650);
        pickerEdu.setCancelTextColor(0xFF33B5E5);
        pickerEdu.setCancelTextSize(13);
        pickerEdu.setSubmitTextColor(0xFF33B5E5);
        pickerEdu.setSubmitTextSize(13);
        pickerEdu.setSelectedTextColor(0xFFEE0000);
        pickerEdu.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        pickerEdu.setLineConfig(config);
        pickerEdu.setItemWidth(200);
        pickerEdu.setBackgroundColor(0xFFE1E1E1);
        pickerEdu.setSelectedIndex(7);
        pickerEdu.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Picking the seventh entry, at index 6, stores educationCode 6, which is later
                // sent as educationLevel "6".
                educationCode = index;
                tv_education_background.setText(item);
            }
        });
        pickerEdu.show();
    }

    /**
     * 用户中心
     */
    public static void startActivity(Context context) {
        // Opens this screen from any context with no extras, since everything is read from
        // MyApplication.
        context.startActivity(new Intent(context, MyInfoctivity.class));
    }

    /**
     * 身高
     */
    @OnClick(R.id.ll_height)
    public void height() {
        // The row and the value text both lead here, so a tap on either opens the same picker.
        chooseHeight();
    }

    /**
     * 身高介绍
     */
    @OnClick(R.id.et_height)
    public void heightValue() {
        chooseHeight();
    }

    /**
     * Offers whole centimetres from 145 to 200 in steps of 1 (56 values), preset to 170. Only the
     * text view is updated, and save sends that text as myheight.
     */
    private void chooseHeight() {//身高选择
        final NumberPicker picker = new NumberPicker(this);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setOffset(3);//偏移量
        picker.setRange(145, 200, 1);//数字范围
        picker.setSelectedItem(170);
        picker.setLabel("  cm");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                et_height.setText("" + item.intValue());
            }
        });
        picker.show();
    }

    /**
     * 体重
     */
    @OnClick(R.id.ll_weight)
    public void weight() {
        chooseWeight();
    }

    /**
     * 体重介绍
     */
    @OnClick(R.id.et_weight)
    public void weightValue() {
        chooseWeight();
    }

    /**
     * Works like chooseHeight but for kilograms from 20 to 100 (81 values), preset to 60. The
     * picked number becomes the et_weight text, sent as weight.
     */
    private void chooseWeight() {//体重选择
        final NumberPicker picker = new NumberPicker(this);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setOffset(3);//偏移量
        picker.setRange(20, 100, 1);//数字范围
        picker.setSelectedItem(60);
        picker.setLabel("  kg");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                et_weight.setText("" + item.intValue());
            }
        });
        picker.show();
    }

    /**
     * 地址
     */
    @OnClick(R.id.ll_address)
    public void address() {
        chooseAddress();
    }

    /**
     * 地址
     */
    @OnClick(R.id.et_address)
    public void addressValue() {
        chooseAddress();
    }

    /**
     * The task loads the region data. On failure only a toast is shown and the previous address
     * stays.
     */
    private void chooseAddress() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The three names are stored separately for requestSave and joined for display, so
                // parts A, B and C show as ABC.
                provinceStr = province.getAreaName();
                cityStr = city.getAreaName();
                countyStr = county.getAreaName();
                et_address.setText(provinceStr + cityStr + countyStr);
            }

        });
        // The three names are passed to the task as its arguments when it starts.
        task.execute("广东", "深圳", "福田");
    }

    /**
     * 保存
     */
    @OnClick(R.id.tv_save)
    public void save() {
        // Every value is read back from its view and trimmed, so a field that holds only spaces
        // counts as empty.
        String nickName = et_nickname.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String sex = tv_sex.getText().toString().trim();
        String height = et_height.getText().toString().trim();
        String weight = et_weight.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String education = tv_education_background.getText().toString().trim();
        String birthday = tv_birthday.getText().toString().trim();

        // The checks run in this order and only the first empty field is reported. Birthday is not
        // checked. The sex and education texts are checked, but the numeric codes are what get
        // sent.
        if (TextUtils.isEmpty(nickName)) {
            showToast("昵称不能为空");
        } else if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
        } else if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
        } else if (TextUtils.isEmpty(height)) {
            showToast("身高不能为空");
        } else if (TextUtils.isEmpty(weight)) {
            showToast("体重不能为空");
        } else if (TextUtils.isEmpty(education)) {
            showToast("请选择教育程度");
        } else if (TextUtils.isEmpty(address)) {
            showToast("地址不能为空");
        } else {
            // The address text only gates the save; the separate province, city and county fields
            // are sent in its place.
            requestSave(nickName, name, sexCode, birthday, height, weight, educationCode, address);
        }
    }


    private void requestSave(String nickname, String fullname, int sexCode, String birthday, String myheight, String weight, int educationCode, String address) {//进行完整信息的编辑
        // action and memberId are always present. Every other value is added only when non-empty,
        // so a blank value leaves its key out instead of sending an empty string.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("action", "editOneMemberInfo");
        paramMap.put("memberId", Okhttp.getUserID());
        if (!TextUtils.isEmpty(nickname)) {
            paramMap.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(fullname)) {
            paramMap.put("fullname", fullname);
        }
        if (!TextUtils.isEmpty(face)) {
            paramMap.put("face", face);
        }
        // The string form of an int is never empty, so sex, and below it educationLevel, are
        // always sent, as 0 when nothing was loaded or picked.
        if (!TextUtils.isEmpty("" + sexCode)) {
            paramMap.put("sex", "" + sexCode);
        }
        if (!TextUtils.isEmpty(birthday)) {
            paramMap.put("birthday", birthday);
        }
        // The stored open ids are copied from the user held by MyApplication into the request.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserInfo().getWeixinOpenId())) {
            paramMap.put("weixinOpenId", MyApplication.getInstance().getUserInfo().getWeixinOpenId());
        }
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserInfo().getQqOpenId())) {
            paramMap.put("qqOpenId", MyApplication.getInstance().getUserInfo().getQqOpenId());
        }
        if (!TextUtils.isEmpty(myheight)) {
            paramMap.put("myheight", myheight);
        }
        if (!TextUtils.isEmpty(weight)) {
            paramMap.put("weight", weight);
        }
        if (!TextUtils.isEmpty("" + educationCode)) {
            paramMap.put("educationLevel", "" + educationCode);
        }
        if (!TextUtils.isEmpty(provinceStr)) {
            paramMap.put("province", provinceStr);
        }
        if (!TextUtils.isEmpty(cityStr)) {
            paramMap.put("city", cityStr);
        }
        if (!TextUtils.isEmpty(countyStr)) {
            paramMap.put("county", countyStr);
        }
        // The progress bar is shown before the post and hidden in both callbacks.
        showProgressBar(true);
        Okhttp.postString(false,ConstantUrl.UPDATE_INFO_URL, paramMap, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressBar();
                try {
                    // The reply's content member is itself a JSON string and is parsed a second
                    // time. An empty message inside it means success, but a memberId of "0" still
                    // reports that the member was not found or the save failed.
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject content_json = new JSONObject(content);
                        String message = content_json.optString("message");
                        String memberId = content_json.optString("memberId");
                        if (TextUtils.isEmpty(message)) {//说明保存成功
                            if ("0".equals(memberId)) {
                                showToast("未找到该会员或保存出异常");
                            } else {
                                showToast("修改成功");
                                // The screen stays up for 500 ms after the success toast, then
                                // refreshes user data through fetchUserInfo and closes.
                                HandlerUtil.getInstance(MyInfoctivity.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyApplication.fetchUserInfo();
                                        finish();
                                    }
                                }, 500);
                            }
                        } else {
                            // A non-empty message from the server is shown as the toast text
                            // unchanged.
                            showToast(message);
                        }

                    } else {
                        showToast("保存失败");
                    }
                } catch (JSONException e) {
                    showToast("保存失败");
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @AfterPermissionGranted(10)
    public void startPickPicActivity() {
        // The extras reach the selector under these keys: camera shown, at most one image, and
        // select mode 1.
        boolean showCamera = true;
        int maxNum = 1;
        int selectedMode = 1;
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxNum);
        intent.putExtra("select_count_mode", selectedMode);
        // Earlier picks are sent back as defaults only when there are some.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored. Each returned path is uploaded in
        // turn, and with several paths face ends as the file code from the last successful reply.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < mSelectPath.size(); i++) {
                File file = new File(mSelectPath.get(i));
                postFile(file);
            }
        }
    }

    private void postFile(File file) {

        String pic_path = file.getPath();//原路径
        // The compressed copy goes to the SD card path joined with the original file name. If the
        // path that BitmapZip returns does not exist, the original file is uploaded instead.
        String targetPath = FileUtils.getSDCardPath() + file.getName();//压缩后的路径
        int updata_size = 90;

        String result = BitmapZip.compressImage(pic_path, targetPath, updata_size);
        File photoFile = new File(result);
        if (photoFile.exists()) {
            file = photoFile;
        }

        // Only the action is sent as a form value alongside the file.
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadPicture");
        showProgressBar(true);
        Okhttp.postFileParams(ConstantUrl.UPDATA_FILE, file, params, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                showProgressBar(false);
            }

            @Override
            public void onResponse(String response, int id) {
                showProgressBar(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String content = jsonObject.optString("content");
                    // Unlike requestSave, this parses content without an empty check, so a reply
                    // without it ends in the JSONException branch and the upload-failed toast.
                    JSONObject content_json = new JSONObject(content);

                    String message = content_json.optString("message");
                    // On success the returned filecode replaces face and the new head shows at
                    // once, but the server stores it only when save posts face.
                    if (TextUtils.isEmpty(message)) {//说明上传成功
                        face = content_json.optString("filecode");
                        ImageLoader.displayCircle(MyInfoctivity.this, ConstantUrl.BASE_URL + face, iv_head);
                        showToast("头像上传成功");
                    } else {
                        showToast(message);
                    }

                } catch (JSONException e) {
                    showToast("头像上传失败");
                    e.printStackTrace();
                }
            }
        });
    }
}
