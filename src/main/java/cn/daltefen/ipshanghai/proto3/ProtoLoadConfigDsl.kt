/*
 * Lets Kotlin code fill a ProtoLoadConfig protobuf message by assigning properties inside a block.
 * Every property forwards to one private builder, and build4 freezes the result into an immutable
 * message. Most fields are strings, plus one Boolean and one Int. androidVersion holds a nested
 * AndroidVersion message, so it alone also has a presence check. Clearing any field restores its
 * proto3 default.
 */
package cn.daltefen.ipshanghai.proto3

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * A DSL for building [cn.daltefen.ipshanghai.proto3.ProtoLoadConfig]
 */
object ProtoLoadConfigDsl {
    /**
     * The private constructor and the internal create keep construction inside the inline builder
     * functions.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor (
        private val builder: ProtoLoadConfig.Builder
    ) {

        companion object {
            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun create(builder: ProtoLoadConfig.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @PublishedApi
        internal fun build4(): ProtoLoadConfig = builder.build()

        var leaveVersion: kotlin.String
          @JvmName("getLeaveVersion")
          get() = builder.getLeaveVersion()
          @JvmName("setLeaveVersion")
          set(value) {
            builder.setLeaveVersion(value)
          }
        fun clearLeaveVersion() {
          builder.clearLeaveVersion()
        }

        var downloadUrl: kotlin.String
          @JvmName("getDownloadUrl")
          get() = builder.getDownloadUrl()
          @JvmName("setDownloadUrl")
          set(value) {
            builder.setDownloadUrl(value)
          }
        fun clearDownloadUrl() {
          builder.clearDownloadUrl()
        }

        /**
         * Reads false when the field is unset or cleared, which is the proto3 Boolean default.
         */
        var isAcceptAgreement: kotlin.Boolean
          @JvmName("getIsAcceptAgreement")
          get() = builder.getIsAcceptAgreement()
          @JvmName("setIsAcceptAgreement")
          set(value) {
            builder.setIsAcceptAgreement(value)
          }
        fun clearIsAcceptAgreement() {
          builder.clearIsAcceptAgreement()
        }

        /**
         * The getter never returns null: when the field is unset it yields AndroidVersion's
         * default instance, so call hasAndroidVersion to tell an absent value from an empty one.
         * The setter takes a non-null AndroidVersion, which Kotlin enforces at compile time.
         */
        var androidVersion: cn.daltefen.ipshanghai.proto3.AndroidVersion
          @JvmName("getAndroidVersion")
          get() = builder.getAndroidVersion()
          @JvmName("setAndroidVersion")
          set(value) {
            builder.setAndroidVersion(value)
          }
        /**
         * After this call, hasAndroidVersion returns false and the getter falls back to the
         * default instance.
         */
        fun clearAndroidVersion() {
          builder.clearAndroidVersion()
        }
        fun hasAndroidVersion(): kotlin.Boolean {
          return builder.hasAndroidVersion()
        }

        var bootAdUrl: kotlin.String
          @JvmName("getBootAdUrl")
          get() = builder.getBootAdUrl()
          @JvmName("setBootAdUrl")
          set(value) {
            builder.setBootAdUrl(value)
          }
        fun clearBootAdUrl() {
          builder.clearBootAdUrl()
        }

        var privacyPolicyUrl: kotlin.String
          @JvmName("getPrivacyPolicyUrl")
          get() = builder.getPrivacyPolicyUrl()
          @JvmName("setPrivacyPolicyUrl")
          set(value) {
            builder.setPrivacyPolicyUrl(value)
          }
        fun clearPrivacyPolicyUrl() {
          builder.clearPrivacyPolicyUrl()
        }

        var userAgreementUrl: kotlin.String
          @JvmName("getUserAgreementUrl")
          get() = builder.getUserAgreementUrl()
          @JvmName("setUserAgreementUrl")
          set(value) {
            builder.setUserAgreementUrl(value)
          }
        fun clearUserAgreementUrl() {
          builder.clearUserAgreementUrl()
        }

        var personalUrl: kotlin.String
          @JvmName("getPersonalUrl")
          get() = builder.getPersonalUrl()
          @JvmName("setPersonalUrl")
          set(value) {
            builder.setPersonalUrl(value)
          }
        fun clearPersonalUrl() {
          builder.clearPersonalUrl()
        }

        /**
         * Stored as a plain Int, with no limit on accepted values; when the field is unset it
         * reads 0.
         */
        var blackAndWhiteMode: kotlin.Int
          @JvmName("getBlackAndWhiteMode")
          get() = builder.getBlackAndWhiteMode()
          @JvmName("setBlackAndWhiteMode")
          set(value) {
            builder.setBlackAndWhiteMode(value)
          }
        fun clearBlackAndWhiteMode() {
          builder.clearBlackAndWhiteMode()
        }

        /**
         * Typed as a single String rather than a repeated field, so it has no add or addAll
         * helpers; when unset it reads as an empty string.
         */
        var empowerTypeList: kotlin.String
          @JvmName("getEmpowerTypeList")
          get() = builder.getEmpowerTypeList()
          @JvmName("setEmpowerTypeList")
          set(value) {
            builder.setEmpowerTypeList(value)
          }
        fun clearEmpowerTypeList() {
          builder.clearEmpowerTypeList()
        }
}
}
