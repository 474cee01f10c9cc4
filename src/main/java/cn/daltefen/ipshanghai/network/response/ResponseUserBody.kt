/*
 * User result pairing share info with user info, both nullable and null by default.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody

@Keep
class ResponseUserBody {

    var shareInfo: ShareBody? = null
    var userInfo: UserBody? = null
}
