package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import cn.com.evderio.ningbo.databinding.ItemStateComponentsEmptyBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder

/**
 * 页面状态 空
 *
 */
class ItemStateComponentsEmptyViewHolder(binding: ItemStateComponentsEmptyBinding) :
    ViewBindingViewHolder<ItemStateComponentsEmptyBinding>(binding) {

}
