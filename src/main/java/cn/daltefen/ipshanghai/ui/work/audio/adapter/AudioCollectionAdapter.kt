/*
 * Maps a fixed list of GroupMaterialBody entries to collection rows, one
 * AudioCollectionContentViewHolder per entry, using a single view type.
 */
package cn.daltefen.ipshanghai.ui.work.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAudoCollectionChildBinding
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.ui.work.audio.viewholder.AudioCollectionContentViewHolder

/**
 * @des 合辑
 */
class AudioCollectionAdapter(private val items: List<GroupMaterialBody>) : RecyclerView.Adapter<AudioCollectionContentViewHolder>() {
	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: AudioCollectionContentViewHolder, position: Int) {
		// Binding stores the entry in the holder, where its tap handler later reads it.
		holder.bind(items[position])
	}

	/**
	 * The row is inflated with attachToParent false because RecyclerView adds the row view itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioCollectionContentViewHolder {
		return AudioCollectionContentViewHolder(ItemAudoCollectionChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
}
