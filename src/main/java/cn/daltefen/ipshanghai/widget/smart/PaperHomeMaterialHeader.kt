/*
 * A pull-to-refresh header that inflates an item layout through view binding and only toggles the
 * visibility of its progress view (pbLoad) and arrow (ivArrow). onStateChanged records the state,
 * hides the arrow on every change, and shows the progress view only while pulling down or
 * refreshing. onInitialized asks the kernel to leave the content untranslated unless
 * mShowBezierWave is set. onFinish returns 0, so the layout can close with no added delay.
 * Dragging progress is ignored, because onMoving is empty.
 */
package cn.daltefen.ipshanghai.widget.smart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import cn.com.evderio.ningbo.databinding.ItemMaterialHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

@SuppressLint("RestrictedApi")
class PaperHomeMaterialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {


    protected var mFinished = false
    protected var mCircleDiameter = 0

    protected var mWaveHeight = 0
    protected var mHeadHeight = 0

    protected var mState: RefreshState? = null

    protected var mShowBezierWave = false


    protected var mScrollableWhenRefreshing = true

    val binding: ItemMaterialHeaderBinding

    init {
        mSpinnerStyle = SpinnerStyle.MatchLayout
        // The header is never measured shorter than 100dp.
        minimumHeight = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(100f)
        val inflater = LayoutInflater.from(context)
        // The root of the inflated layout is attached to this header as its child.
        binding = ItemMaterialHeaderBinding.inflate(inflater,this,true)
        // Both child views start hidden and only onStateChanged shows the progress view.
        binding.pbLoad.visibility = View.GONE
        binding.ivArrow.visibility = View.GONE
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        mState = newState
        // The arrow is hidden on every state change, whatever the branch below does.
        binding.ivArrow.visibility = View.GONE
        when (newState) {
            // PullDownToRefresh and Refreshing show the progress view, while RefreshFinish,
            // Loading and None hide it. Any other state leaves it as it was.
            RefreshState.PullDownToRefresh -> {

                binding.pbLoad.visibility = View.VISIBLE

            }
            RefreshState.Refreshing -> {
                binding.pbLoad.visibility = View.VISIBLE

            }
            RefreshState.RefreshFinish -> {
                binding.pbLoad.visibility = View.GONE

            }
            RefreshState.Loading -> {

                binding.pbLoad.visibility = View.GONE

            }
            RefreshState.None -> {

                binding.pbLoad.visibility = View.GONE

            }
            else -> {}
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // mShowBezierWave starts false, so kernel.requestDefaultTranslationContentFor is called with this header and false unless
        // that flag was set first.
        if (!mShowBezierWave) kernel.requestDefaultTranslationContentFor(this, false)
        if (isInEditMode) {
            // Only in the layout editor, both heights are set to half the given height, e.g. 100
            // for a height of 200.
            mHeadHeight = height / 2
            mWaveHeight = mHeadHeight
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        childCount
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 means the layout waits no extra milliseconds after the refresh finishes; the
        // flag is set before that.
        mFinished = true
        return 0
    }

}
