/*
 * Keeps the signed-in user's profile in a proto DataStore owned by the application, and blocks the
 * calling thread with runBlocking on every read and write. getUserBody copies the stored UserInfo
 * field by field into a new UserBody. update does the reverse and writes the result back.
 * loginUpdate first copies the user id and token into AppSettingsDataStore and then calls update,
 * so both stores end up with the same identity.
 */
package cn.daltefen.ipshanghai.store

import android.text.TextUtils
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.proto3.UserInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object UserBodyDataStore {

    /**
     * first() returns the record as currently stored. An empty token is treated as "no user", so
     * callers get null instead of a UserBody with blank fields.
     */
    fun getUserBody(): UserBody? = runBlocking {
        val userInfo: UserInfo = ActivityUtils.getApplication().userBodyDataStore.data.first()
        if (TextUtils.isEmpty(userInfo.token)) {
            return@runBlocking null
        }
        UserBody()
            .also {
                it.auditStatus = userInfo.auditStatus
                it.contactInfo = userInfo.contactInfo
                it.createTime = userInfo.createTime
                it.disable = userInfo.disable
                it.headImg = userInfo.headImg
                it.integral = userInfo.integral
                it.isOrg = userInfo.isOrg
                it.mailBox = userInfo.mailBox
                it.mobile = userInfo.mobile
                it.newUser = userInfo.newUser
                it.nickName = userInfo.nickName
                it.orgCode = userInfo.orgCode
                it.profile = userInfo.profile
                it.realIntegral = userInfo.realIntegral
                it.realName = userInfo.realName
                it.remark = userInfo.remark
                it.token = userInfo.token
                it.userId = userInfo.userId
                it.userName = userInfo.userName
                it.hasFollow = userInfo.hasFollow
                it.ipPlace = userInfo.ip
                it.author = userInfo.author
            }
    }

    fun loginUpdate(userBody: UserBody?): Unit = runBlocking {
        // Passing null stores user id 0 and an empty token in the settings store, matching the
        // empty record that update writes for null.
        AppSettingsDataStore.updateUserId(userBody?.userId ?: 0L)
        AppSettingsDataStore.updateToken(userBody?.token ?: "")
        update(userBody)
    }

    fun update(userBody: UserBody?) {
        runBlocking {
            ActivityUtils.getApplication().userBodyDataStore.updateData {
                // Each nullable field falls back to 0, false or an empty string, because protobuf
                // builder setters do not accept null. hasFollow and author are passed through
                // without a fallback.
                if (userBody != null) {
                    it.toBuilder()
                        .setAuditStatus(userBody.auditStatus ?: 0)
                        .setContactInfo(userBody.contactInfo ?: "")
                        .setCreateTime(userBody.createTime ?: 0L)
                        .setDisable(userBody.disable ?: false)
                        .setHeadImg(userBody.headImg ?: "")
                        .setIntegral(userBody.integral ?: 0.0)
                        .setIsOrg(userBody.isOrg ?: 0)
                        .setMailBox(userBody.mailBox ?: "")
                        .setMobile(userBody.mobile ?: "")
                        .setNewUser(userBody.newUser ?: false)
                        .setNickName(userBody.nickName ?: "")
                        .setOrgCode(userBody.orgCode ?: "")
                        .setProfile(userBody.profile ?: "")
                        .setRealIntegral(userBody.realIntegral ?: 0.0)
                        .setRealName(userBody.realName ?: "")
                        .setRemark(userBody.remark ?: "")
                        .setToken(userBody.token ?: "")
                        .setUserId(userBody.userId ?: 0L)
                        .setUserName(userBody.userName ?: "")
                        .setHasFollow(userBody.hasFollow)
                        .setIp(userBody.ipPlace ?: "")
                        .setAuthor(userBody.author)
                        .build()
                } else {
                    // A null body replaces the whole record with defaults. Its empty token then
                    // makes getUserBody return null.
                    UserInfo.newBuilder().build()
                }
            }
        }
    }

}
