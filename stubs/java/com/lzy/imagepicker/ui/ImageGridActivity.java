// Part of the small replacement for the lzy ImagePicker (not on Maven Central): the picking
// screen. It lists the image files under the device's Pictures and DCIM directories, newest
// first; a tap returns one image, or in multi mode ticks up to the limit and "完成" returns them.
// The result extra ImagePicker.EXTRA_RESULT_ITEMS holds an ArrayList<ImageItem>. The EasyPhotos
// replacement reuses this screen through the protected hooks.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub walks only the public Pictures and DCIM trees on disk and lists file names;
        // lzy ImagePicker queries MediaStore for the images on external storage and shows them as
        // thumbnails.
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            collect(Environment.getExternalStoragePublicDirectory(dir));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        final int limit = limit();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, limit > 1 ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        root.addView(empty);
        list.setEmptyView(empty);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (limit > 1) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deliverChecked();
                }
            });
            root.addView(done);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (limit <= 1) {
                    deliver(Collections.singletonList(files.get(position).getPath()));
                } else if (list.getCheckedItemCount() > limit) {
                    list.setItemChecked(position, false);
                    Toast.makeText(ImageGridActivity.this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(root);
    }

    private void collect(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            File f = children[i];
            if (f.isDirectory()) {
                collect(f);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)") && accept(f)) {
                files.add(f);
            }
        }
    }

    private void deliverChecked() {
        List<String> paths = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                paths.add(files.get(i).getPath());
            }
        }
        deliver(paths);
    }

    /** How many images one pick may return. */
    protected int limit() {
        return ImagePicker.getInstance().limit();
    }

    /** Whether an image file is offered. */
    protected boolean accept(File file) {
        return true;
    }

    /** Returns the picked paths to the caller and closes. */
    protected void deliver(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new ImageItem(path));
        }
        // This stub answers RESULT_OK; lzy ImagePicker's grid answers with the result code
        // ImagePicker.RESULT_CODE_ITEMS.
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
