/*
 * Builds the home feed as one flat list of rows, each tagged with an integer view type and a card
 * body, and renders each tag with its own holder. updateContent rebuilds the list from headline
 * banners, highlight banners and nodes, appendItems adds a page at the end, and both can close
 * with a load-state footer. Banner, spacer and footer rows carry an empty body, and the banner
 * holders read headlineItems and highlightItems instead. onCreateViewHolder dispatches on the
 * stored tag and onBindViewHolder on the holder class.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemHomeContextHolderChildHeaderBinding
import cn.com.evderio.ningbo.databinding.ItemHomeContextHolderMarginEnd0Binding
import cn.com.evderio.ningbo.databinding.ItemHomeContextRecommendDistancBinding
import cn.com.evderio.ningbo.databinding.ItemHomeHeadlinesHolderBinding
import cn.com.evderio.ningbo.databinding.ItemHomeHighlightHolderBinding
import cn.com.evderio.ningbo.databinding.ItemRecommendNewsHolderByImgBigBinding
import cn.com.evderio.ningbo.databinding.ItemRecommendNewsHolderByImgLeftBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.advertise.viewholder.HomeAdvertiseViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.RecommendNewsByImgGigViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.RecommendNewsByImgLeftViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HeadlineBannerViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightBannerViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextInformationViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextRecommendDistanceViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextRecommendHeaderViewHolder

class HomeContentAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pixel offset of the dimension resource g, read once from the application resources when the
     * adapter is built. It is used as the start and end margin of card, advertisement and spacer
     * holders.
     */
    private val spacing = ActivityUtils.getApplication().resources.getDimensionPixelOffset(R.dimen.g)

    /**
     * Holds the most recently created headline banner holder so outside code can reach it. It
     * stays null until one has been created.
     */
    var headlineHolder: HeadlineBannerViewHolder? = null

    /**
     * Copy of the latest headline banners. The single headline row binds this whole list.
     */
    private val headlineItems = ArrayList<WaterfallFlowCardBody>()

    private val highlightItems = ArrayList<WaterfallFlowCardBody>()

    /**
     * Rows in display order: first is the view type tag and second is the card bound to it.
     */
    private val items: ArrayList<Pair<Int, WaterfallFlowCardBody>> = ArrayList()



    /**
     * 构建 子元素
     * 构建卡片与卡片之间的距离
     * 构建卡片距离顶部的距离
     *
     * @param list
     * @param mIsHead
     * @return
     */
    private fun buildItems(
        list: ArrayList<WaterfallFlowCardBody>?,
        mIsHead: Boolean
    ): ArrayList<Pair<Int, WaterfallFlowCardBody>> {
        val temp = ArrayList<Pair<Int, WaterfallFlowCardBody>>()
        // A leading spacer separates an appended page from the rows already shown. updateContent
        // passes false because its children follow their header directly.
        if (mIsHead){
            // distance spacer
            temp.add(Pair(10011, WaterfallFlowCardBody()))
        }
        // lastIndex is -1 for an empty list and null falls back to 0, so in both cases the loop
        // adds nothing. Example: three children give lastIndex 2, so spacers follow indices 0 and
        // 1 but not 2.
        val size = list?.lastIndex ?: 0
        list?.forEachIndexed { index, waterfallFlowCardBody ->
            // big image, left image and advertisement cards
            if (waterfallFlowCardBody.cardMode == 3 ||
                waterfallFlowCardBody.cardMode == 4 ||
                waterfallFlowCardBody.cardMode == 9) {
                temp.add(Pair(waterfallFlowCardBody.cardMode, waterfallFlowCardBody))
            }
            if (size > index) {
                temp.add(Pair(10011, WaterfallFlowCardBody()))
            }
        }
        return temp
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Known tags pass through unchanged. Any other tag maps to -1000, which has no branch in
     * onCreateViewHolder and so is served by UnknownViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].first){
            1 ->{1} // information
            2 ->{ 2} // recommend header
            3 ->{ 3} // recommend, big image
            4 ->{ 4} // recommend, left image
            10002 ->{ 10002} // load state footer
            10011 ->{ 10011} // distance spacer
            9 ->{ 9} // advertisement
            10004 -> { 10004} // headline banner
            10005 -> { 10005} // highlight banner
            else -> {-1000}
        }
    }

    /**
     * 添加更多
     *
     * @param nodeList
     * @param isEnd
     */
    fun appendItems(nodeList: ArrayList<WaterfallFlowCardBody>?, isEnd: Boolean?) {
        // The page starts with a spacer and keeps only cards of mode 3, 4 and 9.
        val appendList = buildItems(nodeList, true)
        val size = appendList.size
        val start = itemCount
        items.addAll(appendList)
        // A null isEnd is treated like true, so no footer is added.
        if (isEnd == false) {
            items.add(Pair(10002, WaterfallFlowCardBody()))
        }

        // Example: with 10 rows and a 4-row batch, positions 10 to 13 (and a footer after them) are
        // reported as inserted.
        notifyItemRangeInserted(start, itemCount - start)
    }

    fun onAdsChanged(adList: List<AdInfo>?) {
        // Any ad change causes a full rebind of every row, while items stays unchanged.
        notifyDataSetChanged()
    }


    /**
     * replace
     *
     * @param headlineBanners
     * @param highlightBanners
     * @param nodeList
     * @param isEnd
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateContent(
        headlineBanners: MutableList<WaterfallFlowCardBody>?,
        highlightBanners: MutableList<WaterfallFlowCardBody>?,
        nodeList: MutableList<WaterfallFlowCardBody>?,
        isEnd: Boolean?
    ) {
        // All rows and both banner lists are rebuilt from scratch. The headline row comes first if
        // there is one, then the highlight row, then the node rows.
        items.clear()
        headlineItems.clear()
        if (!headlineBanners.isNullOrEmpty()) {
            headlineItems.addAll(headlineBanners)
            // One row stands for the whole headline list. Its body is empty and its holder reads
            // headlineItems.
            items.add(Pair(10004,WaterfallFlowCardBody()))
        }
        highlightItems.clear()
        if (!highlightBanners.isNullOrEmpty()){
            highlightItems.addAll(highlightBanners)
            items.add(Pair(10005,WaterfallFlowCardBody()))
        }
        if (!nodeList.isNullOrEmpty()) {
            nodeList.forEachIndexed { i, bean ->
                if (bean.cardMode == 9) {
                    // i counts nodes, not rows. So an advertisement that is the first node gets no
                    // spacer above it, even when banner rows come before it.
                    if (i>0){
                        items.add(Pair(10011, WaterfallFlowCardBody()))
                    }
                    items.add(Pair(9, bean))
                }
                if (bean.cardMode == 1) {
                    items.add(Pair(1, bean))
                }
                if (bean.cardMode == 2) {
                    val childList = bean.childList
                    // The children are copied into a new ArrayList because buildItems takes one. A
                    // null childList yields just the header row.
                    val childNodes = if (childList == null) null else ArrayList(childList)
                    items.add(Pair(2, bean))
                    // Children follow their header with no leading spacer. Example: nodes [mode 1,
                    // mode 9, mode 2 with two mode 3 children] give the rows 1, 10011, 9, 2, 3,
                    // 10011, 3.
                    items.addAll(buildItems(childNodes, false))
                }
            }
        }
        // No footer is shown when the feed is empty or when isEnd is null or true.
        if (isEnd == false && items.size > 0) {
            items.add(Pair(10002, WaterfallFlowCardBody()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, not by the stored tag. Spacer, footer and unknown holders
        // match no branch and are left as created.
        when (holder) {
            is HomeContextInformationViewHolder -> {
                val bean = items[position].second
                holder.bind(bean, position)
            }

            is HeadlineBannerViewHolder -> {
                // The banner holder receives the whole headline list and its adapter position, not
                // a single card.
                holder.setData(headlineItems, position)
            }
            is cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightBannerViewHolder -> {
                holder.bindData(highlightItems,position)
            }
            is HomeContextRecommendHeaderViewHolder -> {
                val bean = items[position].second
                holder.bind(bean, position)
            }

            is RecommendNewsByImgGigViewHolder -> {
                val bean = items[position].second
                holder.bind(bean, position)
            }

            is RecommendNewsByImgLeftViewHolder -> {
                val bean = items[position].second
                holder.bind(bean, position)
            }

            is HomeAdvertiseViewHolder -> {
                val bean = items[position].second
                holder.bindCard(bean, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Most branches return early. The highlight banner branch and the big image branch instead
        // give their last expression as the value of the when, and that value is what gets
        // returned.
        return when (viewType) {
            // information
            1 -> {
                val bind = ItemHomeContextHolderMarginEnd0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = HomeContextInformationViewHolder(bind)
                return holder
            }

            // highlight banner
            10005 ->{
                val bind = ItemHomeHighlightHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightBannerViewHolder(bind)
            }

            // headline banner
            10004 -> {
                val bind = ItemHomeHeadlinesHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = HeadlineBannerViewHolder(bind)
                // This reference is overwritten each time RecyclerView creates another headline
                // holder.
                headlineHolder = holder
                return holder
            }


            // recommend header
            2 -> {
                val bind = ItemHomeContextHolderChildHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HomeContextRecommendHeaderViewHolder(bind)
            }

            // recommend, big image
            3 -> {
                val bind = ItemRecommendNewsHolderByImgBigBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = RecommendNewsByImgGigViewHolder(bind)
                // Cards, advertisements and spacers get spacing as their start and end margin,
                // with zero top and bottom.
                holder.setMargins(spacing,0,spacing,0)
            }

            // recommend, left image
            4 -> {
                val binding = ItemRecommendNewsHolderByImgLeftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = RecommendNewsByImgLeftViewHolder(binding)
                return holder.setMargins(spacing,0,spacing,0)
            }

            // advertisement
            9 -> {
                val holder = HomeAdvertiseViewHolder.create(parent)
                return holder.setMargins(spacing,0,spacing,0)
            }

            // load state footer
            10002 -> NormalFooterHolder.create(parent.context, parent)

            // distance spacer
            10011 -> {
                val bind = ItemHomeContextRecommendDistancBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val holder = HomeContextRecommendDistanceViewHolder(bind)
                return holder.setMargins(spacing,0,spacing,0)
            }

            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }


}
