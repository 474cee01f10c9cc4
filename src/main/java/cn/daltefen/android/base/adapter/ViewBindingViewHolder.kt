/*
 * RecyclerView holder that keeps a ViewBinding and uses its root as the item view.
 */
package cn.daltefen.android.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder<T: ViewBinding>(val binding: T): RecyclerView.ViewHolder(binding.root)
