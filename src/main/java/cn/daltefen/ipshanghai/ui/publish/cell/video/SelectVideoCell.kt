/*
 * Runs the video part of a publish screen: picking a video, uploading it and its cover, and
 * deciding whether a submit may proceed. A VideoPathEvent arrives on EventBus and reaches
 * selectVideo, which shows a preview cover and starts the video upload through VideoUploadService.
 * It also extracts the first frame on an io thread, saves it to MediaStore and uploads it through
 * OssImageUploader. Upload callbacks write videoUploadState and coverUploadState, which
 * checkBeforeSubmit reads to block submission with a toast or a progress dialog. init must run
 * before any upload, and onDetach unregisters the bus, clears subscriptions and cancels the
 * upload.
 */
package cn.daltefen.ipshanghai.ui.publish.cell.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.data.UploadVideoParam
import cn.daltefen.ipshanghai.data.VideoExtraInfo
import cn.daltefen.ipshanghai.data.VideoPathEvent
import cn.daltefen.ipshanghai.ui.dialog.SubmitDialogFragment
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.VideoPickerActivity
import cn.daltefen.ipshanghai.ui.publish.VideoUploadService
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCellContract
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCellContract.Companion.helper
import cn.daltefen.ipshanghai.ui.publish.cell.SubmitCallback
import cn.daltefen.ipshanghai.ui.publish.dialog.ChangeCoverDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.VideoPreviewDialogFragment
import cn.daltefen.ipshanghai.ui.publish.view.progress.UploadProgressView
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickUtils
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import publish.state.PublishOptionState
import publish.state.VideoState
import upload.PublishUploadState as UploadState
import event.PublishEvent

/**
 * The type Select video cell.
 *
 * @property binding the binding
 */
