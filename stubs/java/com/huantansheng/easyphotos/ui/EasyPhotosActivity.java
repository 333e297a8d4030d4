// Part of the small replacement for EasyPhotos (not on Maven Central): the album is the lzy
// ImagePicker replacement's screen (ImageGridActivity), offering only images of at least the
// minimum file size and width/height, up to the count, and returning Photos. In camera mode it
// first hands over to the device's camera app (ACTION_IMAGE_CAPTURE, saved under the app's
// Pictures files dir through the given FileProvider authority) and returns that photo; with no
// camera app, or a provider that doesn't cover that dir, the album stays open instead.
package com.huantansheng.easyphotos.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EasyPhotosActivity extends ImageGridActivity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_AUTHORITY = "authority";
    public static final String EXTRA_MIN_SIZE = "minFileSize";
    public static final String EXTRA_MIN_WIDTH = "minWidth";
    public static final String EXTRA_MIN_HEIGHT = "minHeight";
    public static final String EXTRA_COUNT = "count";
    private static final int REQUEST_CAPTURE = 1;

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) == null) {
                return;
            }
            photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), photoFile);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (RuntimeException e) {
                return;
            }
            startActivityForResult(capture, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photoFile.length() > 0) {
            deliver(Collections.singletonList(photoFile.getPath()));
        } else if (requestCode == REQUEST_CAPTURE) {
            finish();
        }
    }

    @Override
    protected int limit() {
        return getIntent().getIntExtra(EXTRA_COUNT, 1);
    }

    @Override
    protected boolean accept(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return false;
        }
        return file.length() >= getIntent().getLongExtra(EXTRA_MIN_SIZE, 0)
                && bounds.outWidth >= getIntent().getIntExtra(EXTRA_MIN_WIDTH, 0)
                && bounds.outHeight >= getIntent().getIntExtra(EXTRA_MIN_HEIGHT, 0);
    }

    @Override
    protected void deliver(List<String> paths) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new Photo(path));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }
}
