/*
 * appSettings builds from an empty builder; copy edits a toBuilder copy, so the receiver message
 * stays unchanged.
 */
package cn.daltefen.ipshanghai.proto3

@JvmName("-initializeappSettings")
inline fun appSettings(block: AppSettingsDsl.Dsl.() -> Unit): AppSettings =
  AppSettingsDsl.Dsl.create(AppSettings.newBuilder()).apply { block() }.build3()

inline fun AppSettings.copy(block: AppSettingsDsl.Dsl.() -> Unit): AppSettings =
  AppSettingsDsl.Dsl.create(this.toBuilder()).apply { block() }.build3()
