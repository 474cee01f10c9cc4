/*
 * Renders a home section with a header and a horizontal gallery of information cards. init builds
 * the scaler for 248dp-wide items, an adapter over an empty list, the layout manager and 8dp
 * spacing. It then wires the header clicks, sets the adapter and attaches the scaler to the same
 * RecyclerView. bind writes the section title and replaces the adapter's items from the card's
 * childList.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.databinding.ItemHomeContextHolderMarginEnd0Binding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.widget.gallery.effect.CardGalleryScaler
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.adapter.child.InformationAdapter
import router.RouterUtils

class HomeContextInformationViewHolder(binding: ItemHomeContextHolderMarginEnd0Binding) :
    ViewBindingViewHolder<ItemHomeContextHolderMarginEnd0Binding>(binding) {

    private val effect : CardGalleryScaler
    private val adapter : InformationAdapter

    init {
        // Built from a 15dp value and the 248dp item width, in that order; the width must match
        // the item layout for the scaling to line up.
        effect = CardGalleryScaler(
            ScreenUtils2.dpToPx(itemView.context, 15f),
            ScreenUtils2.dpToPx(itemView.context, 248f)
        )

        val dataSet = arrayListOf<WaterfallFlowCardBody>()
        adapter = InformationAdapter(dataSet)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                TransparentDecoration(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    ScreenUtils2.dpToPx(itemView.context, 8f)
                )
            )
        }

        // The header container and the more icon both open the same news collection screen, so
        // tapping either behaves alike.
        binding.header.containerLayout.setOnClickListener(::onMoreClick)
        // The more icon is made visible here, unlike in HomeContextRecommendHeaderViewHolder,
        // which hides it.
        binding.header.moreImage.visibility = View.VISIBLE
        binding.header.moreImage.setOnClickListener(::onCollapseClick)

        binding.recycler.adapter = adapter
        // Attached after the adapter is set, so the scaler works on a RecyclerView that already
        // has its layout manager, decoration and adapter.
        effect.attachToRecyclerView(binding.recycler)

    }

    private fun onMoreClick(view: View) {
        RouterUtils.openNewsCollection()
    }

    private fun onCollapseClick(view: View) {
        RouterUtils.openNewsCollection()
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        LogUtils.debug("body:$body, position:$position")

        binding.header.titleText.text = body.title

        // 设置列表数据
        body.childList?.also {
            // Runs only for a non-null childList; otherwise the list is cleared so the recycled
            // holder does not keep the items of the card bound before.
            adapter.replaceItems(it)
        } ?: adapter.replaceItems(arrayListOf())
    }

}
