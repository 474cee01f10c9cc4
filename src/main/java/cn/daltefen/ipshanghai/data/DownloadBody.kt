/*
 * Carries download URLs, file suffix, purchase flag and point counts as a Parcelable Body, with
 * the Parcel code generated by Parcelize from the constructor properties.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DownloadBody(
    var demoUrl: String? = "",
    var materialUrl: String? = "",
    var suffix: String? = "",
    var hasBuy: Boolean = false,
    var empowerPricePoint: Int = 0,
    var userPoint: Int = 0
) : Body(), Parcelable
