/*
 * androidVersion starts from an empty builder, while copy starts from this message's toBuilder, so
 * fields the block leaves alone keep their values.
 */
package cn.daltefen.ipshanghai.proto3

@JvmName("-initializeandroidVersion")
inline fun androidVersion(block: AndroidVersionDsl.Dsl.() -> Unit): AndroidVersion =
  AndroidVersionDsl.Dsl.create(AndroidVersion.newBuilder()).apply { block() }.build2()

inline fun AndroidVersion.copy(block: AndroidVersionDsl.Dsl.() -> Unit): AndroidVersion =
  AndroidVersionDsl.Dsl.create(this.toBuilder()).apply { block() }.build2()
