package com.lannevan.soft.beautycatclient.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.pili.pldroid.player.IMediaController;

/**
 * The controls of a PLVideoView, shown in a popup at the bottom of the video. Screens that close
 * the video dismiss that popup through getWindow_2().
 */
public class MediaController extends FrameLayout implements IMediaController {

    private final PopupWindow mWindow;
    private View mAnchor;

    public MediaController(Context context) {
        super(context);
        mWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public PopupWindow getWindow_2() {
        return mWindow;
    }

    public void setAnchorView(View view) {
        mAnchor = view;
    }

    public void show() {
        if (mAnchor != null && mAnchor.getWindowToken() != null && !mWindow.isShowing()) {
            mWindow.showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {
        mWindow.dismiss();
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }
}
