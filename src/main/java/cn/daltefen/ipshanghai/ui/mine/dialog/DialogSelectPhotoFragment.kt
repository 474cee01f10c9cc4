/*
 * Shows a bottom sheet of avatar actions: view the stored head image, pick an image from the
 * album, or close through the camera or cancel button. The album path asks for permission through
 * requestPermissions, then launches a content picker from the host activity, so the picked image
 * returns to the activity rather than to this fragment. cropImage opens a 16:9 UCrop screen that
 * writes a JPEG into the cache directory and returns its result to this fragment.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogFragmentSelectPhotoBinding
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils3
import cn.daltefen.android.base.fragment.PaperBottomSheetDialogFragment
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import callback.SuccessCallback

class DialogSelectPhotoFragment : PaperBottomSheetDialogFragment() {
    interface CancelListener {
        fun onCancel()
    }

    var listener: CancelListener? = null
    private var imageUri: Uri? = null

    /**
     * Inserts an empty row into the media store and returns its Uri, or null when the insert gives
     * none. The external images table is used when external storage is mounted, and the internal
     * table otherwise.
     */
    private fun createImageUri(): Uri? {
        val state = Environment.getExternalStorageState()
        return when (state == Environment.MEDIA_MOUNTED) {
            true -> requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
            false -> requireActivity().contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues()
            )
        }
    }

    private lateinit var binding: DialogFragmentSelectPhotoBinding

    /**
     * Created on first access; onDestroyView disposes it, and touching it there creates it if
     * nothing used it before.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }

    companion object {
        fun newInstance(): DialogSelectPhotoFragment {
            return DialogSelectPhotoFragment()
        }
    }

    private var callback: SuccessCallback<UserBody>? = null
    fun setCallback(consumer: SuccessCallback<UserBody>?): DialogSelectPhotoFragment {
        this@DialogSelectPhotoFragment.callback = consumer
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogFragmentSelectPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            cameraButton.setOnClickListener {
                listener?.onCancel()
                this@DialogSelectPhotoFragment.dismissAllowingStateLoss()
            }
            lookImageButton.setOnClickListener {
                // Builds a one-item list holding the stored user's headImg, or an empty src when
                // no user is stored. It shows the preview with the parent manager because this
                // sheet dismisses itself right after.
                ImagePreviewDialogFragment.newInstance().apply {
                    this.setData(arrayListOf<ImageBody>().apply {
                        this.add(ImageBody().also {
                            it.src =
                                UserBodyDataStore.getUserBody()?.headImg
                                    ?: ""
                        })
                    })
                }.showDialog(this@DialogSelectPhotoFragment.parentFragmentManager)
                this@DialogSelectPhotoFragment.dismissAllowingStateLoss()
            }
            albumButton.setOnClickListener {
                pickFromAlbum()
            }
            cancelButton.setOnClickListener {
                this@DialogSelectPhotoFragment.dismiss()
            }
        }
    }

    private fun openCamera() {
        this.dismiss()
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
        cameraIntent.resolveActivity(requireActivity().packageManager) ?: return
        imageUri = createImageUri() ?: return
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraIntent.addFlags(2)
        startActivityForResult(cameraIntent, 5001)
    }

    private fun pickFromAlbum() {
        // The lambda receives whether access was granted; the sheet stays open until that answer
        // arrives.
        requestPermissions(requireActivity(), "3") {
            onGalleryPermissionResult(it)
        }
    }

    private fun onGalleryPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val album = Intent()
            album.type = "image/*"
            album.action = Intent.ACTION_GET_CONTENT
            // Started from the activity with request code 2, so the activity's result handler
            // receives the picked image, not this fragment's.
            requireActivity().startActivityForResult(album, 2)
        } else {
            ToastHelper.showShortToast("请前往APP设置开启相册和视频访问权限")
        }
        // Dismisses after either outcome, allowing state loss so that no exception is thrown if
        // the host has already saved its state.
        this.dismissAllowingStateLoss()
    }

    /**
     * Requires a non-null source Uri. The output file is named by the current millisecond time
     * plus .jpg, so each call writes a new file.
     */
    fun cropImage(data: Uri?) {
        val options = UCrop.Options().apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), R.color.M))
            setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.M))
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setMaxScaleMultiplier(100F)
            setFreeStyleCropEnabled(false)
            setShowCropFrame(false)
            // Caps the bitmap at half of what ScreenUtils3 reports as the screen width, for
            // example 540 when it reports 1080.
            setMaxBitmapSize(ScreenUtils3.getScreenWidth() / 2)
            setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL)
        }
        val destinationUri = Uri.fromFile(
            File(
                FileHelper.getCacheSubDirectory("UCROP_NAME"),
                "${System.currentTimeMillis()}.jpg"
            )
        )
        // Starting UCrop with a fragment sends the crop result to this fragment's
        // onActivityResult. The fixed 16:9 ratio, with free-style cropping turned off, keeps the
        // crop frame at that shape.
        UCrop.of(data!!, destinationUri)
            .withAspectRatio(16F, 9F)
            .withOptions(options)
            .start(requireContext(), this)
    }
}
