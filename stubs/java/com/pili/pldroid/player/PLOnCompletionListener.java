// Stand-in for the PLDroid player's completion callback (PLDroid is not on Maven Central).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
