package cn.daltefen.ipshanghai.ui.photo.module

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FolderModule : Parcelable {
    var name: String? = null//相册文件夹名
    var path: String? = null//图片路径
    var cover: ImageModule? = null//相册封面
    /**
     * Never returns null; when unset it hands out a new empty list each time, so items added to it
     * are lost.
     */
    var images: ArrayList<ImageModule>? = null //图片集合
        get() = field ?: ArrayList()
}
