/*
 * Holds the entry points for the ProtoLoadConfig DSL: protoLoadConfig starts from an empty
 * builder, and copy starts from the receiver's toBuilder. androidVersionOrNull is declared on the
 * OrBuilder interface, so it serves both messages and builders and returns null when the field is
 * unset.
 */
package cn.daltefen.ipshanghai.proto3

@JvmName("-initializeprotoLoadConfig")
inline fun protoLoadConfig(block: ProtoLoadConfigDsl.Dsl.() -> Unit): ProtoLoadConfig =
  ProtoLoadConfigDsl.Dsl.create(ProtoLoadConfig.newBuilder()).apply { block() }.build4()

inline fun ProtoLoadConfig.copy(block: ProtoLoadConfigDsl.Dsl.() -> Unit): ProtoLoadConfig =
  ProtoLoadConfigDsl.Dsl.create(this.toBuilder()).apply { block() }.build4()

/**
 * The android version, or null when it is not set.
 */
val ProtoLoadConfigOrBuilder.androidVersionOrNull: AndroidVersion?
  get() = if (hasAndroidVersion()) getAndroidVersion() else null
