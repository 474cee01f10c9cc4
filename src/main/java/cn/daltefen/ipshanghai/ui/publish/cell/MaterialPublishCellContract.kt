/*
 * Defines the lifecycle that each publish-screen cell implements, plus a shared helper that reads
 * the upload state and the submit map. A cell gets init, then onMaterialLoaded when a material is
 * loaded, then submit to write its fields into the shared param map, and finally onDetach for
 * teardown; onHide has an empty default. The helper reads PublishUploadState from
 * PublishConfigCenter, so all cells see the same upload flags, and it posts events through the
 * default EventBus. The companion and top-level functions only forward to the helper or to
 * PublishConfigCenter.markChanged.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import androidx.collection.ArrayMap
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.ui.publish.PublishConfigCenter
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import upload.PublishUploadState
import upload.PublishUploadState as UploadStateMarker

/**
 * 发布页组件契约。
 */
interface MaterialPublishCellContract {

    fun init()

    fun onHide() {}

    /**
     * 组件是否处于已选中状态。
     */
    fun isAgreementTextChecked(): Boolean

    /**
     * 收集素材信息并写入提交参数。
     *
     * @param param 原始提交参数。
     */
    @Throws(JSONException::class)
    fun submit(param: ArrayMap<String, Any?>)

    @Throws(JSONException::class)
    fun onReceiveEvent(event: PublishEvent)

    /**
     * 从素材详情中读取本组件所需字段。
     */
    fun onMaterialLoaded(data: MaterialBody)

    fun onDetach()

    /**
     * 组件共享辅助方法。
     */
    object PublishCellHelper {
        /**
         * 取出提交列表中的首个素材参数。
         */
        fun extractParam(param: ArrayMap<String, Any?>): ArrayMap<String, Any?> {
            // Throws if materialSubmitList is missing, is not a list or is empty. The entry
            // returned is the object held in the list, so a caller's writes land inside param.
            val submitList = param["materialSubmitList"] as ArrayList<ArrayMap<String, Any?>>
            return submitList[0]
        }

        /**
         * 查询当前的上传状态。
         */
        fun getUploadState(): PublishUploadState? {
            // Returns null until some cell stores a PublishUploadState.
            return PublishConfigCenter.instance().get(PublishUploadState::class.java)
        }

        /**
         * 上传完成（成功或失败均视为结束）。
         */
        fun isUploading(): Boolean = isUploadFailed() || isUploadSuccess()

        /**
         * 上传成功。
         */
        fun isUploadSuccess(): Boolean = getUploadState()?.isEnabled() == true

        /**
         * 上传失败。
         */
        fun isUploadFailed(): Boolean = getUploadState()?.isUploading() == true

        /**
         * 上传待处理。
         */
        fun isUploadPending(): Boolean = getUploadState()?.isChecked() == true

        /**
         * 上传状态标记不存在时写入。
         */
        fun ensureUploadState() {
            val center = PublishConfigCenter.instance()
            // UploadStateMarker is only an import alias of PublishUploadState, so this checks the
            // same slot that getUploadState reads; an existing state keeps its flags unchanged.
            if (center.get(UploadStateMarker::class.java) == null) {
                center.put(UploadStateMarker(true))
            }
        }

        /**
         * 通过 EventBus 派发事件。
         */
        fun postEvent(event: PublishEvent) {
            // Delivers to every subscriber registered on the default bus, such as PhotoPublishCell
            // after its onHide.
            EventBus.getDefault().post(event)
        }
    }

    companion object {
        /**
         * Lets implementations reach the helper as MaterialPublishCellContract.helper.
         */
        val helper = PublishCellHelper

        fun postEvent(event: PublishEvent) = helper.postEvent(event)

        fun paramMap(param: ArrayMap<String, Any?>) = helper.extractParam(param)

        /** A cell's row was tapped: the screen now has changes to confirm before leaving. */
        fun onCellClick() = PublishConfigCenter.instance().markChanged()
    }
}

/** The first work's entry of the submitted form. */
fun ArrayMap<String, Any?>.params() = MaterialPublishCellContract.paramMap(this)

/** A cell's value changed: the screen now has changes to confirm before leaving. */
fun notifyUpdate() = MaterialPublishCellContract.onCellClick()

/**
 * Top-level shortcut to the same default-bus post.
 */
fun postEvent(event: PublishEvent) = MaterialPublishCellContract.postEvent(event)
