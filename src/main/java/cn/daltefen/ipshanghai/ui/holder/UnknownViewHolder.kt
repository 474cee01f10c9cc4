/*
 * Wraps the binding for a card whose mode is unknown. create inflates it without attaching, using
 * a context the caller passes. The require rejects an Application context with
 * IllegalArgumentException, so the layout is never inflated from one.
 */
package cn.daltefen.ipshanghai.ui.holder

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ItemCardModeUnknownHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder

class UnknownViewHolder(
    binding: ItemCardModeUnknownHolderBinding
) : ViewBindingViewHolder<ItemCardModeUnknownHolderBinding>(binding) {
    companion object {
        fun create(context: Context, parent: ViewGroup): UnknownViewHolder {
            require(context !is Application) {
                "context must isn't Application"
            }
            return UnknownViewHolder(
                ItemCardModeUnknownHolderBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }
}
