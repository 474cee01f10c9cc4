/*
 * Runs the group-picture section of a publish screen. A picker dialog feeds the selected images
 * into groupPictureRoot, one GroupPictureItemView per picture, with a trailing placeholder view
 * while fewer than MAX_PICTURES are shown. Uploads go one at a time: after a selection, a removal
 * or an event, startUploadIfNeeded starts the first pending view, but only when no view is in
 * state 0. selectedItems and the container's children share positions. On submit, each uploaded
 * picture becomes parameter data: the first in the main map, the rest as copies added to
 * materialSubmitList.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.core.view.get
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.dialog.SubmitDialogFragment
import cn.daltefen.ipshanghai.ui.mine.dialog.SelectPicDialogFragment
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.ui.publish.dialog.PhotoPreviewDialogFragment
import cn.daltefen.ipshanghai.ui.publish.view.grouppicture.GroupPictureItemView
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import org.greenrobot.eventbus.EventBus
import upload.PublishUploadState as PublishSwitchState
import event.PublishEvent
import publish.state.GroupPhotoState
import publish.state.PublishOptionState

/**
 * Besides the contract driven by the host, it serves as the picker, preview-deletion and
 * submit-dialog callback, so those dialogs report back into the same state.
 */
class SelectGroupPictureCell(rootView: ActivityPublishBinding) :
    MaterialPublishCellContract,
    SelectPicDialogFragment.OnPicSelectedListener,
    SubmitCallback,
    SubmitDialogFragment.SubmitCallback,
    PhotoPreviewDialogFragment.ImageDeleteListener {
    private val binding = rootView
    /**
     * Index i here matches child i of groupPictureRoot while the placeholder stays last, which
     * openPreview and removeItem rely on.
     */
    private var selectedItems = ArrayList<ImageItem>()
    private val context by lazy { binding.root.context }
    private val optionState by lazy { PublishOptionState(binding) }
    /**
     * Set only while checkBeforeSubmit's dialog is showing and cleared in onDismissed;
     * updateSubmitProgress does nothing while it is null.
     */
    private var submitDialog: SubmitDialogFragment? = null

    override fun init() {
        initOption()
        binding.groupPic.setOnClickListener { showPicker() }
    }

    private fun initOption() {
        optionState.showSelectOptions()
    }

    private fun showPicker() {
        (context as AppCompatActivity).apply {
            // The current selection is passed in. onImagesSelected then treats the result as the
            // whole list, with the old items first.
            SelectPicDialogFragment.newInstance(MAX_PICTURES, selectedItems, false)
                .setListener(this@SelectGroupPictureCell)
                .showDialog(supportFragmentManager)
        }
    }

    override fun onImagesSelected(result: ArrayList<ImageItem>) {
        MaterialPublishCellContract.helper.ensureUploadState()
        optionState.attachListener(GroupPhotoState())
        optionState.applySelection()
        // The placeholder is removed first so new views append after the existing pictures. For
        // example, with 3 old pictures and a result of 5, views for indices 3 and 4 are added,
        // then the placeholder returns because 5 < 9.
        binding.groupPictureRoot.children.firstOrNull { (it as GroupPictureItemView).isPlaceholder() }
            ?.let { binding.groupPictureRoot.removeView(it) }
        val paths = result.map { item -> item.uri }
        // Only the newly selected pictures get a view; the existing ones are kept.
        for (i in selectedItems.size until result.size) {
            val view = GroupPictureItemView(context)
            view.setData(paths[i])
            binding.groupPictureRoot.addView(view)
        }
        selectedItems = result
        // At exactly 9 pictures no placeholder is added, so every child is a picture.
        if (result.size < MAX_PICTURES) {
            addPlaceholder()
        }
        startUploadIfNeeded()
        postSubmitState(true)
    }

    private fun startUploadIfNeeded() {
        // Any view in state 0 blocks a new start, which keeps uploads serial.
        val hasUploading =
            binding.groupPictureRoot.children.any { (it as GroupPictureItemView).getState() == 0 }
        if (hasUploading) return

        val waiting =
            binding.groupPictureRoot.children.firstOrNull { (it as GroupPictureItemView).isPendingUpload() } as? GroupPictureItemView
        waiting?.startUpload()
    }

    /**
     * ProgressChanged and MaterialChanged both chain the next upload and refresh the dialog's
     * progress. Other events are ignored.
     */
    override fun onReceiveEvent(event: PublishEvent) {
        when (event) {
            is PublishEvent.ProgressChanged -> {
                startUploadIfNeeded()
                updateSubmitProgress()
                autoDismissSubmitDialog()
            }

            is PublishEvent.ShowPicker -> {
                showPicker()
            }

            is PublishEvent.OpenPreview -> {
                openPreview(event.position)
            }

            is PublishEvent.RemovePicture -> {
                removeItem(event.position)
            }

            is PublishEvent.MaterialChanged -> {
                startUploadIfNeeded()
                notifyPicturesChanged()
                updateSubmitProgress()
                autoDismissSubmitDialog()
                EventBus.getDefault().post(PublishEvent.Refresh)
            }

            else -> {}
        }
    }

    override fun onRetry() {}

    override fun onRelease() {}

    override fun isAgreementTextChecked(): Boolean {
        // True only when the upload state exists and is enabled, and either the helper reports no
        // upload success or some view is in state 1.
        return MaterialPublishCellContract.helper.getUploadState()?.isEnabled() == true && (!MaterialPublishCellContract.helper.isUploadSuccess() || binding.groupPictureRoot.children.any { (it as GroupPictureItemView).getState() == 1 })
    }

    override fun checkBeforeSubmit(): Boolean {
        if (!MaterialPublishCellContract.helper.isUploadSuccess()) return false
        // If any view is still in state 0 or pending, it shows the dialog, pushes the current
        // progress and returns true. Otherwise it returns false.
        if (binding.groupPictureRoot.children.firstOrNull { (it as GroupPictureItemView).getState() == 0 || (it as GroupPictureItemView).isPendingUpload() } != null) {
            val fm = (context as AppCompatActivity).supportFragmentManager
            submitDialog = SubmitDialogFragment.newInstance()
            submitDialog?.setListener(this)
            submitDialog?.showNowIn(fm)
            updateSubmitProgress()
            return true
        }
        return false
    }

    override fun submit(param: ArrayMap<String, Any?>) {
        if (MaterialPublishCellContract.helper.isUploadSuccess()) {
            // Placeholders and views not yet uploaded are filtered out before indexing, so index 0
            // is the first uploaded picture.
            binding.groupPictureRoot.children.filter {
                !(it as GroupPictureItemView).isPlaceholder() && it.isUploaded()
            }.forEachIndexed { index, view ->
                view as GroupPictureItemView
                val extraInfo = view.getPictureExtraInfo()
                // The first picture fills the main parameters, the rest go to the submit list.
                if (index == 0) {
                    // Writes the cover fields straight into the map returned by extractParam.
                    MaterialPublishCellContract.helper.extractParam(param).apply {
                        this["pictureExtraInfo"] = extraInfo
                        this["coverWidth"] = extraInfo?.imageWidth
                        this["coverHeight"] = extraInfo?.imageHeight
                        this["coverUrl"] = extraInfo?.originSrc
                    }
                } else {
                    ArrayMap<String, Any?>().apply {
                        // Each later picture starts from a copy of that same map, then overwrites
                        // the cover fields with its own. The cast assumes param already holds an
                        // ArrayList under materialSubmitList; otherwise it throws.
                        this.putAll(MaterialPublishCellContract.helper.extractParam(param) as Map<String, Any?>)
                        this["pictureExtraInfo"] = extraInfo
                        this["coverWidth"] = extraInfo?.imageWidth
                        this["coverHeight"] = extraInfo?.imageHeight
                        this["coverUrl"] = extraInfo?.originSrc
                    }.also {
                        (param["materialSubmitList"] as ArrayList<Any>).add(it)
                    }
                }
            }
        }
    }

    override fun onMaterialLoaded(data: MaterialBody) {}

    override fun onDetach() {
        selectedItems.clear()
    }

    override fun onImageDeleted(position: Int) {
        removeItem(position)
    }

    override fun onDismissed() {
        submitDialog = null
    }

    private fun removeItem(position: Int) {
        // The same position indexes both the container and selectedItems, so it must be a picture
        // slot, not the placeholder.
        val view = binding.groupPictureRoot[position] as GroupPictureItemView
        selectedItems.removeAt(position)
        binding.groupPictureRoot.removeView(view)
        // Removing the view in state 0 frees the upload slot, so the next pending view is started.
        if (view.getState() == 0) {
            startUploadIfNeeded()
        }
        if (binding.groupPictureRoot.children.firstOrNull { (it as GroupPictureItemView).isPlaceholder() } == null) {
            addPlaceholder()
        }
        // Only the placeholder is left: go back to the option selection.
        if (binding.groupPictureRoot.childCount == 1) {
            optionState.showSelectOptions()
            binding.groupPictureRoot.removeAllViews()
            postSubmitState(false)
        }
        notifyPicturesChanged()
    }

    private fun addPlaceholder() {
        val view = GroupPictureItemView(context)
        // The placeholder gets a drawable resource instead of a picture path. This is how
        // isPlaceholder views are created.
        view.setData(R.drawable.v0)
        binding.groupPictureRoot.addView(view)
    }

    private fun notifyPicturesChanged() {
        val imageUrls = ArrayList<String>()
        // Collects originSrc only from views that have extra info, so the placeholder and views
        // without info are skipped.
        binding.groupPictureRoot.children.forEach {
            (it as GroupPictureItemView).getPictureExtraInfo()?.let { info ->
                imageUrls.add(info.originSrc)
            }
        }
        MaterialPublishCellContract.helper.postEvent(PublishEvent.TagListEvent(imageUrls))
    }

    private fun openPreview(position: Int) {
        val fm = (context as AppCompatActivity).supportFragmentManager
        val previewList = ArrayList<ImageBody>()
        selectedItems.forEach { item ->
            previewList.add(ImageBody().apply { src = item.path ?: "" })
        }
        PhotoPreviewDialogFragment.newInstance(true).apply {
            setImages(previewList, position)
            withListener(this@SelectGroupPictureCell)
        }.showPreview(fm)
    }

    private fun updateSubmitProgress() {
        if (submitDialog == null) return
        val uploadingSize = binding.groupPictureRoot.childCount
        // The placeholder slot does not count when fewer than the maximum are shown.
        val pictureCount = if (uploadingSize < MAX_PICTURES) uploadingSize - 1 else uploadingSize
        val uploadedSize = binding.groupPictureRoot.children.count {
            (it as GroupPictureItemView).isUploaded()
        }
        // Multiplying before the division lets the last picture reach 100.
        submitDialog?.updateProgress(100 * uploadedSize / pictureCount)
    }

    private fun autoDismissSubmitDialog() {
        // The dialog closes once no view is uploading or waiting to upload. onDismissed then clears the
        // reference, which stops updateSubmitProgress.
        if (binding.groupPictureRoot.children.firstOrNull { (it as GroupPictureItemView).getState() == 0 || it.isPendingUpload() } == null) {
            submitDialog?.dismiss()
        }
    }

    private fun postSubmitState(isShow: Boolean) {
        // The update lambda enables or disables the switch state and returns the same instance. A
        // null state passes through unchanged.
        PublishConfigCenter.getInstance().getState(PublishSwitchState::class.java).update { state ->
            state?.setEnabled(isShow)
            state
        }
        EventBus.getDefault().post(PublishEvent.Refresh)
    }

    companion object {
        /**
         * Caps the picker. Reaching it also removes the placeholder, which changes how
         * updateSubmitProgress counts pictures.
         */
        const val MAX_PICTURES = 9
    }
}
