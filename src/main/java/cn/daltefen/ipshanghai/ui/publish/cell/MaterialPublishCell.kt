package cn.daltefen.ipshanghai.ui.publish.cell

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import api2.VideoApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.config.OrgJsonLoader
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import cn.daltefen.ipshanghai.utils.TextViewUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickUtils
import event.PublishEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import router.RouterUtils

/**
 * 版权素材授权发布组件。
 *
 * 职责：
 *  - 维护同意协议的勾选状态，点击切换。
 *  - 提交时选择对应栏目 ID，并写入 materialId。
 *  - 解析页面 Intent 中的 ext 参数，判定是否使用设计栏目。
 */
class MaterialPublishCell(
    rootView: ActivityPublishBinding,
) : MaterialPublishCellContract {

    /**
     * The context is resolved from binding.root on first use; if binding is reassigned later,
     * context keeps that first value.
     */
    private val contextLazy: Lazy<Context> = lazy { binding.root.context }
    /**
     * Holds the in-flight submit requests so onDetach can dispose them.
     */
    private val disposables = CompositeDisposable()

    var binding: ActivityPublishBinding = rootView

    /**
     * Set by onMaterialLoaded; if no material was loaded it stays null and is sent as null.
     */
    private var materialId: Long? = null

    /**
     * 版权协议勾选状态。
     */
    private var agreementChecked = false

    /**
     * Reads the state from the icon glyph, not from agreementChecked; toggleAgreement updates both
     * together, so they match after any click.
     */
    override fun isAgreementTextChecked(): Boolean {
        return TextUtils.equals(binding.permissionIcon.text, context.getString(R.string.icon_checked))
    }

    private val context: Context
        get() = contextLazy.value

    override fun onHide() {
    }

    override fun init() {
        initViews()
        bindClicks()
    }

    @Throws(JSONException::class)
    override fun submit(param: ArrayMap<String, Any?>) {
        val type = getPublishType()
        val rawParam = MaterialPublishCellContract.helper.extractParam(param)
        // The channel is resolved before materialId is written, and it reads coverUrl from the
        // same first entry.
        val channelId = resolveChannelId(type, rawParam)
        // rawParam is the entry object held inside param's list, so this write is in place before
        // the request below is built.
        rawParam["materialId"] = materialId
        param["type"] = type
        param["channelId"] = channelId

        // The map is cast to non-null values only to fit putAll; entries can still hold null, for
        // example channelId when resolveChannelId returns null.
        val request = JsonRequests.JsonParamsBuilder().putAll(param as Map<String, Any>).build()
        val video = VideoApi.getVideoUrl(request)
        val subscription: Disposable = video.subscribeWith(
            object : ApiObserver<String>() {
                override fun onSuccess(result: String?) {
                    ToastHelper.showCustomLayoutMessageToast(R.layout.toast_success, "提交成功")
                    // The binding's context is cast to Activity; any other context type throws
                    // ClassCastException here.
                    val hostActivity = binding.root.context as Activity
                    hostActivity.finish()
                }

                override fun onFailure(throwable: Throwable, isTimeout: Boolean) {
                    // Falls back to a fixed message when the throwable carries none.
                    val reason = throwable.message ?: "提交失败请重试"
                    ToastHelper.showShortToast(reason)
                }
            },
        )
        // The request is tracked so onDetach can dispose it, and then neither callback above runs.
        addDisposable(subscription)
    }

    override fun onMaterialLoaded(data: MaterialBody) {
        materialId = data.materialId
    }

    override fun onDetach() {
        // clear disposes every tracked request but keeps the container usable for a later submit.
        disposables.clear()
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }

    /**
     * 上传已结束时为 2，否则为 1。
     */
    private fun getPublishType(): Int {
        // helper.isUploading is true when the shared upload state reports isUploading() or
        // isEnabled(). With no state stored it is false, so the type is 1.
        return if (MaterialPublishCellContract.helper.isUploading()) 2 else 1
    }

    /**
     * 封面与 ext 中 AIPictureInfo 的原图一致时使用设计栏目，否则按类型取栏目。
     */
    @Throws(JSONException::class)
    private fun resolveChannelId(type: Int, param: ArrayMap<String, Any?>): Int? {
        // Throws NullPointerException if no UploadConfigBody has been stored in
        // PublishConfigCenter.
        val uploadConfig = PublishConfigCenter.instance().get(UploadConfigBody::class.java)!!
        val currentContext = binding.root.context
        val compatActivity = currentContext as? AppCompatActivity
        val hostIntent = compatActivity?.intent
        val extraText = hostIntent?.getStringExtra("ext")
        // A malformed ext string throws JSONException out of submit; a missing ext means the
        // design channel is never chosen.
        val payload = if (extraText != null) JSONObject(extraText) else null
        val pictureInfo = payload?.optJSONObject("AIPictureInfo")

        // Example: ext {"AIPictureInfo":{"originSrc":"a.jpg"}} with coverUrl "a.jpg" picks
        // designChannelId. A null or different coverUrl falls through to getChannelIdBy(type).
        // coverUrl is the value PhotoPublishCell.submit writes into the same entry.
        val shouldUseDesignChannel = pictureInfo != null
            && param["coverUrl"] == pictureInfo.optString("originSrc")
        return when {
            shouldUseDesignChannel -> uploadConfig.designChannelId
            else -> uploadConfig.getChannelIdBy(type)
        }
    }

    private fun bindClicks() {
        // The agreement URL is read from the org JSON each time the link is tapped.
        binding.tvLicence.setOnClickListener { view ->
            RouterUtils.openCommonWebView(
                "版权素材授权许可协议",
                OrgJsonLoader.instance.loadOrgJson(context).materialAuthAgreementUrl,
            )
        }

        binding.permissionIcon.setOnClickListener { view ->
            toggleAgreement()
        }

        // isFastClick drops quick repeat taps on the same view id, so BackEvent is not posted
        // twice.
        binding.submit.setOnClickListener { view ->
            if (ClickUtils.isFastClick(view.id)) return@setOnClickListener
            MaterialPublishCellContract.helper.postEvent(PublishEvent.BackEvent)
        }

        binding.tvAgree.setOnClickListener { view ->
            toggleAgreement()
        }
    }

    private fun initViews() {
        // The button starts disabled; nothing in this class enables it again.
        binding.submit.isEnabled = false
        TextViewUtils.applyIconFont(binding.permissionIcon)
    }

    private fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    private fun toggleAgreement() {
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            binding.permissionIcon.text = context.getString(R.string.icon_checked)
        } else {
            binding.permissionIcon.text = context.getString(R.string.icon_unchecked)
        }
        // Posted after every toggle so listeners can re-read isAgreementTextChecked.
        MaterialPublishCellContract.helper.postEvent(PublishEvent.RefreshEvent)
    }
}
