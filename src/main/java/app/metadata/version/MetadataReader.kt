package app.metadata.version

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.a_2.m_2
import kotlin.reflect.jvm.internal.impl.protobuf.g_2

/**
 * 将类数据流中中的[版本信息][BinaryVersion]和[ProtoBuf消息体][m_2]提取出来
 *
 * @return 返回读取的版本信息和数据的元数据消息，如果类元数据格式不兼容，则返回null元数据消息
 */
fun InputStream.readMetadata(): Pair<m_2?, BinaryVersion> {
    // use closes the stream on every path, including the early return.
    return this.use {
        val meta = BinaryVersion.readFrom(this)
        // When h() is false, the version is still returned, but the message body is never read.
        if (!meta.h()) {
            return@use null to meta
        }
        val registry = g_2.d().also(MetadataExtensions::registerAllExtensions)
        m_2.U(this, registry) to meta
    }
}
