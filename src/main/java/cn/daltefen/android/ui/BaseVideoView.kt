/*
 * Hosts a video player in an inflated container and drives it through start, pause, resume, seek
 * and fullscreen calls, recording its status as an integer state. Player callbacks such as
 * onPrepared, onEnded and onPlayerError go through setInfo. setInfo stores currentState, passes it
 * to the attached controller and fans it out to the registered PlayStateListeners. prepareSource
 * creates the player on demand through the factory, binds it to a ResizeTextureView, and
 * transferPlayerTo can hand it to another view. A seek requested before a player exists is
 * remembered and applied once preparation finishes.
 */
package cn.daltefen.android.ui

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import video.audiofocus.VideoAudioFocusHelper
import cn.bratetia.android.logger.AppLogger
import cn.daltefen.android.Player2
import cn.daltefen.android.PlayerListener
import cn.daltefen.android.core.VideoPlayerFactory
import cn.daltefen.android.exoplayer.R
import cn.daltefen.android.videoview.ResizeTextureView
import fullscreen.FullScreenHelper
import video.VideoSize

/**
 * View层
 */
open class BaseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMediaControlLayout(context, attrs, defStyleAttr), PlayerListener {
    /**
     * Passed to setMediaSource in prepareSource and set only through setMediaUrl.
     */
    private var isCache = false
    /**
     * Kept here so recreatePlayer can apply it to each new player; releasePlayer resets it to
     * false, so looping must be set again after a release.
     */
    private var looping: Boolean = false
    /**
     * Assigned by initPlayerContainer during init; it holds the texture view and controller and is
     * the view moved into the decor group in fullscreen.
     */
    lateinit var playerContainer: FrameLayout

    //视频节目源
    var url: String? = null
    /**
     * Created by the first attachTextureView and kept when the player is recreated.
     */
    var textureView: ResizeTextureView? = null
    private var mediaController: BaseMediaController? = null
    /**
     * Created by addPlayStateListener on first use; while null, dispatchState notifies no one.
     */
    var onPlayStateChangeList: MutableList<PlayStateListener>? = null

    /**
     * Last value passed to setInfo; 0 is idle, -1 is error, and isPlayable also rejects 7, the
     * value set by onStarted.
     */
    var currentState: Int = 0
    /**
     * 1 after enterFullScreen and 0 after exitFullScreen.
     */
    var currentScreenState = 0

    //播放器
    var mediaPlayer: Player2? = null
    /**
     * Seek target saved by seekTo while there is no player; onPrepared applies it only when it is
     * greater than zero.
     */
    var positionMs: Long = 0L
    private val audioFocusHelper by lazy {
        VideoAudioFocusHelper(this)
    }
    /**
     * -1 means no pending item index.
     */
    var mediaItemIndex: Int = -1

    // 创建播放器
    private val playerFactory: VideoPlayerFactory by lazy { VideoPlayerFactory() }

    /**
     * Runs during construction, so open getLayoutId and initPlayerContainer overrides run before a
     * subclass's own property initialisers.
     */
    init {
        initView()
    }

    /**
     * Only stores the values; nothing loads until start or prepareSource runs.
     */
    fun setMediaUrl(url: String, isCache: Boolean = false) {
        this.url = url
        this.isCache = isCache
    }

    /**
     * Gives the controller this view as its player and stretches it over the container; a null
     * controller is skipped.
     */
    private fun attachMediaController() {
        mediaController?.let {
            it.setMediaPlayer(this)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            playerContainer.addView(it, params)
        }
    }

    private fun isIdle(): Boolean = currentState == 0

    /**
     * False for error -1, idle 0 and state 7; for example, after pause the state is 4, so resume
     * may proceed.
     */
    private fun isPlayable(): Boolean =
        mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 7

