/*
 * Lets the user pick images from files found by walking two public storage folders, newest first,
 * in a grid whose first cell can open the camera. The caller's extras set the camera cell, the
 * limit, the mode and any preselected paths. Mode 0 returns right after one pick. Mode 1 toggles
 * picks and returns when the done button is pressed. result is the single selection state: cell
 * clicks, the adapter's check marks and the done label all read it, and every return goes through
 * finishWithResult.
 */
package com.mivadex.yunwang.util.image_selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mivadex.yunwang.R;
import com.mivadex.yunwang.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 从 DCIM 与 Pictures 目录选图片（可拍照），以 "select_result" 返回路径列表
 */
public class MultiImageSelectorActivity extends Activity {
    /**
     * Matched in onActivityResult to recognise the camera's reply.
     */
    private static final int REQUEST_CAMERA = 1;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> result = new ArrayList<>();
    private boolean showCamera;
    private int maxCount;
    private int mode;
    /**
     * The file the camera was told to write to. It is saved with the instance state so it survives
     * recreation.
     */
    private String cameraPath;
    private TextView commit;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra("show_camera", false);
        // The defaults are 9 images and multi-select mode.
        maxCount = intent.getIntExtra("max_select_count", 9);
        mode = intent.getIntExtra("select_count_mode", 1);
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        // Preselected paths count toward maxCount, and they show as checked when they are among
        // the scanned files.
        if (defaults != null) result.addAll(defaults);
        // Restored here, before any camera result is delivered, because the activity may have been
        // recreated while the camera app ran.
        if (savedInstanceState != null) cameraPath = savedInstanceState.getString("camera_path");

        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        // Sorts by modification time, newest first.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : files) images.add(f.getPath());

        commit = (TextView) findViewById(R.id.commit);
        // In single mode there is no done button, so a pick returns at once.
        commit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        updateCommit();
        adapter = new ImageAdapter();
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, grid position 0 becomes index -1, which onCellClick
                // treats as the camera, and position 1 is images[0].
                onCellClick(showCamera ? position - 1 : position);
            }
        });
    }

    /**
     * Recurses into subfolders and keeps .jpg, .jpeg and .png files by name, case-insensitively. A
     * folder whose listing fails returns null and is skipped.
     */
    private void scan(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                scan(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }

    /**
     * The branch order matters. A selected image is removed before the limit is checked, so in
     * mode 1 with 9 of 9 chosen a checked cell still unchecks, while a new image or the camera
     * cell shows the limit message.
     */
    private void onCellClick(int index) {
        String path = index < 0 ? null : images.get(index);
        if (mode == 0 && path != null) {
            result.clear();
            result.add(path);
            finishWithResult();
        } else if (path != null && result.contains(path)) {
            result.remove(path);
        } else if (mode == 1 && result.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        } else if (path != null) {
            result.add(path);
        } else {
            // The photo is written where EXTRA_OUTPUT points, so that path is stored before the
            // camera starts and is read back in onActivityResult.
            File file = new File(FileUtils.getSDCardPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
            cameraPath = file.getPath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, REQUEST_CAMERA);
        }
        // Runs after every branch, including the camera launch, so the label and check marks match
        // result.
        updateCommit();
        adapter.notifyDataSetChanged();
    }

    private void updateCommit() {
        commit.setText("完成(" + result.size() + "/" + maxCount + ")");
    }

    /**
     * Hands back the list that holds the picks; in mode 0 it contains one path.
     */
    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the selection unchanged. A successful one replaces the pick
        // in mode 0 or is appended in mode 1, where the camera cell only opens below the limit,
        // and then the activity returns at once.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraPath != null) {
            if (mode == 0) result.clear();
            result.add(cameraPath);
            finishWithResult();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", cameraPath);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds one extra cell for the camera when it is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Cells and clicks look images up by position in images, so no item object is
            // returned.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_selector, parent, false);
            }
            // Uses the same offset as the click listener, so index -1 is the camera cell.
            int index = showCamera ? position - 1 : position;
            convertView.findViewById(R.id.tv_camera).setVisibility(index < 0 ? View.VISIBLE : View.GONE);
            // Views are recycled, so the camera label and check mark are set on every bind, not
            // only when a view is inflated.
            boolean checked = index >= 0 && result.contains(images.get(index));
            convertView.findViewById(R.id.tv_check).setVisibility(checked ? View.VISIBLE : View.GONE);
            if (index >= 0) {
                Glide.with(MultiImageSelectorActivity.this).load(new File(images.get(index)))
                        .centerCrop().into((ImageView) convertView.findViewById(R.id.iv_pic));
            }
            return convertView;
        }
    }
}
