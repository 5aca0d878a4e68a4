// Stand-in for com.xiao.nicevideoplayer.NiceVideoPlayer: only the members this app and the
// controller call. It plays on the framework's MediaPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_NATIVE = 222;

    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean fullScreen;
    private int normalWidth;
    private int normalHeight;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The video is drawn on a SurfaceView, whereas the library draws on its own TextureView.
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * Whatever the type, this stand-in plays on the framework's MediaPlayer.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Prepares the url asynchronously and plays it once prepared.
     */
    public void start() {
        // Each call releases and rebuilds the MediaPlayer and prepares the url again, whereas the
        // library's start does nothing unless the player is still idle.
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        release();
        mediaPlayer = new MediaPlayer();
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
        } catch (IOException e) {
            e.printStackTrace();
            release();
            return;
        }
        mediaPlayer.prepareAsync();
    }

    /**
     * Whether the player is in full screen.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Leaves full screen; true when it was in full screen.
     */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        fullScreen = false;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = normalWidth;
        params.height = normalHeight;
        setLayoutParams(params);
        controller.onFullScreenChanged(false);
        return true;
    }

    /**
     * Full screen here means filling the parent.
     */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        // Only this view's size changes here; the library's version also hides the action bar,
        // turns the activity to landscape and moves the player onto the activity's content view.
        fullScreen = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        normalWidth = params.width;
        normalHeight = params.height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        controller.onFullScreenChanged(true);
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
