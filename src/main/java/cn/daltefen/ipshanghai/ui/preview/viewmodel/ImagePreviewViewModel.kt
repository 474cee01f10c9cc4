/*
 * Copies the image behind an ImageBody into the device gallery and reports the result through
 * saveResult. On the IO dispatcher, Glide provides a local file for body.src. Only the file header
 * is decoded, to get the MIME type. The file, its last path segment and that type then go to
 * FileHelper.saveImageToGallery. The Glide request is released in every case, and saveResult gets
 * true or false. postValue is used because the work runs off the main thread.
 */
package cn.daltefen.ipshanghai.ui.preview.viewmodel

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.utils.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewViewModel : ViewModel() {
    var saveResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    fun saveImage(body: ImageBody) {
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) {
                var uri: Uri? = null

                try {
                    val futureTarget =
                        GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).asFile().load(body.src)
                            .submit()

                    try {
                        // get() blocks until Glide has the file, which is acceptable only because
                        // this runs on IO.
                        val file = futureTarget.get()
                        val decodeOption: BitmapFactory.Options = BitmapFactory.Options()
                        // With bounds-only decoding, no pixels are allocated; the header fills
                        // outMimeType and the size fields.
                        decodeOption.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.absolutePath, decodeOption)
                        LogUtils.d("options.outMimeType, " + decodeOption.outMimeType)
                        uri = FileHelper.saveImageToGallery(
                            file,
                            Uri.parse(file.absolutePath).lastPathSegment!!,
                            if (decodeOption.outMimeType.isNullOrEmpty()) "image/*" else decodeOption.outMimeType
                        )
                    } finally {
                        // Runs even when get() or the save throws, so the Glide request is always
                        // released before the outer catch runs.
                        GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).clear(futureTarget)
                    }
                    // Reached only when nothing above threw. Any exception skips this and posts
                    // false instead.
                    saveResult.postValue(true)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    saveResult.postValue(false)

                }
                // The block's value is null whenever the save failed.
                uri
            }
        }
    }
}
