/*
 * A tappable like button for a comment. setData shows the comment's own liked state at once. When
 * the comment is not liked, it asks CommentLikeHelper for a stored like by comment id and repaints
 * when the answer comes. A tap runs submitLike, which sends only the comment id to
 * LikeController.submitCommentLike. On success it marks the view liked with the returned or
 * incremented count, and failures show a toast.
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
import cn.com.evderio.ningbo.databinding.LayoutCommentLikeBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.database.CommentLikeHelper
import cn.daltefen.ipshanghai.ui.work.controller.LikeController
import cn.daltefen.ipshanghai.utils.ToastHelper
import callback.SuccessCallback

/**
 * UI 和视图
 */
class CommentLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) , View.OnClickListener{

    val binding: LayoutCommentLikeBinding = LayoutCommentLikeBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private val controller = LikeController()

    private var isSubmitting = false

    var hasLike: Boolean = false
    var contId: Long = 0
    var likeCount: Int = 0
    /** 作品列表项 */
    private var worksDetail: WorksDetailBody? = null

    fun setData(body: CommentBody) {
        hasLike = body.hasLike
        likeCount = body.likeCount
        // These copies equal the fields just assigned, so the branch below depends only on
        // body.hasLike.
        val oldHasLike = hasLike
        val oldLikeCount = likeCount
        // 若评论自身状态已是已点赞，直接按评论状态展示
        if (!oldHasLike) {
            // 若评论未点赞，再从数据库查询，避免重复点赞
            LogUtils.debug("setData ,commentId:"+body.commentId)
            // The callback writes the found flag back into body as well as into the view. It
            // repaints with whatever likeCount holds when it runs, not the value read here.
            CommentLikeHelper.findCommentLike(body.commentId) { found ->
                hasLike = found
                body.hasLike = found
                bindLikeState(hasLike, likeCount, false)

            }
        }else{
            bindLikeState(oldHasLike, oldLikeCount, false)
        }
        // Until this runs, contId is 0 and submitLike ignores taps.
        contId = body.commentId


    }

    init {
        setOnClickListener(this)
    }

    var ivLikeRes: Int = R.drawable.U0


    var ivLikedRes: Int = R.drawable.n0

    private fun bindLikeState(hasLike: Boolean, likeCount: Int, fromNet: Boolean) {
        binding.likeIcon.setImageResource(if (hasLike) ivLikedRes else ivLikeRes)
        // Counts of zero or below display as empty text.
        binding.likeCount.text = if (likeCount > 0) likeCount.toString() else ""
        binding.likeCount.setTextColor(
            ContextCompat.getColor(
                context,
                if (hasLike) R.color.M else R.color.i
            )
        )
    }

    /** 网络请求提交点赞 */
    private fun submitLike() {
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
        // Checked after the network and already-liked tests, so those still show their toasts
        // while a request is pending.
        if (isSubmitting) return
        isSubmitting = true
        controller.submitCommentLike(
            contId,
            SuccessCallback { response ->
                isSubmitting = false
                // With no count in the response, the local count grows by one, e.g. 7 becomes 8.
                likeCount = response?.likeCount ?: (likeCount + 1)
                hasLike = true
                worksDetail?.hasLike = hasLike
                bindLikeState(hasLike, likeCount, true)
            },
            SuccessCallback<Throwable?> { throwable ->
                isSubmitting = false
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
