/*
 * A tappable like button for a works detail body. setData copies the body's like flag, count,
 * material id and card type into the public fields and paints the icon and count. A tap runs
 * submitLike, which hands id, count and card type to LikeController. On success it marks the view
 * liked and repaints from the returned count; on failure it shows a toast.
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
import cn.com.evderio.ningbo.databinding.LayoutAmericanLikeBinding
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.ToastHelper
import callback.SuccessCallback

/**
 * UI 和视图
 * 美封点赞
 */
class AmericanDetailLike @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) ,View.OnClickListener{

    val binding: LayoutAmericanLikeBinding = LayoutAmericanLikeBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val controller = LikeController()

    /**
     * Set just before the request and cleared in both callbacks; while it is true, further taps
     * send nothing.
     */
    private var isSubmitting = false

    var hasLike: Boolean = false
    var contId: Long = 0
    var likeCount: Int = 0
    var cardType: Int = 0
    /** 作品列表项 */
    private var worksDetail: WorksDetailBody? = null

    /**
     * Call this before any tap can count: contId stays 0 until then, and submitLike returns at
     * once for id 0.
     */
    fun setData(body: WorksDetailBody){

        this.hasLike = body.hasLike
        bindLikeState(body.hasLike, body.likeCount,false)
        contId = body.materialId
        likeCount = body.likeCount
        cardType = body.cardType
    }


    init {
        setOnClickListener(this)
    }


    private fun bindLikeState(hasLike: Boolean, likeCount: Int, fromNet: Boolean) {
        binding.ivLike.setImageResource(if (hasLike) ivLikedRes else ivLikeRes)
        // A count of 0 or less shows empty text, e.g. 0 gives an empty label and 3 gives "3".
        binding.tvLikeNumber.text = if (likeCount > 0) likeCount.toString() else ""
        binding.tvLikeNumber.setTextColor(
            ContextCompat.getColor(
                context,
                if (hasLike) R.color.U else R.color.V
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
        if (isSubmitting) return
        isSubmitting = true
        controller.submitLike(
            contId,
            likeCount,
            cardType,
            SuccessCallback { response ->
                isSubmitting = false
                // If the response or its count is null, the local count goes up by one, e.g. 4
                // becomes 5.
                likeCount = response?.likeCount ?: (likeCount + 1)
                hasLike = true
                bindLikeState(true, likeCount, true)
            },
            SuccessCallback<Throwable?> { throwable ->
                isSubmitting = false
                LikeErrorHandler().accept(throwable)
            }
        )
    }

    /**
     * bindLikeState reads these on every repaint, so set them before setData.
     */
    var ivLikeRes: Int = R.drawable.A2


    var ivLikedRes: Int = R.drawable.n0



    override fun onClick(v: View?) {
        submitLike()
    }
    private class LikeErrorHandler internal constructor() : SuccessCallback<Throwable?> {
        override fun accept(throwable: Throwable?) {
            ToastHelper.showShortResToast(R.string.K0)
        }
    }

}
