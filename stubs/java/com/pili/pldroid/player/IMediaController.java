// Stand-in for the PLDroid player's controller contract (PLDroid is not on Maven Central): what a
// controller view (the app's widget.MediaController) offers to PLVideoView. The video view hands
// itself over as the player, and shows/hides the controller when playback starts/stops.
package com.pili.pldroid.player;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void hide();

    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();
    }
}
