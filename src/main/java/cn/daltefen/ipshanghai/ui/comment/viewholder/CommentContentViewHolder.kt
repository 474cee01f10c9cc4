/*
 * Binds one top-level comment into its row: avatar, name, author tag, time, IP place, like view,
 * content text, and a nested reply list run by CommentReplyAdapter. Clicks on the avatar or name
 * open the user's personal page. Clicks on the reply area, quote or body send the comment to
 * replyCallback with no reply. Long presses and the more button open a popup menu chosen by
 * whether the comment's user is the current user. The comment stored by bind is read by every
 * handler, and with none stored they return without acting. Adapter events are forwarded outward,
 * and the adapter's size changes are written back into the comment's expandCount.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemCommentContentBinding
import cn.bratetia.android.utils.ClipboardHelper as ClipboardUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.comment.adapter.CommentReplyAdapter
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.sc.framework.component.popup.CommentMenuPopup
import router.RouterUtils

/**
 * @Desc:评论布局:
 */
class CommentContentViewHolder(private val binding: ItemCommentContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.ivAvatar.setOnClickListener(this::onAvatarClick)
        binding.llName.setOnClickListener(this::onNicknameClick)
        binding.tvReplay.setOnClickListener(this::onReplyAreaClick)
        binding.llContent.setOnClickListener(this::onQuoteClick)
        binding.llBottomContainer.setOnClickListener(this::onBodyClick)
        // Returning true consumes the long press, so the plain click listener on the same view
        // does not also fire.
        binding.llBottomContainer.setOnLongClickListener(this::onContentLongClick)
        binding.ivMore.setOnClickListener(this::onMoreClick)
        binding.llContent.setOnLongClickListener(this::onQuoteLongClick)
        setupRecyclerView()
    }

    private fun onContentLongClick(v: View?): Boolean {
        showPopupMenu()
        return true
    }

    private fun onMoreClick(v: View?) {
        showPopupMenu()
    }

    private fun onQuoteLongClick(v: View?): Boolean {
        showPopupMenu()
        return true
    }

    /**
     * The nested list does not scroll on its own, and with change animations off and every
     * duration zero, replies inserted or removed appear at once.
     */
    private fun setupRecyclerView() {
        binding.rvReplay.apply {
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context)
            (itemAnimator as? DefaultItemAnimator)?.apply {
                supportsChangeAnimations = false
                addDuration = 0L
                moveDuration = 0L
                changeDuration = 0L
                removeDuration = 0L
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showPopupMenu() {
        comment ?: return
        // A missing user id becomes 0L before the isUser check, so such comments get the
        // other-user menu unless isUser accepts 0L.
        val userId = comment?.userInfo?.userId ?: 0L
        val menuPopup = if (AppSettingsDataStore.isUser(userId)) {
            CommentMenuPopup(
                itemView.context,
                R.menu.menu_comment_mine,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { view: View, position: Int ->
                    onOwnMenuItemClick(
                        this,
                        view,
                        position
                    )
                }
            }
        } else {
            CommentMenuPopup(
                itemView.context,
                R.menu.menu_comment_other,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { view: View, position: Int ->
                    onOtherMenuItemClick(
                        this,
                        view,
                        position
                    )
                }
            }
        }
        menuPopup.show(binding.tvContent)
    }

    private fun onOwnMenuItemClick(
        menuPopup: CommentMenuPopup,
        view: View,
        position: Int
    ) {
        // Positions follow the order of items in the own-comment menu: 0 sends the comment to
        // actionCallback with isLike false, 1 starts a reply, and 2 copies the content. The popup
        // is dismissed for any position, including unmatched ones.
        when (position) {
            0 -> comment?.let { actionCallback?.invoke(it, false) }
            1 -> comment?.let { replyCallback?.invoke(it, null) }
            2 -> {
                ClipboardUtils.copyText(comment!!.content)
                ToastHelper.showShortResToast(R.string.copy_success)
            }
        }
        menuPopup.dismiss()
    }

    private fun onOtherMenuItemClick(
        menuPopup: CommentMenuPopup,
        view: View,
        position: Int
    ) {
        // For another user's comment, 0 starts a reply, 1 copies the content, and 2 opens feedback
        // with the literal 2 and the comment's id.
        when (position) {
            0 -> comment?.let { replyCallback?.invoke(it, null) }
            1 -> {
                ClipboardUtils.copyText(comment!!.content)
                ToastHelper.showShortResToast(R.string.copy_success)
            }

            2 -> {
                RouterUtils.openFeedback(2, comment!!.commentId)
            }
        }
        menuPopup.dismiss()
    }

    private fun onAvatarClick(v: View?) {
        // Nothing opens when userInfo is null; a null userId is passed as 0L.
        comment?.userInfo?.let { RouterUtils.openPersonal(memberId = it.userId ?: 0L) }
    }

    private fun onNicknameClick(v: View?) {
        comment?.userInfo?.let { RouterUtils.openPersonal(memberId = it.userId ?: 0L) }
    }


    private fun onReplyAreaClick(v: View?) {
        notifyReply()
    }

    private var comment: CommentBody? = null

    private fun onQuoteClick(v: View?) {
        notifyReply()
    }

    private fun onBodyClick(v: View?) {
        notifyReply()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addReply(reply: CommentBody?) {
        // Without a bound comment the reply is ignored; a null reply is ignored as well.
        val currentComment = comment ?: return
        reply?.let {
            binding.rvReplay.isVisible = true
            // bind handed the adapter's loader this comment's own childList, so addComment stores
            // the reply on the model once; adding it here as well kept it twice.
            replyAdapter?.addComment(it)
        }
    }

    /**
     * Receives the parent comment and the reply that was tapped, or null for the reply when the
     * comment itself is being answered.
     */
    var replyCallback: ((CommentBody?, reply: CommentBody?) -> Unit)? = null

    /**
     * Receives the comment or reply and a like flag; the own-comment menu's first item sends
     * false.
     */
    var actionCallback: ((body: CommentBody, isLike: Boolean) -> Unit)? = null

    fun bind(body: CommentBody) {
        comment = body
        with(binding) {
            val user = body.userInfo
            ImageLoader.loadImage(user?.headImg, ivAvatar)
            tvName.text = user?.nickName
            val isAuthor = user?.author ?: false
            tvAuthorTag.isVisible = isAuthor
            tvTime.text = body.createTime
            tvIp.text = body.ipPlace
            likeView.setData(body)
            // An empty or null child list hides the nested list, but the adapter is still given a
            // list and the expandCount.
            if (body.childList.isNullOrEmpty()) {
                binding.rvReplay.isVisible = false
                // The list is put on the model, so replies added later are kept on the comment.
                replyAdapter?.setReplies(
                    body.childList ?: ArrayList<CommentBody>().also { body.childList = it },
                    body.expandCount
                )
            } else {
                binding.rvReplay.isVisible = true
                // expandCount goes to the adapter with the list, and sizeChangeListener writes the
                // adapter's value back into it, so the next bind passes on the value last
                // reported.
                replyAdapter?.setReplies(body.childList, body.expandCount)
            }
            binding.tvContent.text = body.content
        }
    }

    private var replyAdapter: CommentReplyAdapter? = null


    /**
     * Kotlin runs property initializers and init blocks in source order, so the adapter is created
     * here, after replyAdapter's null initializer; created in the first init block, it would be
     * overwritten by that initializer.
     */
    init {
        replyAdapter = CommentReplyAdapter()
        // Reply taps are reported with the bound parent comment, so the listener sees both the
        // thread and the reply.
        replyAdapter?.replyClickListener = {
            replyCallback?.invoke(comment, it)
        }
        replyAdapter?.likeClickListener = { body, isLike ->
            actionCallback?.invoke(body, isLike)
        }
        replyAdapter?.sizeChangeListener = {
            comment?.expandCount = it
        }
        binding.rvReplay.adapter = replyAdapter
    }

    /**
     * The reply is removed from the adapter and then from the bound comment's childList; with a
     * null reply the childList is left alone.
     */
    fun removeReply(reply: CommentBody?) {
        replyAdapter?.deleteComment(reply)
        reply?.let { comment?.childList?.remove(it) }
    }


    /**
     * Public so that callers can start a reply to the bound comment; before bind it does nothing.
     */
    fun notifyReply() {
        val currentComment = comment ?: return
        replyCallback?.invoke(currentComment, null)
    }
}
