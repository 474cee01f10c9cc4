/*
 * Uploads local files to object storage through a single OSS client, which is built from an
 * OssToken. The shared instance comes from getInstance. initClient must run before uploadFile,
 * because it stores the token and creates the client. uploadFile uses that token for the bucket
 * and the key prefix. The upload blocks the calling thread. It returns the generated object key on
 * success and null on a client or service exception.
 */
package cn.daltefen.ipshanghai.utils

import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.OssToken
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import java.io.File
import java.util.UUID

class OssUploader {

    private val clientConfiguration: ClientConfiguration

    /**
     * Every client created by initClient shares these settings: 60-second connect and socket
     * timeouts, and at most 5 concurrent requests.
     */
    init {
        clientConfiguration = ClientConfiguration()
        clientConfiguration.connectionTimeout = 60 * 1000 // 连接超时
        clientConfiguration.socketTimeout = 60 * 1000 // socket超时
        clientConfiguration.maxConcurrentRequest = 5 // 最大并发请求数
    }

    private var ossToken: OssToken? = null
    private var ossClient: OSS? = null

    /**
     * Calling this again replaces both the stored token and the client.
     */
    fun initClient(ossToken: OssToken) {
        this.ossToken = ossToken
        OSSLog.enableLog() // 开启OSS日志
        ossClient = OSSClient(
            ActivityUtils.getApplication(), ossToken.endpoint,
            object : OSSFederationCredentialProvider() {
                // The credentials are read from the token passed to initClient each time the
                // client asks for a token.
                override fun getFederationToken(): OSSFederationToken {
                    val credentials = ossToken.credentials
                    return OSSFederationToken(
                        credentials?.accessKeyId,
                        credentials?.accessKeySecret,
                        credentials?.securityToken,
                        credentials?.expiration
                    )
                }
            }, clientConfiguration
        )
    }

    /**
     * Example key: with a token objectKey of "u1" and a file named "a.png", the key is
     * "u1/image/<uuid>_<millis>_a.png". The random UUID and time keep repeated uploads of the same
     * name apart.
     */
    fun uploadFile(fullFileName: String): String? {
        val file = File(fullFileName)
        val separator = File.separator
        // 构造上传请求。
        val objectKey =
            "${ossToken?.objectKey}${separator}image${separator}${UUID.randomUUID()}_${System.currentTimeMillis()}_${file.name}"
        val put =
            PutObjectRequest(ossToken?.bucketName ?: "", objectKey, fullFileName).apply {
                val metadata = ObjectMetadata()
                metadata.addUserMetadata("x-oss-meta-referer", "mediaapp.example")
                //这里表示直接下载
                metadata.contentDisposition = "attachment;"
                setMetadata(metadata)
            }
        // putObject is synchronous, so this must not run on a thread that cannot block.
        return try {
            // 同步上传文件。
            val result = ossClient?.putObject(put)
            LogUtils.debug("PutObject", "UploadSuccess")
            LogUtils.debug("ETag", result?.eTag)
            LogUtils.debug("RequestId", result?.requestId)
            objectKey
        } catch (e: ClientException) {
            // 本地异常，例如网络异常等。
            e.printStackTrace()
            null
        } catch (e: ServiceException) {
            // 服务异常。
            LogUtils.error("RequestId", e.requestId)
            LogUtils.error("ErrorCode", e.errorCode)
            LogUtils.error("HostId", e.hostId)
            LogUtils.error("RawMessage", e.rawMessage)
            null
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy creates exactly one instance, even when several threads call
         * getInstance at once.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssUploader()
        }

        fun getInstance(): OssUploader {
            return lazyInstance
        }
    }
}
