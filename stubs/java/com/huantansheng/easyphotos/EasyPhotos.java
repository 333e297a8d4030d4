// Small replacement for EasyPhotos (not on Maven Central): createAlbum/createCamera collect the
// settings and start() opens ui.EasyPhotosActivity for a result. The picked photos come back as
// an ArrayList<Photo> in the extra RESULT_PHOTOS ("keyOfEasyPhotosResult").
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // This stub ignores isShowCamera and imageEngine; EasyPhotos shows a camera button in the
        // album when asked and loads thumbnails through the engine.
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final Intent intent;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            // This stub ignores the flag; EasyPhotos uses it to show or hide its puzzle menu.
            return this;
        }

        public AlbumBuilder setMinFileSize(long bytes) {
            intent.putExtra(EasyPhotosActivity.EXTRA_MIN_SIZE, bytes);
            return this;
        }

        public AlbumBuilder setMinWidth(int width) {
            intent.putExtra(EasyPhotosActivity.EXTRA_MIN_WIDTH, width);
            return this;
        }

        public AlbumBuilder setMinHeight(int height) {
            intent.putExtra(EasyPhotosActivity.EXTRA_MIN_HEIGHT, height);
            return this;
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
