/*
 * A FrameLayout base class that holds a set of player UI components and forwards playback state,
 * visibility, progress, screen mode and first-frame events to each of them. Touches go through a
 * GestureDetector: a double tap pauses or starts playback, and a confirmed single tap shows or
 * hides the controls while playback is active. When autoFadeOut is set, showing the controls
 * schedules a hide after 3 seconds. Progress is polled every 300 ms by a Timer whose task posts
 * the update back to the view's thread. setMediaPlayer builds one ForwardingPlayerControl and
 * attaches it to every component, whether it was added before or after.
 */
package cn.daltefen.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * 组件控制器基类
 */
abstract class BaseMediaController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
), MediaControl, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {
    /**
     * Null until setMediaPlayer runs. Calls made through it before then fall back to 0 or do
     * nothing.
     */
    protected open var controlWrapper: ForwardingPlayerControl? = null

    /**
     * [布局id]
     *
     * @return 布局id
     */
    open val layoutId: Int
        get() = 0

    /**
     * Holds the last value passed to updatePlayState and starts at 0.
     */
    var currentState = 0

    /**
     * [是否是手动关闭控件的]
     */
    var isManual = false

    /**
     * [控制组件的集合]
     * Value 为 true 时组件的 view 不添加到当前布局中
     */
    private val components = LinkedHashMap<PlayerView, Boolean>()

    /**
     * [将进度定时分发给各组件]
     */
    private var progressTimer: Timer? = null
    private var progressTask: ProgressTask? = null

    var autoFadeOut = true

    /**
     * Keeps startProgress from starting a second timer and stopProgress from cancelling one that
     * is already stopped.
     */
    private var progressRunning = false
    var isShowingControl = false
    private var gestureDetector: GestureDetector? = null

    /**
     * One shared instance, so removeCallbacks in stopFadeOut cancels exactly the callback that
     * startFadeOut posted.
     */
    private val hideRunnable = Runnable { hide() }

    /**
     * This runs while the base class is being constructed. Subclass overrides of layoutId and
     * initViews therefore run before the subclass's own property initializers.
     */
    init {
        initialize()
    }

    /**
     * [初始化view]
     */
    open fun initViews() {}
    private fun initialize() {
        val id = layoutId
        // A value of 0 means nothing is inflated. attachToRoot is true, so the inflated views
        // become children of this layout.
        if (id != 0) LayoutInflater.from(context).inflate(id, this, true)
        initViews()
        gestureDetector = GestureDetector(context, this)
    }

    override fun hide() {
        if (isShowingControl) {
            notifyVisibility(false)
            if (autoFadeOut) {
                stopFadeOut()
            }
            isShowingControl = false
        }
    }

    open fun isLocked(): Boolean {
        return false
    }

    override fun show() {
        if (!isShowingControl) {
            notifyVisibility(true)
            if (autoFadeOut) {
                startFadeOut()
            }
            isShowingControl = true
        }
    }

    /**
     * Position and duration default to 0 when no player is set. The result is always passed as
     * (duration, position) to the components.
     */
    private fun updateProgress(): Long {
        val position = controlWrapper?.getCurrentPosition() ?: 0L
        val duration = controlWrapper?.getDuration() ?: 0L
        notifyProgress(duration, position)
        return position
    }

    open fun notifyProgress(duration: Long, position: Long) {
        // The destructured key is the component and the dissociate flag is ignored, so components
        // whose views were not added still get every event.
        for ((component) in components) component.onProgress(
            duration,
            position
        )
    }

    open fun notifyVisibility(isVisible: Boolean) {
        for ((component) in components) component.onVisibilityChanged(isVisible)
    }

    // 播放状态为 -1、0、7 时不响应单击
    open val isPlaybackActive: Boolean
        get() = (controlWrapper != null
                && controlWrapper!!.getPlaybackState() != -1 && controlWrapper!!.getPlaybackState() != 0
                && controlWrapper!!.getPlaybackState() != 7)

    /**
     * Anything other than a playing player, including a null wrapper, takes the start branch.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (controlWrapper != null && controlWrapper!!.isPlaying) {
            controlWrapper?.pause()
        } else {
            controlWrapper?.start()
        }
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning true on the down event keeps the detector receiving the rest of the gesture.
     * Without it, taps and double taps would never be recognised.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onRenderedFirstFrame() {
        for ((component) in components) component.onRenderedFirstFrame()
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    /**
     * Fires only for taps that did not become a double tap, so a double tap never toggles the
     * controls.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (isPlaybackActive) {
            toggleControls()
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector?.onTouchEvent(event) ?: super.onTouchEvent(event)
    }

    open fun toggleControls() {
        if (!isShowingControl) {
            show()
        } else {
            hide()
        }
    }

    /**
     * [待扩展回调]
     *
     * @param playState
     */
    open fun updatePlayState(playState: Int) {
        // The state is stored before the components are notified, so they can read currentState in
        // their callbacks.
        currentState = playState
        for ((key) in components) {
            key.onStateChanged(playState)
        }
    }

    open fun notifyScreenMode(state: Int) {
        for ((key) in components) {
            key.onScreenTypeChanged(state)
        }
    }

    /**
     * [设置播放器，并将控制包装器分发给各组件]
     *
     * @param baseVideoView
     */
    open fun setMediaPlayer(baseVideoView: BaseVideoView) {
        // Each call creates a new wrapper and attaches it to all current components. Components
        // added later are attached in addControlComponent.
        controlWrapper = ForwardingPlayerControl(baseVideoView, this)
        for ((key) in components) {
            controlWrapper?.let {
                key.attach(it)
            }
        }
    }

    /**
     * [视频重置，可在此处重置控制器的ui]
     */
    open fun onReset() {}
    /**
     * The pending hide is removed first, so every call restarts the 3-second countdown.
     */
    override fun startFadeOut() {
        stopFadeOut()
        postDelayed(hideRunnable, 3000L)
    }

    override fun stopFadeOut() {
        removeCallbacks(hideRunnable)
    }

    override fun startProgress() {
        if (progressRunning) {
            return
        }
        startProgressTimer()
        progressRunning = true
    }

    override fun stopProgress() {
        if (!progressRunning) {
            return
        }
        cancelProgressTimer()
        progressRunning = false
    }

    protected open fun startProgressTimer() {
        cancelProgressTimer()
        progressTimer = Timer()
        progressTask = ProgressTask(this)
        // The delay is 0 and the period is 300 ms: the first update fires at once, then every 300
        // ms on the Timer's own thread.
        progressTimer!!.schedule(progressTask, 0, 300)
    }

    protected open fun cancelProgressTimer() {
        // A cancelled Timer cannot schedule again, so startProgressTimer always builds a new one
        // after this runs.
        if (progressTask != null) {
            progressTask!!.cancel()
            progressTask = null
        }
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
    }

    /**
     * With setDissociate true, the component gets events but its view stays out of this layout.
     * Adding the same component again only replaces its flag. Index 0 puts the view below the
     * existing children.
     */
    fun addControlComponent(component: PlayerView, setDissociate: Boolean = false) {
        components[component] = setDissociate
        controlWrapper?.let {
            component.attach(it)
        }
        val view = component.getView()
        if (view != null && !setDissociate) {
            addView(view, 0)
        }
    }

    fun removeControlComponent(component: PlayerView) {
        component.release()
        val view = component.getView()
        if (view != null) {
            removeView(view)
        }
        components.remove(component)
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException. Component views are
     * left in the layout.
     */
    fun releaseComponents() {
        val it = components.entries.iterator()
        while (it.hasNext()) {
            it.next().key.release()
            it.remove()
        }
    }

    class ProgressTask(controller: BaseMediaController) :
        TimerTask() {
        /**
         * The weak reference keeps the timer thread from holding the view alive. Once the view is
         * collected, run does nothing.
         */
        private val controllerRef: WeakReference<BaseMediaController> =
            WeakReference(controller)

        override fun run() {
            val controller = controllerRef.get()
            // post moves updateProgress onto the view's main thread, where component callbacks can
            // touch their views.
            controller?.post { controller.updateProgress() }
        }
    }
}
