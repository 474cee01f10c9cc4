/*
 * Describes one video: its id, location as a path and Uri, duration, size, type, dimensions, add
 * time, thumbnail and rotation. Parcelize generates its parcelling code.
 */
package cn.daltefen.ipshanghai.ui.photo.module

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class VideoModule(
    var id: Long = 0,//id
    var name: String? = null, //视频名称
    var path: String? = null,//视频路径
    var uri: Uri? = null,//视频路径
    var duration: Long = 0,//视频时长
    var size: Long = 0,//视频大小
    var mimeType: String? = null,//视频类型
    var width: Int = 0,//视频宽度
    var height: Int = 0,//视频高度
    var addTime: Long = 0,///视频拍摄时间
    var thumb: String? = null,//视频封面

    var rotation: Int = -1 //旋转角度
) : Parcelable {

    /**
     * True only for 90 or 270. Values of 0, 180 and the -1 default give false.
     */
    val isRotate:Boolean
    get() = rotation == 90 || rotation == 270
}
