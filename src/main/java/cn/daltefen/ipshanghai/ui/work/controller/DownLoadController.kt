/*
 * Fetches download information for a material or one of its attachments through three DownloadApi
 * calls that each yield a DownloadBody. Every method takes the same path: it builds the request
 * parameters from the ids, subscribes an ApiObserver, and passes a failure to error and a result
 * to success. Each observer adds itself to the inherited disposables when the subscription starts.
 * The only state shared between calls is that disposables collection.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import androidx.lifecycle.Lifecycle
import api2.DownloadApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.SuccessCallback

class DownLoadController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    /**
     * Requests the download URL for one attachment. The attachment is identified by its material
     * id together with its own attach id.
     */
    fun downloadAttachment(
        materialId: Long,
        attachId: Long,
        success: SuccessCallback<DownloadBody>,
        error: SuccessCallback<Throwable>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .put("attachId", attachId)
            .build()
        DownloadApi.fetchDownloadUrl(requestBody)
            .subscribe(object : ApiObserver<DownloadBody>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    // The observer registers itself as soon as the subscription starts, so the
                    // controller holds a handle to the pending request.
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    // The cancelled flag is dropped here, so the error callback cannot tell a
                    // cancelled request from a failed one.
                    error.accept(throwable)
                }

                override fun onSuccess(body: DownloadBody?) {
                    // body is nullable and is passed on unchanged, so success may receive null.
                    success.accept(body)
                }
            })
    }

    /**
     * Takes only the material id, with no attach id, and sends it to fetchDownloadLink rather than
     * fetchDownloadUrl.
     */
    fun downloadMaterial(
        materialId: Long,
        success: SuccessCallback<DownloadBody>,
        error: SuccessCallback<Throwable>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .build()
        DownloadApi.fetchDownloadLink(requestBody)
            .subscribe(object : ApiObserver<DownloadBody>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: DownloadBody?) {
                    success.accept(body)
                }
            })
    }

    /**
     * Sends the same two parameters as downloadAttachment, but to fetchDownloadFile. The two
     * methods differ only in the API call.
     */
    fun downloadAttachmentSource(
        materialId: Long,
        attachId: Long,
        success: SuccessCallback<DownloadBody>,
        error: SuccessCallback<Throwable>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .put("attachId", attachId)
            .build()
        DownloadApi.fetchDownloadFile(requestBody)
            .subscribe(object : ApiObserver<DownloadBody>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: DownloadBody?) {
                    success.accept(body)
                }
            })
    }
}
