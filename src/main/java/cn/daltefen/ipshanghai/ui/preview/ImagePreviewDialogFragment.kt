/*
 * Shows a full-screen, swipeable preview of a list of pictures and lets the user save the one on
 * screen. A caller builds it with newInstance, gives it the pictures and the start page through
 * setData, then shows it with showDialog. onViewCreated wires up the pager, the page counter and
 * the save button. Pressing save disables the button and asks for storage permission. On a grant,
 * the current page's ImageBody goes to the view model, and the button is enabled again on a
 * denial, on an empty list or null item, or when saveResult arrives.
 */
package cn.daltefen.ipshanghai.ui.preview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogPreviewBinding
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.android.base.fragment.DialogFragment
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.ui.preview.adapter.ImagePreviewAdapter
import cn.daltefen.ipshanghai.ui.preview.viewmodel.ImagePreviewViewModel
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.gyf.immersionbar.ImmersionBar

class ImagePreviewDialogFragment : DialogFragment() {

    /**
     * Null until setData or a restore from saved state fills it; initViews falls back to an empty
     * list.
     */
    private var images: List<ImageBody>? = null
    private lateinit var binding: DialogPreviewBinding

    var adapter: ImagePreviewAdapter? = null
    /**
     * Start page; it is read from the pager again only when state is saved.
     */
    private var position: Int = 0

    /**
     * Created on first use and scoped to this fragment, so saveImage and the saveResult observer
     * work on the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(ImagePreviewViewModel::class.java)
    }

    private fun initViews() {
        // The lambda given to the adapter dismisses the whole dialog whenever the adapter calls
        // it.
        adapter = ImagePreviewAdapter(images ?: arrayListOf()) {
            dismiss()
        }
        binding.previewBanner.setAdapter(adapter)
        // Posted so the jump runs on a later pass of the message queue, after the adapter is
        // attached. With no smooth scroll, position 2 goes straight to the third picture.
        binding.previewBanner.post { scrollToPosition() }
        binding.previewBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Pages are zero-based, so page 0 of 5 pictures reads 1/5.
                binding.numberText.text = "${position + 1}/${images?.size}"
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Sets the counter for the start position before any page change happens.
        binding.numberText.text = "${position + 1}/${images?.size}"
    }

    private fun scrollToPosition() {
        binding.previewBanner.setCurrentItem(position, false)
    }

    private fun isImageEmpty(): Boolean {
        // Empty means there is no adapter, there are no items, or there is a single item whose src
        // is null or blank. One item with a blank src counts as empty, but two such items do not.
        return adapter == null || adapter!!.itemCount <= 0 || (adapter!!.itemCount == 1 && ((adapter!!.getData(0) as? ImageBody)?.src.isNullOrBlank()))
    }

    private fun onDownloadClick() {
        // Disabled first so repeated taps cannot start several requests while the permission is
        // pending; the paths below enable it again.
        binding.saveImage.isEnabled = false
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        requestPermissions(requireActivity(), "3") { granted ->
            onPermissionResult(granted)
        }
    }

    private fun onPermissionResult(granted: Boolean?) {
        if (granted!!) {
            saveImage()
        } else {
            binding.saveImage.isEnabled = true
            // Only a permanent denial leads to the settings dialog, because the system will not
            // ask again; a plain denial just shows a short toast.
            if (PermissionUtils.isPermanentlyDenied(requireContext(), *getStoragePermissions())) {
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.r1)
                    .setMessage(R.string.u1)
                    .setPositiveButton(R.string.v0) { dialog, _ -> onSettingsConfirm(dialog, 0) }
                    .setNegativeButton(R.string.v) { dialog, _ -> onSettingsCancel(dialog, 0) }
                    .show()
            } else {
                ToastHelper.showShortResToast(R.string.l0)
            }
        }
    }

    private fun onSettingsConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Opens this app's details page in the system settings, where storage can be granted by
        // hand.
        AppPackageHelper.openAppDetailsSettings(AppPackageHelper.getAppPackageName())
    }

    private fun onSettingsCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun saveImage() {
        // There is nothing to save in an empty list, so the button is freed at once.
        if (adapter?.itemCount == 0) {
            binding.saveImage.isEnabled = true
            return
        }
        // Saves the page the pager shows now, not the start position passed to setData.
        val imageBody = adapter!!.getData(binding.previewBanner.currentItem)
        if (imageBody != null)
            // The button stays disabled until saveResult reports back to the observer set in
            // onViewCreated.
            viewModel.saveImage(imageBody)
        else
            binding.saveImage.isEnabled = true
    }

    /**
     * Must be called before the view is created, because initViews reads these fields (a copy made
     * again by the system reads them from its saved state). It returns
     * this so calls can chain, as in newInstance().setData(list, 2).showDialog(fm).
     */
    fun setData(images: List<ImageBody>, position: Int = 0): ImagePreviewDialogFragment {
        this.images = images
        this.position = position
        return this
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, ImagePreviewDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)
        // Made again by the system (a turn of the screen, a restored process): the pictures and
        // page come from the saved state, as setData was not called on this copy.
        savedInstanceState?.getStringArrayList("srcs")?.let { srcs ->
            images = srcs.map { ImageBody().apply { src = it } }
            position = savedInstanceState.getInt("position")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The preview shows only each picture's src.
        images?.let { list -> outState.putStringArrayList("srcs", list.mapTo(ArrayList()) { it.src }) }
        // Before the view exists the pager has no page, so the start position is saved instead.
        // After a swipe to index 3, a restore opens on index 3.
        outState.putInt("position", if (::binding.isInitialized) binding.previewBanner.currentItem else position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPreviewBinding.inflate(inflater)
        // rootContainer becomes the dialog's content; isImageEmpty may later make it close the
        // dialog on a tap.
        return binding.rootContainer
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // 使 Dialog 全屏
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.X)
            .init()

        initViews()

        binding.saveImage.setOnClickListener {
            onDownloadClick()
        }

        // Observed with the fragment as lifecycle owner. Each result shows a long toast on success
        // or a short one on failure, then frees the save button.
        viewModel.saveResult.observe(this) { result ->
            if (result!!) {
                ToastHelper.showLongResToast(R.string.S1)
            } else {
                ToastHelper.showShortResToast(R.string.R1)
            }
            binding.saveImage.isEnabled = true
        }

        // Checked after initViews so the adapter exists. With nothing to show, the pager is hidden
        // and a tap anywhere closes the dialog.
        if (isImageEmpty()) {
            binding.previewBanner.visibility = View.INVISIBLE
            binding.rootContainer.setOnClickListener { dismiss() }
        }
    }

    companion object {
        /**
         * Takes no arguments; setData supplies the pictures after construction.
         */
        fun newInstance(): ImagePreviewDialogFragment {
            return ImagePreviewDialogFragment()
        }
    }
}
