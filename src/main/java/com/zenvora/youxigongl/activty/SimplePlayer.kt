/*
 * Full-screen video screen that plays the url extra under the title extra. initPlayer sets up the
 * NiceVideoPlayer in order: player type and source first, then a controller carrying the title,
 * then start. Back presses leave full screen before they close the activity. onDestroy releases
 * the shared player through NiceVideoPlayerManager.
 */
package com.zenvora.youxigongl.activty

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerManager
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.base.BaseActivity
import com.ys.zhushouys.R

class SimplePlayer : BaseActivity() {

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.playerTopBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // The back button is set up before the player, so the user can leave even while playback
        // is starting.
        initPlayer()
    }


    private fun initPlayer() {
        val vtitle = intent.getStringExtra("title")
        val videoUrl = intent.getStringExtra("url")
        // A missing title extra gives null, which reaches both the top bar and the controller.
        findViewById<QMUITopBarLayout>(ViewIds.playerTopBar).setTitle(vtitle)
        findViewById<NiceVideoPlayer>(ViewIds.videoPlayer).setPlayerType(NiceVideoPlayer.TYPE_NATIVE)
        findViewById<NiceVideoPlayer>(ViewIds.videoPlayer).setUp(videoUrl, null)
        val mController = TxVideoPlayerController(this)//自定义控制器；
        mController.setTitle(vtitle)
        // The controller is attached before start, so playback begins with its title and controls
        // in place.
        findViewById<NiceVideoPlayer>(ViewIds.videoPlayer).setController(mController)
        findViewById<NiceVideoPlayer>(ViewIds.videoPlayer).start()

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_simple_player
    }

    override fun handleBackPress() {
        val nicePlayer = findViewById<NiceVideoPlayer>(ViewIds.videoPlayer)
        // Leaving full screen takes this press, and only the next press reaches super.
        if (nicePlayer != null) {
            // In full screen, back first leaves full screen.
            if (nicePlayer.isFullScreen()) {
                nicePlayer.exitFullScreen()
                return
            }
        }
        super.handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception while releasing is printed and swallowed, so the activity still
            // finishes being destroyed.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
