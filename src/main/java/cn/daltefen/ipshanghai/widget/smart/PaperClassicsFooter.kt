/*
 * A load-more footer for SmartRefreshLayout that shows one 20dp icon centred in a vertical
 * LinearLayout and spins it while loading. The constructor builds the view tree, then reads the
 * ClassicsHeader styleable attributes to size the icon, set the finish duration, the last-time
 * flag and the colours, and to resolve the vertical padding. That padding is kept in mPaddingTop
 * and mPaddingBottom so onMeasure can restore it. The rotation animator is shared by the
 * callbacks: onReleased starts it, onFinish cancels it, and onStateChanged hides the icon only
 * while the layout is refreshing.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ScreenUtils2
import com.scwang.smart.refresh.header.classics.R as ClassicsR
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

@SuppressLint("RestrictedApi")
class PaperClassicsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    val attrs: AttributeSet? = attrs

    protected var KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"

    var MILLI_SECONDS = 1000L

    //秒数
    var SECONDS_IN_MINUTE = 60L
    var MINUTES_IN_HOUR = 60L
    var SECONDS_IN_HOUR = 3600L

    protected var mPaddingTop = 20
    protected var mPaddingBottom = 20
    protected var mEnableLastTime = true
    protected var mFirstFlag = true
    protected var mBackgroundColor = 0
    protected var mFinishDuration = 0
    protected var mRefreshKernel: RefreshKernel? = null

    //<editor-fold desc="RefreshFooter">
    override fun getSpinnerStyle(): SpinnerStyle {
        // Returns the base class's style unchanged, so this footer adds no spinner behaviour of
        // its own.
        return super.getSpinnerStyle()
    }

    override fun getView(): View {
        // Returns this view, so the refresh layout places and moves the footer itself rather than
        // some inner child.
        return this //真实的视图就是自己，不能高鬼
    }

    /**
     * Horizontal drag is ignored, and isSupportHorizontalDrag reports false to match.
     */
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
        // The kernel is only stored here; nothing else in this class reads it.
        mRefreshKernel = kernel
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an exact height the vertical padding is dropped so the icon fits the given height;
        // otherwise the padding saved in init is put back before measuring, e.g. 6dp above and
        // below when none was set.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.setPadding(paddingLeft, 0, paddingRight, 0)
        } else {
            super.setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The animator stops at its current angle, and the next onReleased starts it again from 0
        // degrees; the base result is returned unchanged as the finish delay.
        animator.cancel()
        return super.onFinish(refreshLayout, success)
    }
    //</editor-fold>

    private val imageView:ImageView
    private val animator: ObjectAnimator

    init {
        // This runs before any child is added, so the footer gets match-parent width and a fixed
        // 50dp-based height as its default params.
        setDefaultLayoutParams(this)
        val layoutContent = LinearLayout(context)
        layoutContent.id = R.id.rc
        layoutContent.gravity = Gravity.CENTER_HORIZONTAL
        layoutContent.orientation = LinearLayout.VERTICAL

        val params = RelativeLayout.LayoutParams(
            com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(20f),
            com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(20f)
        )
        params.addRule(CENTER_HORIZONTAL)
        imageView = ImageView(context)
        imageView.setImageResource(R.drawable.j1)
        // Each cycle is one full turn from 0 to 360 degrees over 1.5 s, easing in and out, and it
        // repeats until cancelled.
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        animator.duration = 1500L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.repeatCount = ObjectAnimator.INFINITE
        layoutContent.addView(imageView, params)
        val paramsL = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        paramsL.addRule(CENTER_IN_PARENT)
        this.addView(layoutContent, paramsL)

        // addView stored its own copy of params, so the width and height read here are copied to
        // the icon's layout params below. Each attribute's fallback is the value already set, so a missing
        // attribute leaves it unchanged.
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, ClassicsR.styleable.ClassicsHeader)
        // Both attributes set both dimensions, and srlDrawableSize is read second, so it wins when
        // both are present; with neither, the size stays at 20dp.
        params.width = ta.getLayoutDimension(ClassicsR.styleable.ClassicsHeader_srlDrawableArrowSize, params.width)
        params.height = ta.getLayoutDimension(ClassicsR.styleable.ClassicsHeader_srlDrawableArrowSize, params.height)
        params.width =
            ta.getLayoutDimension(ClassicsR.styleable.ClassicsHeader_srlDrawableSize, params.width)
        params.height =
            ta.getLayoutDimension(ClassicsR.styleable.ClassicsHeader_srlDrawableSize, params.height)
        imageView.layoutParams.width = params.width
        imageView.layoutParams.height = params.height
        // mFinishDuration keeps 0 when the attribute is missing.
        mFinishDuration = ta.getInt(
            ClassicsR.styleable.ClassicsHeader_srlFinishDuration,
            mFinishDuration
        )
        mEnableLastTime = ta.getBoolean(ClassicsR.styleable.ClassicsHeader_srlEnableLastTime, mEnableLastTime)
        // The srlPrimaryColor value is read into accentColor and srlAccentColor into primaryColor;
        // a colour of 0 counts as unset.
        val accentColor = ta.getColor(ClassicsR.styleable.ClassicsHeader_srlPrimaryColor, 0)
        val primaryColor = ta.getColor(
            ClassicsR.styleable.ClassicsHeader_srlAccentColor,
            0
        )
        // If both colours are set, both are passed. If only the first is set, the single-argument
        // overload is used. If only the second is set, 0 is passed in the first slot, and if
        // neither is set, setPrimaryColors is not called.
        if (accentColor != 0) {
            if (primaryColor != 0) {
                setPrimaryColors(accentColor, primaryColor)
            } else {
                setPrimaryColors(accentColor)
            }
        } else {
            if (primaryColor != 0) {
                setPrimaryColors(0, primaryColor)
            }
        }
        ta.recycle()
        //设置间隔样式
        if(paddingTop==0){
            if(paddingBottom==0){
                setPadding(paddingLeft, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(6f).also { mPaddingTop = it }, paddingRight, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            }else{
                setPadding(paddingLeft, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(6f).also { mPaddingTop = it }, paddingRight, paddingBottom.also{ mPaddingBottom=it})
            }
        }else{
            if(paddingBottom==0){
                setPadding(paddingLeft, paddingTop.also { mPaddingTop = it }, paddingRight, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(6f).also { mPaddingBottom = it })
            }else{
                mPaddingTop = paddingTop
                mPaddingBottom = paddingBottom
            }
        }
        KEY_LAST_UPDATE_TIME += context.javaClass.name

    }
    /**
     * 设置默认布局参数
     */
    private fun setDefaultLayoutParams(view: View) {
        val context: Context = getContext()
        // The height comes from ScreenUtils2.dpToPx for 50dp, while the icon and padding use
        // SmartUtil.dp2px.
        val height = ScreenUtils2.dpToPx(context, 50f)
        view.layoutParams = SmartRefreshLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onReleased(refreshLayout, height, maxDragHeight)
        // Rotation starts only after the base class has handled onReleased.
        animator.start()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        // Only these four states change the icon; in Refreshing it is hidden. Any other state leaves its
        // visibility as it was.
        when (newState) {
            RefreshState.None -> {
                imageView.visibility = View.VISIBLE
            }
            RefreshState.PullUpToLoad -> {
                imageView.visibility = View.VISIBLE
            }
            RefreshState.Loading -> {
                imageView.visibility = View.VISIBLE
            }
            RefreshState.Refreshing -> {
                imageView.visibility = View.GONE
            }
            else -> {}
        }
    }
}
