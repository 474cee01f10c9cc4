/*
 * Shows each cover entry in a row inflated from its own layout id, and each row hosts a horizontal
 * snapping list of that entry's bitmaps through CoverListAdapter. Snaps in any row are forwarded
 * from the row holder to the one listener set on the outer adapter. The add and get methods work
 * only on the first entry's bitmap list, which the first row's inner adapter also holds, so
 * additions show once the outer notify rebinds that row.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.ScreenUtils2 as DisplayUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.CoverListData
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView

import com.github.rubensousa.recyclerviewsnap.adapter.LinearEdgeDecoration

class SnapListAdapter : RecyclerView.Adapter<SnapListAdapter.VH>() {

    private var snapListener: GravitySnapHelper.SnapListener? = null
    private var covers = listOf<CoverListData>()

    override fun getItemCount(): Int {
        return covers.size
    }

    // The layout id doubles as the view type and is inflated in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        return covers[position].layoutId
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(covers[position])
    }

    /**
     * Requires setCovers with at least one entry first; with an empty list, covers[0] throws.
     */
    fun addBitmapAt(position: Int, bitmap: Bitmap) {
        covers[0].datas.add(position, bitmap)
        notifyDataSetChanged()
    }

    fun addBitmap(bitmap: Bitmap) {
        covers[0].datas.add(bitmap)
        notifyDataSetChanged()
    }

    fun getBitmap(position: Int): Bitmap {
        return covers[0].datas[position] as Bitmap
    }

    /**
     * Each holder keeps the listener present when it is created, so setSnapListener must come
     * before rows are created for it to reach every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return VH(view).apply {
            setListener(snapListener)
        }
    }

    fun setCovers(list: List<CoverListData>) {
        covers = list
        notifyDataSetChanged()
    }

    fun setSnapListener(l: GravitySnapHelper.SnapListener?) {
        snapListener = l
    }


    class VH(view: View) : RecyclerView.ViewHolder(view),
        GravitySnapHelper.SnapListener {
        private val recyclerView: GravitySnapRecyclerView =
            view.findViewById(R.id.a9)
        private val layoutManager: LinearLayoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        private val snapHelper: GravitySnapHelper = recyclerView.snapHelper
        private val coverAdapter: CoverListAdapter = CoverListAdapter()
        private var currentData: CoverListData? = null
        private var listener: GravitySnapHelper.SnapListener? = null

        init {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = coverAdapter
            recyclerView.clipChildren = false
            recyclerView.setSnapListener(this)
        }

        private fun updateItemDecoration() {
            val itemDecorationCount = recyclerView.itemDecorationCount
            // Removing index 0 once per existing decoration clears them all, so repeated binds
            // never stack edge paddings.
            for (i in 0 until itemDecorationCount) {
                recyclerView.removeItemDecorationAt(0)
            }

            // Screen width minus 96dp; on a 1080px screen at density 3 that is 1080 - 288 = 792px,
            // passed as the decoration's second argument.
            val padding = DisplayUtils.getScreenWidth() - ScreenUtils2.dp2px(ActivityUtils.getContext(), 96f)
            val decoration =
                LinearEdgeDecoration(0, padding, 0)
            recyclerView.addItemDecoration(decoration)
        }

        fun bind(snapList: CoverListData) {
            currentData = snapList
            coverAdapter.setBitmaps(snapList.datas)
            // Snap settings are reapplied on every bind, snapping items to the start edge.
            snapHelper.setSnapToPadding(false)
            snapHelper.setGravity(Gravity.START, false)
            snapHelper.setScrollMsPerInch(100f)
            snapHelper.setMaxFlingSizeFraction(-1f)
            snapHelper.setSnapLastItem(true)

            updateItemDecoration()
        }

        fun setListener(l: GravitySnapHelper.SnapListener?) {
            listener = l
        }

        /**
         * Called by the inner list's snap helper, registered with setSnapListener(this) in init; a
         * null listener drops the event.
         */
        override fun onSnap(position: Int) {
            listener?.onSnap(position)
        }
    }
}
