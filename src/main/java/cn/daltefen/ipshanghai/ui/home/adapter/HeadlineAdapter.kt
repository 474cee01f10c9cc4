/*
 * Feeds waterfall-flow cards into a banner. The base BannerAdapter receives the card list, and
 * this class inflates the headline banner item layout for each holder and binds each card with its
 * realPosition.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ItemHeadlineBannerHolderBinding
import cn.daltefen.android.banner.adapter.BannerAdapter
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HeadlineViewHolder

class HeadlineAdapter(dataSet: ArrayList<WaterfallFlowCardBody>) :
    BannerAdapter<WaterfallFlowCardBody, HeadlineViewHolder>(dataSet) {

    override fun onBindView(
        holder: HeadlineViewHolder,
        data: WaterfallFlowCardBody,
        realPosition: Int,
        size: Int
    ) {
        holder.bind(data, realPosition)
    }

    /**
     * Every holder uses the same layout, because viewType does not change what is inflated.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HeadlineViewHolder {
        val view = ItemHeadlineBannerHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeadlineViewHolder(view)
    }
}
