/*
 * Parcelable user or organisation profile in which every field is nullable and has a default; it
 * can be converted into a UserBody.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class OrganizationBody @JvmOverloads constructor(
    // 用户id
    var userId: Long? = 0,
    // 头像
    var headImg: String? = "",
    // 详情
    var profile: String? = "",
    // 昵称-认证前
    var nickName: String? = "",
    // 是否企业/机构
    var isOrg: Int? = 0,
    // 昵称-认证后
    var auditNickName: String? = "",
    // 是否已经关注
    var hasFollow: Boolean? = false,
    var empty: Boolean? = false
) : Body(), Parcelable {

    /**
     * Copies the fields as they are, nulls included, except hasFollow, which becomes false when
     * null.
     */
    fun toUserBody(): UserBody = UserBody().apply {
        userId = this@OrganizationBody.userId
        headImg = this@OrganizationBody.headImg
        profile = this@OrganizationBody.profile
        nickName = this@OrganizationBody.nickName
        isOrg = this@OrganizationBody.isOrg
        nickName = this@OrganizationBody.auditNickName
        hasFollow = this@OrganizationBody.hasFollow ?: false
    }
}
