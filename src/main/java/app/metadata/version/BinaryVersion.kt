/*
 * Models a binary version as a list of ints on top of the Kotlin metadata BinaryVersion. readFrom
 * decodes one from a stream, and isCompatible checks it against LEGACY.
 */
package app.metadata.version

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as KotlinBinaryVersion

/**
 * 仅包含Kotlin编译器版本信息的二进制语义化版本
 */
class BinaryVersion(vararg numbers: Int) : KotlinBinaryVersion(*numbers) {

    /**
     * 判断当前[BinaryVersion]版本是否与[BinaryVersion.LEGACY]兼容
     */
    fun isCompatible(): Boolean = isCompatibleTo(LEGACY)


    companion object {
        @JvmField
        val EMPTY = BinaryVersion()
        // This is the reference version that isCompatible compares against.
        @JvmField
        val LEGACY = BinaryVersion(1, 0, 7)

        /**
         * 解析二进制版本：先读取版本号个数，再依次读取每个版本号
         */
        fun readFrom(stream: InputStream): BinaryVersion {
            // Shadows the parameter so reads yield big-endian ints. The wrapper is never closed,
            // so the caller keeps ownership of the underlying stream.
            val stream = DataInputStream(stream)
            // The first int is the count. A stream holding 3, 1, 4, 0 yields BinaryVersion(1, 4,
            // 0), and a count of zero or less gives a version with no numbers.
            return BinaryVersion(
                *(1..stream.readInt()).map {
                    stream.readInt()
                }.toIntArray()
            )
        }

    }
}
