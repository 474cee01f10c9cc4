/*
 * Uploads one image at a time to object storage with short-lived credentials and reports progress,
 * success or failure to a single listener on the main thread. refreshToken must finish first,
 * because its observer stores the token and builds the client; until then uploadImage finds no
 * client and starts nothing. Each uploadImage cancels the previous task and records the new
 * request in currentPut. It then routes the SDK callbacks through nested classes that compare
 * their request with currentPut, so results of replaced uploads are dropped. A failed or empty
 * token response closes the publish screen.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.content.ContentResolver
import android.net.Uri
import api2.HomeApi
import app.net.callback.ApiObserver
import app.util.runOnMainThread
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.util.UUID

object OssImageUploader {

    /**
     * Set only by a successful token fetch, and buildPutRequest reads the bucket name from it, so
     * before that the bucket is null.
     */
    private var ossToken: OssToken? = null
    private var ossClient: OSSClient? = null
    private var uploadTask: OSSAsyncTask<*>? = null
    /**
     * Identity of the latest request; every callback whose request is not this same object is
     * ignored.
     */
    private var currentPut: PutObjectRequest? = null
    /**
     * Shared by all callbacks, and clearListener lets a caller stop deliveries without cancelling
     * the upload.
     */
    private var listener: UploadListener? = null

    private fun initOssClient(token: OssToken) {
        ossClient = buildClient(token)
    }

    private fun fetchOssToken() {
        HomeApi.fetchOssToken().subscribe(OssTokenObserver())
    }

    private fun getFileExtension(uri: Uri): String {
        var name: String? = null
        try {
            val contentResolver: ContentResolver =
                ActivityUtils.getApplication().contentResolver
            val type = contentResolver.getType(uri)
            if (!type.isNullOrEmpty()) {
                //type is image/jpg,video/mp4
                val temp = type.replace("*", "")
                name = temp.substring(temp.lastIndexOf("/") + 1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A missing type, an empty result or a thrown lookup all fall back to png.
        if (name.isNullOrEmpty()) {
            name = "png"
        }
        return name
    }

    private fun buildClient(token: OssToken): OSSClient {
        val credentialProvider = OssCredentialProvider(token)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 10 * 1000 // 连接超时
        conf.socketTimeout = 10 * 1000 // socket超时
        // Timeouts are in milliseconds; the client runs one request at a time and retries a failed
        // one up to two times.
        conf.maxConcurrentRequest = 1 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        return OSSClient(ActivityUtils.getApplication(), token.endpoint, credentialProvider, conf)
    }

    //中断上传
    fun cancelUpload() {
        uploadTask?.cancel()
    }

    fun buildPutRequest(uri: Uri): PutObjectRequest {
        // A UUID string without dashes has 32 hex characters and only its last six are kept; the
        // padding keeps the substring index from going negative for a shorter id.
        var randomFileId = UUID.randomUUID().toString().replace("-", "")
        if (randomFileId.length < 6) {
            randomFileId = "0123456$randomFileId"
        }
        randomFileId = randomFileId.substring(randomFileId.length - 6)
        val ext = getFileExtension(uri)
        // The key is ipshanghai/image/, then the current epoch millis, then _1_, the six-character
        // id and the extension.
        val objectKey = "ipshanghai/image/" + System.currentTimeMillis() + "_1_" + randomFileId + "." + ext
        val meta = ObjectMetadata()
        meta.addUserMetadata("x-oss-meta-referer", "ipshanghai.cn")
        meta.contentDisposition = "attachment;"
        // The bucket name is null until a token has been fetched.
        return PutObjectRequest(ossToken?.bucketName, objectKey, uri, meta)
    }

    fun getOssClient(): OSSClient? {
        return ossClient
    }

    fun refreshToken() {
        fetchOssToken()
    }

    fun clearListener() {
        listener = null
    }

    /**
     * The listener is read when each callback is delivered, not when the request is made; only
     * callbacks for the latest request are delivered to it.
     */
    fun uploadImage(uri: Uri, width: Int, height: Int, listener: UploadListener) {
        this.listener = listener
        val put = buildPutRequest(uri)
        currentPut = put

        put.progressCallback = UploadProgressCallback()
        //任务取消
        uploadTask?.cancel()
        val client = getOssClient()
        // With no client yet, uploadTask becomes null and the listener never gets a callback for
        // this call.
        uploadTask = client?.asyncPutObject(
            put,
            UploadCompletedCallback(
                width,
                height,
                uri
            )
        )
    }

    class OssCredentialProvider internal constructor(private val token: OssToken) :
        OSSFederationCredentialProvider() {
        /**
         * It always rebuilds the same values from the token passed at construction, so new
         * credentials only take effect through a new client from refreshToken; if credentials is
         * null, all four fields are null.
         */
        override fun getFederationToken(): OSSFederationToken {
            val credentials = token.credentials
            return OSSFederationToken(
                credentials?.accessKeyId,
                credentials?.accessKeySecret, credentials?.securityToken, credentials?.expiration
            )
        }
    }

    private class UploadProgressCallback : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            runOnMainThread(this) {
                // The percent is truncated to an integer, for example 512 of 2048 bytes gives 25.
                if (request === currentPut) listener?.onProgress((currentSize * 100f / totalSize).toInt())
            }
        }
    }

    private class UploadCompletedCallback(private val width: Int, private val height: Int,
                                          val uri: Uri
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            runOnMainThread(this) {
                // The key falls back to an empty string if the SDK passes no request.
                val key = request?.objectKey ?: ""
                val extraInfo = PictureExtraInfo(width, height, key, uri.toString())
                if (request === currentPut) listener?.onSuccess(extraInfo)
            }
        }

        override fun onFailure(
            request: PutObjectRequest?, clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            runOnMainThread(this) {
                if (request === currentPut) listener?.onFailure()
            }
        }
    }

    private class OssTokenObserver internal constructor() :
        ApiObserver<OssToken>() {

        /**
         * Replacing the token also replaces the client, so later uploads use the new endpoint and
         * credentials.
         */
        override fun onSuccess(token: OssToken?) {
            if (token != null) {
                ossToken = token
                initOssClient(token)
            } else {
                ActivityUtils.finishActivityOfClass(PublishActivity::class.java)
                ToastHelper.showShortToast("获取配置失败")
            }
        }

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            ActivityUtils.finishActivityOfClass(PublishActivity::class.java)
            ToastHelper.showShortToast("获取配置失败")
        }
    }

    interface UploadListener {
        fun onProgress(percent: Int)
        fun onSuccess(info: PictureExtraInfo)
        fun onFailure()
    }
}
