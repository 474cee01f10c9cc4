/*
 * Renders one news card with a cover, a title and an optional author line, and opens the card when
 * its container is tapped. bindCard keeps the body in card so that the click handler registered in
 * init acts on the most recently bound item.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import cn.com.evderio.ningbo.databinding.ItemHomeNewsCollectionHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

/**
 * 新闻集合holder
 *
 */
class NewsCollectionViewHolder(binding: ItemHomeNewsCollectionHolderBinding) :
    ViewBindingViewHolder<ItemHomeNewsCollectionHolderBinding>(binding) {

    /**
     * Null before the first bind, so clicks then do nothing.
     */
    private var card: WaterfallFlowCardBody? = null

    init {
        binding.newsContainer.setOnClickListener(this::onCardClick)
    }

    /**
     * 卡片点击事件
     * @param view View
     */
    private fun onCardClick(view: View) {
        card?.let {
            RouterUtils.openWaterfallCard(it)
        }
    }

    /**
     * 绑定卡片数据
     * @param body WaterfallFlowCardBody
     */
    fun bindCard(body: WaterfallFlowCardBody, position: Int) {
        this.card = body
        ImageLoader.loadImageWithPlaceholders(body.images?.m_small?.src, binding.newsCover)
        binding.newsTitle.text = body.title
        // Without user info the author line is set to GONE, so a recycled holder keeps neither an
        // earlier card's name nor its space.
        body.userInfo?.let {
            binding.newsAuthor.text = it.nickName
            binding.newsAuthor.visibility = View.VISIBLE
        } ?: run {
            binding.newsAuthor.visibility = View.GONE
        }
    }

}
