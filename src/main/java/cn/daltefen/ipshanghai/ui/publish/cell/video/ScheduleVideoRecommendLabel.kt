/*
 * Builds recommendation images for a video: it grabs six evenly spaced frames, saves them to the
 * device gallery, uploads them one at a time and posts their object keys in a TagListEvent. load
 * does the frame work on an io thread and hands the Uri list to uploadImages on the main thread,
 * releasing the MediaMetadataRetriever on success or error. uploadImages works through that list
 * recursively, starting each next upload from the previous one's success callback and deleting
 * gallery copies as it goes. release cancels the in-flight upload and disposes the frame work.
 */
package cn.daltefen.ipshanghai.ui.publish.cell.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.ui.publish.OssImageUploader
import cn.daltefen.ipshanghai.ui.publish.cell.MaterialPublishCellContract
import cn.daltefen.ipshanghai.utils.DataUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import event.PublishEvent

class ScheduleVideoRecommendLabel {

    private val disposables = CompositeDisposable()
    /**
     * Object keys collected during the current load run; cleared at its start and posted once the
     * last frame uploads.
     */
    private val uploadedKeys = arrayListOf<String>()

    /**
     * The single in-flight upload; cancelled before a new one starts and on release.
     */
    private var uploadTask: OSSAsyncTask<*>? = null

    fun load(context: Context, fileUrl: String) {
        uploadedKeys.clear()
        val retriever = MediaMetadataRetriever()
        val ref = Observable.create<ArrayList<Uri>> { emitter ->
            retriever.setDataSource(fileUrl, HashMap())
            // 获取视频长度
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration becomes 0, so all six frames are taken at the very start of the
            // video.
            val durLong = duration?.toLong() ?: 0L
            // mm转成微妙
            val sourceUnit = durLong * 1000
            // 等分六份  next:0:1:2:3:4:5
            val targetUnit = sourceUnit / 6
            val images = arrayListOf<Uri>()
            // Example: a 60 000 ms video gives 60 000 000 µs and a step of 10 000 000 µs, so
            // frames are taken at 0, 10, 20, 30, 40 and 50 seconds; the last sixth is never
            // sampled.
            for (i in 0..5) {
                val bitmap = getFrame(i * targetUnit, retriever)
                // Frames that getFrame could not read are skipped, so the list can hold fewer than
                // six Uris.
                bitmap?.let {
                    val path = MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        it,
                        "${System.currentTimeMillis()}_ipshanghai",
                        null
                    )
                    images.add(Uri.parse(path))
                }
            }
            emitter.onNext(images)
            emitter.onComplete()
        }
        addDisposable(
            ref
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The retriever is released only here or in the error branch, after all
                        // frame work has finished.
                        retriever.release()
                        uploadImages(it)
                    },
                    {
                        retriever.release()
                    }
                )
        )
    }

    private fun getFrame(time: Long, retriever: MediaMetadataRetriever): Bitmap? {
        // getFrameAtTime takes microseconds, which is why load scales the duration; any exception
        // becomes null so one bad frame does not fail the whole batch.
        return try {
            retriever.getFrameAtTime(time)
        } catch (e: Exception) {
            null
        }
    }

    private fun uploadImages(b: ArrayList<Uri>) {
        // The recursion relies on b shrinking with each call; if getOssClient() yields null, no
        // upload starts and the chain ends without an event.
        DataUtils.pollFirst(b)?.let {
            val request = OssImageUploader.buildPutRequest(it)
            uploadTask?.cancel()
            uploadTask = OssImageUploader.getOssClient()?.asyncPutObject(request,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?
                    ) {
                        request?.uploadUri?.let { uri ->
                            try {
                                ActivityUtils.getApplication().contentResolver.delete(uri, null, null)
                            } catch (e: Exception) {

                            }
                        }
                        // A missing request adds an empty key rather than skipping the slot.
                        val key = request?.objectKey ?: ""
                        uploadedKeys.add(key)
                        // The next upload starts only after this one succeeds, so frames go up
                        // strictly in order.
                        if (b.isNotEmpty()) {
                            uploadImages(b)
                        } else {
                            // Posted only when every frame in b uploaded; a failure ends the chain
                            // without this event.
                            MaterialPublishCellContract.postEvent(PublishEvent.TagListEvent(uploadedKeys))
                        }

                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        LogUtils.debug("ScheduleRecommendTag onFailure")
                        // The failed frame and those not yet uploaded leave the gallery too.
                        (listOfNotNull(request?.uploadUri) + b).forEach { uri ->
                            try {
                                ActivityUtils.getApplication().contentResolver.delete(uri, null, null)
                            } catch (e: Exception) {

                            }
                        }
                    }

                })
        }
    }

    private fun addDisposable(disposable: Disposable) = disposable.apply { disposables.add(this) }

    /**
     * After dispose the CompositeDisposable disposes anything added later, so a load after release
     * delivers no result and the instance cannot be reused.
     */
    fun release() {
        uploadTask?.cancel()
        disposables.dispose()
    }
}
