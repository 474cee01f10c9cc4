/*
 * A tappable like button for a waterfall-flow card. setData copies the card's like flag, count,
 * material id and card type into the public fields and paints the icon and count text. A tap runs
 * submitLike, which stops on id 0, no network or an existing like, and otherwise sends id, count
 * and card type to LikeController.submitLike. On success it marks the view liked and repaints; on
 * failure a toast shows. submitting stays true in between, so repeated taps send nothing.
 */
package cn.daltefen.ipshanghai.widget.like

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.network.NetworkStateUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutCommunityLikeBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.ToastHelper
import callback.SuccessCallback

/**
 * UI 和视图
 */
class CommunityLike @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) ,View.OnClickListener{
    val binding: LayoutCommunityLikeBinding = LayoutCommunityLikeBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    private val controller = LikeController()
    /** True while a like request is pending */
    private var submitting: Boolean = false
    var hasLike: Boolean = false
    var contId: Long = 0
    var likeCount: Int = 0
    var cardType: Int = 0
    /** 作品列表项 */
    private var waterfallCard: WaterfallFlowCardBody? = null
    fun setData(body: WaterfallFlowCardBody){
        hasLike = body.hasLike
        // The public fields are written after painting, and submitLike reads those fields, not the
        // body.
        bindLikeState(body.hasLike, body.likeCount,false)
        this.contId = body.materialId
        this.likeCount = body.likeCount
        this.cardType = body.cardType
    }

    init {
       setOnClickListener(this)
    }


    /**
     * bindLikeState reads these on each repaint, so swap them before setData.
     */
    var ivLikeRes: Int = R.drawable.A2


    var ivLikedRes: Int = R.drawable.n0


    private fun bindLikeState(hasLike: Boolean, likeCount: Int, fromNet: Boolean) {
        binding.likeIcon.setImageResource(if (hasLike) ivLikedRes else ivLikeRes)
        // Counts of 0 or below show as empty text, e.g. 0 gives an empty label.
        binding.likeCount.text = if (likeCount > 0) likeCount.toString() else ""
        binding.likeCount.setTextColor(
            ContextCompat.getColor(
                context,
                if (hasLike) R.color.M else R.color.V
            )
        )
    }

    /** 网络请求提交点赞 */
    fun submitLike() {
        if (contId == 0L) return
        if (!NetworkStateUtils.isNetworkAvailable()) {
            ToastHelper.showShortResToast(R.string.g1)
            return
        }
        if (hasLike) {
            //点过赞就不让点
            ToastHelper.showShortResToast(R.string.y1)
            return
        }
        if (submitting) return
        submitting = true
        controller.submitLike(
            contId,
            likeCount,
            cardType,
            SuccessCallback { response ->
                submitting = false
                // A null response or count falls back to the old count plus one, e.g. 12 becomes
                // 13.
                likeCount = response?.likeCount ?: (likeCount + 1)
                hasLike = true
                bindLikeState(true, likeCount, true)
            },
            SuccessCallback<Throwable?> { throwable ->
                submitting = false
                LikeErrorHandler().accept(throwable)
            }
        )
    }

    override fun onClick(v: View?) {
       submitLike()
    }
    private class LikeErrorHandler internal constructor() : SuccessCallback<Throwable?> {
        override fun accept(throwable: Throwable?) {
            ToastHelper.showShortResToast(R.string.K0)
        }
    }
}
