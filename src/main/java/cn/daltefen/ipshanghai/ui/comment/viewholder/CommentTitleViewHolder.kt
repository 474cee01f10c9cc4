/*
 * Provides the header row of the comment list, whose write-comment button forwards taps to
 * onTitleClick.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemCommentTitleBinding

class CommentTitleViewHolder(binding: ItemCommentTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * If left null, a tap on the button does nothing.
     */
    var onTitleClick: (() -> Unit)? = null

    init {
        binding.tvWriteComment.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        onTitleClick?.invoke()
    }

    companion object {

        /**
         * Inflates without attaching to parent, so RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): CommentTitleViewHolder {
            val binding = ItemCommentTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CommentTitleViewHolder(binding)
        }
    }
}
