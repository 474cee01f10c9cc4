package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import kotlinx.parcelize.Parcelize

/**
 * A user as the server sends it; the signed-in one is kept in UserBodyDataStore. ipPlace is the
 * place shown with the user's IP.
 */
@Keep
@Parcelize
class UserBody @JvmOverloads constructor(
    var userId: Long? = 0,
    var token: String? = "",
    var auditStatus: Int? = 0,
    var contactInfo: String? = "",
    var createTime: Long? = 0,
    var disable: Boolean? = false,
    var headImg: String? = "",
    var integral: Double? = 0.0,
    var isOrg: Int? = 0,
    var mailBox: String? = "",
    var mobile: String? = "",
    var newUser: Boolean? = false,
    var nickName: String? = "",
    var orgCode: String? = "",
    var profile: String? = "",
    var realIntegral: Double? = 0.0,
    var realName: String? = "",
    var remark: String? = "",
    var userName: String? = "",
    var hasFollow: Boolean = false,
    var ipPlace: String? = "",
    var author: Boolean = false
) : Body(), Parcelable
