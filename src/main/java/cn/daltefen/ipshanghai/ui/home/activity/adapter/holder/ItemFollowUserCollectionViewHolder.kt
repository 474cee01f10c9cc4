/*
 * Shows a horizontally scrolling list of followed users inside one row of an outer list, and opens
 * the full follow collection when its button is tapped. All setup happens once in init, so the
 * adapter passed in is attached when the holder is created, not on each bind, and this holder has
 * no bind method of its own.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemFollowUserCollectionHolderBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowUserAdapter
import router.RouterUtils

/**
 * 关注用户集合holder
 *
 */
class ItemFollowUserCollectionViewHolder(
    binding: ItemFollowUserCollectionHolderBinding,
    adapter: FollowUserAdapter,
) : ViewBindingViewHolder<ItemFollowUserCollectionHolderBinding>(binding) {

    init {
        binding.followUserRecycler.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // The second spacing value is 18dp converted to pixels for the current screen density.
        binding.followUserRecycler.addItemDecoration(
            TransparentDecoration(
                itemView.context, 0, ScreenUtils2.dpToPx(itemView.context, 18F)
            )
        )
        binding.followUserRecycler.adapter = adapter
        // PagerSnapHelper makes a fling settle on one item at a time instead of stopping partway
        // between items.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.followUserRecycler)
        binding.followButton.setOnClickListener(::onMoreClick)
    }

    /**
     * 查看更多
     */
    private fun onMoreClick(view: View) {
        RouterUtils.openFollowCollection()
    }

}
