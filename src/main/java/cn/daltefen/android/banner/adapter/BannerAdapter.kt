package cn.daltefen.android.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of a [cn.daltefen.android.banner.Banner]: one per item of its data.
 */
abstract class BannerAdapter<T, VH : RecyclerView.ViewHolder>(data: List<T>) : RecyclerView.Adapter<VH>() {

    private val items = ArrayList(data)
    private var listener: ((data: T, position: Int) -> Unit)? = null

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindView(holder: VH, data: T, position: Int, size: Int)

    /** Told of a tap on a page, with its item and position. */
    fun setOnBannerListener(listener: (data: T, position: Int) -> Unit) {
        this.listener = listener
    }

    fun setDatas(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = items[position]
        onBindView(holder, data, position, items.size)
        holder.itemView.setOnClickListener { listener?.invoke(data, position) }
    }
}
