/*
 * Fills the header of the community list with two rows of recommendation views, one row per input
 * list, each view built by RecommendedInformationInflater. Every view opens the personal page for
 * its userId and then sends a tracking event that carries a type label. The two lists differ only
 * in their target layout and that label. Rebinding clears each layout first, so a recycled holder
 * shows only the latest lists.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.LayoutInflater
import cn.com.evderio.ningbo.databinding.ItemCommunityCardViewHolderHeadBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.OrganizationBody
import router.RouterUtils
import tracker.EventTracker
import organization.RecommendedInformationInflater
import java.util.HashMap

class CommunityHeaderViewHolder(binding: ItemCommunityCardViewHolderHeadBinding) :
    ViewBindingViewHolder<ItemCommunityCardViewHolderHeadBinding>(binding) {

    /**
     * Created once from the item view's context and reused for every inflated row.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)

    /**
     * 推荐人
     * 推荐机构
     * */
    fun bindRecommendations(
        organizations: ArrayList<OrganizationBody>?,
        users: ArrayList<OrganizationBody>?
    ) {

        // Without this clear, each rebind of a recycled holder would add a second copy of every
        // row.
        if (binding.layoutRecommendedPersons.childCount > 0) {
            binding.layoutRecommendedPersons.removeAllViews()
        }
        organizations?.let {
            if (it.isNotEmpty())
                for (organization in organizations) {
                    val headerItemBinding = RecommendedInformationInflater.inflateView(
                        layoutInflater,
                        organization
                    )

                    headerItemBinding.root.setOnClickListener {
                        // The error is logged only when userId is null; the tracking event below
                        // is sent either way.
                        organization.userId?.apply {
                            RouterUtils.openPersonal(this)
                        } ?: LogUtils.error("用户id是null")
                        val paramsMap: HashMap<String, String> = hashMapOf()
                        paramsMap["type"] = "推荐个人"
                        EventTracker.trackEvent("14", paramsMap)
                    }

                    binding.layoutRecommendedPersons.addView(headerItemBinding.root)
                }
        }


        if (binding.layoutRecommendedOrganizations.childCount > 0) {
            binding.layoutRecommendedOrganizations.removeAllViews()
        }
        // A null or empty list leaves this layout empty after the clear above.
        users?.let {
            if (it.isNotEmpty())
                for (user in users) {
                    val headerItemBinding = RecommendedInformationInflater.inflateView(
                        layoutInflater,
                        user
                    )

                    headerItemBinding.root.setOnClickListener {
                        user.userId?.apply {
                            RouterUtils.openPersonal(this)
                        } ?: LogUtils.error("用户id是null")
                        val paramsMap: HashMap<String, String> = hashMapOf()
                        paramsMap["type"] = "推荐机构"
                        EventTracker.trackEvent("14", paramsMap)
                    }

                    binding.layoutRecommendedOrganizations.addView(headerItemBinding.root)
                }
        }
    }
}
