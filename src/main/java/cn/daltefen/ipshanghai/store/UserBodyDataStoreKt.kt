/*
 * Declares a Context extension that exposes a proto DataStore of UserInfo, saved in "userbody.db"
 * through UserBodySerializer.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.UserInfo

val Context.userBodyDataStore: DataStore<UserInfo> by dataStore(
    fileName = "userbody.db",
    serializer = UserBodySerializer
)
