// Stand-in for com.xiao.nicevideoplayer.NiceVideoPlayerManager: only the members this app and
// the player call.
package com.xiao.nicevideoplayer;

/**
 * Keeps the player that started last.
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager instance;

    private NiceVideoPlayer currentPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            releaseNiceVideoPlayer();
        }
        currentPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }
}
