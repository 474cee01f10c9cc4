/*
 * Renders feedback picture items with BaseQuickAdapter. The add tile shows an add icon, and every
 * other item is loaded by Glide into the picture view.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.evderio.ningbo.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Items are either picture sources for Glide or the Int R.drawable.v0, which FeedbackActivity adds
 * to mark the add tile.
 */
class FeedbackAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_feedback_pic) {
    /**
     * Registers the delete icon so that its clicks reach the adapter's child click listener.
     */
    init { addChildClickViewIds(R.id.delete_pic) }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val mImagePic = helper.itemView.findViewById<ImageView>(R.id.image_pic)
        val mAddPic = helper.itemView.findViewById<ImageView>(R.id.add_pic)
        val mAddPicHolder = helper.itemView.findViewById<ViewGroup>(R.id.add_pic_holder)
        val mDeletePic = helper.itemView.findViewById<View>(R.id.delete_pic)

        // Both branches set every visibility, because a recycled row may have shown the other kind
        // of item.
        if (item == R.drawable.v0) {// add pic holder
            mAddPic.setImageResource(R.drawable.ic_add_pic)
            mDeletePic.visibility = View.GONE
            mAddPicHolder.visibility = View.VISIBLE
            mImagePic.visibility = View.GONE
        } else {
            // Glide gets the item as it is, so any item other than the add marker must be a source
            // Glide can load.
            Glide.with(helper.itemView.context).load(item).into(mImagePic)
            mDeletePic.visibility = View.VISIBLE
            mAddPicHolder.visibility = View.GONE
            mImagePic.visibility = View.VISIBLE
        }
    }
}