class SelectVideoCell(rootView: ActivityPublishBinding) :
    MaterialPublishCellContract,
    VideoUploadService.VideoUploadListener,
    OssImageUploader.UploadListener,
    ChangeCoverDialogFragment.CoverCropListener,
    SubmitCallback,
    SubmitDialogFragment.SubmitCallback {

    var binding: ActivityPublishBinding = rootView

    private val disposables = CompositeDisposable()

    /**
     * Lazy so it is read from the root view only on first use; the click handlers cast it to
     * Activity or AppCompatActivity, so the host must be one.
     */
    private val context: Context by lazy { binding.root.context }
    /**
     * Set only by onVideoInfo, cleared by resetState, and read by the preview and change-cover
     * buttons and by submit.
     */
    private var videoInfo: VideoExtraInfo? = null
    private var coverInfo: PictureExtraInfo? = null

    private val presenter by lazy { VideoUploadService() }

    // 上传状态 0-进行中, 1-成功, 2-失败
    private var videoUploadState = 0
    /**
     * Same 0/1/2 codes as videoUploadState: uploadCover sets 0, onSuccess sets 1 and onFailure
     * sets 2. checkBeforeSubmit reads it only after the video state has passed.
     */
    private var coverUploadState = 0

    private val imageLoader by lazy {
        PublishOptionState(binding)
    }

    private val progressView by lazy {
        UploadProgressView(binding)
    }

    /**
     * Given the uploaded file URL in onVideoInfo and released in onDetach.
     */
    private var videoHelper = ScheduleVideoRecommendLabel()

    /**
     * Non-null only while a dialog opened by checkBeforeSubmit is showing; onDismissed clears it,
     * so the upload callbacks use ?. and skip the dialog when none is open.
     */
    private var submitDialog: SubmitDialogFragment? = null

    //标记封面是否已经裁切
    private var coverCut: Boolean = false

    /**
     * Returns its argument so a subscription can be wrapped inline; everything added is cleared in
     * onDetach, which stops a pending cover extraction from calling back after detach.
     */
    private fun addDisposable(d: Disposable): Disposable {
        disposables.add(d)
        return d
    }


    /**
     * The client and listener are set up before resetState, because resetState calls stopUpload on
     * the same service.
     */
    override fun init() {
        presenter.initUploadClient()
        presenter.setListener(this)

        resetState()

        // 点击事件处理
        bindClicks()
    }

    private fun bindClicks() {
        binding.apply {
            // 视频选择
            video.setOnClickListener {
                // The callback receives whether the request was granted; only then does the picker
                // activity open.
                requestPermissions(
                    context as Activity,
                    "3"
                ) { granted ->
                    if (granted) {
                        context.startActivity(Intent(context, VideoPickerActivity::class.java))
                    } else {
                        // A permanently denied permission can no longer be requested in-app, so
                        // the dialog sends the user to system settings; any other denial just
                        // shows a toast.
                        if (PermissionUtils.isPermanentlyDenied(
                                context,
                                *getStoragePermissions()
                            )
                        ) {
                            AlertDialog.Builder(context)
                                .setTitle("无法访问您的相册")
                                .setMessage("请前往系统设置打开读取手机存储权限")
                                .setPositiveButton("设置") { _, _ ->
                                    AppPackageHelper.openAppSettings(AppPackageHelper.getPackageName())
                                }
                                .setNegativeButton("取消", null)
                                .show()
                        } else {
                            ToastHelper.showShortToast("无法访问您的相册")
                        }
                    }
                }
            }

            // 视频封面关闭按钮点击事件
            videoCoverClose.setOnClickListener {
                // Stops the transfer and clears the cover, video info and cut flag, then posts a
                // tag list holding one empty string.
                presenter.stopUpload()
                resetState()
                helper.postEvent(PublishEvent.TagListEvent(listOf("")))
            }

            previewVideo.setOnClickListener {
                // Falls back to an empty URL when no upload has finished yet.
                VideoPreviewDialogFragment.newInstance(videoInfo?.fileUrl ?: "")
                    .showDialog((context as AppCompatActivity).supportFragmentManager)
            }

            // 更换封面
            editCover.setOnClickListener {
                if (ClickUtils.isFastClick(it)) return@setOnClickListener //防抖
                // Does nothing until onVideoInfo has supplied a playUrl, so the cover cannot be
                // changed while the video is still uploading.
                videoInfo?.playUrl?.let { videoUrl ->
                    ChangeCoverDialogFragment.newInstance(videoUrl, coverInfo?.url ?: "")
                        .setOnCoverCropListener(this@SelectVideoCell)
                        .showDialog((context as AppCompatActivity).supportFragmentManager)
                }
            }
        }
    }

    private fun extractCover(uri: Uri, width: Int, height: Int) {
        addDisposable(
            Observable.create { emitter: ObservableEmitter<Triple<Uri, Int, Int>> ->
                val retriever = MediaMetadataRetriever()
                try {
                // Runs on an io thread through subscribeOn; the subscriber callbacks run on the
                // main thread.
                retriever.setDataSource(context, uri)

                // 获取第一帧
                val firstFrameBitmap = retriever.frameAtTime

                // 将 Bitmap 写入媒体库并转换为 Uri
                val coverUri = Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        firstFrameBitmap,
                        "${System.currentTimeMillis()}_ipshanghai",
                        null
                    )
                )

                // One cover Uri is emitted, with the frame's own size when the picker gave no
                // thumbnail, then the retriever is released and the stream completes. An
                // exception before this, for example from setDataSource, reaches the error
                // callback, which marks the cover as failed.
                emitter.onNext(Triple(coverUri,
                    if (width > 0) width else firstFrameBitmap?.width ?: 0,
                    if (height > 0) height else firstFrameBitmap?.height ?: 0))
                } finally {
                    // In finally, so the retriever is freed whether the frame read succeeds or
                    // throws.
                    retriever.release()
                }
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (coverUri, coverWidth, coverHeight) ->
                        // 成功回调
                        uploadCover(coverUri, coverWidth, coverHeight)
                    },
                    {
                        // 错误回调
                        onFailure()
                    }
                )
        )
    }

    /**
     * 重置UI
     */
    private fun resetState() {
        presenter.stopUpload() // 停止上传
        binding.videoCover.setImageBitmap(null)
        imageLoader.showSelectOptions()
        coverInfo = null
        videoInfo = null
        // A newly picked video starts with an uncut cover.
        coverCut = false

        // Passing false clears isChecked in the shared upload state and posts CoverReset.
        notifyCoverChanged(false)
    }

    /**
     * 通知封面变化状态
     */
    private fun notifyCoverChanged(change: Boolean) {
        // The shared state is looked up by class. The lambda sets isChecked to the given flag when
        // a state object exists and leaves null untouched.
        PublishConfigCenter
            .getInstance() // 1、获取实例
            .getState( // 2、根据类型获取管理器
                UploadState::class.java
            ).update { state -> // 3、获取对象并修改字段
                state?.apply {
                    this.isChecked = change
                }
            }

        // 通知封面状态变化
        EventBus.getDefault().post(PublishEvent.CoverReset)
    }


    //上传封面
    private fun uploadCover(coverUri: Uri, width: Int, height: Int) {
        // Back to "in progress" before each upload, so checkBeforeSubmit blocks until onSuccess or
        // onFailure answers.
        coverUploadState = 0
        OssImageUploader.uploadImage(coverUri, width, height, this)
    }


    override fun onMaterialLoaded(data: MaterialBody) {
        // Only type 1 with videoExtraInfo is restored; any other material is ignored.
        if (data.type == 1) {
            data.videoExtraInfo?.let { videoInfo ->
                coverCut = true
                val coverUrl = data.coverUrl ?: ""
                // Missing sizes become 0, and the one cover URL fills both URL fields. Calling
                // onSuccess and onVideoInfo directly sets both states to 1, so an edited material
                // passes checkBeforeSubmit without uploading again.
                val coverInfo = PictureExtraInfo(
                    data.coverWidth ?: 0,
                    data.coverHeight ?: 0,
                    coverUrl, coverUrl
                )
                // UI层面的显示
                showCover(coverUrl)
                onSuccess(coverInfo)
                onVideoInfo(videoInfo)
            }
        }
    }

    //显示封面
    private fun showCover(cover: Any) {
        // The cover may be a Bitmap, a content Uri or a URL string; Glide loads each into the same
        // view.
        Glide.with(binding.videoCover).load(cover).into(binding.videoCover)
        imageLoader.attachListener(VideoState())
        imageLoader.applySelection()

        notifyCoverChanged(true)
    }


    /**
     * Receive event.
     * 接收事件
     * @param event
     */
    override fun onReceiveEvent(event: PublishEvent) {
    }

    override fun isAgreementTextChecked(): Boolean {
        // Yields false when the shared upload state is missing as well as when isChecked is false.
        return helper.getUploadState()?.isChecked == true
    }

    /**
     * 提交校验
     */
    override fun checkBeforeSubmit(): Boolean {
        // 判断是否上传中
        if (!helper.isUploadPending()) return false


        // True means a submit must wait. With video state 0, a progress dialog is shown and later
        // dismissed by onVideoInfo or onFailure2. With 2, a toast is shown. With 1, the check
        // falls through to the cover.
        when (videoUploadState) {
            0 -> {
                val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                submitDialog = SubmitDialogFragment.newInstance()
                submitDialog?.setListener(this)
                submitDialog?.showNowIn(fragmentManager)
                return true
            }
            2 -> {
                ToastHelper.showShortToast("视频上传失败，请重试")
                return true
            }
        }
        // For example, video 1 with cover 2 gives a toast and true; video 1 with cover 1 reaches
        // the final false.
        when (coverUploadState) {
            0 -> {
                ToastHelper.showShortToast("正在上传封面")
                return true
            }
            2 -> {
                ToastHelper.showShortToast("封面上传失败，请更换封面")
                return true
            }
        }
        return false
    }

    /**
     * 提交对象
     */
    override fun submit(param: ArrayMap<String, Any?>) {
        if (helper.isUploadPending()) {
            // The cover fields come from coverInfo, so they are null when no cover upload has
            // succeeded.
            val currentParam = helper.extractParam(param).apply {
                put("videoExtraInfo", videoInfo)
                put("coverWidth", coverInfo?.imageWidth)
                put("coverHeight", coverInfo?.imageHeight)
                put("coverUrl", coverInfo?.originSrc)
                put("coverHasCut", coverCut)
            }

        }
    }

    /**
     * 重新提交
     */
    override fun onRetry() {
        // Puts the open dialog back into its submitting view; a null dialog makes this a no-op.
        submitDialog?.showSubmitting()
    }

    override fun onDismissed() {
        submitDialog = null
    }

    override fun onProgress(progress: Int) {
    }

    override fun onUploadProgress2(progress: Int) {
        // The same percentage drives both the submit dialog, when open, and the inline progress
        // view.
        submitDialog?.updateProgress(progress)
        progressView.setProgress(progress)
    }

    override fun onVideoInfo(videoInfo: VideoExtraInfo) {
        videoUploadState = 1
        this.videoInfo = videoInfo

        progressView.showSuccess()
        // SubmitDone is posted only when a dialog was open, meaning a submit was waiting for this
        // upload.
        submitDialog?.apply {
            dismiss()
            helper.postEvent(PublishEvent.SubmitDone)
        }
        videoHelper.load(context, videoInfo.fileUrl)
    }

    override fun onFailure2() {
        // State 2 makes later checkBeforeSubmit calls stop with the failure toast.
        videoUploadState = 2

        LogUtils.debug("publish onUploadFailure")
        progressView.showFailure()
        ToastHelper.showShortToast("视频上传失败，请重试")
        submitDialog?.dismiss()
    }

    override fun onCoverCropped(uri: Uri, width: Int, height: Int) {
        // Marks the cover as cut, shows the local crop at once and uploads it again, so
        // coverUploadState returns to 0 until the upload answers.
        coverCut = true
        binding.videoCover.setImageURI(uri)
        uploadCover(uri, width, height)
    }

    override fun onSuccess(result: PictureExtraInfo) {
        coverUploadState = 1
        coverInfo = result
    }

    override fun onFailure() {
        ToastHelper.showShortToast("封面上传失败，请更换封面")
        // Also reached when extractCover fails, so a frame that cannot be read counts as a failed
        // cover upload.
        coverUploadState = 2
    }

    override fun onDetach() {
        // The bus is unregistered first so no new video event starts work while subscriptions and
        // the upload are torn down.
        unregisterBus()
        disposables.clear()

        presenter.cancelUpload() // 取消上传
        videoHelper.release()
    }

    override fun onHide() {
        // Registration here is what lets selectVideo receive VideoPathEvent.
        registerBus()
    }

    private fun registerBus() {
        EventBus.getDefault().register(this)
    }

    private fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 视频选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectVideo(event: VideoPathEvent) {
        // Path, name and uri are all required; anything less gets the data error toast and starts
        // nothing.
        if (!event.info.path.isNullOrEmpty() && !event.info.name.isNullOrEmpty() && event.info.uri != null) {
            helper.ensureUploadState()
            // Yields null when the thumbnail cannot be decoded; the preview then falls back to the
            // video Uri.
            val coverBitmap: Bitmap? = BitmapFactory.decodeFile(event.info.thumb)
            showCover(coverBitmap ?: event.info.uri!!)

            uploadVideo(event)

            // The thumbnail size is passed on. For example, a 320x180 thumbnail uploads the cover
            // as 320x180, while a missing thumbnail passes 0x0, so the extracted frame's own size
            // is used.
            extractCover(event.info.uri!!, coverBitmap?.width ?: 0, coverBitmap?.height ?: 0)
        } else {
            ToastHelper.showShortToast("数据异常")
        }
    }

    // 上传开始，实例化一个新的
    private fun uploadVideo(event: VideoPathEvent) {
        // The file name fills all three text parameters.
        val param = UploadVideoParam(
            event.info.path!!,
            event.info.name!!,
            event.info.name!!,
            event.info.name!!,
            event.info.width,
            event.info.height
        )
        // Reset to "in progress" before starting, so a submit during the upload opens the progress
        // dialog.
        videoUploadState = 0
        presenter.startUpload(param)
    }
}
