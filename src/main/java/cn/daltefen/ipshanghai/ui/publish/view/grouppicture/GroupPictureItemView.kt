/*
 * Shows either one picked picture or the "add" tile, and runs that picture's upload. setData(uri)
 * resets the view to a waiting picture, and setData(resId) turns it into the tile. startUpload
 * moves a picture from waiting to uploading. The uploader's callbacks then move it to uploaded,
 * keeping the returned PictureExtraInfo, or to failed, and each change is mirrored on the
 * UploadStateMaskView. Changes are not returned to a caller but posted as a PublishEvent through
 * MaterialPublishCellContract: progress and failure as ProgressChanged, success and a retry as
 * MaterialChanged.
 */
package cn.daltefen.ipshanghai.ui.publish.view.grouppicture

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.PublishItemGroupPictureBinding
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCellContract
import com.bumptech.glide.Glide
import event.PublishEvent

/**
 * One picture of a picture set on the publish screen, with its upload state (waiting, uploading,
 * uploaded, failed), or the trailing "add" tile. Taps post the screen's events: the tile opens the
 * picker, a picture its preview, its close button removes it, a failed mask retries it.
 */
class GroupPictureItemView(context: Context) : FrameLayout(context) {

    /**
     * Inflated without attaching, then added in init as this frame's only child.
     */
    private val binding = PublishItemGroupPictureBinding.inflate(LayoutInflater.from(context), this, false)
    private var uri: Uri? = null
    private var placeholder = false
    /**
     * Starts as waiting; the constants below hold the numbers that getState returns.
     */
    private var state = STATE_WAITING
    /**
     * Set only by a successful upload.
     */
    private var pictureExtraInfo: PictureExtraInfo? = null

    init {
        addView(binding.root)
        binding.addLayout.setOnClickListener { post(PublishEvent.ShowPicker) }
        binding.addImage.setOnClickListener { post(PublishEvent.ShowPicker) }
        binding.coverImage.setOnClickListener { post(PublishEvent.OpenPreview(position())) }
        binding.closeImage.setOnClickListener { post(PublishEvent.RemovePicture(position())) }
        // Only a failed picture reacts. The tap puts it back to waiting and posts MaterialChanged;
        // it does not call startUpload itself.
        binding.uploadMask.setOnClickListener {
            if (state == STATE_FAILED) {
                state = STATE_WAITING
                binding.uploadMask.showWaiting()
                post(PublishEvent.MaterialChanged)
            }
        }
    }

    /** A picture, waiting to be uploaded. */
    fun setData(uri: Uri?) {
        this.uri = uri
        placeholder = false
        state = STATE_WAITING
        binding.coverLayout.isVisible = true
        binding.coverImage.isVisible = true
        binding.closeImage.isVisible = true
        binding.addLayout.isVisible = false
        binding.addImage.isVisible = false
        Glide.with(binding.coverImage).load(uri).into(binding.coverImage)
        binding.uploadMask.showWaiting()
    }

    /** The "add" tile. */
    fun setData(@DrawableRes resId: Int) {
        placeholder = true
        binding.coverLayout.isVisible = false
        binding.coverImage.isVisible = false
        binding.closeImage.isVisible = false
        binding.uploadMask.hide()
        binding.addLayout.isVisible = true
        binding.addImage.isVisible = true
        binding.addImage.setImageResource(resId)
    }

    fun isPlaceholder() = placeholder

    /** 0 uploading, 1 uploaded, 2 failed; waiting otherwise. */
    fun getState() = state

    /**
     * The tile is never pending, even though setData(resId) leaves state as it was.
     */
    fun isPendingUpload() = !placeholder && state == STATE_WAITING

    fun isUploaded() = state == STATE_UPLOADED

    fun getPictureExtraInfo() = pictureExtraInfo

    fun startUpload() {
        // A view that never got a picture, or got a null one, has nothing to upload and keeps its
        // state.
        val uri = uri ?: return
        state = STATE_UPLOADING
        binding.uploadMask.showProgress(0)
        // Reads only the image's width and height, without decoding pixels; a stream that cannot
        // be opened or read is swallowed by runCatching.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
        // A size that could not be read, left negative in the options, is sent as 0.
        OssImageUploader.uploadImage(uri, maxOf(bounds.outWidth, 0), maxOf(bounds.outHeight, 0),
            object : OssImageUploader.UploadListener {
                override fun onProgress(percent: Int) {
                    binding.uploadMask.showProgress(percent)
                    post(PublishEvent.ProgressChanged)
                }

                override fun onSuccess(info: PictureExtraInfo) {
                    state = STATE_UPLOADED
                    pictureExtraInfo = info
                    binding.uploadMask.hide()
                    post(PublishEvent.MaterialChanged)
                }

                override fun onFailure() {
                    state = STATE_FAILED
                    binding.uploadMask.showFailure()
                    post(PublishEvent.ProgressChanged)
                }
            })
    }

    /**
     * The index among the parent's children, or -1 when detached. It is computed on each tap
     * rather than stored, so it follows removals.
     */
    private fun position() = (parent as? ViewGroup)?.indexOfChild(this) ?: -1

    private fun post(event: PublishEvent) = MaterialPublishCellContract.postEvent(event)

    private companion object {
        const val STATE_WAITING = -1
        const val STATE_UPLOADING = 0
        const val STATE_UPLOADED = 1
        const val STATE_FAILED = 2
    }
}
