/*
 * Shows a horizontally scrolling strip of highlight cards inside one home list row. The
 * constructor sizes the strip from computeSize and builds a CardGalleryScaler with the same item
 * width. It then installs a horizontal layout manager, an 8dp transparent spacer and the adapter,
 * and attaches the scaler last. bindData only swaps the adapter's cards. HighlightViewHolder uses
 * the same computeSize, so each card and the strip agree on size.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.databinding.ItemHomeHighlightHolderBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.widget.gallery.effect.CardGalleryScaler
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.adapter.HighlightAdapter

class HighlightBannerViewHolder(binding: ItemHomeHighlightHolderBinding) :
    ViewBindingViewHolder<ItemHomeHighlightHolderBinding>(binding) {
    /**
     * Created on first access, which happens in init when the RecyclerView is given its adapter.
     */
    private val adapter by lazy {
        HighlightAdapter(arrayListOf())
    }
    private val effect : CardGalleryScaler

    init {
        // 计算尺寸
        val (itemWidth, itemHeight) = computeSize()

        // Only the height is set here; the strip's width stays as the layout declares it.
        binding.homeHighlight.layoutParams = binding.homeHighlight.layoutParams.apply {
            height = itemHeight
        }

        effect = CardGalleryScaler(
            ScreenUtils2.dpToPx(itemView.context, 15f),
            itemWidth
        )

        binding.homeHighlight.apply {
            layoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.HORIZONTAL, false
            )
            addItemDecoration(
                TransparentDecoration(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    ScreenUtils2.dpToPx(itemView.context, 8f)
                )
            )
            adapter = this@HighlightBannerViewHolder.adapter
        }

        effect.attachToRecyclerView(binding.homeHighlight)
    }

    fun bindData(dataSet: ArrayList<WaterfallFlowCardBody>, position: Int) {
        adapter.replaceCards(dataSet)
    }

    companion object {

        /**
         * Scales a 345 by 69 card from a 375-wide design to the current screen with integer
         * division. A 375 px screen gives 345 by 69. A 1080 px screen gives 1080 - 86 = 994 wide
         * and 994 * 69 / 345 = 198 high, with each step truncating.
         */
        fun computeSize(): Pair<Int, Int> {
            // 计算尺寸
            val screenWidth = ScreenUtils2.getScreenWidth()
            val itemWidth = screenWidth - screenWidth * 30 / 375
            val itemHeight = itemWidth * 69 / 345
            return itemWidth to itemHeight
        }

    }

}
