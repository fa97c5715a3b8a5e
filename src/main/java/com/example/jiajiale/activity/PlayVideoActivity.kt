/*
 * Plays one video, whose URL comes from the videourl intent extra, in videoView with a standard
 * controller and an ExoPlayer-based player factory. Pause, resume and release follow the activity
 * lifecycle, and back presses go to the player first.
 */
package com.example.jiajiale.activity

import android.view.View

import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import kotlinx.android.synthetic.main.activity_play_video.*

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory

class PlayVideoActivity : BaseActivity() {
    var videourl=""
    override fun initView() {
        backimg_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
              finish()
            }

        })
    }

    override fun initData() {
        // If the extra is missing, toString on null gives the text "null", which is then used as
        // the URL.
        videourl= intent?.getStringExtra("videourl").toString()
        init()
    }

    private fun init() {
        videoView.setUrl(videourl) //设置视频地址
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent("视频", false)
        videoView.setVideoController(controller) //设置控制器
        // The URL, controller and factory are all set before start is called.
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create())
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when the player reports it did not take the
        // press.
        if (!videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun initLayout(): Int {
      return R.layout.activity_play_video
    }
}
