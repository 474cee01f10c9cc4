/*
 * Binds one comment reply into a list row and turns taps on it into callbacks, navigation or a
 * popup menu. bind stores the CommentBody in a field that each click handler reads when the click
 * happens, so a recycled holder always acts on the item it currently shows. Taps on the row or the
 * reply text go to onItemClick. The avatar and the name open the author's profile. The more button
 * and both long presses open a menu whose entries depend on whether the signed-in user wrote the
 * reply. Expanding long text sets a flag on the body itself, so a rebound row stays expanded.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemCommentReplyContentBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.bratetia.android.utils.copy
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ex.collapseWithEllipsis
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.sc.framework.component.popup.PopupMenuView
import router.RouterUtils

class CommentReplyViewHolder(private val binding: ItemCommentReplyContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind and never cleared; until the first bind the handlers that check it do
     * nothing.
     */
    private var body: CommentBody? = null

    /**
     * Fired by the row, the reply text, and one entry in each popup menu.
     */
    var onItemClick: ((body: CommentBody) -> Unit)? = null
    /**
     * Fired only from the menu shown for the user's own replies.
     */
    var onReplyClick: ((body: CommentBody) -> Unit)? = null

    init {
        binding.ivAvatar.setOnClickListener(::onAvatarClick)
        binding.llReplyName.setOnClickListener(::onNameClick)
        binding.flReplyContent.setOnLongClickListener(::onContentLongClick)
        binding.tvReplay.setOnClickListener(::onReplyContentClick)
        binding.root.setOnClickListener(::onItemRootClick)
        binding.ivMore.setOnClickListener(::onMoreButtonClick)
        // 用于处理长按事件
        binding.llBottomContainer.setOnLongClickListener(::onExpandLongClick)
        binding.ivExpand.setOnClickListener(::onExpandClick)
    }

    private fun onReplyContentClick(view: View) {
        body?.let {
            onItemClick?.invoke(it)
        }
    }

    private fun onItemRootClick(view: View) {
        body?.let {
            onItemClick?.invoke(it)
        }
    }

    private fun onMoreButtonClick(view: View) {
        showPopupMenu()
    }

    @SuppressLint("RestrictedApi")
    private fun showPopupMenu() {
        // No menu appears before bind, and the menu handlers rely on this when they use body!!. A
        // missing author id becomes 0 before it is checked with isUser.
        val item = body ?: return
        val userId = item.userInfo?.userId ?: 0L
        val popupMenuView: PopupMenuView
        // The menu resource and its click handler are picked together, because the two handlers
        // map the same positions to different actions.
        if (AppSettingsDataStore.instance.isUser(userId)) {
            // 用户为本人
            popupMenuView =
                PopupMenuView(itemView.context, R.menu.b, MenuBuilder(itemView.context))
            popupMenuView.setOnPopupItemClickListener { view, position ->
                onOwnMenuItemClick(popupMenuView, view, position)
            }
        } else {
            // 用户为其他人
            popupMenuView =
                PopupMenuView(itemView.context, R.menu.a, MenuBuilder(itemView.context))
            popupMenuView.setOnPopupItemClickListener { view, position ->
                onOtherMenuItemClick(popupMenuView, view, position)
            }
        }
        // The menu is anchored to the reply text whichever control opened it.
        popupMenuView.show(binding.tvReplayContent)
    }

    private fun onOwnMenuItemClick(popupMenuView: PopupMenuView, view: View, position: Int) {
        // Positions follow the item order in the menu resource picked in showPopupMenu, so
        // reordering that resource changes which action runs.
        when (position) {
            0 -> {
                // 回复
                body?.let {
                    onReplyClick?.invoke(it)
                }
            }

            1 -> {
                body?.let { onItemClick?.invoke(it) }
            }

            2 -> {
                // 复制
                val item = body!!
                copy(item.content)
                ToastHelper.showShortResToast(R.string.Q)
            }
        }
        // Dismissed for every position, including positions not matched above.
        popupMenuView.dismiss()
    }

    private fun onOtherMenuItemClick(popupMenuView: PopupMenuView, view: View, position: Int) {
        when (position) {
            0 -> {
                body?.let { onItemClick?.invoke(it) }
            }

            1 -> {
                // 复制
                val item = body!!
                copy(item.content)
                ToastHelper.showShortResToast(R.string.Q)
            }

            2 -> {
                // Opens feedback for this reply's commentId.
                RouterUtils.openFeedback(2, body!!.commentId)
            }
        }
        popupMenuView.dismiss()
    }

    private fun onAvatarClick(view: View) {
        body?.userInfo?.let {
            // A user with no id opens the profile for 0.
            RouterUtils.openPersonal(it.userId ?: 0L)
        }
    }

    private fun onNameClick(view: View) {
        body?.userInfo?.let {
            RouterUtils.openPersonal(it.userId ?: 0L)
        }
    }

    private fun onContentLongClick(view: View): Boolean {
        showPopupMenu()
        // Returning true consumes the long press, so no click is also delivered.
        return true
    }

    // 用于处理长按事件
    private fun onExpandLongClick(view: View): Boolean {
        showPopupMenu()
        return true
    }

    private fun onExpandClick(view: View) {
        // Lifts the line limit and restores the full text, undoing the collapse from bind. The
        // flag set on body makes later binds skip collapsing.
        binding.tvReplayContent.maxLines = Integer.MAX_VALUE
        binding.tvReplayContent.text = body?.content
        body?.isExpandText = true
        binding.ivExpand.isGone = true
    }

    fun bind(body: CommentBody) {
        this.body = body
        val name = body.userInfo?.nickName
        ImageLoader.loadImage(body.userInfo?.headImg, binding.ivAvatar)
        binding.tvName.text = name
        binding.tvAuthorTag.isVisible = body.userInfo?.author ?: false
        binding.ivReply.isVisible = body.quoteUserInfo != null
        binding.tvReplayName.isVisible = body.quoteUserInfo != null
        binding.tvReplayName.text = body.quoteUserInfo?.nickName ?: ""
        binding.tvReplyAuthorTag.isVisible = body.quoteUserInfo?.author ?: false
        binding.tvTime.text = body.createTime
        binding.tvIp.text = body.ipPlace
        binding.ivReplyLike.setData(body)
        // 单独计算评论回复的名字最大宽度
        if (body.quoteUserInfo != null) {
            val screenWidth = ScreenUtils2.getScreenWidth()
            val widthMax =
                screenWidth - ScreenUtils2.dpToPx(binding.clContainer.context, 80F)
            val nameWidthMax =
                widthMax - ScreenUtils2.dpToPx(binding.clContainer.context, 54F)
            val layoutParams = binding.llName.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.matchConstraintMaxWidth = nameWidthMax
                binding.llName.layoutParams = layoutParams
            }
        }
        // 用于处理展开全文
        binding.tvReplayContent.maxLines = Integer.MAX_VALUE
        // The full text is always set first. Then, unless the reply was expanded, the text is
        // collapsed and the callback's result decides whether the expand icon shows.
        binding.tvReplayContent.text = body.content
        if (!body.isExpandText) {
            binding.tvReplayContent.collapseWithEllipsis(5, 5, "") {
                binding.ivExpand.isVisible = it
            }
        }
    }

}
