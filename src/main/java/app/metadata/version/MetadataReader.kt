package app.metadata.version

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * 将类数据流中中的[版本信息][BinaryVersion]和[ProtoBuf消息体][PackageFragment]提取出来
 *
 * @return 返回读取的版本信息和数据的元数据消息，如果类元数据格式不兼容，则返回null元数据消息
 */
fun InputStream.readMetadata(): Pair<PackageFragment?, BinaryVersion> {
    // use closes the stream on every path, including the early return.
    return this.use {
        val meta = BinaryVersion.readFrom(this)
        // When isCompatible() is false, the version is still returned, but the message body is never read.
        if (!meta.isCompatible()) {
            return@use null to meta
        }
        val registry = ExtensionRegistryLite.newInstance().also(MetadataExtensions::registerAllExtensions)
        PackageFragment.parseFrom(this, registry) to meta
    }
}
