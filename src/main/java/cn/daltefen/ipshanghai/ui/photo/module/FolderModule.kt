/*
 * Holds one album folder with its cover image and image list, parcelled by hand through the
 * companion Parceler. write and create must handle the fields in the same order: name, path,
 * cover, images.
 */
package cn.daltefen.ipshanghai.ui.photo.module

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FolderModule : Parcelable {
    var name: String? = null//相册文件夹名
    var path: String? = null//图片路径
    var cover: ImageModule? = null//相册封面
    /**
     * The getter never returns null. When no list is set, it returns a new empty list on every
     * read, so items added to that list are not kept unless it is assigned first.
     */
    var images: ArrayList<ImageModule>? = null //图片集合
        get() = field ?: ArrayList()

    private companion object : Parceler<FolderModule> {
        override fun FolderModule.write(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(path)
            // writeValue allows a null cover. readValue in create reads it back using
            // ImageModule's class loader.
            parcel.writeValue(cover)
            parcel.writeList(images)
        }

        override fun create(parcel: Parcel): FolderModule = FolderModule().apply {
            name = parcel.readString()
            path = parcel.readString()
            cover = parcel.readValue(ImageModule::class.java.classLoader) as ImageModule?
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            images = parcel.readArrayList(ImageModule::class.java.classLoader) as ArrayList<ImageModule>?
        }
    }
}
