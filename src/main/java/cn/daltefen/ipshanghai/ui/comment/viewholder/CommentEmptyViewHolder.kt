/*
 * Holds the placeholder row shown in the comment list when there are no comments to display. Its
 * factory inflates either a loading layout or a plain empty layout into the parent without
 * attaching it.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R

/**
 * @Desc:评论为空布局：
 */
class CommentEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(
            parent: ViewGroup,
            isLoading: Boolean
        ): CommentEmptyViewHolder {
            // isLoading picks the layout, and inflating with attachToRoot false leaves attaching
            // the view to RecyclerView.
            val res = if (isLoading) R.layout.item_comment_empty_loading else R.layout.item_comment_empty
            return CommentEmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(res, parent, false)
            )
        }
    }
}