    /**
     * Maps each code to one callback, called on the listeners in list order; codes outside -1..7
     * are dropped. For -1 the error is read from the current player at dispatch time.
     */
    private fun dispatchState(state: Int) {
        onPlayStateChangeList?.let {
            if (it.isNotEmpty()) {
                when (state) {
                    -1 -> it.forEach { listener -> listener.onError(getPlayError()) }
                    0 -> it.forEach { listener -> listener.onIdle() }
                    1 -> it.forEach { listener -> listener.onPreparing() }
                    2 -> it.forEach { listener -> listener.onPrepared() }
                    3 -> it.forEach { listener -> listener.onPlaying() }
                    4 -> it.forEach { listener -> listener.onPaused() }
                    5 -> it.forEach { listener -> listener.onLoading() }
                    6 -> it.forEach { listener -> listener.onCompleted() }
                    7 -> it.forEach { listener -> listener.onStarted() }
                }
            }
        }
    }

    /**
     * When true, start does nothing; without a controller it is false.
     */
    open fun isControllerManual() = mediaController?.isLocked() ?: false

    /**
     * The other view adopts the player first. This view then unregisters and drops its reference,
     * so releasePlayer resets local state without releasing the shared player.
     */
    fun transferPlayerTo(otherVideoView: BaseVideoView) {
        otherVideoView.setPlayer(this)
        mediaPlayer?.removeListener(this)
        mediaPlayer = null
        releasePlayer()
    }

    override fun onLoadingChanged() {
        setInfo(5)
    }

    override fun onEnded() {
        setInfo(6)
    }

    override fun getBufferedPosition(): Long {
        return mediaPlayer?.getBufferedPosition() ?: 0L
    }

    override fun getDuration(): Long {
        return mediaPlayer?.getDuration() ?: 0
    }

    /**
     * Without a player the target is saved, and onPrepared applies it after the next preparation.
     */
    override fun seekTo(positionMs: Long, mediaItemIndex: Int) {
        mediaPlayer?.let {
            it.seekTo(positionMs, mediaItemIndex)
        } ?: run {
            this.positionMs = positionMs
            this.mediaItemIndex = mediaItemIndex
        }
    }

    /**
     * The cause is not stored; listeners read the error back through getPlayError.
     */
    override fun onPlayerError(cause: Exception) {
        setInfo(-1)
        playerContainer.keepScreenOn = false
    }

    override fun getPlayError(): Exception? {
        return mediaPlayer?.getPlayError()
    }

    override fun getPlayWhenReady(): Boolean {
        return mediaPlayer?.getPlayWhenReady() ?: false
    }

    override fun getPlaybackState(): Int {
        return currentState
    }

    override fun getScreenState(): Int {
        return currentScreenState
    }

    override fun getVideoSize(): VideoSize {
        return mediaPlayer?.getVideoSize() ?: VideoSize(0, 0)
    }

    /**
     * Uses the player's own state 2, not currentState.
     */
    override fun isReadyToPlay(): Boolean {
        return mediaPlayer != null && mediaPlayer!!.getPlayWhenReady() && mediaPlayer?.getState() == 2
    }

    /**
     * Without a url it logs and returns, leaving the state unchanged. Otherwise it replaces any
     * existing player and binds the texture view. It sets play-when-ready before prepare, which
     * moves the state to 1.
     */
    override fun prepareSource(play: Boolean) {
        AppLogger.log("prepareSource")
        if (url == null) {
            AppLogger.warn("prepareSource,url为空")
            return
        }
        recreatePlayer()
        attachTextureView()
        mediaPlayer!!.setMediaSource(url!!, null, -1, isCache)
        mediaPlayer!!.setPlayWhenReady(play)
        prepare()
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying() ?: false
    }

    /**
     * Does nothing if already fullscreen or if no decor group is found; otherwise it moves
     * playerContainer into the decor group and sets screen state 1.
     */
    override fun enterFullScreen() {
        if (isFullScreen()) return
        val vg = FullScreenHelper.getDecorGroup(context) ?: return
        // 隐藏系统UI和ActionBar
        FullScreenHelper.hideSystemUi(FullScreenHelper.getSystemUiState(context))
        FullScreenHelper.hideActionBar(context, vg)
        // 从当前布局移除，加入到新容器
        removeView(playerContainer)
        vg.addView(playerContainer)
        setScreenInfo(1)
    }

