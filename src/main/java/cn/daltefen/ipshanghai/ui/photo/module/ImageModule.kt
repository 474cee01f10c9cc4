/*
 * Describes one image: its name, path and Uri, byte size, pixel dimensions, MIME type, add time,
 * orientation and a format-support flag. Parcelize generates its parcelling code.
 */
package cn.daltefen.ipshanghai.ui.photo.module

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ImageModule(
    var name: String? = null,//图片名称
    var path: String? = null,//图片路径
    var uri: Uri? = null,//图片路径
    var size: Long = 0,//图片大小
    var width: Int = 0,//图片宽度
    var height: Int = 0,//图片高度
    var mimeType: String? = null,//图片类型
    var addTime: Long = 0,//了拍摄时间
    var orientation: Int = 0,
    var isFormatSupport: Boolean = false
) : Parcelable
