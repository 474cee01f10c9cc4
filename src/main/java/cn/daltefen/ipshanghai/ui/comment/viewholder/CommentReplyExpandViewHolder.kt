/*
 * Shows the row that expands or folds a comment's replies: bind sets its label from expandContent,
 * and a tap on the label calls onExpandClick, which does nothing while unset.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemCommentReplyExpandBinding
import cn.daltefen.ipshanghai.ui.comment.adapter.CommentExpandBody

/**
 * @Desc:评论回复折叠控制：
 */
class CommentReplyExpandViewHolder(private val binding: ItemCommentReplyExpandBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun handleExpandClick(v: View?) {
        onExpandClick?.invoke()
    }

    var onExpandClick: (() -> Unit)? = null

    init {
        binding.tvReplayExpand.setOnClickListener(this::handleExpandClick)
    }

    /**
     * Binding changes only the label; onExpandClick keeps whatever value it was last given.
     */
    fun bind(body: CommentExpandBody) {
        binding.tvReplayExpand.text = body.expandContent
    }
}
