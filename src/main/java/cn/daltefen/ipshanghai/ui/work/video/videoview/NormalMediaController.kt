/*
 * Drives a video player through a controller wrapper and keeps two stacked control layouts, a
 * basic one and a full-screen one, showing the same state. Playback-state callbacks switch play,
 * pause, cover, loading and error views in both layouts, and progress callbacks map position and
 * duration onto both seek bars on a shared scale of MAX_DURATION. Seek bar drags pause progress
 * updates, preview the target time, and seek on release only if the bar moved. Screen-mode changes
 * decide which layout shows based on the video's aspect ratio. On a non-WiFi network, playback is
 * held behind a one-time confirmation dialog.
 */
package cn.daltefen.ipshanghai.ui.work.video.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.network.NetworkStateUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutVideoControlBinding
import cn.com.evderio.ningbo.databinding.LayoutVideoFullscreenControlBinding
import cn.bratetia.android.utils.DateUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.ui.BaseMediaController
import cn.daltefen.ipshanghai.data.VideoBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import java.util.Formatter
import java.util.Locale

/**
 * 视频播放控制器，包含普通和全屏两套控制布局
 */
class NormalMediaController(
    context: Context,
    attrs: AttributeSet?
) : BaseMediaController(context, attrs),
    SeekBar.OnSeekBarChangeListener {

    // 视频数据变更时更新UI
    var videoBody: VideoBody? = null
        set(value) {
            // A null value is stored but leaves the duration text as it was.
            field = value
            value?.let { setData(it) }
        }

    /**
     * Seek bar progress when a drag starts; compared on release to decide whether to seek, then
     * reset to 0.
     */
    var mStartSeekProgress = 0
    /**
     * Gates the automatic switch to full screen when playback starts; state 7 sets it back to
     * true.
     */
    var isFullScreen = true
    /**
     * Becomes true once the user accepts the mobile-data dialog, so isLocked stops asking.
     */
    var isShowNetWarning = false

    // 进度条最大刻度
    val MAX_DURATION = 10000

    // 基础控制器视图绑定
    private val controlBinding = LayoutVideoControlBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // 全屏控制器视图绑定
    private val fullscreenControlBinding = LayoutVideoFullscreenControlBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only logs the control visibility and keeps the base class's tap handling.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        LogUtils.debug("onSingleTapConfirmed, isShowingControl:${isShowingControl}")
        return super.onSingleTapConfirmed(e)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    init {
        // Both bars share one maximum, so the single progress value computed in notifyProgress
        // fits either bar.
        controlBinding.bottomBar.seekBar.max = MAX_DURATION
        fullscreenControlBinding.bottomBarBinding.seekBar.max = MAX_DURATION
        // The full-screen layout starts hidden; notifyScreenMode swaps it in for portrait videos.
        fullscreenControlBinding.root.isVisible = false
        initClickListeners()
    }

    /**
     * 初始化点击事件监听
     */
    private fun initClickListeners() {
        // 基础控制器点击事件
        controlBinding.apply {
            // 播放/重播按钮
            playImage.setOnClickListener {
                // In state 7 the button replays; otherwise it starts only when a play URL exists.
                if (controlWrapper?.playbackState == 7) {
                    controlWrapper?.let {
                        // 从默认位置重新播放
                        it.seekTo(-9223372036854775807L)
                        it.retry()
                    }
                } else if (!videoBody?.playUrl.isNullOrEmpty())  {
                    controlWrapper?.start()
                }
            }
            // 封面点击开始播放
            coverFrame.setOnClickListener {
                if (!videoBody?.playUrl.isNullOrEmpty()) {
                    controlWrapper?.start()
                }
            }
            // 暂停按钮
            pauseImage.setOnClickListener { controlWrapper?.pause() }
            // 全屏按钮
            bottomBar.fullscreenButton.setOnClickListener { controlWrapper?.startFullScreen() }
            // 退出全屏按钮
            bottomBar.smallscreenButton.setOnClickListener { controlWrapper?.stopFullScreen() }
            // 重试按钮
            errorControl.retryImage.setOnClickListener {
                // Both layouts' error views are hidden even when there is no network, in which
                // case no retry is made.
                controlBinding.errorControl.videoErrorLayout.isVisible = false
                fullscreenControlBinding.errorBinding.videoErrorLayout.isVisible = false
                if (NetworkStateUtils.isNetworkAvailable()) {
                    controlWrapper?.retry()
                }
            }
            // 返回按钮，退出全屏
            backButton.setOnClickListener { controlWrapper?.stopFullScreen() }
        }

        // 全屏控制器点击事件
        fullscreenControlBinding.apply {
            // 播放/重播按钮
            playImage.setOnClickListener {
                // Unlike the basic play button, this one calls start without checking for a play
                // URL.
                if (controlWrapper?.playbackState == 7) {
                    controlWrapper?.let {
                        // 从默认位置重新播放
                        it.seekTo(-9223372036854775807L)
                        it.retry()
                    }
                } else {
                    controlWrapper?.start()
                }
            }
            // 暂停按钮
            pauseImage.setOnClickListener { controlWrapper?.pause() }
            // 退出全屏按钮
            bottomBarBinding.smallScreenButton.setOnClickListener { controlWrapper?.stopFullScreen() }
            // 重试按钮
            errorBinding.retryImage.setOnClickListener {
                controlBinding.errorControl.videoErrorLayout.isVisible = false
                errorBinding.videoErrorLayout.isVisible = false
                if (NetworkStateUtils.isNetworkAvailable()) {
                    controlWrapper?.retry()
                }
            }
            // 返回按钮，退出全屏
            backImage.setOnClickListener { controlWrapper?.stopFullScreen() }
        }

        // 设置SeekBar监听
        controlBinding.bottomBar.seekBar.setOnSeekBarChangeListener(this)
        fullscreenControlBinding.bottomBarBinding.seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * 设置视频数据
     */
    private fun setData(data: VideoBody) {
        // Writes the top-level duration text, not the bottom bar's, which notifyProgress
        // overwrites on each update.
        controlBinding.durationText.text = DateUtils.formatDuration(data.duration)
    }

    /**
     * 格式化时间
     */
    private fun formatTime(timeMs: Long): String {
        // Example: 3,725,000 ms gives 3725 s, so seconds 5, minutes 2 and hours 1, formatted
        // "1:02:05"; 65,000 ms gives "01:05".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        
        return when {
            // Zero, negative and values of one day or more all fall to "00:00".
            timeMs in 1..<86400000 -> {
                val stringBuilder = StringBuilder()
                val formatter = Formatter(stringBuilder, Locale.getDefault())
                if (hours > 0) {
                    formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                } else {
                    formatter.format("%02d:%02d", minutes, seconds).toString()
                }
            }
            else -> "00:00"
        }
    }

    /**
     * 判断视频是否为横向视频
     */
    fun isVideoLandscape(): Boolean {
        if (controlWrapper == null) {
            return false
        }
        // A square video counts as not landscape, as does having no wrapper.
        return controlWrapper!!.videoSize.let { videoSize ->
            videoSize.width > videoSize.height
        }
    }

    /**
     * 处理进度更新
     */
    override fun notifyProgress(durationMs: Long, currentPositionMs: Long) {
        super.notifyProgress(durationMs, currentPositionMs)
        val max = MAX_DURATION

        // A zero or negative duration yields progress 0 rather than dividing by it. Example:
        // position 50,000 of 200,000 ms gives 0.25 × 10000 = 2500.
        val progress = if (durationMs <= 0) {
            0
        } else {
            (currentPositionMs.toFloat() / durationMs * max).toInt()
        }

        // 计算时间显示
        val currentTimeFormatted = formatTime(currentPositionMs)
        val totalTimeFormatted = formatTime(durationMs)

        // 更新基础控制器
        controlBinding.bottomBar.apply {
            // The same progress and texts go to both layouts so switching screens shows no jump.
            seekBar.progress = progress
            progressTimeText.text = currentTimeFormatted
            durationText.text = totalTimeFormatted
        }

        // 更新全屏控制器
        fullscreenControlBinding.bottomBarBinding.apply {
            seekBar.progress = progress
            progressTime.text = currentTimeFormatted
            duration.text = totalTimeFormatted
        }
    }

    override val isPlaybackActive: Boolean get() {
        if (controlWrapper != null) {
            val playbackState = controlWrapper!!.playbackState
            // Active means a wrapper exists and the state is none of 1, 2, 7 or -1.
            return playbackState != 1 &&
                playbackState != 2 &&
                playbackState != 7 &&
                playbackState != -1
        }
        return false
    }

    /**
     * 处理可见性变更
     */
    override fun notifyVisibility(visible: Boolean) {
        super.notifyVisibility(visible)

        // 处理基础控制器
        controlBinding.apply {
            // Icons are reset first so at most one shows. The play icon is shown whenever not
            // playing, even when the controls are hidden; the pause icon only when both playing
            // and visible.
            playImage.isVisible = false
            pauseImage.isVisible = false
            bottomBar.bottomLayout.isVisible = visible

            // 根据播放状态显示正确的图标
            if (controlWrapper?.isPlaying() == true) {
                pauseImage.isVisible = visible
            } else {
                playImage.isVisible = true
            }
        }

        // 处理全屏控制器
        fullscreenControlBinding.apply {
            playImage.isVisible = false
            pauseImage.isVisible = false
            bottomBarBinding.bottomBar.isVisible = visible

            // 根据播放状态显示正确的图标
            if (controlWrapper?.isPlaying() == true) {
                pauseImage.isVisible = visible
            } else {
                playImage.isVisible = true
            }
        }
    }

    /**
     * 播放状态变更
     */
    override fun updatePlayState(playState: Int) {
        super.updatePlayState(playState)

        when (playState) {
            -1 -> {
                // 视频播放错误
                if (controlWrapper!= null && controlWrapper!!.playWhenReady) {
                    controlBinding.coverFrame.isVisible = false
                    controlBinding.errorControl.videoErrorLayout.isVisible = true

                    fullscreenControlBinding.errorBinding.videoErrorLayout.isVisible = true
                }
                controlWrapper?.stopProgress()
            }

            0 -> {
                // 初始状态，显示封面和播放按钮
                controlBinding.playImage.isVisible = true
                fullscreenControlBinding.playImage.isVisible = true
                controlBinding.coverFrame.isVisible = true
            }

            1 -> {
                // 显示播放按钮
                controlBinding.playImage.isVisible = true
                fullscreenControlBinding.playImage.isVisible = true
            }

            2 -> {
                // 显示播放按钮
                controlBinding.playImage.isVisible = true
                fullscreenControlBinding.playImage.isVisible = true
            }

            // Hides cover, play icon and loading bar, restarts progress updates, and shows
            // controls before possibly entering full screen.
            3 -> {
                // 开始播放
                controlBinding.playImage.isVisible = false
                controlBinding.coverFrame.isVisible = false
                controlBinding.loadingBar.isVisible = false
                controlWrapper?.startProgress()
                controlWrapper?.show()

                // 横屏视频自动进入全屏状态
                val shouldAutoEnterFullscreen =
                    isFullScreen && isVideoLandscape()
                // Only a landscape video enters full screen automatically, and only while
                // isFullScreen is true.
                if (shouldAutoEnterFullscreen) {
                    controlWrapper?.startFullScreen()
                }
                fullscreenControlBinding.playImage.isVisible = false
                fullscreenControlBinding.loadingBar.isVisible = false
            }

            // Progress updates stop and the controls hide, leaving the play icon in both layouts
            // as the way to resume.
            4 -> {
                // 暂停
                controlWrapper?.stopProgress()
                controlWrapper?.hide()
                controlBinding.pauseImage.isVisible = false
                controlBinding.playImage.isVisible = true
                fullscreenControlBinding.pauseImage.isVisible = false
                fullscreenControlBinding.playImage.isVisible = true
            }

            5 -> {
                // 视频缓冲中
                controlBinding.loadingBar.isVisible = true
                fullscreenControlBinding.loadingBar.isVisible = true
                controlBinding.coverFrame.isVisible = false
            }

            6 -> {
                // 视频缓冲完成
                controlBinding.loadingBar.isVisible = false
                fullscreenControlBinding.loadingBar.isVisible = false
            }

            // isFullScreen is restored so the next start may enter full screen again.
            7 -> {
                // 视频播放结束，重置UI
                controlWrapper?.hide()
                controlBinding.playImage.isVisible = true
                fullscreenControlBinding.playImage.isVisible = true

                isFullScreen = true
            }
        }
    }

    /**
     * 屏幕状态变更（全屏/非全屏）
     */
    override fun notifyScreenMode(screenState: Int) {
        // Controls are hidden first and shown again at the end, so they reappear in the new mode.
        super.notifyScreenMode(screenState)
        controlWrapper?.hide()
        when (screenState) {
            1 -> {
                // 切换到全屏
                controlBinding.bottomBar.smallscreenButton.isVisible = true
                controlBinding.bottomBar.fullscreenButton.isVisible = false
                controlBinding.backButton.isVisible = true

                // 竖向视频显示全屏控制器
                if (!isVideoLandscape()) {
                    fullscreenControlBinding.root.isVisible = true
                    controlBinding.root.isVisible = false
                }
            }
            else -> {
                // 退出全屏
                controlBinding.bottomBar.smallscreenButton.isVisible = false
                controlBinding.bottomBar.fullscreenButton.isVisible = true
                controlBinding.backButton.isVisible = false

                // 显示基础控制器
                if (!isVideoLandscape()) {
                    // Leaving full screen swaps a portrait video back to the basic layout, while a
                    // landscape video stays in the basic layout and is paused.
                    fullscreenControlBinding.root.isVisible = false
                    controlBinding.root.isVisible = true
                } else {
                    controlWrapper?.pause()
                }
            }
        }

        // 未播放结束时显示控制器
        if (currentState != 7) {
            // After playback has ended the controls stay hidden.
            controlWrapper?.show()
        }
    }

    /**
     * 设置封面图片URL
     */
    fun setCoverUrl(url: String?) {
        ImageLoader.loadImageWithPlaceholders(url, controlBinding.coverImage, -1, -1)
    }

    /**
     * Only user drags are handled; the bar is only previewed here and the seek happens in
     * onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // 处理用户拖动SeekBar
        if (!fromUser) return
        
        val duration = controlWrapper!!.getDuration()
        // Multiplying before dividing keeps precision in Long arithmetic. Example: progress 2500
        // of a 200,000 ms video gives 500,000,000 / 10000 = 50,000 ms.
        val newPosition = progress * duration / MAX_DURATION
        notifyProgress(duration, newPosition)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // 开始拖动SeekBar
        mStartSeekProgress = seekBar!!.progress
        // Progress updates stop so polling does not move the bar while the user drags; auto-hide
        // is held as well.
        controlWrapper?.stopProgress()
        controlWrapper?.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // 停止拖动SeekBar
        controlWrapper?.startProgress()
        controlWrapper?.startFadeOut()
        // Releasing at the start position skips the seek, so a tap without movement does not
        // restart buffering.
        if (seekBar == null || mStartSeekProgress != seekBar.progress) {
            val newProgress = seekBar!!.progress
            // Same scaling as onProgressChanged, from progress back to milliseconds, with the
            // multiplication done first.
            val newPosition = controlWrapper!!.getDuration() * newProgress / MAX_DURATION
            controlWrapper!!.seekTo(newPosition)
        }
        mStartSeekProgress = 0
    }

    /**
     * 未连接WiFi时弹出流量提醒对话框
     */
    override fun isLocked(): Boolean {
        // 检查网络状态，当没有WiFi且未显示过警告时显示警告对话框
        if (!NetworkStateUtils.isWifiConnected() && !isShowNetWarning) {
            // Returns true after showing the dialog. Cancel only dismisses, so the next call asks
            // again; continue sets isShowNetWarning and starts playback, so later calls return
            // false.
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(R.string.network_traffic_tip)
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.continue_play) { dialog, _ ->
                    isShowNetWarning = true
                    controlWrapper?.start()
                    dialog.dismiss()
                }
                .show()
            return true
        }
        
        // On WiFi, or after the warning has been accepted, nothing is shown and false is returned.
        return false
    }
}
