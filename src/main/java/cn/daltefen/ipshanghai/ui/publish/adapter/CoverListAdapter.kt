/*
 * Shows a list of bitmaps, one per row inflated from the given layout, with each row's image view
 * set from the bitmap at its position; setBitmaps swaps in a whole new list and redraws every row.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.evderio.ningbo.R

class CoverListAdapter(private val layoutId: Int = R.layout.D3) :
    RecyclerView.Adapter<CoverListAdapter.VH>() {

    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list appear
     * after the next notify.
     */
    private var bitmaps: List<Bitmap> = ArrayList()

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setBitmap(bitmaps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VH(view)
    }

    fun setBitmaps(items: ArrayList<Bitmap>) {
        bitmaps = items
        notifyDataSetChanged()
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = itemView.findViewById(R.id.p0)

        fun setBitmap(data: Bitmap) {
            imageView.setImageBitmap(data)
        }
    }
}