    /**
     * State 7 takes the view out of isPlayable, so start and pause are ignored until another state
     * arrives.
     */
    override fun onStarted() {
        setInfo(7)
        playerContainer.keepScreenOn = false
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        AppLogger.log("onVideoSizeChanged, state:$currentState")
        textureView?.setVideoSize(Point(videoSize.width, videoSize.height))
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer?.getCurrentPosition() ?: 0
    }

    /**
     * Consumes back only to leave fullscreen; otherwise it returns false so the caller handles it.
     */
    override fun handleBackPress(): Boolean {
        if (isFullScreen()) {
            exitFullScreen()
            return true
        }
        return false
    }

    /**
     * An override must still provide a view with id player_container for initPlayerContainer.
     */
    open fun getLayoutId(): Int {
        return R.layout.base_video_view
    }

    /**
     * Inserts the texture view at index 0 so a controller added later draws above it, then binds
     * it to the player, which must be non-null.
     */
    open fun attachTextureView() {
        var textureView = textureView
        if (textureView == null) {
            textureView = ResizeTextureView(context)
            this.textureView = textureView
            val params = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            playerContainer.addView(textureView, 0, params)
        }
        mediaPlayer!!.setVideoTextureView(textureView)
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * Reports 2, then 3 if playback already runs, then applies a pending seek. For example,
     * seekTo(5000, 1) before start is stored, and the player jumps to 5000 ms of item 1 here; then
     * both fields are reset.
     */
    override fun onPrepared() {
        setInfo(2)
        if (isPlaying()) {
            setInfo(3)
        }
        if (positionMs > 0) {
            mediaPlayer!!.seekTo(positionMs, mediaItemIndex)
            positionMs = 0
            mediaItemIndex = -1
        }
    }

    override fun onRenderedFirstFrame() {
        mediaController?.onRenderedFirstFrame()
    }

    /**
     * Duplicates are not checked, so adding a listener twice doubles its callbacks.
     */
    fun addPlayStateListener(playStateListener: PlayStateListener) {
        if (onPlayStateChangeList == null) onPlayStateChangeList = mutableListOf()
        onPlayStateChangeList!!.add(playStateListener)
    }

    /**
     * Acts only while playable and playing: it reports 4, lets the screen sleep and gives up audio
     * focus.
     */
    override fun pause() {
        if (isPlayable() && isPlaying()) {
            mediaPlayer!!.setPlayWhenReady(false)
            setInfo(4)
            playerContainer.keepScreenOn = false
            audioFocusHelper.abandonAudioFocus()
        }
    }

    /**
     * Needs an existing player; the state becomes 1 as soon as preparation is requested.
     */
    override fun prepare() {
        AppLogger.log("prepare")
        mediaPlayer!!.prepare()
        setInfo(1)
    }

    open fun initPlayerContainer() {
        this.playerContainer = findViewById(R.id.player_container)
    }

    /**
     * Like the playable branch of start, but skipped when already playing and not blocked by the
     * controller lock.
     */
    override fun resume() {
        if (isPlayable() && !isPlaying()) {
            mediaPlayer!!.setPlayWhenReady(true)
            setInfo(3)
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestAudioFocus()
        }
    }

    /**
     * prepare sets state 1, so the following start takes its playable branch and reuses the same
     * player instead of building a new one.
     */
    override fun retry() {
        prepare()
        start()
    }

    /**
     * The old player is unregistered and released first, so its callbacks no longer reach this
     * view.
     */
    open fun recreatePlayer() {
        mediaPlayer?.let {
            it.removeListener(this)
            it.release()
        }
        val player = playerFactory.createPlayer(context)
        mediaPlayer = player
        player.addListener(this)
        player.setLooping(looping)
    }

    /**
     * 根据播放器的播放状态播放scene
     */
    fun setInfo(state: Int) {
        // All state changes pass through here. currentState is written before the controller and
        // the listeners are told, so any callback that reads getPlaybackState sees the new value.
        AppLogger.log("setInfo,state:$state, playWheReay:${mediaPlayer?.getPlayWhenReady()}")
        currentState = state
        mediaController?.updatePlayState(state)
        dispatchState(state)
    }

    override fun setLooping(isLooping: Boolean) {
        this.looping = isLooping
        mediaPlayer?.setLooping(isLooping)
    }

    /**
     * Detaches the previous controller before attaching the new one; passing null only detaches.
     */
    fun setMediaController(mediaController: BaseMediaController?) {
        this.mediaController?.let {
            playerContainer.removeView(it)
        }
        this.mediaController = mediaController
        this.attachMediaController()
    }

    /**
     * Ignored if the other view has no player or it is already ours. The local player is released
     * first, then url and looping are copied and the texture view is rebound and resized. Finally
     * the other view's state is replayed through setInfo so the controller and listeners catch up.
     */
    open fun setPlayer(baseVideoView: BaseVideoView) {
        val player = baseVideoView.mediaPlayer
        if (player == null || mediaPlayer == player) return
        releasePlayer()
        url = baseVideoView.url
        looping = baseVideoView.looping
        mediaPlayer = player
        player.addListener(this)
        attachTextureView()
        textureView?.setVideoSize(mediaPlayer!!.getVideoSize())
        mediaPlayer!!.setLooping(looping)
        if (isPlaying()) {
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestAudioFocus()
        }
        setInfo(baseVideoView.currentState)
        mediaController?.onReset()
    }

    open fun setScreenInfo(screenType: Int) {
        currentScreenState = screenType
        mediaController?.notifyScreenMode(screenType)
    }

    /**
     * Ignored while the controller is locked. From idle it builds and prepares a player with play
     * on; it keeps the screen on and takes audio focus only if a url existed. From a playable
     * state it turns play on and reports 3. In error or state 7 it does nothing.
     */
    override fun start() {
        if (isControllerManual()) return
        if (isIdle()) {
            prepareSource(true)
            if (url != null) {
                playerContainer.keepScreenOn = true
                audioFocusHelper.requestAudioFocus()
            }
        } else if (isPlayable()) {
            mediaPlayer!!.setPlayWhenReady(true)
            setInfo(3)
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestAudioFocus()
        }
    }

    /**
     * Inflating with attach true makes the layout a child of this view, so findViewById can locate
     * the container.
     */
    open fun initView() {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        initPlayerContainer()
    }

    fun isFullScreen(): Boolean {
        return currentScreenState == 1
    }

    /**
     * Reports idle before releasing, then clears looping and any pending seek, so the next player
     * starts from defaults.
     */
    open fun releasePlayer() {
        AppLogger.log("release")
        setInfo(0)
        playerContainer.keepScreenOn = false
        mediaPlayer?.release()
        mediaPlayer = null
        audioFocusHelper.abandonAudioFocus()
        looping = false
        positionMs = 0
        mediaItemIndex = -1
    }

    /**
     * Reverses enterFullScreen, appending the container back after this view's other children and
     * setting screen state 0.
     */
    override fun exitFullScreen() {
        if (!isFullScreen()) return
        val vg = FullScreenHelper.getDecorGroup(context) ?: return
        // 恢复系统UI和ActionBar
        FullScreenHelper.restoreSystemUi(FullScreenHelper.getSystemUiState(context))
        FullScreenHelper.showActionBar(context, vg)
        vg.removeView(playerContainer)
        addView(playerContainer)
        setScreenInfo(0)
    }

    fun removePlayStateListener(playStateListener: PlayStateListener) {
        onPlayStateChangeList?.remove(playStateListener)
    }
}
