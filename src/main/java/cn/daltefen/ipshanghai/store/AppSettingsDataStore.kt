/*
 * Reads and writes app settings (environment, flavor, push token, user id, login token and uuid)
 * held in the settings store that getSettingDataStore2 returns for the application context. Every
 * getter blocks the calling thread with runBlocking until the store's first emitted snapshot
 * arrives, then returns one field of that snapshot. Every setter blocks in the same way while
 * updateData copies the current snapshot into a builder, changes one field and stores the rebuilt
 * value. Nothing is cached here, so each call goes back to the store and sees the latest committed
 * write.
 */
package cn.daltefen.ipshanghai.store

import cn.bratetia.android.utils.ActivityUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AppSettingsDataStore {

    val instance: AppSettingsDataStore
        get() = this

    /**
     * 获取环境
     * */
    fun getEvn(): Int {
        // first() takes only the current snapshot and stops collecting, so the call returns
        // instead of waiting for later updates; on the main thread it still blocks that thread
        // until the read finishes.
        return runBlocking { getSettingDataStore2(ActivityUtils.getApplication()).data.first().env }
    }

    /**
     * 获取当前flavor
     * */
    fun getFlavor(): String {
        return runBlocking {
            // A null flavor comes back as an empty string, so callers never receive null here;
            // getPushToken applies the same fallback.
            getSettingDataStore2(ActivityUtils.getApplication()).data.first().flavor ?: ""
        }
    }

    /**
     * 获取推送token
     * */
    fun getPushToken(): String {
        return runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).data.first().umengToken ?: ""
        }
    }

    /**
     * 获取用户id
     * */
    fun getUserId(): Long? {
        return runBlocking { getSettingDataStore2(ActivityUtils.getApplication()).data.first().userId }
    }

    /**
     * 获取token
     * */
    fun getUserToken(): String? {
        return runBlocking { getSettingDataStore2(ActivityUtils.getApplication()).data.first().token }
    }

    /**
     * 获取uuid
     * */
    fun getUuid(): String {
        return runBlocking { getSettingDataStore2(ActivityUtils.getApplication()).data.first().uuid }
    }

    /**
     * 是否为当前用户用户
     * */
    fun isUser(id: Long): Boolean {
        // Zero is what updateUserId stores for a null id, so it never counts as the current user.
        return if (id == 0L) false else getUserId() == id
    }

    /**
     * 是否已经登录
     * */
    fun isLoggedIn() = getUserToken()?.isBlank() != true

    /**
     * 固化推送token
     * */
    @Throws(InterruptedException::class)
    fun pushToken(token: String?) {
        runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).updateData {
                // A null token is written as an empty string, matching the empty-string fallback
                // in getPushToken.
                it.toBuilder().setUmengToken(token ?: "").build()
            }
        }
    }

    /**
     * 固化flavor
     * */
    fun putFlavor(flavor: String?) {
        runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).updateData {
                it.toBuilder().setFlavor(flavor ?: "").build()
            }
        }
    }

    /**
     * 固化uuid
     * */
    fun putUuid(uuid: String) {
        runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).updateData {
                it.toBuilder().setUuid(uuid).build()
            }
        }
    }

    /**
     * 更新环境
     * */
    fun updateEvn(evn: Int) {
        runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).updateData {
                it.toBuilder().setEnv(evn).build()
            }
        }
    }

    /**
     * 更新token
     * */
    fun updateToken(token: String?) {
        runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).updateData {
                it.toBuilder().setToken(token).build()
            }
        }
    }

    /**
     * 更新用户id
     * */
    fun updateUserId(userId: Long?) {
        runBlocking {
            getSettingDataStore2(ActivityUtils.getApplication()).updateData {
                // A null id is stored as 0, and isUser never treats 0 as the current user.
                it.toBuilder().setUserId(userId ?: 0L).build()
            }
        }
    }
}
