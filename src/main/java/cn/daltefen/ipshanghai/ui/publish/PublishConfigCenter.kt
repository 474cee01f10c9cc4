package cn.daltefen.ipshanghai.ui.publish

import android.app.Activity
import androidx.collection.ArrayMap
import api2.VideoApi
import app.net.callback.ApiObserver
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.ui.publish.cell.AuthorInputCell
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCellContract
import cn.daltefen.ipshanghai.ui.publish.cell.PhotoPublishCell
import cn.daltefen.ipshanghai.ui.publish.cell.PublishTimeCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectActivityCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectGroupCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectGroupPictureCell
import cn.daltefen.ipshanghai.ui.publish.cell.SelectTagCell
import cn.daltefen.ipshanghai.ui.publish.cell.SubmitCallback
import cn.daltefen.ipshanghai.ui.publish.cell.video.SelectVideoCell
import cn.daltefen.ipshanghai.ui.publish.pattern.ObjectStore
import cn.daltefen.ipshanghai.ui.publish.pattern.Observable
import cn.daltefen.ipshanghai.utils.ToastHelper
import config.GroupConfig
import event.PublishEvent
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import upload.PublishUploadState
import java.util.Optional

/**
 * The publish screen's presenter: it builds the cells, hands them the screen's events, loads the
 * upload config (channels, whether an activity must be chosen) and, when the page's "ext" names a
 * materialId, the work to edit; it enables the submit button while every cell is satisfied and,
 * on submit, collects the title, the description and each cell's fields into one form that
 * MaterialPublishCell sends.
 * The state the cells share (upload config, upload state, the picked photo...) is kept per class
 * in [defaults], reached through [instance].
 */
class PublishConfigCenter(private val rootView: ActivityPublishBinding) {

    /** The single photo, the picture set and the video: one of them carries the work's file. */
    private val mediaCells: List<MaterialPublishCellContract> = listOf(
        PhotoPublishCell(rootView), SelectGroupPictureCell(rootView), SelectVideoCell(rootView),
    )

    /**
     * Submit order: the form cells write the shared fields first, the media cells then copy them
     * into each work, and MaterialPublishCell, last, adds the channel and sends the form.
     */
    private val cells: List<MaterialPublishCellContract> = listOf(
        AuthorInputCell(rootView), SelectTagCell(rootView), PublishTimeCell(rootView),
        SelectActivityCell(rootView), SelectGroupCell(rootView),
    ) + mediaCells + MaterialPublishCell(rootView)

    private val disposables = CompositeDisposable()
    private var initialized = false
    private var changed = false

    fun init() {
        current = this
        defaults.clear()
        defaults.putObject(PublishUploadState())
        EventBus.getDefault().register(this)
        cells.forEach { it.init() }
        cells.forEach { it.onHide() }
        initialized = true
        refresh()
        OssImageUploader.refreshToken()
        loadConfig()
    }

    /** True once the user has changed anything, so leaving asks first. */
    fun isChanged(): Boolean = changed

    fun markChanged() {
        if (initialized) changed = true
    }

    fun release() {
        disposables.clear()
        EventBus.getDefault().unregister(this)
        cells.forEach { (it as? SubmitCallback)?.onRelease() }
        cells.forEach { it.onDetach() }
        OssImageUploader.clearListener()
        if (current === this) {
            defaults.clear()
            current = null
        }
    }

    operator fun <T> get(clazz: Class<T>): T? = defaults.getObject(clazz)

    fun <T> getConfig(clazz: Class<T>): T? = get(clazz)

    fun <T> getOptional(clazz: Class<T>): Optional<T & Any> = Optional.ofNullable(get(clazz))

    fun put(value: Any) = defaults.putObject(value)

    fun <T> getObservable(clazz: Class<T>): Observable<T> = defaults.getObservable(clazz)

    fun <T> observable(clazz: Class<T>): Observable<T> = getObservable(clazz)

