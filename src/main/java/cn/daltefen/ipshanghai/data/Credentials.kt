/*
 * Parcelable, mutable holder for an access key pair, a security token and an expiration, all kept
 * as strings.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Credentials(
    var accessKeyId: String = "",

    var accessKeySecret: String = "",

    var expiration: String = "",

    var securityToken: String = ""
) : Parcelable
