// Stand-in for the PLDroid player's video view (PLDroid is not on Maven Central and decodes video
// with native code). No decoding here: the view shows the name of the video it was given on a
// dark ground and, PLAY_MILLIS after start(), reports the video as complete.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;

public class PLVideoView extends View implements IMediaController.MediaPlayerControl {
    public static final long PLAY_MILLIS = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IMediaController controller;
    private PLOnCompletionListener completionListener;
    private String path;
    private boolean playing;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    };

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setVideoPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    public void start() {
        if (path == null) {
            return;
        }
        playing = true;
        removeCallbacks(complete);
        // This stub fakes completion PLAY_MILLIS after each start, whatever the video's length;
        // PLDroid fires it when playback really ends.
        postDelayed(complete, PLAY_MILLIS);
        if (controller != null) {
            controller.show();
        }
        invalidate();
    }

    @Override
    public void pause() {
        // Pausing drops the pending completion, so a later start() waits a full PLAY_MILLIS again;
        // PLDroid resumes from the paused position.
        playing = false;
        removeCallbacks(complete);
    }

    public void stopPlayback() {
        pause();
        if (controller != null) {
            controller.hide();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null) {
            String name = String.valueOf(Uri.parse(path).getLastPathSegment());
            canvas.drawText((playing ? "▶ " : "") + name, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
