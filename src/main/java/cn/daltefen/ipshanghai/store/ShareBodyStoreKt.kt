/*
 * Declares the ShareBody2 DataStore on Context, stored in ShareBody.pb and encoded by
 * ShareBodySerializer.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.ShareBody2

val Context.shareBodyDataStore: DataStore<ShareBody2> by dataStore(
    fileName = "ShareBody.pb",
    serializer = ShareBodySerializer
)
