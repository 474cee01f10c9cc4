/*
 * Binds a waterfall card into a list row and handles taps on it. bindCard fills the cover, title,
 * author, watermark, recommend badge and abstract, and keeps the card in a field. The click
 * listeners set in init read that field when tapped, so they act on the most recently bound card.
 * bindWithConsumer also shows a delete icon. Its confirm dialog sends a favorite request with
 * cancel set to true and, on success, passes the card and its current adapter position to the
 * stored callback.
 */
package cn.daltefen.ipshanghai.ui.work.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.net.callback.ApiObserver
import api2.FavoriteApi
import app.request.JsonRequests
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildNoPaddingBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.bumptech.glide.Glide
import router.RouterUtils
import callback.ResultCallback

class ItemRelatedSuggestionChildNoPaddingViewHolder(binding: ItemRelatedSuggestionChildNoPaddingBinding) :
        ViewBindingViewHolder<ItemRelatedSuggestionChildNoPaddingBinding>(binding) {
    init {
        // Listeners are attached once per holder and survive rebinding. A tap on the name is
        // forwarded to the avatar's handler.
        itemView.setOnClickListener { onItemClick(it) }
        binding.avatar.setOnClickListener { onAvatarClick(it) }
        binding.name.setOnClickListener { binding.avatar.callOnClick() }
        binding.imgDelete.setOnClickListener { onDeleteClick(it) }
    }

    private var card: WaterfallFlowCardBody? = null
    private var consumer: ResultCallback<WaterfallFlowCardBody?, Int?>? = null
    fun bindCard(body: WaterfallFlowCardBody, position: Int, canDelete: Boolean = false) {
        this.card = body
        val layoutParams = binding.cover.layoutParams
        val width = body.images?.m_small?.width ?: 0
        val height = body.images?.m_small?.height ?: 0
        // A 600x800 image gives "h,600:800". A missing or zero size leaves the cover's ratio as it
        // was.
        if (layoutParams is ConstraintLayout.LayoutParams && width > 0 && height > 0) {
            layoutParams.dimensionRatio = "h,$width:$height"
            binding.cover.layoutParams = layoutParams
        }
        Glide.with(itemView).load(body.userInfo?.headImg).into(binding.avatar)
        ImageLoader.loadImageWithPlaceholders(body.images?.m_small?.src, binding.cover, R.drawable.z3, R.drawable.y3)
        binding.title.text = HtmlCompat.fromHtml(body.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.name.text = HtmlCompat.fromHtml(body.userInfo?.nickName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The watermark view is shown and filled only when the card has a watermark.
        binding.watermark.visibility = body.watermark?.let { View.VISIBLE } ?: View.GONE
        body.watermark?.let { binding.watermark.watermarkBody = it }
        // With canDelete the user row stays visible even when userInfo is null. Otherwise it shows
        // only when userInfo exists.
        if (canDelete) {
            if (binding.userInfo.visibility != View.VISIBLE) {
                binding.userInfo.visibility = View.VISIBLE
            }
        } else {
            binding.userInfo.visibility = body.userInfo?.let { View.VISIBLE } ?: View.GONE
        }
        body.userInfo?.let { ImageLoader.loadImage(it.headImg, binding.avatar) }
        // INVISIBLE keeps the badge's space, so rows with and without it line up.
        binding.imgTabCategoryRecommend.visibility =
            if (body.recommend == true) View.VISIBLE else View.INVISIBLE
        // A null or blank abstract, such as "  ", hides the description.
        binding.textDesc.visibility = body.abstractInfo?.let {
            if (it.isNotBlank()) View.VISIBLE else View.GONE
        } ?: View.GONE
        binding.textDesc.text = HtmlCompat.fromHtml(body.abstractInfo ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Shows the delete icon and stores the callback that onDeleteClick's success path reports to.
     */
    fun bindWithConsumer(body: WaterfallFlowCardBody, position: Int, consumer2: ResultCallback<WaterfallFlowCardBody?, Int?>, canDelete: Boolean = false) {
        bindCard(body, position, canDelete)
        binding.imgDelete.visibility = View.VISIBLE
        this.consumer = consumer2
    }

    private fun onItemClick(view: View) {
        card?.let {
            RouterUtils.openWaterfallCard(it)
        }
    }

    private fun onAvatarClick(view: View) {
        card?.userInfo?.let {
            RouterUtils.openPersonal(it.userId ?: 0L)
        }
    }

    /**
     * Confirming in the dialog sends the request. Cancelling only closes the dialog.
     */
    private fun onDeleteClick(view: View) {
        val dialog = MessageDialogFragment(itemView.context)
        dialog.setMessage("删除后不可恢复哦")
        dialog.setNegativeText("确定删除吗？")
        dialog.addAction("取消") {
            dialog.dismiss()
        }
        dialog.addButton("确定") {
            // A card with no materialId or cardType is sent with 0 for that value.
            val requestBody = JsonRequests.JsonParamsBuilder()
                .put("materialId", card?.materialId ?: 0L)
                .put("cardType", card?.cardType ?: 0)
                .put("cancel", true)
                .build()
            FavoriteApi.addFavorite(requestBody).subscribe(object :
                ApiObserver<Any>() {
                // Shows the error message, or the fallback text when the throwable has none, then
                // closes the dialog.
                override fun onFailure(throwable: Throwable, isRetry: Boolean) {
                    ToastHelper.showShortToast(throwable.message ?: "取消收藏失败")
                    dialog.dismiss()
                }

                override fun onSuccess(o: Any?) {
                    // Reports the card and its current position (rows above it may have gone since
                    // it was bound) to the consumer from bindWithConsumer. Nothing happens if none
                    // was set.
                    consumer?.onResult(card, bindingAdapterPosition)
                    ToastHelper.showLongToast("取消收藏")
                    dialog.dismiss()
                }
            })
        }
        // The host context must be an AppCompatActivity, or this cast throws.
        dialog.showWithTag((itemView.context as AppCompatActivity).supportFragmentManager)
    }

    companion object {
        /**
         * The row is inflated with the parent's context but not attached, since RecyclerView adds
         * it itself.
         */
        fun create(parent: ViewGroup): ItemRelatedSuggestionChildNoPaddingViewHolder {
            val binding = ItemRelatedSuggestionChildNoPaddingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemRelatedSuggestionChildNoPaddingViewHolder(binding)
        }
    }
}
