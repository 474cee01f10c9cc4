/*
 * Wraps a web content view in a list row: the change listener is attached once when the holder is
 * created, bind loads a ContentExtraInfoBody into the view, and release hands straight through to
 * the view's own release.
 */
package cn.daltefen.ipshanghai.ui.work.american.viewholder

import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAmericanWebContentBinding
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.ui.work.widget.web.WebChangeListener

/**
 * @des 美文内容
 */
class AmericanWebContentViewHolder(
    private val binding: ItemAmericanWebContentBinding,
    onWebChangeListener: WebChangeListener? = null
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.webContentView.setOnWebChangeListener(onWebChangeListener)
    }

    fun bind(body: ContentExtraInfoBody) {
        binding.webContentView.loadContent(body)
    }

    fun release() {
        binding.webContentView.release()
    }
}
