/*
 * Looks up a Parcelable type's static CREATOR by reflection, so generic code with a reified type
 * can get a creator without naming the class.
 */
@file:JvmName("ParcelableUtils")

package app.parcel

import android.os.Parcelable

/**
 * 通过反射读取 [T] 的静态字段 CREATOR，读取不到时抛出 [IllegalArgumentException]。
 */
inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    val parcelableCreatorField = T::class.java.getDeclaredField("CREATOR")
    // Passing null works because CREATOR is static; if the field is absent, getDeclaredField
    // throws NoSuchFieldException before this check.
    val creatorField = parcelableCreatorField.get(null)
    val creator = if (creatorField is Parcelable.Creator<*>) {
        creatorField as Parcelable.Creator<T>
    } else {
        null
    }
    return creator ?: throw IllegalArgumentException(
        "Could not access CREATOR field in class ${T::class.simpleName}"
    )
}
