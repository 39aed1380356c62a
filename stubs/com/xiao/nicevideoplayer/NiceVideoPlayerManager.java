/*
 * Replacement for NiceVideoPlayer (com.xiao.nicevideoplayer), which no registry serves: the members
 * the app calls, written from those callers over android.media.MediaPlayer on a TextureView.
 */
package com.xiao.nicevideoplayer;

/**
 * Remembers the player that started last, so it can be released.
 */
public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
