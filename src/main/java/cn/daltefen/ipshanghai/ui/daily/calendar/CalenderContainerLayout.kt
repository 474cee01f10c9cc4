/*
 * A vertical panel that the user drags upward to hide and downward to show, which then springs to
 * the nearer end. Its position is held as an upward distance from 0 (shown) to height (hidden).
 * applyTranslation turns that distance into translationY, visibility and a dim fraction passed to
 * the dim callback. Touch drags set the distance directly, while animateShow and animateHide
 * animate it from the current position; on release, one of them is picked by fling velocity or by
 * how far the panel has moved. The toggle callback hears onShown and onHidden both from animations
 * that finish uncancelled and from drags that reach either end.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.LinearLayout

/**
 * 上拉回弹布局
 */
class CalenderContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only one animator is kept; each animated show or hide cancels a running one before replacing
     * it.
     */
    private var valueAnimator: ValueAnimator? = null

    private var toggleCallback: ToggleCallback? = null

    private var dimBackGroundCallback: DimBackGroundCallback? = null

    private var velocityTracker: VelocityTracker? = null
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    /**
     * Raw screen coordinates of the previous touch event, used to take per-event deltas.
     */
    var lastX = 0
    var lastY = 0

    /**
     * True from a down until any move changes the coordinates; a press released with no movement
     * hides the panel.
     */
    var noMove = false

    /**
     * Once set, dragging stays on until up or cancel, so the slop check only gates the start of a
     * drag.
     */
    private var dragging = false

    private var activePointerId = INVALID_POINTER_ID

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * value is the upward distance. With height 400 and value 100, dim is (400 - 100) / 400 =
     * 0.75, translationY is -100 and the panel stays visible; only a value of exactly 400 makes it
     * invisible.
     */
    private fun applyTranslation(value: Float) {
        val h = height
        // Dim changed callback
        if (dimBackGroundCallback != null) {
            dimBackGroundCallback!!.onDimChanged((h - value) * 1.0f / h)
        }

        // Translation
        translationY = -value

        // Hidden or Visible
        visibility = if (value == h.toFloat()) {
            INVISIBLE
        } else {
            VISIBLE
        }
    }

    fun clearToggleCallback() {
        this.toggleCallback = null
    }

    fun hideImmediately() {
        applyTranslation(height.toFloat())
    }

    /**
     * A non-null listener selects the animated path; null jumps straight to the hidden position
     * with no animation and no onHidden call.
     */
    fun hide(animatorListener: Animator.AnimatorListener?) {
        if (animatorListener != null) {
            animateHide(true, animatorListener)
        } else {
            hideImmediately()
        }
    }

    @JvmOverloads
    fun animateHide(
        animation: Boolean, animatorListener: Animator.AnimatorListener? = null
    ) {
        if (!animation) {
            hideImmediately()
            return
        }

        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
        }

        // Starts from the current distance so a drag or an interrupted show continues from where
        // it is. The duration scales with the distance left: with height 400 and translationY -100
        // it is 300 / 400 * 200 = 150 ms.
        valueAnimator = ValueAnimator.ofFloat(Math.abs(translationY), height.toFloat())
        valueAnimator!!.duration =
            ((height - Math.abs(translationY)) / height * ANIMATION_DURATION).toLong()
        valueAnimator!!.addUpdateListener { animation: ValueAnimator ->
            applyTranslation(animation.animatedValue as Float)
        }
        // onAnimationEnd also runs after cancel(), so onHidden is skipped when a show animation
        // cuts this one short.
        valueAnimator!!.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!cancelled && toggleCallback != null) {
                    toggleCallback!!.onHidden()
                }
            }
        })
        if (animatorListener != null) {
            valueAnimator!!.addListener(animatorListener)
        }
        valueAnimator!!.start()
    }

    fun showImmediately() {
        applyTranslation(0f)
    }

    fun show(animatorListener: Animator.AnimatorListener?) {
        if (animatorListener != null) {
            animateShow(true, animatorListener)
        } else {
            showImmediately()
        }
    }

    @JvmOverloads
    fun animateShow(
        animation: Boolean, animatorListener: Animator.AnimatorListener? = null
    ) {
        if (!animation) {
            showImmediately()
            return
        }

        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
        }

        // Runs back to 0. With height 400 and translationY -100 the duration is 100 / 400 * 200 =
        // 50 ms, and an already shown panel gets 0 ms.
        valueAnimator = ValueAnimator.ofFloat(Math.abs(translationY), 0f)
        valueAnimator!!.duration =
            (Math.abs(translationY) / height * ANIMATION_DURATION).toLong()
        valueAnimator!!.addUpdateListener { animation1: ValueAnimator ->
            applyTranslation(animation1.animatedValue as Float)
        }
        // As in animateHide, a hide that cuts this one short must not report onShown.
        valueAnimator!!.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!cancelled && toggleCallback != null) {
                    toggleCallback!!.onShown()
                }
            }
        })
        if (animatorListener != null) {
            valueAnimator!!.addListener(animatorListener)
        }
        valueAnimator!!.start()
    }

    @SuppressLint("Recycle", "ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw coordinates are used because the view's own translation changes during a drag and
        // would shift view-local coordinates.
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        // No control into hidden status
        if (Math.abs(
                translationY
            ) > height
        ) {
            // The event is declined and the position left untouched when translationY lies beyond
            // a full height.
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                noMove = true
                // The pointer id is kept so the release velocity is read for the finger that
                // started the gesture.
                activePointerId = event.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx: Int = x - lastX
                val dy: Int = y - lastY

                if (dx != 0 || dy != 0) {
                    noMove = false
                }

                // A drag starts only when the vertical movement in one event exceeds the touch
                // slop and outweighs the horizontal movement.
                if (dragging || (Math.abs(dy) > touchSlop) && (Math.abs(dx) < Math.abs(dy))) {
                    dragging = true
                    // tt is the new translationY, and moving the finger up gives a negative dy.
                    // With height 400, translationY -100 and dy -50, tt is -150 and the distance
                    // becomes 150.
                    val tt = translationY + dy
                    when {
                        // Past either end the panel is clamped to that end, and the callback fires
                        // on every such move event, not just once.
                        tt < -height -> {
                            applyTranslation(Math.abs(-height.toFloat()))
                            if (toggleCallback != null) {
                                toggleCallback!!.onHidden()
                            }
                        }

                        tt > 0 -> {
                            applyTranslation(Math.abs(0f))
                            if (toggleCallback != null) {
                                toggleCallback!!.onShown()
                            }
                        }

                        else -> {
                            applyTranslation(Math.abs(tt))
                        }
                    }
                }

                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Velocity is in pixels per second (units of 1000 ms), capped at the maximum
                    // fling velocity.
                    velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val yVelocity = velocityTracker!!.getYVelocity(activePointerId).toInt()
                    // A fast enough fling decides by direction, with positive (downward) showing.
                    // Otherwise position decides: with height 400, a panel 150 up (less than 200)
                    // shows and one 250 up hides.
                    if (Math.abs(yVelocity) > minFlingVelocity) {
                        if (yVelocity > 0) {
                            animateShow(true)
                        } else {
                            animateHide(true)
                        }
                    } else if (Math.abs(translationY) < height / 2) {
                        animateShow(true)
                    } else {
                        animateHide(true)
                    }
                }

                activePointerId = INVALID_POINTER_ID
                dragging = false
                velocityTracker!!.clear()

                // A press released without any movement counts as a tap and hides the panel.
                if (noMove) {
                    animateHide(true)
                }
            }
        }
        return true
    }

    fun setDimBackGroundCallback(dimBackGroundCallback: DimBackGroundCallback?) {
        this.dimBackGroundCallback = dimBackGroundCallback
    }

    fun setToggleCallback(toggleCallback: ToggleCallback?) {
        this.toggleCallback = toggleCallback
    }

    /**
     * Both methods are empty, so setting this as the toggle callback ignores both events.
     */
    class ToggleCallbackAdapter : ToggleCallback {
        override fun onShown() {
        }

        override fun onHidden() {
        }
    }

    interface ToggleCallback {
        fun onShown()
        fun onHidden()
    }

    interface DimBackGroundCallback {
        fun onDimChanged(dim: Float)
    }

    companion object {
        private const val INVALID_POINTER_ID = -1

        /**
         * Duration for a full-height travel; shorter travels get a proportional share.
         */
        private const val ANIMATION_DURATION = 200 // Millisecond
    }
}
