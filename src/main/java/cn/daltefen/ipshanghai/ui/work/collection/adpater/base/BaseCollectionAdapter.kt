/*
 * Base adapter for collection lists whose subclasses fill items: view type 10001 builds a title
 * row whose measured height goes to heightListener, 10002 builds the footer, and any other type
 * gets a placeholder holder.
 */
package cn.daltefen.ipshanghai.ui.work.collection.adpater.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.HeightListener
import cn.com.evderio.ningbo.databinding.ItemCollectionTitleBinding
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.collection.viewholder.NormalCollectionTitleViewHolder

/**
 * @des 合集列表
 */
open class BaseCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * 子类需要使用的数据实体
	 */
	val items = ArrayList<Any>()

	/**
	 * footer数据 第1个值为类型 第2个值为文案
	 */
	var footer: Pair<Int, String>? = null

	/**
	 * 高度变化监听
	 */
	var heightListener: HeightListener? = null

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {

			10001 -> {
				val binding = ItemCollectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				val simpleCollectionTitleViewHolder = NormalCollectionTitleViewHolder(binding)
				// Posted so that measuredHeight is read after layout; it runs once per created
				// holder, not once per bind.
				binding.titleLayout.post { postTitleHeight(binding) }
				simpleCollectionTitleViewHolder
			}
			10002 -> NormalFooterHolder.create(parent.context, parent)
			else -> {
				return UnknownViewHolder.create(parent.context, parent)
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Only title holders are bound, with the item cast to GroupDetailBody; footer and unknown
		// holders keep what their factories built.
		when (holder) {
			is NormalCollectionTitleViewHolder -> {
				holder.bind(items[position] as GroupDetailBody)
			}
		}
	}

	/**
	 * 更新列表footer（没有下一页时添加到末尾）
	 * @param pageBody 通用pageBody
	 */
	fun updateFooter(pageBody: PageBody<*>) {
		// 是否有下一页 有的话不处理footer
		if (!pageBody.hasNext) {
			// 如果为空则新建footer
			if (footer == null) {
				// The first value matches the footer view type in onCreateViewHolder. Later calls
				// remove this same Pair and append it again. For example, items [a, b, footer]
				// with a new page c, d added become [a, b, footer, c, d], and updateFooter then
				// gives [a, b, c, d, footer].
				footer = Pair(10002, "")
			} else {
				// 找到原位置及数据移除下来
				items.remove(footer!!)
			}
			// 加载完成为到底了
			items.add(footer!!)
		}
	}

	/**
	 * 获取 设置title高度
	 */
	private fun postTitleHeight(binding: ItemCollectionTitleBinding) {
		heightListener?.onHeightChanged(binding.titleLayout.measuredHeight)
	}
}
