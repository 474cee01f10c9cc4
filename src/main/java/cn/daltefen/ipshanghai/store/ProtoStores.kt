/*
 * Keeps protobuf messages in DataStore files. One generic serializer parses a message with the
 * parser of its default instance and writes it back unchanged. It backs two context-scoped stores,
 * the load config and the app settings, each bound to its own file, and provides three serializers
 * for user info, share bodies and word lists.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.AppSettings
import cn.daltefen.ipshanghai.proto3.ProtoLoadConfig
import cn.daltefen.ipshanghai.proto3.ShareBody2
import cn.daltefen.ipshanghai.proto3.UserInfo
import cn.daltefen.ipshanghai.proto3.WordList
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes one protobuf message as a DataStore file; a new file reads as [defaultValue],
 * an unreadable one throws CorruptionException.
 */
class ProtoSerializer<T : MessageLite>(override val defaultValue: T) : Serializer<T> {

    override suspend fun readFrom(input: InputStream): T = try {
        // The parser comes from defaultValue itself, so it yields messages of the default
        // instance's class.
        @Suppress("UNCHECKED_CAST")
        defaultValue.parserForType.parseFrom(input) as T
    } catch (e: InvalidProtocolBufferException) {
        // DataStore treats a CorruptionException, unlike an ordinary I/O error, as a corrupt file.
        throw CorruptionException("Cannot read proto.", e)
    }

    override suspend fun writeTo(t: T, output: OutputStream) = t.writeTo(output)
}

val UserBodySerializer = ProtoSerializer(UserInfo.getDefaultInstance())
val ShareBodySerializer = ProtoSerializer(ShareBody2.getDefaultInstance())
val SearchWordSerializer = ProtoSerializer(WordList.getDefaultInstance())

val Context.protoLoadConfig: DataStore<ProtoLoadConfig> by dataStore(
    fileName = "load_config.pb",
    serializer = ProtoSerializer(ProtoLoadConfig.getDefaultInstance())
)

/**
 * Other code reaches the settings store only through getSettingDataStore2.
 */
private val Context.settingDataStore: DataStore<AppSettings> by dataStore(
    fileName = "settings.pb",
    serializer = ProtoSerializer(AppSettings.getDefaultInstance())
)

fun getSettingDataStore2(context: Context): DataStore<AppSettings> = context.settingDataStore
