/*
 * Wraps a protobuf AndroidVersion builder in a Kotlin DSL. create wraps a builder, property reads
 * and writes inside the caller's block go straight to that builder, and build2 turns it into an
 * immutable message. Each clear function resets its field to the proto3 default, such as an empty
 * string or false.
 */
package cn.daltefen.ipshanghai.proto3

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * A DSL for building [cn.daltefen.ipshanghai.proto3.AndroidVersion]
 */
object AndroidVersionDsl {
    /**
     * ProtoDslMarker stops a block nested inside this DSL from implicitly reaching outer DSL
     * receivers. The private constructor leaves create as the only way in.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor (
        private val builder: AndroidVersion.Builder
    ) {

        companion object {
            /**
             * PublishedApi lets the public inline builders in AndroidVersionKt call this internal
             * function once inlined. JvmSynthetic hides it from Java callers.
             */
            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun create(builder: AndroidVersion.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @PublishedApi
        internal fun build2(): AndroidVersion = builder.build()

        /**
         * JvmName fixes the JVM accessor names so they match the builder's getter and setter
         * names.
         */
        var versionName: kotlin.String
          @JvmName("getVersionName")
          get() = builder.getVersionName()
          @JvmName("setVersionName")
          set(value) {
            builder.setVersionName(value)
          }
        fun clearVersionName() {
          builder.clearVersionName()
        }

        var updateVersion: kotlin.String
          @JvmName("getUpdateVersion")
          get() = builder.getUpdateVersion()
          @JvmName("setUpdateVersion")
          set(value) {
            builder.setUpdateVersion(value)
          }
        fun clearUpdateVersion() {
          builder.clearUpdateVersion()
        }

        var updateInfo: kotlin.String
          @JvmName("getUpdateInfo")
          get() = builder.getUpdateInfo()
          @JvmName("setUpdateInfo")
          set(value) {
            builder.setUpdateInfo(value)
          }
        fun clearUpdateInfo() {
          builder.clearUpdateInfo()
        }

        var downloadAddress: kotlin.String
          @JvmName("getDownloadAddress")
          get() = builder.getDownloadAddress()
          @JvmName("setDownloadAddress")
          set(value) {
            builder.setDownloadAddress(value)
          }
        fun clearDownloadAddress() {
          builder.clearDownloadAddress()
        }

        var forcedUpgrade: kotlin.Boolean
          @JvmName("getForcedUpgrade")
          get() = builder.getForcedUpgrade()
          @JvmName("setForcedUpgrade")
          set(value) {
            builder.setForcedUpgrade(value)
          }
        fun clearForcedUpgrade() {
          builder.clearForcedUpgrade()
        }
}
}
