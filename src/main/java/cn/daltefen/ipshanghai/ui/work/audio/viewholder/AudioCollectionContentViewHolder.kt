/*
 * Shows one audio entry of a collection with its cover, title and formatted duration, and opens
 * that audio's detail page when the row is tapped. bind stores the entry that the tap handler
 * reads.
 */
package cn.daltefen.ipshanghai.ui.work.audio.viewholder

import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAudoCollectionChildBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

/**
 * @des 合辑
 */
class AudioCollectionContentViewHolder(val binding: ItemAudoCollectionChildBinding) : RecyclerView.ViewHolder(binding.root) {
	/**
	 * Null until the first bind, so an early tap does nothing; each rebind replaces it, so a
	 * recycled row opens the entry it now shows.
	 */
	private var material: GroupMaterialBody? = null

	init {
		itemView.setOnClickListener { onItemClick(it) }
	}

	/**
	 * 点击item
	 */
	private fun onItemClick(view: View) {
		if (material != null) RouterUtils.openAudioWorksDetail(
			ArrayMap<String, Any?>().apply {
				put("contId", material!!.materialId)
			}
		)
	}

	fun bind(bean: GroupMaterialBody) {
		material = bean
		// 封面
		ImageLoader.loadImageWithPlaceholders(bean.coverUrl, binding.ivCover)
		//标题
		binding.tvTitle.text = bean.title
		//时长
		binding.tvDuration.text = DateUtils.formatDuration(bean.duration)
	}
}
