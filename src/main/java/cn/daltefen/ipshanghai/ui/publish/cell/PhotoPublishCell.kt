/*
 * Lets the user pick a photo, uploads it, and writes the uploaded picture's data into the submit
 * map. A tap on pic requests a storage permission and then starts ImagePickerActivity. The chosen
 * image arrives as a PhotoPathEvent on selectPhoto, which shows it, marks the shared upload state
 * and starts OssImageUploader with this cell as the listener. onProgress, onSuccess and onFailure
 * drive the progress view, and onSuccess keeps the PictureExtraInfo that submit later copies.
 * onHide registers on EventBus and replaces the shared PublishUploadState, and onDetach
 * unregisters, so selectPhoto only gets events between those two calls.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.bratetia.android.utils.ScreenUtils2 as DimensionUtils
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.logger.PermissionUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PhotoPathEvent
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.ui.publish.ImagePickerActivity
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.ui.publish.dialog.PhotoPreviewDialogFragment
import cn.daltefen.ipshanghai.ui.publish.view.progress.UploadProgressView
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.bumptech.glide.Glide
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import publish.state.PhotoState
import publish.state.PublishOptionState
import upload.PublishUploadState

/**
 * 图片上传发布组件。
 *
 * 职责：
 *  - 选择相册图片或加载已有素材并展示。
 *  - 上传图片并展示进度、成功与失败状态。
 *  - 提交时写入图片信息。
 */
