/*
 * Draws a pull-down refresh header whose only child is a small icon, spun forever by an
 * accelerating rotation animator started at construction. The refresh layout drives it. onLayout
 * parks the icon just above the header's top edge, onMoving slides and fades it in with the drag
 * offset, onFinish shrinks it to nothing and sets mFinished, and onStateChanged restores it when a
 * new pull begins. The mState written by onStateChanged makes onMoving ignore offsets while
 * refreshing, and mFinished stops onMoving from moving the shrunken icon after release unless the
 * user is dragging. mHeadHeight and mWaveHeight follow the offset only when mShowBezierWave is
 * set.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import cn.com.evderio.ningbo.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlin.math.max
import kotlin.math.min
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 下拉刷新头部控件
 */
class PaperMaterialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Set by onFinish and cleared on PullDownToRefresh; while it is true and the user is not
     * dragging, onMoving leaves the icon's translation and opacity unchanged.
     */
    protected var mFinished: Boolean = false

    /**
     * Pixel size that onMeasure forces on the icon, from the 40 dp constant times display density,
     * e.g. 80 px at density 2.0; onMoving also uses it to scale the slide and the fade.
     */
    protected var mCircleDiameter: Int = 0
    protected var mHeadHeight: Int = 0
    protected var mWaveHeight: Int = 0

    /**
     * Last state passed to onStateChanged; null until the first change arrives.
     */
    protected var mState: RefreshState? = null

    /**
     * False by default, in which case onInitialized passes false to the kernel's
     * requestDefaultTranslationContentFor for this header, and onMoving skips the wave heights.
     */
    protected var mShowBezierWave: Boolean = false
    protected var mScrollableWhenRefreshing: Boolean = true

    /**
     * The 10 dp layout params given in init are superseded by the exact mCircleDiameter square
     * measured in onMeasure.
     */
    protected var mProgress: ImageView

    protected var mBezierPath: Path
    protected var mBezierPaint: Paint

    init {
        mSpinnerStyle = SpinnerStyle.MatchLayout
        setMinimumHeight(SmartUtil.dp2px(100f))
        val lpProgress = RelativeLayout.LayoutParams(
            SmartUtil.dp2px(10f),
            SmartUtil.dp2px(10f)
        )
        lpProgress.addRule(CENTER_HORIZONTAL)
        mProgress = ImageView(getContext())
        mProgress.setScaleType(ImageView.ScaleType.CENTER)
        mProgress.setImageResource(R.drawable.j1)
        // Rotates the icon through a full turn every 500 ms, speeding up within each turn, and
        // repeats without end from construction on.
        val animator = ObjectAnimator.ofFloat(
            mProgress, "rotation", 0f,
            360f
        )
        animator.interpolator = AccelerateInterpolator()
        animator.duration = (500).toLong()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        addView(mProgress, lpProgress)
        val metrics = getResources().getDisplayMetrics()
        mCircleDiameter = (CIRCLE_DIAMETER * metrics.density).toInt()

        //---------initPaint------------
        mBezierPath = Path()
        mBezierPaint = Paint()
        mBezierPaint.setAntiAlias(true)
        mBezierPaint.setStyle(Paint.Style.FILL)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        val target = mProgress
        mState = newState
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                mFinished = false
                target.setVisibility(VISIBLE)
                target.translationY = 0f
                target.scaleX = 1f
                target.scaleY = 1f
            }
            else -> {}
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onStartAnimator(layout: RefreshLayout, headHeight: Int, extendHeight: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        if (!this.mShowBezierWave) {
            kernel.requestDefaultTranslationContentFor(this, false)
        }
        if (isInEditMode) {
            mWaveHeight = height / 2
            this.mHeadHeight = mWaveHeight
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (getChildCount() == 0) {
            return
        }
        val target = mProgress
        val width = getMeasuredWidth()
        val targetWidth = target.measuredWidth
        val targetHeight = target.measuredHeight
        // In the layout editor, once onInitialized has set a positive head height, the icon is
        // centred vertically on that height and shown fully opaque.
        if (isInEditMode && mHeadHeight > 0) {
            val targetTop = mHeadHeight - targetHeight / 2
            target.layout(
                width / 2 - targetWidth / 2, targetTop,
                width / 2 + targetWidth / 2, targetTop + targetHeight
            )
            target.alpha = 1f
            target.visibility = VISIBLE
        } else {
            // A bottom edge at 0 puts the icon just above the header, out of view until the
            // translationY from onMoving brings it down.
            target.layout(
                width / 2 - targetWidth / 2, -targetHeight,
                width / 2 + targetWidth / 2, 0
            )
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The header takes exactly the sizes offered by the parent whatever their mode, while its
        // child is forced to a mCircleDiameter square.
        super.setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        mProgress.measure(
            MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY)
        )
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Scales the icon down with the default view property animation; onStateChanged sets the
        // scale back to 1 on the next PullDownToRefresh. The method returns 0 to the caller.
        mProgress.animate().scaleX(0f).scaleY(0f)
        mFinished = true
        return 0
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int,
        headHeight: Int, height: Int
    ) {
        // While in state Refreshing, offset changes are ignored, so the indicator keeps its position.
        if (mState == RefreshState.Refreshing) {
            return
        }
        // Splits the offset at headHeight: with offset 150 and headHeight 100, mHeadHeight becomes
        // 100 and mWaveHeight 50; with offset 60 they become 60 and 0.
        if (mShowBezierWave) {
            this.mHeadHeight = min(offset, headHeight)
            mWaveHeight = max(0, offset - headHeight)
            postInvalidate()
        }
        if (isDragging || !mFinished) { //拖动过程中 或 刷新未完成时，处理将要显示的箭头和进度条
            val target = mProgress
            // The icon follows the offset one-to-one until the offset reaches mCircleDiameter,
            // then moves at half speed: with a 40 px diameter, offset 20 gives 20, and offset 100
            // gives min(100, 70) = 70.
            target.translationY = min(offset.toFloat(), offset / 2f + mCircleDiameter / 2f)
            // Opacity reaches 1 at a quarter of the diameter: with 40 px, offset 5 gives 0.5, and
            // offset 10 or more gives 1.
            target.alpha = min(1f, offset * 4f / mCircleDiameter)
        }
    }

    companion object {
        const val MODE_DEFAULT: Int = 0
        const val MODE_ALTERNATE: Int = 1

        protected const val DEFAULT_BACKGROUND_COLOR: Int = -0x50506
        protected const val DEFAULT_SCALE_FACTOR: Float = 0.8f

        /**
         * Values in dp. The companion getters return these dp numbers, while init converts
         * CIRCLE_DIAMETER to pixels.
         */
        private const val HEADER_HEIGHT = 56

        @VisibleForTesting
        protected fun releaseForTesting() {
            // NoOp intentionally.
        }

        @VisibleForTesting
        protected fun clearForTesting() {
            // NoOp intentionally.
        }

        private const val CIRCLE_DIAMETER = 40

        protected fun getHeaderHeightDp(): Int {
            return HEADER_HEIGHT
        }

        protected fun getCircleDiameterDp(): Int {
            return CIRCLE_DIAMETER
        }
    }
}
