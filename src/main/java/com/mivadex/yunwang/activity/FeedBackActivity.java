/*
 * Feedback form that sends a contact, optional text and up to six uploaded pictures. The grid
 * adapter shows the picBeans list plus an add tile. Tapping the tile checks storage and camera
 * permissions and opens a multi-image picker. The picker's result is uploaded one file at a time
 * through postPic and postFile, and each successful upload appends a PicInfoBean. The error and
 * finished counters are shared by the callbacks of one upload batch and decide when to close the
 * progress dialog and report failures. commit then sends the contact, the text and the picture ids
 * joined with "|"; on a "yes" state it clears the form and closes the screen.
 */
package com.mivadex.yunwang.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.bean.PicInfoBean;
import com.mivadex.yunwang.util.BitmapZip;
import com.mivadex.yunwang.util.ConstantUrl;
import com.mivadex.yunwang.util.DialogUtil;
import com.mivadex.yunwang.util.FileUtils;
import com.mivadex.yunwang.util.HandlerUtil;
import com.mivadex.yunwang.util.Okhttp;
import com.mivadex.yunwang.util.PicDialog;
import com.mivadex.yunwang.util.image_selector.MultiImageSelectorActivity;
import com.mivadex.yunwang.view.ScrollGridView;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Request code linking startPickPicActivity to onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    @InjectView(R.id.gv_pic)
    ScrollGridView gv_pic;
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.et_canstant)
    EditText et_canstant;

    //存储的添加的图片
    private ArrayList<PicInfoBean> picBeans = new ArrayList<>();

    private PicAdapter adapter;
    //选择图库中的图片
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    private PicDialog picDialog;
    /**
     * Number of uploads in the current batch that ended in onError; reset to 0 when a new batch
     * starts.
     */
    private int error=0;
    /**
     * Counts finished uploads, failed or not, in the current batch; the dialog closes when all are.
     */
    private int finished=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTopBarForLeft("意见反馈");
    }

    @Override
    protected void initData(Bundle bundle) {
        adapter = new PicAdapter(this, picBeans);
        gv_pic.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.bt_commit})
    public void commit(){
        String contact=et_canstant.getText().toString();
        // Only the contact is required; the text may be empty after trimming.
        if (TextUtils.isEmpty(contact)){
            showToast("联系方式不能为空");
        }else{
            requestCommit(contact,et_content.getText().toString().trim());
        }

    }

    /**
     * 提交反馈
     */
    private void requestCommit(String contact,String content){
        StringBuffer sb=new StringBuffer();
        // Builds "id|" per picture, e.g. ids a and b give "a|b|", and the trailing separator is
        // cut below to give "a|b"; with no pictures, pics stays empty.
        if (picBeans.size()>0){//有图片则传
            for (int i=0;i<picBeans.size();i++){
                sb.append(picBeans.get(i).getPic_id()).append("|");
            }
        }

        String pics=sb.toString();
        //去掉末尾的分隔符
        if (pics.length()>0){
            pics=pics.substring(0,pics.length()-1);
        }else{
            pics="";
        }
        Logutil.e("tracelogggg"+pics);
        Map<String,String> param=new HashMap<>();
        param.put("action","addFeedBack");
        param.put("memberId",Okhttp.getUserID());
        param.put("lxfs",contact);
        if (TextUtils.isEmpty(content)){
            param.put("content","");
        }
        param.put("content",content);
        if (TextUtils.isEmpty(content)){
            param.put("pics","");
        }
        param.put("pics",pics);
        // The progress bar is hidden again in both callbacks.
        showProgressBar(true);
        Okhttp.postString(true, ConstantUrl.FEEDBACK_URL,param, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                showToast(e.getDisplayMessage());
                hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
               hideProgressBar();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String replyContent=jsonObject.optString("content");
                    JSONObject contentJson=new JSONObject(replyContent);
                    String state=contentJson.optString("state");
                    // Only the state "yes" counts as success. The form and the picture list are
                    // cleared, a thank-you toast shows, and the screen finishes 500 ms later so
                    // the toast can be seen. Any other state shows nothing, and a parsing failure
                    // shows a retry toast.
                    if ("yes".equals(state)){
                        et_canstant.setText("");
                        et_content.setText("");
                        picBeans.clear();
                        adapter.notifyDataSetChanged();
                        showToast("谢谢您的反馈");
                        HandlerUtil.getInstance(FeedBackActivity.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },500);
                    }
                } catch (Exception e) {
                    showToast("有异常，请重试！");
                }
            }
        });
    }



    /**
     * 打开图库选择图片
     */
    @AfterPermissionGranted(10)
    public void startPickPicActivity() {
        boolean showCamera = true;
        int maxNum = 6;
        int selectedMode = 1;
        Intent intent = new Intent(FeedBackActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", showCamera);
        // The picker may only return what still fits under six pictures, e.g. with 4 already added
        // it allows 2 more.
        intent.putExtra("max_select_count", maxNum - picBeans.size());
        intent.putExtra("select_count_mode", selectedMode);
        // A non-empty previous selection is cleared before being passed as default_list, so the
        // picker opens with nothing preselected.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            mSelectPath.clear();
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            mSelectPath = data.getStringArrayListExtra("select_result");
            // Each selected file is uploaded on its own, with its index and the batch size. The
            // dialog closes when the whole batch has answered.
            error=0;
            finished=0;
            // For three chosen files this calls postPic with size 3 and positions 0, 1 and 2, and
            // the dialog closes once finished reaches 3.
            for (int i = 0; i < mSelectPath.size(); i++) {
                postPic(new File(mSelectPath.get(i)), mSelectPath.size(),i);
            }
        }

    }
    /**
     * 提交照片
     */
    private void postPic(File file, final int size, final int position) {
        String pic_path =file.getPath();
        // The compressed copy is written under the SD card path with the source file's name, at
        // quality 90.
        String targetPath = FileUtils.getSDCardPath() + file.getName();
        String compressImage = BitmapZip.compressImage(pic_path, targetPath, 90);//压缩后照片的路径
        File pic_file = new File(compressImage);
        // If compression left no file at the returned path, the original file is uploaded instead;
        // either way the batch size and position are passed on unchanged.
        if (pic_file.exists()) {
            postFile(pic_file, size, position);
        }else{
            postFile(file, size, position);
        }
    }
    /**
     * 提交图片到服务器
     */
    private void postFile(File file, final int size, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadPicture");
        // The dialog is opened for index 0 and closed by the last callback of the batch.
        if (position==0){
            picDialog= new PicDialog(this);
            picDialog.show();
        }
        Okhttp.postFileParams(ConstantUrl.UPDATA_FILE, file, params, new Okhttp.CallBac() {
            @Override
            public void onError(Call call, ApiException e, int id) {
                // A failure only increases the count. The summary toast appears only from the
                // last callback of the batch.
                error=error+1;
                finished++;
                if (size == finished) {
                    if (picDialog!=null){
                        picDialog.dismiss();
                        if (error>0) {
                            showToast("上传失败" + error + "张图片，请重新上传！");
                        }
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The batch check runs before the body is parsed, so the last upload's picture is
                // added to the grid just after the dialog closes. A response carrying a message
                // counts as finished but not as an error, and it shows its own toast instead.
                finished++;
                if (size == finished) {
                    if (picDialog!=null){
                        picDialog.dismiss();
                        if (error>0) {
                            showToast("上传失败" + error + "张图片，请重新上传！");
                        }
                    }
                }

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String content=jsonObject.optString("content");
                    JSONObject contentJson = new JSONObject(content);
                    String message = contentJson.optString("message");
                    // An empty message means success: the filecode field is used both as the
                    // picture id sent by requestCommit and as the path appended to BASE_URL for
                    // display.
                    if (TextUtils.isEmpty(message)){
                        String pictureId=contentJson.optString("filecode");
                        String pictureUrl=contentJson.optString("filecode");
                        PicInfoBean bean=new PicInfoBean(pictureUrl,pictureId);
                        picBeans.add(bean);
                        adapter.notifyDataSetChanged();
                    }else{
                        showToast(message);
                    }

                } catch (JSONException e) {
                    showToast("有异常，请重试！");
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and drops its reference when the screen is destroyed.
        if (picDialog!=null){
            picDialog.dismiss();
            picDialog=null;
        }
    }

    /**
     * 跳转至此页面
     * @param context
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,FeedBackActivity.class));
    }

    /**
     * Grid adapter over the same list object as picBeans, so removals here also change what
     * requestCommit sends.
     */
    class PicAdapter extends BaseAdapter {
        private ArrayList<PicInfoBean> beans;

        public PicAdapter(Context context, ArrayList<PicInfoBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            // Adds one add tile while fewer than six pictures exist: 2 pictures give 3 cells with
            // the tile last, and 6 pictures give 6 cells with no tile.
            return beans.size() < 6 ? beans.size() + 1 : 6;//最多6个
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView pic_iv;
            ImageView delete_iv;
            // Each cell is inflated anew; convertView is not reused.
            View myview = getLayoutInflater().inflate(R.layout.item_add_pic_grid_delete, parent, false);
            pic_iv = (ImageView) myview.findViewById(R.id.pic_iv);
            delete_iv = (ImageView) myview.findViewById(R.id.delete_iv);
            // The last cell is the add tile unless the list is full; in that case it shows the
            // sixth picture with a delete button, like the other cells.
            if (position == getCount() - 1) {//最后一个
                if (beans.size() == 6) {//已有6张照片
                    PicInfoBean bean = beans.get(position);
                    //加载网络图片
                    ImageLoader.display(FeedBackActivity.this, ConstantUrl.BASE_URL + bean.getPic_url(), pic_iv);
                    delete_iv.setVisibility(View.VISIBLE);
                    delete_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.showPublicYesNo(FeedBackActivity.this, "确定删除此图片?", new DialogUtil.DialogBack() {
                                @Override
                                public void clickOK() {
                                    // Removal uses the position captured when the cell was built,
                                    // and then the grid is redrawn; afterwards the count is below
                                    // six and the add tile returns.
                                    beans.remove(position);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void clickNO() {

                                }
                            });
                        }
                    });
                } else {//不足6张照片，显示添加按钮
                    pic_iv.setImageResource(R.drawable.icon_add_pic);
                    delete_iv.setVisibility(View.GONE);
                    if (getCount() == 7) {
                        myview.setVisibility(View.GONE);
                    }
                    myview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA};
                            // The request code 10 matches the @AfterPermissionGranted(10) mark on
                            // startPickPicActivity.
                            if (PermissionUtils.hasPermissions(FeedBackActivity.this, perms)) {
                                startPickPicActivity();
                            } else {
                                PermissionUtils.requestPermissions(FeedBackActivity.this,
                                        "需要拍照和相册权限", 10, perms);
                            }
                        }
                    });
                }
            } else {//已添加的照片
                // Cells before the last one always show an uploaded picture with its delete
                // button.
                PicInfoBean bean = beans.get(position);
                //加载网络图片
                ImageLoader.display(FeedBackActivity.this, ConstantUrl.BASE_URL + bean.getPic_url(), pic_iv);
                delete_iv.setVisibility(View.VISIBLE);
                delete_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showPublicYesNo(FeedBackActivity.this, "确定删除此图片?", new DialogUtil.DialogBack() {
                            @Override
                            public void clickOK() {
                                beans.remove(position);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void clickNO() {

                            }
                        });
                    }
                });
            }
            return myview;
        }
    }
}
