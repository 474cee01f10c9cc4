/*
 * Parcelable upload target for object storage; all fields have defaults, so an instance can be
 * built with no arguments and filled in later.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OssToken(
    var bucketName: String = "", // 存储空间名字
    var credentials: Credentials? = null, // 鉴权信息
    var endpoint: String = "", // OSS地址
    var objectKey: String = "", // 上传时objectKey
) : Parcelable
