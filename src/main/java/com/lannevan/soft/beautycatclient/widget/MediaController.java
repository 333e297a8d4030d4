/*
 * Shows one text button, inside a PopupWindow anchored to the bottom of the player's window, that
 * toggles playback. The player is handed in through setMediaPlayer. show refreshes the label and
 * opens the popup, hide dismisses it, and each click toggles play or pause and then refreshes the
 * label.
 */
package com.lannevan.soft.beautycatclient.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * The controls of a PLVideoView: a play/pause button in a popup at the bottom of the video, shown
 * while it plays. Screens that close the video dismiss that popup through getWindow_2().
 */
public class MediaController extends FrameLayout implements IMediaController {

    private final PopupWindow mWindow;
    private final TextView mPlay;
    /**
     * Null until setMediaPlayer. The click listener calls it without a check, so setMediaPlayer
     * must come before the button can be pressed.
     */
    private MediaPlayerControl mPlayer;

    public MediaController(Context context) {
        super(context);
        mPlay = new TextView(context);
        mPlay.setTextColor(Color.WHITE);
        mPlay.setBackgroundColor(Color.parseColor("#99000000"));
        mPlay.setGravity(Gravity.CENTER);
        mPlay.setPadding(0, 20, 0, 20);
        mPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                update();
            }
        });
        addView(mPlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The popup hosts this FrameLayout itself, so the controller lives in no layout of its
        // own.
        mWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public PopupWindow getWindow_2() {
        return mWindow;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    @Override
    public void show() {
        update();
        // showAtLocation needs an anchor View that is attached to a window, which a non-null token
        // shows. The isShowing test stops a second showing.
        if (mPlayer instanceof View && ((View) mPlayer).getWindowToken() != null && !mWindow.isShowing()) {
            mWindow.showAtLocation((View) mPlayer, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void hide() {
        mWindow.dismiss();
    }

    private void update() {
        // The pause glyph while playing and the play glyph otherwise; with no player it shows
        // play.
        mPlay.setText(mPlayer != null && mPlayer.isPlaying() ? "❚❚" : "▶");
    }
}
