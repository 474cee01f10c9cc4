/*
 * Drives a video upload to an on-demand video service and turns its callbacks into progress,
 * failure and final video-info events for one listener. initUploadClient must run first so the SDK
 * client exists and reports back to this object. startUpload then fetches an upload token, queues
 * the file and starts it, and the SDK callback onUploadStarted applies the token's auth and
 * address. After success the service checks the video info every two seconds until its source file
 * is reported Normal, then builds a VideoExtraInfo from the token, the upload parameters and the
 * returned duration. Rx subscriptions are collected so cancelUpload can drop pending requests and
 * timers.
 */
package cn.daltefen.ipshanghai.ui.publish

import api2.VideoApi
import app.net.callback.ApiObserver
import app.util.runOnMainThread
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.UploadVideoParam
import cn.daltefen.ipshanghai.data.UploadVodToken
import cn.daltefen.ipshanghai.data.VideoExtraInfo
import cn.daltefen.ipshanghai.data.VideoInfoBody
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VideoUploadService : VODUploadCallback() {

    private var uploadClient: VODUploadClient? = null
    private var uploadToken: UploadVodToken? = null
    private var listener: VideoUploadListener? = null
    private var videoParam: UploadVideoParam? = null
    /**
     * Holds the token request, each poll timer and each info request; clear disposes them all but
     * leaves the container usable for the next upload.
     */
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    private fun submitTranscodeJob(videoId: String?) {
        VideoApi.deleteVideo(videoId ?: "").subscribe(TranscodeJobObserver())
    }

    fun initUploadClient() {
        uploadClient = VODUploadClientImpl(ActivityUtils.getApplication())
        uploadClient?.init(this)
    }

    fun setListener(listener: VideoUploadListener) {
        this.listener = listener
    }

    //上传失败的回调
    override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
        runOnMainThread(this) {
            listener?.onFailure2()
        }
    }

    //上传进度的回调
    override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
        runOnMainThread(this) {
            // Progress that arrives after the client reports stopped is dropped, so the listener
            // does not see a stopped upload advance.
            if (uploadClient?.status != VodUploadStateType.STOPED) {
                listener?.onUploadProgress2((uploadedSize * 100f / totalSize).toInt())
            }
        }
    }

    //开始上传时的回调
    override fun onUploadStarted(info: UploadFileInfo?) {
        // Requires the uploadToken set by startUpload; a null token here throws.
        uploadClient?.setUploadAuthAndAddress(
            info, uploadToken!!.uploadAuth,
            uploadToken!!.uploadAddress
        )
    }

    //上传成功的回调，两秒后查询视频信息，未就绪时再次查询
    override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
        // The timer fires on the main thread and only then subscribes the info request; both are
        // tracked, so cancelUpload can end the chain at either step.
        val disposable =
            Flowable.timer(2, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { addDisposable(VideoApi.getVideoInfo(uploadToken!!.videoId).subscribeWith(VideoInfoObserver(this,info, result))) }
        addDisposable(disposable)

    }

    fun startUpload(param:UploadVideoParam) {
        this.videoParam = param
        // Any running upload is stopped before a new token is requested.
        stopUpload()
        //uploadAddressAndAuth 参数要在从vod获取前端上传地址和凭证的接口后设置进来
        val disposable = VideoApi.getUploadVodToken(param.fileName, param.title).subscribe({ token ->
            if (token != null) {
                uploadToken = token
                val vodInfo = VodInfo()
                vodInfo.title = param.title
                vodInfo.desc = param.desc
                // Without initUploadClient the client is null, so no file is queued and no SDK
                // callback follows.
                uploadClient?.addFile(param.localPath, vodInfo)
                uploadClient?.start()
            } else {
                listener?.onFailure2()
            }
        },{
            listener?.onFailure2()
        })
        addDisposable(disposable)
    }


    interface VideoUploadListener {
        fun onUploadProgress2(percent: Int)
        fun onFailure2()
        fun onVideoInfo(info:VideoExtraInfo)
    }


    private class TranscodeJobObserver : ApiObserver<Any>() {
        override fun onSuccess(t: Any?) {
            LogUtils.error("publish submitTranscodeJob body:$t")
        }

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            LogUtils.error("publish submitTranscodeJob failure")
        }
    }

    private class VideoInfoObserver(private val service: VideoUploadService,private val uploadInfo: UploadFileInfo?, private val uploadResult: VodUploadResult?) :
        ApiObserver<VideoInfoBody>() {

        override fun onSuccess(body: VideoInfoBody?) {
            // A missing body or any status other than Normal restarts the two-second wait through
            // onUploadSucceed, so polling goes on until Normal, a request failure or cancelUpload.
            if (body?.mezzanine?.status != "Normal") {
                service.onUploadSucceed(uploadInfo,uploadResult)
                return
            }
            // Only the integer part before the point is kept: "12.75" gives 12 and "30" gives 30.
            val duration = if (body.mezzanine.duration.indexOf(".") != -1) {
                body.mezzanine.duration.subSequence(0,body.mezzanine.duration.indexOf(".")).toString().toInt()
            } else {
                body.mezzanine.duration.toInt()
            }
            // Width, height and file name come from the param given to startUpload, and the id
            // comes from the upload token.
            val videoInfo = VideoExtraInfo(service.uploadToken!!.videoId,duration,body.mezzanine.fileURL,service.videoParam!!.width,service.videoParam!!.height,service.videoParam!!.fileName,body.mezzanine.fileURL)
            service.submitTranscodeJob(videoInfo.videoId)
            service.listener?.onVideoInfo(videoInfo)

        }

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            // A failed info request ends polling and reports failure.
            service.listener?.onFailure2()
        }
    }

    //停止上传
    fun stopUpload() {
        uploadClient?.stop()
    }

    /**
     * Unlike stopUpload, this also disposes the token request and any pending poll, so those
     * requests deliver no late onVideoInfo or onFailure2.
     */
    fun cancelUpload() {
        stopUpload()
        disposables.clear()
    }


}
