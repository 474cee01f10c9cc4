/*
 * Shows each AttachBody of the given list as a row with its name, and sends taps on the row or its
 * download icon to attachClickListener. Each holder remembers the body it last bound, so the click
 * handlers set once in init act on whatever is currently shown.
 */
package cn.daltefen.ipshanghai.ui.work.american.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAmericanAppendixBinding
import cn.daltefen.ipshanghai.data.AttachBody
import listener.AttachListener

class AmericanAppendixAdapter(private val itemList: ArrayList<AttachBody>): RecyclerView.Adapter<AmericanAppendixAdapter.ViewHolder>() {

    /**
     * The listener is read at click time, so it can be set after holders exist, and while it is
     * null taps do nothing.
     */
    var attachClickListener: AttachListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAmericanAppendixBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemAmericanAppendixBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This stays null until the first bind, and clicks before then are ignored.
         */
        var attachBody: AttachBody? = null

        init {
            binding.ivDownload.setOnClickListener {
                attachBody?.run { attachClickListener?.onAttachClick(this) }
            }
            binding.root.setOnClickListener {
                // A tap on the row reuses the icon's handler, so both report the same body.
                binding.ivDownload.callOnClick()
            }
        }

        fun bind(attachBody: AttachBody) {
            this.attachBody = attachBody
            binding.tvDownloadName.text = attachBody.name
        }
    }
}
