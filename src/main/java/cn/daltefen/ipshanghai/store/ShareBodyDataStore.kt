/*
 * Keeps one shared-article record in a proto DataStore and converts it to and from the app's
 * ShareBody model. getShareBody reads the current snapshot and copies each field into a new
 * ShareBody. putShareBody writes the fields back, or resets the store when given null. Both calls
 * use runBlocking, so the calling thread waits until the DataStore read or write finishes.
 */
package cn.daltefen.ipshanghai.store

import android.text.TextUtils
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.proto3.ShareBody2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object ShareBodyDataStore {

    val instance: ShareBodyDataStore
        get() = this

    fun getShareBody(): ShareBody? {
        return runBlocking {
            val body = ActivityUtils.getApplication().shareBodyDataStore.data.first()
            // An empty shareUrl means nothing is stored. After putShareBody(null), or after
            // storing a body whose shareUrl was null (saved as ""), this returns null.
            if (TextUtils.isEmpty(body.shareUrl)) {
                null
            } else {
                ShareBody().apply {
                    abstractInfo = body.abstractInfo
                    pubTime = body.pubTime
                    pubTimeLong = body.pubTimeLong
                    qrCodeShareUrl = body.qrCodeShareUrl
                    sharePic = body.sharePic
                    shareUrl = body.shareUrl
                    title = body.title
                    authorHeadImg = body.authorHeadImg
                    authorName = body.authorName
                    bigPicCoverUrl = body.bigPicCoverUrl
                    channelName = body.channelName
                    watermarkCoverUrl = body.watermarkCoverUrl
                    customCoverUrl = body.customCoverUrl
                }
            }
        }
    }

    fun putShareBody(body: ShareBody?) {
        runBlocking {
            ActivityUtils.getApplication().shareBodyDataStore.updateData {
                if (body != null) {
                    // Starts from the stored message, so only the fields set below are replaced.
                    // Null values become "" or 0 because proto3 scalar fields cannot hold null.
                    it.toBuilder()
                        .setAbstractInfo(body.abstractInfo ?: "")
                        .setPubTime(body.pubTime ?: "")
                        .setPubTimeLong(body.pubTimeLong ?: 0)
                        .setQrCodeShareUrl(body.qrCodeShareUrl ?: "")
                        .setSharePic(body.sharePic ?: "")
                        .setShareUrl(body.shareUrl ?: "")
                        .setTitle(body.title ?: "")
                        .setAuthorHeadImg(body.authorHeadImg ?: "")
                        .setAuthorName(body.authorName ?: "")
                        .setBigPicCoverUrl(body.bigPicCoverUrl ?: "")
                        .setChannelName(body.channelName ?: "")
                        .setWatermarkCoverUrl(body.watermarkCoverUrl ?: "")
                        .setCustomCoverUrl(body.customCoverUrl ?: "")
                        .build()
                } else {
                    // A default message has an empty shareUrl, so the next getShareBody returns
                    // null.
                    ShareBody2.newBuilder().build()
                }
            }
        }
    }
}
