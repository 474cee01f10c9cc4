/*
 * Shows a full-screen, swipeable preview of a list of images, opening at a chosen index, with a
 * "current/total" counter and an optional delete button. Callers build it with newInstance, which
 * puts the delete flag in the arguments. They call setImages and withListener before showPreview,
 * because initPager reads images and position when the view is created. A delete removes the entry
 * from the same ArrayList the caller passed in, tells the listener the removed index and closes
 * the dialog once the list is empty.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishPhotoPreviewBinding
import cn.daltefen.android.base.fragment.DialogFragment
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.ui.publish.adapter.ImagePreviewAdapter
import com.gyf.immersionbar.ImmersionBar

class PhotoPreviewDialogFragment : DialogFragment() {
    fun interface ImageDeleteListener {
        fun onImageDeleted(position: Int)
    }

    private lateinit var binding: PublishPhotoPreviewBinding
    private var images: ArrayList<ImageBody>? = null
    private var position = 0
    var adapter: ImagePreviewAdapter? = null
    var listener: ImageDeleteListener? = null

    private fun initPager() {
        // A null list falls back to an empty one. The adapter's callback closes the dialog.
        adapter = ImagePreviewAdapter(images ?: arrayListOf()) { dismiss() }
        binding.banner.setAdapter(adapter!!)
        // The jump is posted so that it runs after the pager has laid out with its adapter.
        // Passing false jumps without animation.
        binding.banner.post { scrollToCurrent() }
        // With position 2 and five images this reads "3/5".
        binding.indicatorText.text = "${position + 1}/${images?.size}"
        binding.banner.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.indicatorText.text = "${position + 1}/${images?.size}"
            }
        })
    }

    private fun scrollToCurrent() {
        binding.banner.setCurrentItem(position, false)
    }

    private fun initClickListeners() {
        binding.closeImage.setOnClickListener(::onCloseClick)
        if (arguments?.getBoolean("showDeleteIcon") == true) {
            binding.deleteImage.visibility = View.VISIBLE
            binding.deleteImage.setOnClickListener(::onDeleteClick)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onDeleteClick(v: View) {
        val current = binding.banner.currentItem
        // This is computed before removal. For example, with three images and current 2 it is
        // true. With no list it compares against index 0.
        val deleteLast = current == (images?.size ?: 1) - 1
        images?.removeAt(current)
        adapter?.setData(images)
        // The listener gets the index the image had before it was removed.
        listener?.onImageDeleted(current)
        if (images?.isEmpty() == true) {
            dismiss()
        } else {
            // The update is posted so the pager has applied the new data before currentItem is
            // read.
            binding.banner.post { updateIndicator(deleteLast) }
        }
    }

    private fun updateIndicator(deleteLast: Boolean) {
        // the removed page was the last one, so move to the new last page
        if (deleteLast) {
            // For example, after deleting index 2 of three images the size is 2, so the pager
            // moves to index 1.
            binding.banner.setCurrentItem((images?.size ?: 1) - 1)
        }
        binding.indicatorText.text = "${binding.banner.currentItem + 1}/${images?.size}"
    }

    /**
     * The list is kept by reference, not copied, so deletions also change the caller's list.
     */
    fun setImages(images: ArrayList<ImageBody>, position: Int = 0) {
        this.images = images
        this.position = position
    }

    fun withListener(listener: ImageDeleteListener?): PhotoPreviewDialogFragment {
        this.listener = listener
        return this
    }

    fun showPreview(fm: FragmentManager) {
        // showNow commits the transaction at once, using the class's simple name as the tag.
        super.showNow(fm, PhotoPreviewDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PublishPhotoPreviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared here, so it has to be set again before each show.
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the dialog is sized here to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .barColor(R.color.X).init()
        initPager()
        initClickListeners()
    }

    companion object {

        fun newInstance(showDeleteIcon: Boolean? = false): PhotoPreviewDialogFragment {
            val args = Bundle()
            val fragment = PhotoPreviewDialogFragment()
            // A null flag leaves the argument unset, which initClickListeners reads as false, so
            // the delete icon stays hidden.
            showDeleteIcon?.let { args.putBoolean("showDeleteIcon", it) }
            fragment.setArguments(args)
            return fragment
        }
    }

}