class PhotoPublishCell(
    rootView: ActivityPublishBinding
) : MaterialPublishCellContract, OssImageUploader.UploadListener {

    private val contextLazy: Lazy<Context> = lazy { binding.root.context }
    /**
     * PublishOptionState and UploadProgressView are built on first use, from the binding held at
     * that time.
     */
    private val pickerLazy: Lazy<PublishOptionState> = lazy {
        PublishOptionState(binding)
    }
    private val progressLazy: Lazy<UploadProgressView> = lazy {
        UploadProgressView(binding)
    }

    var binding: ActivityPublishBinding = rootView

    /**
     * 上传完成后的图片信息，提交时写入参数。
     */
    private var pictureExtraInfo: PictureExtraInfo? = null
    /**
     * Source for the preview dialog; it is null after resetPhoto.
     */
    private var photoPath: String? = null

    /**
     * Reads isUploading (a photo is chosen) from the shared upload state. It is false when no state exists.
     */
    override fun isAgreementTextChecked(): Boolean {
        // Only setPhotoSelected sets this flag true; resetUploadState and resetPhoto clear it.
        return MaterialPublishCellContract.helper.getUploadState()?.isUploading() == true
    }

    private val context: Context
        get() = contextLazy.value

    private val picker: PublishOptionState
        get() = pickerLazy.value

    override fun onProgress(progress: Int) {
        // Called by OssImageUploader during the upload started in selectPhoto.
        progressView.setProgress(progress)
    }

    override fun onFailure() {
        ToastHelper.showShortToast("上传失败")
        // The PhotoPathEvent stays stored in PublishConfigCenter, so a tap on uploadFailureStr can
        // retry the upload.
        progressView.showFailure()
    }

    override fun onHide() {
        // selectPhoto only receives PhotoPathEvent once this registration has run.
        registerEventBus()

        // Stores a fresh PublishUploadState with every flag false, replacing any earlier state.
        resetUploadState()
    }

    override fun onSuccess(result: PictureExtraInfo) {
        progressView.showSuccess()
        this.pictureExtraInfo = result
        // Sends the uploaded URL as a one-item TagListEvent; picCoverClose sends a list holding an
        // empty string instead.
        MaterialPublishCellContract.helper.postEvent(PublishEvent.TagListEvent(listOf(result.originSrc)))
    }

    override fun onDetach() {
        unregisterEventBus()
    }

    override fun init() {
        // Clears any photo and sets the selected flag false if a state already exists;
        // RefreshEvent is posted either way.
        resetPhoto()

        bindClicks()
    }

    override fun submit(param: ArrayMap<String, Any?>) {
        // isUploadFailed reads the same isUploading flag, so these fields are written only while a
        // photo is selected. If the upload has not finished, pictureExtraInfo is null and all four
        // values are null.
        if (MaterialPublishCellContract.helper.isUploadFailed()) {
            val submitParam = MaterialPublishCellContract.helper.extractParam(param)
            submitParam["pictureExtraInfo"] = this.pictureExtraInfo
            submitParam["coverWidth"] = this.pictureExtraInfo?.imageWidth
            submitParam["coverHeight"] = this.pictureExtraInfo?.imageHeight
            submitParam["coverUrl"] = this.pictureExtraInfo?.originSrc
        }
    }

    override fun onMaterialLoaded(data: MaterialBody) {
        // Only type 2 materials carry a picture here. The stored info is treated as a finished
        // upload, and no new upload starts.
        if (data.type == 2) data.pictureExtraInfo?.let {
            loadPhoto(it.originSrc)
            // 已上传完成
            onSuccess(it)
        }
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }

    private fun bindClicks() {
        binding.pic.setOnClickListener { pickPhoto() }
        // 查看最终递交图
        binding.cover.setOnClickListener {
            // The preview opens only while a photo is selected; a null photoPath becomes an empty
            // source.
            if (MaterialPublishCellContract.helper.isUploadFailed()) {
                val fragmentActivity = context as AppCompatActivity
                val fragManager = fragmentActivity.supportFragmentManager

                val previewDialog = PhotoPreviewDialogFragment.newInstance()
                previewDialog.setImages(arrayListOf<ImageBody>(ImageBody().apply { src = photoPath ?: "" }))
                previewDialog.showPreview(fragManager)
            }
        }
        binding.picCoverClose.setOnClickListener {
            // Cancels the running upload before clearing the photo, then posts a one-item list
            // holding an empty string.
            OssImageUploader.cancelUpload()
            resetPhoto()
            MaterialPublishCellContract.helper.postEvent(PublishEvent.TagListEvent(listOf("")))
        }
        binding.uploadFailureStr.setOnClickListener {
            val photoPathEvent =
                PublishConfigCenter.instance().get(PhotoPathEvent::class.java)
            // Retries with the last PhotoPathEvent stored by selectPhoto, which re-runs display
            // and upload; nothing happens if no event was stored.
            if (photoPathEvent != null) selectPhoto(photoPathEvent)
        }
    }

    /**
     * 展示图片并标记为已选择。
     */
    private fun loadPhoto(path: String) {
        this.photoPath = path
        // Scaled to the screen width by 210 dp; for example, a 1080 px screen at density 3 gives
        // 1080×630.
        Glide.with(binding.cover)
            .load(path)
            .override(ScreenUtils.getScreenWidth(), DimensionUtils.dp2px(210.0f))
            .into(binding.cover)

        // Switches the option area to the photo state before the selection is flagged.
        picker.attachListener(PhotoState())
        picker.applySelection()

        // The flag is set before RefreshEvent is posted, so listeners read the new value.
        setPhotoSelected(true)
    }

    private fun resetPhoto() {
        photoPath = null
        pictureExtraInfo = null
        binding.cover.setImageBitmap(null)
        // Shows the picking options again in place of the photo.
        picker.showSelectOptions()

        setPhotoSelected(false)
    }

    private fun pickPhoto() {
        val activity = context as Activity
        // The callback's granted value is forced non-null. When it is false, a dialog leading to
        // app settings is shown if the storage permissions are reported denied; otherwise only a
        // toast appears.
        requestPermissions(activity, "3") { granted ->
            if (granted!!) {
                context.startActivity(
                    Intent(context, ImagePickerActivity::class.java),
                )
            } else {
                if (
                    PermissionUtils.isPermissionDenied(
                        context,
                        *getStoragePermissions()
                    )
                ) {
                    AlertDialog.Builder(context)
                        .setTitle("无法访问您的相册")
                        .setMessage("请前往系统设置打开读取手机存储权限")
                        .setPositiveButton("设置") { _, _ ->
                            AppPackageHelper.openAppSettings(AppPackageHelper.getAppPackageName())
                        }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    ToastHelper.showShortToast("无法访问您的相册")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPhoto(event: PhotoPathEvent) {
        // Creates the shared state first, so the setPhotoSelected(true) inside loadPhoto has a
        // state to update.
        MaterialPublishCellContract.helper.ensureUploadState()

        event.imageInfo.uri?.let { uri ->
            PublishConfigCenter.instance().put(event)
            loadPhoto(uri.toString())
            // Missing dimensions come from decoding the full bitmap. For example, width 0 with
            // height 800 gets both values replaced by the decoded size.
            if (event.imageInfo.width == 0 || event.imageInfo.height == 0) {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    event.imageInfo.uri
                )
                event.imageInfo.width = bitmap.width
                event.imageInfo.height = bitmap.height
            }
            // This cell is the listener, so progress and the result come back through onProgress,
            // onSuccess and onFailure.
            OssImageUploader.uploadImage(
                uri,
                event.imageInfo.width,
                event.imageInfo.height,
                this
            )
        } ?: ToastHelper.showShortToast("数据异常")
    }

    private fun resetUploadState() {
        // put replaces any existing state, and the flags are then cleared on the stored instance.
        PublishConfigCenter.instance().put(PublishUploadState())
        PublishConfigCenter.instance().getOptional(PublishUploadState::class.java)
            .ifPresent {
                it?.isUploading = false
                it?.isSuccess = false
                it?.isFailed = false
                it
            }
    }

    private val progressView: UploadProgressView
        get() = progressLazy.value

    private fun setPhotoSelected(selected: Boolean) {
        PublishConfigCenter.instance()
            .getOptional(PublishUploadState::class.java)
            .ifPresent {
                // Only isUploading changes; with no stored state nothing is set, but RefreshEvent
                // is still posted.
                it?.isUploading = selected
                it
            }

        EventBus.getDefault().post(PublishEvent.RefreshEvent)
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this@PhotoPublishCell)
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this@PhotoPublishCell)
    }
}