    fun <T> getState(clazz: Class<T>): Observable<T> = getObservable(clazz)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishEvent(event: PublishEvent) {
        cells.forEach { it.onReceiveEvent(event) }
        when (event) {
            // The submit button posts BackEvent; a cell that made the submit wait posts SubmitDone.
            PublishEvent.BackEvent, PublishEvent.SubmitDone -> submit()
            else -> {
                markChanged()
                refresh()
            }
        }
    }

    /**
     * The group row follows the chosen media (its groups are picture or video groups); the submit
     * button needs one media cell ready and every other cell satisfied.
     */
    private fun refresh() {
        val helper = MaterialPublishCellContract.helper
        val mediaChosen = helper.isUploading() || helper.isUploadPending()
        val groupConfig = get(GroupConfig::class.java)
        if (groupConfig == null || groupConfig.isGroupEnabled() != mediaChosen) {
            getObservable(GroupConfig::class.java).update { GroupConfig(mediaChosen, true) }
        }
        rootView.submit.isEnabled = mediaCells.any { it.isAgreementTextChecked() } &&
            (cells - mediaCells).all { it.isAgreementTextChecked() }
    }

    private fun submit() {
        // A cell still uploading shows its progress dialog and posts SubmitDone when it is done.
        if (cells.any { it is SubmitCallback && it.checkBeforeSubmit() }) return
        val param = ArrayMap<String, Any?>()
        param["materialSubmitList"] = arrayListOf(ArrayMap<String, Any?>().apply {
            this["title"] = rootView.title.text.toString()
            this["abstractInfo"] = rootView.desc.text.toString()
        })
        cells.forEach { it.submit(param) }
    }

    private fun loadConfig() {
        disposables.add(VideoApi.getUploadConfig().subscribeWith(object : ApiObserver<UploadConfigBody>() {
            override fun onSuccess(result: UploadConfigBody?) {
                getObservable(UploadConfigBody::class.java).update { result }
                refresh()
                loadMaterial()
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                ToastHelper.showShortToast("获取配置失败")
                (rootView.root.context as Activity).finish()
            }
        }))
    }

    /**
     * Editing: the page's ext {"materialId": id} names the work, and each cell shows its part. An AI
     * picture (ext {"AIPictureInfo": {imageWidth, imageHeight, originSrc}}) is the photo, uploaded.
     */
    private fun loadMaterial() {
        val ext = (rootView.root.context as Activity).intent?.getStringExtra("ext")?.let { JSONObject(it) }
        ext?.optJSONObject("AIPictureInfo")?.let { info ->
            val src = info.optString("originSrc")
            val picture = PictureExtraInfo(info.optInt("imageWidth"), info.optInt("imageHeight"), src, src)
            mediaCells.forEach { it.onMaterialLoaded(MaterialBody().apply { type = 2; pictureExtraInfo = picture }) }
            refresh()
        }
        val materialId = ext?.optLong("materialId") ?: 0L
        if (materialId <= 0L) return
        disposables.add(VideoApi.getMaterial(materialId).subscribeWith(object : ApiObserver<MaterialBody>() {
            override fun onSuccess(result: MaterialBody?) {
                result ?: return
                rootView.title.setText(result.title)
                rootView.desc.setText(result.abstractInfo)
                cells.forEach { it.onMaterialLoaded(result) }
                refresh()
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                ToastHelper.showShortToast(e.message ?: "获取作品失败")
            }
        }))
    }

    companion object {
        private var current: PublishConfigCenter? = null

        /** The objects the publish screen's cells share, one per class. */
        @JvmStatic
        val defaults = ObjectStore()

        /** The open publish screen's center. */
        @get:JvmName("instanceValue")
        val instance: PublishConfigCenter
            get() = current ?: throw IllegalStateException("no publish screen is open")

        fun instance(): PublishConfigCenter = instance

        @JvmStatic
        fun getInstance(): PublishConfigCenter = instance
    }
}
