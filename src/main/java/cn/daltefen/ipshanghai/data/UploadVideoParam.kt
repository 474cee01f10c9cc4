/*
 * Groups a local video file with its title, description and dimensions.
 */
package cn.daltefen.ipshanghai.data

data class UploadVideoParam(
    var localPath: String,
    var fileName: String,
    var title: String,
    var desc: String,
    var width: Int,
    var height: Int
)
