/*
 * Shows a follow button for the user in userBody and hides it when that user is the current
 * account. setData copies the id, type and flag, then lets FollowManager's recorded state override
 * the flag. A click is ignored until a non-zero userId is set, then runs the toggle through a
 * login check. The click only issues a follow or unfollow request; the label changes when
 * FollowManager calls onFollowChanged after success. While attached, the view stays registered as
 * a listener, and each attach re-reads the recorded state.
 */
package cn.daltefen.ipshanghai.widget.follow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutNormalFollowBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper

class NormalFollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener, FollowListener {

    /**
     * Passing this as parent attaches the inflated layout as a child of this FrameLayout.
     */
    private val binding = LayoutNormalFollowBinding.inflate(LayoutInflater.from(context), this)
    init {
        setOnClickListener(this)
    }
    private var hasFollow: Boolean = false
    private var userId: Long = 0
    private var followType: Int = 0

    var userBody: UserBody? = null
        set(value) {
            field = value
            // Setting null keeps the previous id, type and flag.
            value?.let { setData(it) }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout preview the view skips registering with, and querying, FollowManager.
        if (this.isInEditMode) return
        FollowManager.getInstance().addListener(this)
        // Re-reads the state because it may have changed while the view was detached and received
        // no callbacks.
        FollowManager.getInstance().queryState(userId, followType, hasFollow).let {
            if (it != FollowManager.STATE_UNKNOWN) {
                hasFollow = it == FollowManager.STATE_FOLLOWED
                updateFollowState(hasFollow)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FollowManager.getInstance().removeListener(this)
    }

    private fun setData(item: UserBody) {
        // A null userId is treated as 0L, both here and below.
        val isSelf = AppSettingsDataStore.isUser(item.userId ?: 0L)
        if (isSelf) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        userId = item.userId ?: 0L
        // A null isOrg becomes followType 0.
        followType = item.isOrg ?: 0
        hasFollow = item.hasFollow
        FollowManager.getInstance().queryState(userId, followType,hasFollow).let {
            if (it != FollowManager.STATE_UNKNOWN) {
                hasFollow = it == FollowManager.STATE_FOLLOWED
            }
            LogUtils.debug("setData , state:$it")
        }
        // Always applied, even when the query result is discarded, so the label always matches the
        // new data.
        updateFollowState(hasFollow)
    }

    private fun updateFollowState(hasFollow: Boolean) {
        this.hasFollow = hasFollow
        // Writes the flag back into the bound UserBody, so setting the same object again shows the
        // current state.
        userBody?.hasFollow = hasFollow
        binding.followText.isSelected = hasFollow
        binding.followText.text = context.getString(
            if (hasFollow) R.string.s0 else R.string.p0
        )
    }

    override fun onClick(v: View?) {
        onFollowClick(v)
    }

    //listener
    private fun onFollowClick(v: View?) {
        if (userId == 0L) return
        // The toggle is passed to checkLogin as its callback.
        LoginHelper.instance.checkLogin {
            toggleFollow(this)
        }
    }

    private fun toggleFollow(view: NormalFollowView) {
        // Uses hasFollow as it is when the callback runs to choose between unfollow and follow.
        if (view.hasFollow) {
            FollowManager.getInstance().unfollow(userId, followType)
        } else {
            FollowManager.getInstance().follow(userId, followType)
        }
    }

    override fun onFollowChanged(userId: Long, followType: Int, hasFollow: Boolean) {
        // Ignores broadcasts for any other user or follow type.
        if (userId == this.userId && followType == this.followType) {
            updateFollowState(hasFollow)
        }
    }
}
