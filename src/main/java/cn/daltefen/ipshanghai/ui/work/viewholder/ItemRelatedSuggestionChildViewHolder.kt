/*
 * Binds one related-suggestion card into a child item and routes taps on the item or its author
 * row to the router. The holder is built by create, then bind is called for each position; bind
 * stores the card, sizes the cover from the small image's dimensions and fills the avatar, cover,
 * title, nickname and watermark. Both click listeners are set once in init and read card when
 * tapped, so a recycled holder always opens whichever card it was last bound to.
 */
package cn.daltefen.ipshanghai.ui.work.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import com.bumptech.glide.Glide
import router.RouterUtils

/**
 * 相关推荐子item
 */
class ItemRelatedSuggestionChildViewHolder(
    binding: ItemRelatedSuggestionChildBinding
) : ViewBindingViewHolder<ItemRelatedSuggestionChildBinding>(binding) {

    /**
     * Null until the first bind; the click handlers read it at tap time rather than capturing a
     * card.
     */
    var card: WaterfallFlowCardBody? = null

    init {
        itemView.setOnClickListener(::onItemClick)
        binding.userInfo.setOnClickListener(::onUserInfoClick)
    }

    private fun onItemClick(view: View) {
        // A tap before any bind does nothing.
        RouterUtils.openWaterfallCard(card ?: return)
    }
    
    private fun onUserInfoClick(view: View) {
        // A card whose author has no userId opens the personal page with 0L.
        card?.userInfo?.let { RouterUtils.openPersonal(it.userId ?: 0L) }
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        // Stored before any view work so clicks match what is shown.
        card = body

        val lp = binding.cover.layoutParams
        
        // 计算图片宽高比
        val width = body.images?.m_small?.width ?: 0
        // A missing image or size yields 0, which skips the ratio and leaves the cover's existing
        // layout params in place.
        val height = body.images?.m_small?.height ?: 0
        
        // 设置图片宽高比
        if (lp is ConstraintLayout.LayoutParams && width > 0 && height > 0) {
            // 设置动态宽高比，让系统自动计算高度
            lp.dimensionRatio = "h,${width}:${height}"
            // Reassigning the params requests a relayout. For example, 600x800 gives "h,600:800",
            // so height = width × 800 / 600.
            binding.cover.layoutParams = lp
        }
        
        // 加载头像
        Glide.with(itemView)
            .load(body.userInfo?.headImg)
            .into(binding.avatar)
        
        // 加载作品图片
        ImageLoader.loadImageWithPlaceholders(
            url = body.images?.m_small?.src,
            img = binding.cover,
            placeholder = R.drawable.ic_image_placeholder,
            error = R.drawable.ic_image_error
        )
        
        // 设置标题
        binding.title.text = HtmlCompat.fromHtml(body.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // 设置昵称
        binding.name.text = HtmlCompat.fromHtml(body.userInfo?.nickName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // 设置水印
        binding.watermark.isVisible = body.watermark != null
        // Without a watermark the view is only hidden; its previous body is left in place.
        body.watermark?.let { binding.watermark.watermarkBody = it }

        // Cards without an author hide the whole author row, and no avatar is loaded for them.
        binding.userInfo.isVisible = body.userInfo != null
        body.userInfo?.let { 
            ImageLoader.loadImage(it.headImg, binding.avatar)
        }
    }

    companion object {
        /**
         * 创建ViewHolder
         */
        fun create(parent: ViewGroup): ItemRelatedSuggestionChildViewHolder {
            // attachToParent is false because the RecyclerView attaches the item view.
            val binding = ItemRelatedSuggestionChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemRelatedSuggestionChildViewHolder(binding)
        }
    }
}
