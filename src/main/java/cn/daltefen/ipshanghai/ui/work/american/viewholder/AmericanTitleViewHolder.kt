/*
 * Fills the header of a work detail page with the title, an optional author source, the publish
 * time, the avatar, the nickname and the follow view. It keeps the bound WorksDetailBody so that
 * tapping the name or the avatar opens that user's personal page. Taps do nothing until bind has
 * run.
 */
package cn.daltefen.ipshanghai.ui.work.american.viewholder

import android.view.View
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ItemAmericanHeaderBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

/**
 * @des 美文创作信息
 */
class AmericanTitleViewHolder(binding: ItemAmericanHeaderBinding) :
    ViewBindingViewHolder<ItemAmericanHeaderBinding>(binding) {

    /**
     * Set by bind and read by both click handlers.
     */
    var worksDetail: WorksDetailBody? = null

    init {
        binding.tvName.setOnClickListener { onNameClick(it) }
        binding.sivAvatar.setOnClickListener { onAvatarClick(it) }
    }

    private fun onNameClick(view: View) {
        // If worksDetail, userInfo or userId is null, the click does nothing.
        worksDetail?.userInfo?.userId?.toLong()?.let { RouterUtils.openPersonal(it) }
    }

    private fun onAvatarClick(view: View) {
        worksDetail?.userInfo?.userId?.toLong()?.let { RouterUtils.openPersonal(it) }
    }

    fun bind(body: WorksDetailBody) {
        worksDetail = body
        //显示标题
        binding.tvTitle.text = body.title
        //显示作者来源
        binding.tvAuthor.text = body.materialAuthor
        // Hidden for both null and empty author text, so no blank row is shown.
        binding.tvAuthor.isVisible = !body.materialAuthor.isNullOrEmpty()
        //发表时间
        binding.tvTime.text = DateUtils.formatDay(body.materialTime)
        //显示头像
        ImageLoader.loadImage(body.userInfo?.headImg, binding.sivAvatar)
        //显示姓名
        binding.tvName.text = body.userInfo?.nickName
        //用户信息
        binding.followView.userBody = body.userInfo
    }

}
