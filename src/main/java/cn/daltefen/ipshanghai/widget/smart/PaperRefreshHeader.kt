/*
 * Builds a refresh header from a centred vertical LinearLayout holding two icons: an arrow shown
 * while pulling, and a spinner kept turning by an ObjectAnimator and shown while refreshing.
 * Construction reads the ClassicsHeader styleable attributes for icon sizes, margin, finish
 * duration, the last-time flag and colours, then fixes the vertical padding into mPaddingTop and
 * mPaddingBottom. The refresh layout then calls onInitialized to hand over the kernel and
 * onStateChanged to switch which icon is visible. It also calls onMeasure, which drops vertical
 * padding when the height is exact and restores the stored values otherwise. Attaching to the
 * window restarts the spinner animator and detaching cancels it.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import com.scwang.smart.refresh.header.classics.R.styleable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Arrow refresh header
 */
class PaperRefreshHeader @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(
    context, attrs, defStyleAttr
), RefreshHeader {

    /**
     * Kernel received in onInitialized; null until then.
     */
    protected var mRefreshKernel: RefreshKernel? = null
    var mArrowView: ImageView? = null
    var mProgressView: ImageView? = null
    /**
     * Stays 0 unless srlFinishDuration is set; read once at construction.
     */
    protected var mFinishDuration = 0
    protected var mBackgroundColor = 0
    /**
     * Base key; initLayout appends the context's class name, so each context class gets its own
     * key, e.g. LAST_UPDATE_TIME followed directly by the activity's class name.
     */
    protected var KEY_LAST_UPDATE_TIME: String = "LAST_UPDATE_TIME"
    var MILLI_SECONDS: Long = 1000
    var SECONDS_IN_MINUTE: Long = 60
    var MINUTES_IN_HOUR: Long = 60
    /**
     * Computed once at construction as 60 * 60 = 3600; later changes to MINUTES_IN_HOUR or
     * SECONDS_IN_MINUTE do not update it.
     */
    var SECONDS_IN_HOUR = MINUTES_IN_HOUR * SECONDS_IN_MINUTE
    /**
     * Vertical padding that onMeasure reapplies when the height is not exact; initLayout
     * overwrites both defaults of 20.
     */
    protected var mPaddingTop: Int = 20
    protected var mPaddingBottom: Int = 20

    protected var mEnableLastTime: Boolean = true

    protected var mFirstFlag: Boolean = true

    /**
     * Kept so the spinner's rotation can be cancelled on detach and started again on attach.
     */
    private var mProgressAnimator: ObjectAnimator? = null

    init {
        initLayout()

    }
    private fun initLayout() {

        // Gives the header full parent width and a 50 dp height, using SmartRefreshLayout's own
        // layout params type.
        setDefaultLayoutParams(this)

        val layout = LinearLayout(getContext())
        layout.id = R.id.rc
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.orientation = LinearLayout.VERTICAL

        val lpArrow = RelativeLayout.LayoutParams(
            SmartUtil.dp2px(20f),
            SmartUtil.dp2px(20f)
        )
        lpArrow.addRule(CENTER_HORIZONTAL)

        mArrowView=ImageView(getContext())
        mArrowView!!.setImageResource(R.drawable.j1)
        layout.addView(mArrowView, lpArrow)

        // Starts as a copy of the arrow's 20 dp square params.
        val lpProgress = RelativeLayout.LayoutParams(lpArrow as ViewGroup.LayoutParams)
        lpProgress.addRule(CENTER_HORIZONTAL)
        mProgressView = ImageView(getContext())
        mProgressView!!.setImageResource(R.drawable.j1)
        // One accelerating 500 ms turn repeated forever, started here and saved in
        // mProgressAnimator for the attach and detach handlers.
        val animator = ObjectAnimator.ofFloat(
            mProgressView, "rotation", 0f,
            360f
        )
        animator.interpolator = AccelerateInterpolator()
        animator.duration = (500).toLong()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        mProgressAnimator = animator
        layout.addView(mProgressView, lpProgress)

        val lpHeader = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        lpHeader.addRule(CENTER_IN_PARENT)
        addView(layout, lpHeader)
        // Outside the layout editor only the arrow starts visible; inside it only the spinner
        // shows.
        if (isInEditMode) {
            mArrowView!!.visibility = GONE
        } else {
            mProgressView!!.visibility = GONE
        }

        // Reads attributes from the refresh library's ClassicsHeader styleable; the typed array is
        // recycled once all values are taken.
        val ta = context.obtainStyledAttributes(attrs, styleable.ClassicsHeader)
        // An unset colour reads as 0, which the branches below treat as absent.
        val srlPrimaryColor: Int =
            ta.getColor(styleable.ClassicsHeader_srlPrimaryColor, 0)
        val srlAccentColor: Int =
            ta.getColor(styleable.ClassicsHeader_srlAccentColor, 0)
        // Defaults to 20 dp when the attribute is absent, and the arrow gets the same margin.
        lpProgress.rightMargin = ta.getDimensionPixelSize(
            styleable.ClassicsHeader_srlDrawableMarginRight,
            SmartUtil.dp2px(20f)
        )
        lpArrow.rightMargin = lpProgress.rightMargin
        // Later reads win: a value found under srlDrawableSize replaces the sizes read from srlDrawableArrowSize and srlDrawableProgressSize.
        lpArrow.width = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width)
        lpArrow.height = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height)
        lpProgress.width = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width)
        lpProgress.height = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height)
        lpArrow.width = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableSize, lpArrow.width)
        lpArrow.height = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableSize, lpArrow.height)
        lpProgress.width = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableSize, lpProgress.width)
        lpProgress.height = ta.getLayoutDimension(styleable.ClassicsHeader_srlDrawableSize, lpProgress.height)
        // layout.addView stored its own copies of lpArrow and lpProgress, so the sizes are copied
        // to the icons' layout params.
        mArrowView!!.layoutParams.width = lpArrow.width
        mArrowView!!.layoutParams.height = lpArrow.height
        mProgressView!!.layoutParams.width = lpProgress.width
        mProgressView!!.layoutParams.height = lpProgress.height
        mFinishDuration = ta.getInt(
            styleable.ClassicsHeader_srlFinishDuration,
            mFinishDuration
        )
        // Defaults to true when srlEnableLastTime is absent.
        mEnableLastTime = ta.getBoolean(styleable.ClassicsHeader_srlEnableLastTime, mEnableLastTime)
        // Only non-zero colours are passed on: both colours, the primary alone, or 0 in the
        // primary slot followed by the accent.
        if (srlPrimaryColor != 0) {
            if (srlAccentColor != 0) {
                setPrimaryColors(srlPrimaryColor, srlAccentColor)
            } else {
                setPrimaryColors(srlPrimaryColor)
            }
        } else if (srlAccentColor != 0) {
            setPrimaryColors(0, srlAccentColor)
        }
        ta.recycle()

        // Each vertical padding left at 0 becomes SmartUtil.dp2px(6f) and a non-zero one is kept. Both final
        // values are stored, replacing the defaults of 20, because onMeasure restores padding from
        // these fields.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(
                    getPaddingLeft(),
                    SmartUtil.dp2px(6f).also { mPaddingTop = it },
                    getPaddingRight(),
                    SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            } else {
                setPadding(
                    getPaddingLeft(),
                    SmartUtil.dp2px(6f).also { mPaddingTop = it },
                    getPaddingRight(),
                    getPaddingBottom().also { mPaddingBottom = it }
                )
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(
                    getPaddingLeft(),
                    getPaddingTop().also { mPaddingTop = it },
                    getPaddingRight(),
                    SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            } else {
                // Both paddings were set by the caller, so they are only recorded, not changed.
                mPaddingTop = getPaddingTop()
                mPaddingBottom = getPaddingBottom()
            }
        }

        KEY_LAST_UPDATE_TIME += context.javaClass.name
    }
    private fun setDefaultLayoutParams(view: View) {
        val height = ScreenUtils2.dpToPx(getContext(), 50f)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = SmartRefreshLayout.LayoutParams(width, height)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onReleased(refreshLayout, height, maxDragHeight)
    }

    //********************************************************************************************//
    //StatusChanged
    //********************************************************************************************//
    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState,
        newState: RefreshState
    ) {
        // Calls the base implementation first, then sets the icons' visibility for the new state.
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            // At most one of arrow and spinner is visible. In state Loading both are hidden.
            RefreshState.PullDownToRefresh -> {
                mArrowView?.visibility = VISIBLE
                mProgressView?.visibility = GONE
            }
            RefreshState.Refreshing -> {
                mProgressView?.visibility = VISIBLE
                mArrowView?.visibility = GONE
                LogUtils.debug("Refreshing")
            }
            RefreshState.Loading -> {
                mArrowView?.visibility = GONE
                mProgressView?.visibility = GONE
                LogUtils.debug("Loading")
            }
            else -> {

            }
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return super.getSpinnerStyle()
    }

    override fun getView(): View {
        return this
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    /**
     * Horizontal drag is reported as unsupported, and onHorizontalDrag does nothing.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        mRefreshKernel = kernel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel on detach leaves the animator not started, so re-attaching begins a new spin; an
        // animator that is still running is left alone.
        mProgressAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless rotation while the view is off the window.
        mProgressAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an exact height, such as the 50 dp set at construction when the parent passes it
        // through, the header measures with no vertical padding. For other modes the stored
        // mPaddingTop and mPaddingBottom are put back before the base measure runs.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0)
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }
}
