/*
 * Uploads any local feedback images to Alibaba Cloud OSS one at a time, then posts the feedback
 * text with the uploaded object keys. startUpload first resets earlier work. With no images it
 * submits at once; otherwise it fetches an OSS token, builds a client from it and starts a chain
 * of uploads in which each success starts the next one until picList is empty. The token, client,
 * current task, pending path list and collected keys are fields that this chain reads and that
 * reset clears.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import android.os.Build
import androidx.lifecycle.Lifecycle
import api2.HomeApi
import app.net.callback.ApiObserver
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.DataUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import app.request.JsonRequests
import app.util.runOnMainThread

/**
 * 用户反馈上传控制器，实现批量图片先上传 OSS 后提交反馈的流程。
 */
class FeedbackUploadController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * 上传流程的状态回调接口，包含进度、成功与失败。
     */
    interface UploadCallback {
        /**
         * 单张图片上传进度回调，progress 为刚上传完成的图片下标。
         */
        fun onProgress(progress: Int)

        /**
         * 反馈提交成功回调。
         */
        fun onSubmitSuccess()

        /**
         * 反馈提交或上传失败回调。
         */
        fun onSubmitFailure()
    }

    /**
     * Nullable, so every progress, success and failure event is skipped until setCallback has been
     * called.
     */
    private var callback: UploadCallback? = null
    var feedbackType = 1

    // 当前的上传 OSS Token。
    private var token: OssToken? = null

    // 阿里云 OSS 客户端实例。
    private var ossClient: OSSClient? = null

    // 当前上传任务，便于随时取消。
    private var uploadTask: OSSAsyncTask<ResumableUploadResult>? = null

    // 反馈正文。
    private var input: String? = null

    // 素材所属 ID。
    var materialId = 0L

    // 图片总大小。
    private var totalSize: Long = 0L

    // 待上传的图片路径队列。
    private var picList: ArrayList<String>? = null

    // 已上传成功的 OSS 文件名集合。
    private val uploadedKeys = arrayListOf<String>()

    fun setCallback(call: UploadCallback) {
        callback = call
    }

    /**
     * 触发反馈上传流程。
     *
     * @param input 反馈正文内容。
     * @param picList 待上传的本地图片路径，可为空。
     * @param totalSizeOfAllPicture 图片总大小。
     */
    fun startUploadTask(input: String, picList: ArrayList<String>? = null, totalSizeOfAllPicture: Long) {
        startUpload(input, picList, totalSizeOfAllPicture)
    }

    /**
     * 启动上传流程，负责调度 OSS 初始化或直接提交反馈。
     */
    fun startUpload(input: String, picList: ArrayList<String>? = null, totalSize: Long = 0) {
        // Cancels any running upload and drops pending requests and keys, so keys from a previous
        // run are not carried into this submission.
        reset()
        this.input = input
        this.totalSize = totalSize
        // With a null or empty picList no token is requested, and the feedback is posted with an
        // empty ossFile list.
        if (picList.isNullOrEmpty()) {
            submitFeedback()
        } else {
            fetchOssToken(object : ApiObserver<OssToken>() {
                override fun onFailure(throwable: Throwable, needsRetry: Boolean) {
                    callback?.onSubmitFailure()
                }

                // A null token body is treated as a failure, because the client needs its endpoint
                // and each upload request needs its bucket name.
                override fun onSuccess(user: OssToken?) {
                    if (null == user) {
                        callback?.onSubmitFailure()
                        return
                    }
                    token = user
                    createOssClient(user)
                    // Kept in a field because the success handler in uploadFile checks it to
                    // choose between uploading another image and submitting.
                    this@FeedbackUploadController.picList = picList
                    uploadPicList(picList, 0)
                }
            })
        }

    }

    /**
     * 请求服务端获取 OSS Token。
     *
     * @param observer API 回调。
     */
    private fun fetchOssToken(observer: ApiObserver<OssToken>) {
        HomeApi.fetchOssToken().subscribe(observer)
    }

    /**
     * 使用 OSS Token 初始化 OSS 客户端。
     *
     * @param tokenBean 服务端下发的 Token。
     */
    private fun createOssClient(tokenBean: OssToken) {
        val credentialProvider = TokenCredentialProvider(tokenBean)

        val conf = ClientConfiguration()
        conf.connectionTimeout = 10 * 1000 // 连接超时
        conf.socketTimeout = 10 * 1000 // socket超时
        conf.maxConcurrentRequest = 1 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数

        ossClient = OSSClient(
            ActivityUtils.getApplication(),
            tokenBean.endpoint,
            credentialProvider,
            conf
        )
    }

    /**
     * 依次上传列表中的图片文件。
     *
     * @param list 待上传的本地图片路径队列。
     * @param index 当前准备上传的图片下标。
     */
    private fun uploadPicList(list: ArrayList<String>, index: Int) {
        // Uploads the path returned by DataUtils.takeFirst; index only feeds onProgress and does
        // not choose the element.
        uploadFile(DataUtils.takeFirst(list), index)
    }

    /**
     * 上传单张图片至 OSS。
     *
     * @param file 图片本地路径。
     * @param index 当前上传下标。
     */
    private fun uploadFile(file: String, index: Int) {
        val metadata = ObjectMetadata().apply {
            addUserMetadata("x-oss-meta-referer", "app.example")
            contentDisposition = "attachment;"
        }
        // The key puts the current epoch-millisecond time before publish_photo.png under
        // ipshanghai/image/; the same key is later reported as ossName.
        val relativePath = "ipshanghai/image/${System.currentTimeMillis()}publish_photo.png"

        val request =
            ResumableUploadRequest(token?.bucketName, relativePath, file, metadata).apply {
                // Cancelling keeps the parts already uploaded instead of deleting them.
                setDeleteUploadOnCancelling(false)
            }
        // Only one task is tracked, so any previous upload is cancelled before the new one
        // replaces it in uploadTask.
        uploadTask?.cancel()
        uploadTask = ossClient?.asyncResumableUpload(
            request,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onFailure(
                    payload: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // The OSS SDK calls back off the main thread, so the failure is reposted
                    // there; it ends the chain, and no feedback is submitted.
                    runOnMainThread {
                        callback?.onSubmitFailure()
                    }
                }

                override fun onSuccess(
                    payload: ResumableUploadRequest?,
                    result: ResumableUploadResult
                ) {
                    runOnMainThread {
                        uploadedKeys.add(relativePath)
                        // Once picList is empty the feedback is submitted with no onProgress call
                        // for this image; otherwise progress reports this index and the next
                        // upload gets index + 1, so reports run 0, 1 and so on.
                        if (picList.isNullOrEmpty()) {
                            submitFeedback()
                        } else {
                            callback?.onProgress(index)
                            uploadPicList(picList!!, index + 1)
                        }
                    }
                }

            }
        )
    }

    /**
     * 图片上传完毕后提交反馈正文。
     */
    private fun submitFeedback() {
        // Each uploaded key becomes a map such as ossFileType "1" with ossName set to the key;
        // with no uploads the list stays empty.
        val files = arrayListOf<Map<String, String>>()
        uploadedKeys.forEach {
            val objectMap = hashMapOf<String, String>()
            objectMap["ossFileType"] = "1"
            objectMap["ossName"] = it
            files.add(objectMap)
        }
        // A null input is sent as an empty string, and a materialId of 0 is also sent as an empty
        // string instead of the number; device model and brand come from Build.
        val params =
            JsonRequests.JsonParamsBuilder().put("feedbackType", feedbackType)
                .put("feedbackContent", input ?: "").put("deviceType", Build.MODEL)
                .put("deviceBrand", Build.BRAND).put("ossFile", files)
                .put("materialId", if (materialId == 0L) "" else materialId).build()
        val disposable = HomeApi.fetchPlainText(params).subscribeWith(object : ApiObserver<String>() {
            override fun onFailure(throwable: Throwable, needsRetry: Boolean) {
                ToastHelper.showShortToast(throwable.message ?: "")
                callback?.onSubmitFailure()
            }

            override fun onSuccess(user: String?) {
                callback?.onSubmitSuccess()
            }
        })
        // Registered in the controller's disposables, so a later reset clears this request as
        // well.
        disposable.addToDisposables()
    }

    /**
     * 重置控制器状态，清理任务和缓存。
     */
    fun reset() {
        // The field holds the same list object the caller passed to startUpload, so clearing it
        // also empties the caller's list.
        picList?.clear()
        uploadTask?.cancel()
        disposables.clear()
        uploadedKeys.clear()
    }

    /**
     * OSS Token 凭证提供器，负责将服务端下发的凭证映射给 OSS SDK。
     *
     * @param token 服务端下发的凭证封装。
     */
    private class TokenCredentialProvider(private val token: OssToken) :
        OSSFederationCredentialProvider() {

        /**
         * 将服务端 Token 转换为 OSS 所需的 Federation Token。
         */
        override fun getFederationToken(): OSSFederationToken {
            // The SDK calls this when it needs credentials. Each field is passed through
            // unchanged, so a null credentials object yields a token whose fields are all null.
            return OSSFederationToken(
                token.credentials?.accessKeyId,
                token.credentials?.accessKeySecret,
                token.credentials?.securityToken,
                token.credentials?.expiration
            )
        }
    }
}
