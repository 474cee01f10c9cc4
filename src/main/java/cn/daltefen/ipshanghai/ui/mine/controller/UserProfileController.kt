/*
 * Edits the signed-in user's profile. Each field update posts a one-key JSON body, and on success
 * writes the returned user info into UserBodyDataStore before handing it to the caller. An avatar
 * upload copies the picked image to a file, shrinks it if it reaches the cache size limit, fetches
 * an OSS token alongside, uploads, and then saves the returned string as headImg through the same
 * field-update path. Sign-out clears the stored login on success. Failures reach callers as the
 * throwable's message plus the observer's flag.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import android.net.Uri
import android.text.TextUtils
import app.net.callback.ApiObserver
import api2.HomeApi
import app.request.JsonRequests
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.FileSizes
import cn.bratetia.android.utils.LogUtils
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.MediaStoreUtils
import cn.daltefen.ipshanghai.utils.OssUploader
import cn.daltefen.ipshanghai.utils.NumberUtils as ParseUtils
import id.zelory.compressor.Compressor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat

class UserProfileController {

    /**
     * Rounds the compression ratio to two decimals before it becomes a JPEG-style quality value.
     */
    private val ratioFormat = DecimalFormat("0.00")

    private fun compressImage(uri: Uri?): Observable<String> {
        return Observable.just(uri)
            .map {
                val imgFile = MediaStoreUtils.saveUriToFile(ActivityUtils.getApplication(), it)
                var imgPath = imgFile.path
                //如果选择的图片超过大小上限，再进行压缩
                if (!TextUtils.isEmpty(imgPath) && FileSizes.getFileSize(imgPath) >= FileHelper.maxCacheSize) {
                    // The ratio is the limit divided by the file size. It is at most 1 here
                    // because the file already reaches the limit, so quality never exceeds 95. For
                    // example, a file four times the limit gives 0.25, formatted as "0.25", times
                    // 95 is 23.75, and toInt yields quality 23.
                    val ratio = FileSizes.getFileSize(imgPath)
                        .let {
                            (FileHelper.maxCacheSize.toFloat() / it).toDouble()
                        }
                    val compressor = Compressor(ActivityUtils.getApplication())
                    compressor.setQuality((ParseUtils.parseNumber(ratioFormat.format(ratio)) * 95).toInt())
                    val c = compressor.compressToFile(File(imgPath))
                    imgPath = c.absolutePath
                }
                imgPath
            }
    }

    /**
     * Updates the local user store first, so anything reading UserBodyDataStore from the callback
     * sees the new values; a null userInfo is passed to both.
     */
    private class UpdateUserCallback(
        private val result: SuccessCallback<UserBody>,
        private val error: ResultCallback<String, Boolean>
    ) : ApiObserver<ResponseUserBody>() {
        override fun onFailure(throwable: Throwable, flag: Boolean) {
            error.accept(throwable.message, flag)
        }

        override fun onSuccess(data: ResponseUserBody?) {
            UserBodyDataStore.update(data?.userInfo)
            result.accept(data?.userInfo)
        }
    }

    /**
     * Sends only the one field named by fieldName, and the response's user info becomes the new
     * stored profile.
     */
    private fun updateUserField(
        fieldName: String,
        fieldValue: String,
        result: SuccessCallback<UserBody>,
        error: ResultCallback<String, Boolean>
    ) {
        val body = JsonRequests.JsonParamsBuilder()
            .put(fieldName, fieldValue)
            .build()
        HomeApi.fetchUser(body)
            .subscribe(UpdateUserCallback(result, error))
    }

    private class ClearUserCallback(
        private val result: SuccessCallback<Any>,
        private val onError: ResultCallback<String, Boolean>
    ) : ApiObserver<Any>() {
        override fun onFailure(throwable: Throwable, flag: Boolean) {
            onError.accept(throwable.message, flag)
        }

        /**
         * The response body is ignored. The caller always gets a fresh object once the stored
         * login has been cleared.
         */
        override fun onSuccess(data: Any?) {
            UserBodyDataStore.loginUpdate(null)
            result.accept(Any())
        }
    }

    private fun getOssToken(): Observable<OssToken> {
        return HomeApi.fetchOssToken()
    }

    fun updateContactInfo(
        contactInfo: String,
        result: SuccessCallback<UserBody>,
        error: ResultCallback<String, Boolean>
    ) {
        updateUserField("contactInfo", contactInfo, result, error)
    }

    fun updateNickName(
        nikeName: String,
        result: SuccessCallback<UserBody>,
        error: ResultCallback<String, Boolean>
    ) {
        updateUserField("nickName", nikeName, result, error)
    }

    fun updateProfile(
        profile: String,
        result: SuccessCallback<UserBody>,
        error: ResultCallback<String, Boolean>
    ) {
        updateUserField("profile", profile, result, error)
    }

    fun updateHeadImg(
        value: String,
        result: SuccessCallback<UserBody>,
        error: ResultCallback<String, Boolean>
    ) {
        updateUserField("headImg", value, result, error)
    }

    fun signOut(
        result: SuccessCallback<Any>,
        consumer2: ResultCallback<String, Boolean>
    ) {
        HomeApi.fetchResultObject()
            .subscribe(ClearUserCallback(result, consumer2))
    }

    fun uploadHeadImage(
        uri: Uri?,
        result: SuccessCallback<UserBody>,
        error: ResultCallback<String, Boolean>
    ) {
        val needUploadImgUri = uri

        // With a null uri nothing is sent and neither callback fires.
        if (needUploadImgUri != null) {
            val compressImage = compressImage(needUploadImgUri)
            val ossToken = getOssToken()
            // Compression and the token request run together, and zip waits for both before
            // uploading. Subscription happens on the io scheduler, so the file copy and
            // compression stay off the main thread, and results are delivered on the main thread.
            // A null upload result throws inside zip and ends in onFailure.
            Observable.zip(compressImage, ossToken) { imgPath, token ->
                OssUploader.getInstance().initClient(token)
                return@zip OssUploader.getInstance().uploadFile(imgPath)!!
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<String>() {
                    override fun onSuccess(data: String?) {
                        // Only a non-null uploaded path is saved as headImg; that second request
                        // reports through the same result and error callbacks.
                        if (data != null) {
                            updateHeadImg(data, result, error)
                        }
                    }

                    override fun onFailure(throwable: Throwable, flag: Boolean) {
                        error.accept(throwable.message.orEmpty(), flag)
                        LogUtils.error("onFailure , throwable" + throwable.message)
                    }
                })
        }
    }
}
