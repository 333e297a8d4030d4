package com.lannevan.soft.beautycatclient.utils;

import com.pili.pldroid.player.widget.PLVideoView;

/**
 * Pauses a playing video when its screen pauses and starts it again when the screen resumes; a
 * video that was not playing stays as it was.
 */
public class VideoPauseHelper {

    private boolean mPaused = false;

    public void pause(PLVideoView video) {
        if (video.isPlaying()) {
            video.pause();
            mPaused = true;
        }
    }

    public void resume(PLVideoView video) {
        if (mPaused) {
            mPaused = false;
            video.start();
        }
    }
}
