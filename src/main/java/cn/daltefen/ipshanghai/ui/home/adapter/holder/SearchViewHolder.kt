/*
 * Builds one of two home search-area rows, chosen by viewType at construction: a three-column
 * category grid or a vertical activity list. That choice fixes the layout manager, decoration and
 * adapter type for the holder's life. So bindActivities only updates the list on an activity
 * holder, and bindCategories only on a category holder. On the other kind, each one just sets the
 * title and the more link's visibility. Only the activity row gets click listeners.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemHomeSearchHolderBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.widget.TransparentGridDecoration
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.home.adapter.ActivityAdapter
import cn.daltefen.ipshanghai.ui.home.adapter.CategoryAdapter
import router.RouterUtils

class SearchViewHolder(binding: ItemHomeSearchHolderBinding, val width: Int, viewType: Int) :
    ViewBindingViewHolder<ItemHomeSearchHolderBinding>(binding) {

    init {
        // 10006: category grid, otherwise activity list
        if (viewType == 10006) {
            binding.recycler.apply {
                layoutManager =
                    GridLayoutManager(itemView.context, 3, GridLayoutManager.VERTICAL, false)
                // One dimension is passed as both spacing arguments of the grid decoration.
                val space = itemView.context.resources.getDimensionPixelSize(R.dimen.h)
                addItemDecoration(
                    TransparentGridDecoration(itemView.context, 3, space, space)
                )
            }
            val dataSet = arrayListOf<ChannelBody>()
            // The width from the constructor is handed to the adapter; this holder does not use it
            // otherwise.
            binding.recycler.adapter = CategoryAdapter(dataSet, width)
        } else {
            binding.recycler.apply {
                layoutManager = LinearLayoutManager(
                    itemView.context, LinearLayoutManager.VERTICAL, false
                )
                addItemDecoration(
                    TransparentDecoration(
                        itemView.context,
                        LinearLayoutManager.VERTICAL,
                        ScreenUtils2.dpToPx(itemView.context, 8f)
                    )
                )
            }

            val dataSet = arrayListOf<WaterfallFlowCardBody>()
            binding.recycler.adapter = ActivityAdapter(dataSet)

            binding.contextMore.setOnClickListener(::onMoreClick)
            // The title has no action of its own: callOnClick runs the more link's listener, so
            // both open the same collection.
            binding.contextTitle.setOnClickListener { onTitleClick(binding, it) }
        }
    }

    private fun onMoreClick(view: View) {
        // "更多"
        RouterUtils.openCategoryCollection(
            0L,
            CategoryCollectionActivity.LINEAR_CARD_TYPE
        )
    }

    private fun onTitleClick(binding: ItemHomeSearchHolderBinding, view: View) {
        binding.contextMore.callOnClick()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindActivities(viewType: Int, position: Int, cardBodyArray: ArrayList<WaterfallFlowCardBody>) {
        binding.contextTitle.text = "活动 Activity"
        binding.contextMore.visibility = View.VISIBLE

        // takeIf filters by adapter type, so this block runs only when the holder was built as an
        // activity list. The whole list is then redrawn because the cards are replaced wholesale.
        binding.recycler.adapter
            ?.takeIf { it is ActivityAdapter }
            ?.also {
                (it as ActivityAdapter).replaceCards(cardBodyArray)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindCategories(viewType: Int, channels: ArrayList<ChannelBody>, position: Int) {
        binding.contextTitle.text = "分类 Category"
        // INVISIBLE keeps the more link's space while the category row offers no more action.
        binding.contextMore.visibility = View.INVISIBLE

        // Same type filter as bindActivities: a holder built as an activity list ignores the
        // channels.
        binding.recycler.adapter
            ?.takeIf { it is CategoryAdapter }
            ?.also {
                (it as CategoryAdapter).replaceChannels(channels)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
    }

}
