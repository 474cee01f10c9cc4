package cn.daltefen.ipshanghai.data

import com.google.gson.annotations.SerializedName

/**
 * 素材下载体
 */
data class H5DownloadBody(
    /**
     * 文件类型
     */
    @SerializedName("download_type")
    var type: String? = null,
    /**
     * 下载链接
     */
    @SerializedName("download_url")
    var url: String? = null
)
