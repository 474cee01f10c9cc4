/*
 * Exposes each AppSettings protobuf field as a Kotlin property bound to one wrapped builder, so a
 * configuration block reads and writes that builder directly. build3 then produces the immutable
 * message. Every field is a scalar: five strings, one Long and one Int. Each field has a clear
 * function that restores its proto3 default.
 */
package cn.daltefen.ipshanghai.proto3

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * A DSL for building [cn.daltefen.ipshanghai.proto3.AppSettings]
 */
object AppSettingsDsl {
    /**
     * The private constructor keeps create as the single entry point.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor (
        private val builder: AppSettings.Builder
    ) {

        companion object {
            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun create(builder: AppSettings.Builder): Dsl = Dsl(builder)
        }

        /**
         * Builds from whatever the builder currently holds; the Dsl keeps no state of its own
         * besides the builder.
         */
        @kotlin.jvm.JvmSynthetic
        @PublishedApi
        internal fun build3(): AppSettings = builder.build()

        var uuid: kotlin.String
          @JvmName("getUuid")
          get() = builder.getUuid()
          @JvmName("setUuid")
          set(value) {
            builder.setUuid(value)
          }
        fun clearUuid() {
          builder.clearUuid()
        }

        var token: kotlin.String
          @JvmName("getToken")
          get() = builder.getToken()
          @JvmName("setToken")
          set(value) {
            builder.setToken(value)
          }
        fun clearToken() {
          builder.clearToken()
        }

        var umengToken: kotlin.String
          @JvmName("getUmengToken")
          get() = builder.getUmengToken()
          @JvmName("setUmengToken")
          set(value) {
            builder.setUmengToken(value)
          }
        fun clearUmengToken() {
          builder.clearUmengToken()
        }

        /**
         * When the field is unset, or after clearUserId, this reads 0L, the proto3 default for
         * numeric fields.
         */
        var userId: kotlin.Long
          @JvmName("getUserId")
          get() = builder.getUserId()
          @JvmName("setUserId")
          set(value) {
            builder.setUserId(value)
          }
        fun clearUserId() {
          builder.clearUserId()
        }

        var phone: kotlin.String
          @JvmName("getPhone")
          get() = builder.getPhone()
          @JvmName("setPhone")
          set(value) {
            builder.setPhone(value)
          }
        fun clearPhone() {
          builder.clearPhone()
        }

        /**
         * Like userId, this reads 0 when unset; nothing here limits which Int values are stored.
         */
        var env: kotlin.Int
          @JvmName("getEnv")
          get() = builder.getEnv()
          @JvmName("setEnv")
          set(value) {
            builder.setEnv(value)
          }
        fun clearEnv() {
          builder.clearEnv()
        }

        var flavor: kotlin.String
          @JvmName("getFlavor")
          get() = builder.getFlavor()
          @JvmName("setFlavor")
          set(value) {
            builder.setFlavor(value)
          }
        fun clearFlavor() {
          builder.clearFlavor()
        }
}
}
