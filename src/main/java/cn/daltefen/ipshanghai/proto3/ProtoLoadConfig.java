/*
 * Holds an immutable protobuf message with seven string settings, one nested AndroidVersion
 * message, a boolean and an int32, plus a mutable Builder that assembles it. Bytes come in through
 * the static parseFrom and parseDelimitedFrom methods, which all go to PARSER. PARSER runs
 * Builder.mergeFrom(CodedInputStream) tag by tag and then buildPartial. The Builder records each
 * field it touches as a bit in bitField0, and buildPartial copies only those fields into a fresh
 * message. writeTo and getSerializedSize skip any field that holds its default value and append
 * unknown fields kept from parsing. Descriptors and reflection tables come from AppProto.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances are not changed after construction except for lazy caches, which are the
 * String/ByteString form of each string field and the memoized size, hash and initialization
 * flags. This lets one instance be shared and its memoized values stay valid.
 */
public final class ProtoLoadConfig extends
    GeneratedMessageV3 implements
    ProtoLoadConfigOrBuilder {

  private static final long serialVersionUID = 0L;

  /**
   * Used only by Builder.buildPartial. The field initializers give every field its default first,
   * so fields whose bits are clear in the builder stay "", null, false or 0.
   */
  private ProtoLoadConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Builds the all-default message used for DEFAULT_INSTANCE and newInstance. The explicit ""
   * assignments repeat the field initializers, so each string starts as a String and never as
   * null.
   */
  private ProtoLoadConfig() {
    personalUrl_ = "";
    privacyPolicyUrl_ = "";
    bootAdUrl_ = "";
    userAgreementUrl_ = "";
    downloadUrl_ = "";
    leaveVersion_ = "";
    empowerTypeList_ = "";
  }

  /**
   * Returns the same descriptor as Builder.getDescriptor and getDescriptorForType. Reflection,
   * text formatting and the merging in super classes read field numbers and types from it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return AppProto.appConfigDescriptor;
  }

  /**
   * Binds the reflective accessor table to this class and Builder on first use. Reflective
   * getField and setField calls depend on that binding, so it must run before either.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return AppProto.appConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ProtoLoadConfig.class, Builder.class);
  }

  /**
   * Lets the protobuf runtime create a blank instance without going through a Builder; the result
   * matches DEFAULT_INSTANCE field for field.
   */
  @Override
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ProtoLoadConfig();
  }

  /**
   * The field numbers fix the wire tags as (number << 3) | wire type. Field 1 is length-delimited
   * (type 2), giving tag 10 as matched in Builder.mergeFrom. These constants are also mixed into
   * hashCode.
   */
  public static final int PERSONALURL_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString with the same text. It is volatile so that, when one
   * thread swaps in a converted form, another thread reads either the old reference or the new one
   * and never a half-published object.
   */
  private volatile Object personalUrl_ = "";

  /**
   * @return The personalUrl.
   */
  @Override
  public String getPersonalUrl() {
    // The field holds either a String or a ByteString. Each getter converts on demand and stores the
    // form it returns, so repeated calls to the same getter convert only once. Calls that
    // alternate between getPersonalUrl and getPersonalUrlBytes convert every time.
    Object ref = personalUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      personalUrl_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for personalUrl.
   */
  @Override
  public ByteString
      getPersonalUrlBytes() {
    // Works the reverse way from getPersonalUrl. A String is encoded as UTF-8 once and the
    // ByteString replaces it, so "ab" becomes a 2-byte ByteString and later byte requests return
    // it without re-encoding.
    Object ref = personalUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      personalUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PRIVACYPOLICYURL_FIELD_NUMBER = 2;
  private volatile Object privacyPolicyUrl_ = "";

  /**
   * <pre>
   * 隐私政策链接
   * </pre>
   *
   * @return The privacyPolicyUrl.
   */
  @Override
  public String getPrivacyPolicyUrl() {
    // The cast in the else branch relies on only String or ByteString ever being stored here,
    // which holds for the constructor, Builder.buildPartial0 and the parser.
    Object ref = privacyPolicyUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      privacyPolicyUrl_ = s;
      return s;
    }
  }

  /**
   * <pre>
   * 隐私政策链接
   * </pre>
   *
   * @return The bytes for privacyPolicyUrl.
   */
  @Override
  public ByteString
      getPrivacyPolicyUrlBytes() {
    Object ref = privacyPolicyUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      privacyPolicyUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BOOTADURL_FIELD_NUMBER = 3;
  /**
   * Same dual String/ByteString storage as personalUrl_; field 3, length-delimited, so it appears
   * on the wire as tag 26.
   */
  private volatile Object bootAdUrl_ = "";

  /**
   * <pre>
   *启动页链接
   * </pre>
   *
   * @return The bootAdUrl.
   */
  @Override
  public String getBootAdUrl() {
    Object ref = bootAdUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      bootAdUrl_ = s;
      return s;
    }
  }

  /**
   * <pre>
   *启动页链接
   * </pre>
   *
   * @return The bytes for bootAdUrl.
   */
  @Override
  public ByteString
      getBootAdUrlBytes() {
    Object ref = bootAdUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      bootAdUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ANDROIDVERSION_FIELD_NUMBER = 4;
  /**
   * Null means the sub-message is absent. Unlike the scalar fields, this field has real presence,
   * which hasAndroidVersion and equals both observe.
   */
  private AndroidVersion androidVersion_;

  /**
   * @return Whether the androidVersion field is set.
   */
  @Override
  public boolean hasAndroidVersion() {
    // This is the only way to tell an absent sub-message from a present but empty one, because
    // getAndroidVersion returns the default instance in both cases.
    return androidVersion_ != null;
  }

  /**
   * @return The androidVersion.
   */
  @Override
  public AndroidVersion getAndroidVersion() {
    // Never returns null. Callers that need to know whether the field was sent must call
    // hasAndroidVersion first.
    return androidVersion_ == null ? AndroidVersion.getDefaultInstance() : androidVersion_;
  }

  @Override
  public AndroidVersionOrBuilder getAndroidVersionOrBuilder() {
    return androidVersion_ == null ? AndroidVersion.getDefaultInstance() : androidVersion_;
  }

  public static final int USERAGREEMENTURL_FIELD_NUMBER = 5;
  private volatile Object userAgreementUrl_ = "";

  /**
   * <pre>
   * 用户协议连接
   * </pre>
   *
   * @return The userAgreementUrl.
   */
  @Override
  public String getUserAgreementUrl() {
    Object ref = userAgreementUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      userAgreementUrl_ = s;
      return s;
    }
  }

  /**
   * <pre>
   * 用户协议连接
   * </pre>
   *
   * @return The bytes for userAgreementUrl.
   */
  @Override
  public ByteString
      getUserAgreementUrlBytes() {
    Object ref = userAgreementUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      userAgreementUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DOWNLOADURL_FIELD_NUMBER = 6;
  /**
   * Field 6, tag 50 on the wire. Like every string field here, an empty value is neither written
   * nor restored, so "" and "not sent" look the same to a reader.
   */
  private volatile Object downloadUrl_ = "";

  /**
   * <pre>
   * 下载地址
   * </pre>
   *
   * @return The downloadUrl.
   */
  @Override
  public String getDownloadUrl() {
    Object ref = downloadUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      downloadUrl_ = s;
      return s;
    }
  }

  /**
   * <pre>
   * 下载地址
   * </pre>
   *
   * @return The bytes for downloadUrl.
   */
  @Override
  public ByteString
      getDownloadUrlBytes() {
    Object ref = downloadUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      downloadUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ISACCEPTAGREEMENT_FIELD_NUMBER = 7;
  /**
   * No presence bit exists on the message side, so false means both "sent as false" and "not
   * sent"; writeTo emits the field only when it is true.
   */
  private boolean isAcceptAgreement_;

  /**
   * <pre>
   * 是否同意条款
   * </pre>
   *
   * @return The isAcceptAgreement.
   */
  @Override
  public boolean getIsAcceptAgreement() {
    return isAcceptAgreement_;
  }

  public static final int LEAVEVERSION_FIELD_NUMBER = 8;
  /**
   * Field 8, tag 66; stored in the same dual form as the other string fields.
   */
  private volatile Object leaveVersion_ = "";

  /**
   * @return The leaveVersion.
   */
  @Override
  public String getLeaveVersion() {
    Object ref = leaveVersion_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      leaveVersion_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for leaveVersion.
   */
  @Override
  public ByteString
      getLeaveVersionBytes() {
    Object ref = leaveVersion_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      leaveVersion_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BLACKANDWHITEMODE_FIELD_NUMBER = 9;
  /**
   * Plain int32 with no presence; 0 is never written. A negative value costs ten varint bytes on
   * the wire, see getSerializedSize.
   */
  private int blackAndWhiteMode_;

  /**
   * <pre>
   * 黑白模式
   * </pre>
   *
   * @return The blackAndWhiteMode.
   */
  @Override
  public int getBlackAndWhiteMode() {
    return blackAndWhiteMode_;
  }

  public static final int EMPOWERTYPELIST_FIELD_NUMBER = 10;
  /**
   * Field 10, tag 82, the highest field number, so writeTo emits it last before the unknown
   * fields.
   */
  private volatile Object empowerTypeList_ = "";

  /**
   * @return The empowerTypeList.
   */
  @Override
  public String getEmpowerTypeList() {
    Object ref = empowerTypeList_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      empowerTypeList_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for empowerTypeList.
   */
  @Override
  public ByteString
      getEmpowerTypeListBytes() {
    Object ref = empowerTypeList_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      empowerTypeList_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Caches the result of isInitialized as -1 for not computed and 1 for initialized; the byte is
   * inherited by no one and read only by isInitialized.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // Nothing in this message is checked, so the first call records 1 and returns true;
    // Builder.build relies on that result.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and skips each one that holds its default. A
   * reader that parses the output therefore gets defaults back for anything omitted.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // isStringEmpty checks either stored form without converting it, so serializing does not force
    // a String or ByteString conversion.
    if (!GeneratedMessageV3.isStringEmpty(personalUrl_)) {
      GeneratedMessageV3.writeString(
          output, 1, personalUrl_);
    }
    if (!GeneratedMessageV3.isStringEmpty(privacyPolicyUrl_)) {
      GeneratedMessageV3.writeString(
          output, 2, privacyPolicyUrl_);
    }
    if (!GeneratedMessageV3.isStringEmpty(bootAdUrl_)) {
      GeneratedMessageV3.writeString(
          output, 3, bootAdUrl_);
    }
    // The sub-message is written whenever it is present, even if it is the empty default instance.
    // An empty one still costs two bytes: tag 34 and length 0.
    if (androidVersion_ != null) {
      // writeMessage writes the tag, then a length prefix taken from the sub-message's
      // getSerializedSize, then its fields, so the nested size must be accurate before this call.
      output.writeMessage(4, getAndroidVersion());
    }
    if (!GeneratedMessageV3.isStringEmpty(userAgreementUrl_)) {
      GeneratedMessageV3.writeString(
          output, 5, userAgreementUrl_);
    }
    if (!GeneratedMessageV3.isStringEmpty(downloadUrl_)) {
      GeneratedMessageV3.writeString(
          output, 6, downloadUrl_);
    }
    if (isAcceptAgreement_ != false) {
      output.writeBool(7, isAcceptAgreement_);
    }
    if (!GeneratedMessageV3.isStringEmpty(leaveVersion_)) {
      GeneratedMessageV3.writeString(
          output, 8, leaveVersion_);
    }
    if (blackAndWhiteMode_ != 0) {
      output.writeInt32(9, blackAndWhiteMode_);
    }
    if (!GeneratedMessageV3.isStringEmpty(empowerTypeList_)) {
      GeneratedMessageV3.writeString(
          output, 10, empowerTypeList_);
    }
    // Unknown fields captured during parsing are written back last, so a parse-then-write round
    // trip keeps fields this class does not know.
    getUnknownFields().writeTo(output);
  }

  /**
   * Must test exactly the same conditions as writeTo. A mismatch would make the length prefix that
   * an enclosing message writes disagree with the bytes actually emitted. memoizedSize is -1 until
   * the first call.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(personalUrl_)) {
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For field 1
      // holding "ab" that is 1 + 1 + 2 = 4 bytes.
      size += GeneratedMessageV3.computeStringSize(1, personalUrl_);
    }
    if (!GeneratedMessageV3.isStringEmpty(privacyPolicyUrl_)) {
      size += GeneratedMessageV3.computeStringSize(2, privacyPolicyUrl_);
    }
    if (!GeneratedMessageV3.isStringEmpty(bootAdUrl_)) {
      size += GeneratedMessageV3.computeStringSize(3, bootAdUrl_);
    }
    if (androidVersion_ != null) {
      size += CodedOutputStream
          .computeMessageSize(4, getAndroidVersion());
    }
    if (!GeneratedMessageV3.isStringEmpty(userAgreementUrl_)) {
      size += GeneratedMessageV3.computeStringSize(5, userAgreementUrl_);
    }
    if (!GeneratedMessageV3.isStringEmpty(downloadUrl_)) {
      size += GeneratedMessageV3.computeStringSize(6, downloadUrl_);
    }
    if (isAcceptAgreement_ != false) {
      // For field 7 holding true: one tag byte (56) plus one value byte = 2.
      size += CodedOutputStream
          .computeBoolSize(7, isAcceptAgreement_);
    }
    if (!GeneratedMessageV3.isStringEmpty(leaveVersion_)) {
      size += GeneratedMessageV3.computeStringSize(8, leaveVersion_);
    }
    if (blackAndWhiteMode_ != 0) {
      // computeInt32Size sign-extends negative values to a 10-byte varint. Field 9 holding 5 costs
      // 1 + 1 = 2 bytes, while -1 costs 1 + 10 = 11 bytes.
      size += CodedOutputStream
          .computeInt32Size(9, blackAndWhiteMode_);
    }
    if (!GeneratedMessageV3.isStringEmpty(empowerTypeList_)) {
      size += GeneratedMessageV3.computeStringSize(10, empowerTypeList_);
    }
    size += getUnknownFields().getSerializedSize();
    // Caching is valid because the field contents never change after build; the lazy getters only
    // swap between two forms of the same text.
    memoizedSize = size;
    return size;
  }

  /**
   * String fields are compared through their getters, so a field stored as a ByteString equals one
   * stored as a String when the text matches. The comparison may convert and cache the String form
   * in both objects.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ProtoLoadConfig)) {
      return super.equals(obj);
    }
    ProtoLoadConfig other = (ProtoLoadConfig) obj;

    if (!getPersonalUrl()
        .equals(other.getPersonalUrl())) {
      return false;
    }
    if (!getPrivacyPolicyUrl()
        .equals(other.getPrivacyPolicyUrl())) {
      return false;
    }
    if (!getBootAdUrl()
        .equals(other.getBootAdUrl())) {
      return false;
    }
    // Presence is compared before content, so an absent sub-message and a present empty one make
    // two messages unequal even though getAndroidVersion returns equal values.
    if (hasAndroidVersion() != other.hasAndroidVersion()) {
      return false;
    }
    if (hasAndroidVersion()) {
      if (!getAndroidVersion()
          .equals(other.getAndroidVersion())) {
        return false;
      }
    }
    if (!getUserAgreementUrl()
        .equals(other.getUserAgreementUrl())) {
      return false;
    }
    if (!getDownloadUrl()
        .equals(other.getDownloadUrl())) {
      return false;
    }
    if (getIsAcceptAgreement()
        != other.getIsAcceptAgreement()) {
      return false;
    }
    if (!getLeaveVersion()
        .equals(other.getLeaveVersion())) {
      return false;
    }
    if (getBlackAndWhiteMode()
        != other.getBlackAndWhiteMode()) {
      return false;
    }
    if (!getEmpowerTypeList()
        .equals(other.getEmpowerTypeList())) {
      return false;
    }
    // Unknown fields count too, so two messages that differ only in unrecognized wire data are not
    // equal.
    if (!getUnknownFields()
        .equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  /**
   * memoizedHashCode is 0 until computed. Each field number is mixed in with 37 and each value
   * with 53. Starting from 41, the first step gives 19 * 41 = 779 plus the descriptor's hash, and
   * the unknown fields finish with factor 29.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PERSONALURL_FIELD_NUMBER;
    hash = (53 * hash) + getPersonalUrl().hashCode();
    hash = (37 * hash) + PRIVACYPOLICYURL_FIELD_NUMBER;
    hash = (53 * hash) + getPrivacyPolicyUrl().hashCode();
    hash = (37 * hash) + BOOTADURL_FIELD_NUMBER;
    hash = (53 * hash) + getBootAdUrl().hashCode();
    // The sub-message contributes only when present, which keeps hashCode consistent with equals
    // for absent versus empty sub-messages.
    if (hasAndroidVersion()) {
      hash = (37 * hash) + ANDROIDVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAndroidVersion().hashCode();
    }
    hash = (37 * hash) + USERAGREEMENTURL_FIELD_NUMBER;
    hash = (53 * hash) + getUserAgreementUrl().hashCode();
    hash = (37 * hash) + DOWNLOADURL_FIELD_NUMBER;
    hash = (53 * hash) + getDownloadUrl().hashCode();
    hash = (37 * hash) + ISACCEPTAGREEMENT_FIELD_NUMBER;
    hash = (53 * hash) + Internal
        .hashBoolean(getIsAcceptAgreement());
    hash = (37 * hash) + LEAVEVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getLeaveVersion().hashCode();
    hash = (37 * hash) + BLACKANDWHITEMODE_FIELD_NUMBER;
    hash = (53 * hash) + getBlackAndWhiteMode();
    hash = (37 * hash) + EMPOWERTYPELIST_FIELD_NUMBER;
    hash = (53 * hash) + getEmpowerTypeList().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. The in-memory inputs (ByteBuffer, ByteString,
   * byte[]) report malformed data as InvalidProtocolBufferException.
   */
  public static ProtoLoadConfig parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static ProtoLoadConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static ProtoLoadConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static ProtoLoadConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static ProtoLoadConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static ProtoLoadConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream overloads go through parseWithIOException, which turns a wrapped stream failure
   * back into the underlying IOException instead of an InvalidProtocolBufferException.
   */
  public static ProtoLoadConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static ProtoLoadConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * The delimited form first reads a varint byte count and then parses exactly that many bytes.
   * This lets several messages be written one after another into a single stream and read back in
   * order.
   */
  public static ProtoLoadConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static ProtoLoadConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads from a CodedInputStream that the caller owns, so the caller controls limits and position
   * and may read further data after this message.
   */
  public static ProtoLoadConfig parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static ProtoLoadConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * The default instance has nothing to copy, so it gets a fresh empty Builder and skips the
   * merge.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Goes through DEFAULT_INSTANCE.toBuilder, which takes the fast path and returns an empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies the prototype through mergeFrom, so only its non-default fields, present sub-message
   * and unknown fields carry into the new Builder.
   */
  public static Builder newBuilder(ProtoLoadConfig prototype) {
    return DEFAULT_INSTANCE.toBuilder()
        .mergeFrom(prototype);
  }

  /**
   * Used when this message is nested in another builder. The parent passed here is notified
   * through onChanged when this Builder changes.
   */
  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  /**
   * In bitField0, bits 0x1 through 0x200 mark fields 1 through 10 in order: field 4
   * (androidVersion) is 0x8 and field 10 is 0x200. buildPartial0 copies a field only when its bit
   * is set.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
          Builder> implements
      ProtoLoadConfigOrBuilder {

    public static final Descriptors.Descriptor
        getDescriptor() {
      return AppProto.appConfigDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppProto.appConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoLoadConfig.class, Builder.class);
    }

    // Construct using ProtoLoadConfig.newBuilder()
    private Builder() {

    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }

    /**
     * Resets every field and bit to the state of a new Builder. Any nested AndroidVersion builder
     * is disposed, so it no longer reports changes to this Builder.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0 = 0;
      personalUrl_ = "";
      privacyPolicyUrl_ = "";
      bootAdUrl_ = "";
      androidVersion_ = null;
      if (androidVersionBuilder_ != null) {
        androidVersionBuilder_.dispose();
        androidVersionBuilder_ = null;
      }
      userAgreementUrl_ = "";
      downloadUrl_ = "";
      isAcceptAgreement_ = false;
      leaveVersion_ = "";
      blackAndWhiteMode_ = 0;
      empowerTypeList_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return AppProto.appConfigDescriptor;
    }

    @Override
    public ProtoLoadConfig getDefaultInstanceForType() {
      return ProtoLoadConfig.getDefaultInstance();
    }

    /**
     * Builder.isInitialized returns true and the message's isInitialized does too, so build
     * returns the same result as buildPartial and never throws here.
     */
    @Override
    public ProtoLoadConfig build() {
      ProtoLoadConfig result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * When no bit is set, the new message already holds all defaults, so buildPartial0 is skipped.
     * onBuilt then lets the base class mark the builder as built.
     */
    @Override
    public ProtoLoadConfig buildPartial() {
      ProtoLoadConfig result =
          new ProtoLoadConfig(this);
      if (bitField0 != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    /**
     * Reads bitField0 once into a local and tests each mask in field order. For example, bitField0
     * = 0x9 copies personalUrl_ (0x1) and androidVersion (0x8) and nothing else.
     */
    private void buildPartial0(ProtoLoadConfig result) {
      int from_bitField0_ = bitField0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.personalUrl_ = personalUrl_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.privacyPolicyUrl_ = privacyPolicyUrl_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.bootAdUrl_ = bootAdUrl_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // If a nested builder exists it holds the current content, so its build result is used
        // instead of the stale or null androidVersion_.
        result.androidVersion_ = androidVersionBuilder_ == null
            ? androidVersion_ : androidVersionBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.userAgreementUrl_ = userAgreementUrl_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.downloadUrl_ = downloadUrl_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.isAcceptAgreement_ = isAcceptAgreement_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.leaveVersion_ = leaveVersion_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.blackAndWhiteMode_ = blackAndWhiteMode_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.empowerTypeList_ = empowerTypeList_;
      }
    }


    @Override
    public Builder clone() {
      return super.clone();
    }

    /**
     * The reflective overrides pass straight to the base class, which finds the field through the
     * accessor table from internalGetFieldAccessorTable.
     */
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * A message of this exact type takes the typed merge below; any other Message is merged
     * reflectively by the base class, field by field through the descriptors.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof ProtoLoadConfig) {
        return mergeFrom((ProtoLoadConfig) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merging the default instance returns at once without calling onChanged, because it could not
     * change anything.
     */
    public Builder mergeFrom(ProtoLoadConfig other) {
      if (other == ProtoLoadConfig.getDefaultInstance()) {
        return this;
      }
      // Only non-default values overwrite, so a merge can never reset a field to empty, false or
      // 0. The raw field object is copied, so whichever form it holds (String or ByteString) carries
      // over.
      if (!other.getPersonalUrl().isEmpty()) {
        personalUrl_ = other.personalUrl_;
        bitField0 |= 0x00000001;
        onChanged();
      }
      if (!other.getPrivacyPolicyUrl().isEmpty()) {
        privacyPolicyUrl_ = other.privacyPolicyUrl_;
        bitField0 |= 0x00000002;
        onChanged();
      }
      if (!other.getBootAdUrl().isEmpty()) {
        bootAdUrl_ = other.bootAdUrl_;
        bitField0 |= 0x00000004;
        onChanged();
      }
      // The sub-message is merged into any value already here rather than replacing it, so nested
      // fields set on both sides keep this Builder's value unless the other has a non-default one.
      if (other.hasAndroidVersion()) {
        mergeAndroidVersion(other.getAndroidVersion());
      }
      if (!other.getUserAgreementUrl().isEmpty()) {
        userAgreementUrl_ = other.userAgreementUrl_;
        bitField0 |= 0x00000010;
        onChanged();
      }
      if (!other.getDownloadUrl().isEmpty()) {
        downloadUrl_ = other.downloadUrl_;
        bitField0 |= 0x00000020;
        onChanged();
      }
      // These go through the public setters, so the bit is set and onChanged runs exactly as it
      // would for a direct call.
      if (other.getIsAcceptAgreement() != false) {
        setIsAcceptAgreement(other.getIsAcceptAgreement());
      }
      if (!other.getLeaveVersion().isEmpty()) {
        leaveVersion_ = other.leaveVersion_;
        bitField0 |= 0x00000080;
        onChanged();
      }
      if (other.getBlackAndWhiteMode() != 0) {
        setBlackAndWhiteMode(other.getBlackAndWhiteMode());
      }
      if (!other.getEmpowerTypeList().isEmpty()) {
        empowerTypeList_ = other.empowerTypeList_;
        bitField0 |= 0x00000200;
        onChanged();
      }
      // Unknown fields from the other message are added to this Builder's own, so unknown data
      // from both sides survives.
      mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads fields until the input ends. A field seen twice keeps its last value, except the
     * sub-message, whose occurrences are merged together.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is consumed, so a failed call leaves the
      // stream position unchanged.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or at a pushed limit, which is what ends the
          // loop in the normal case.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 = (1 << 3) | 2, meaning field 1 with a length-delimited value.
            // readStringRequireUtf8 rejects invalid UTF-8, so every stored string holds valid
            // text.
            case 10: {
              personalUrl_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000001;
              break;
            } // case 10
            case 18: {
              privacyPolicyUrl_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000002;
              break;
            } // case 18
            case 26: {
              bootAdUrl_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000004;
              break;
            } // case 26
            // Tag 34 = (4 << 3) | 2. Getting the nested builder moves any existing value into it,
            // so readMessage merges the bytes on top of what is there; two occurrences of field 4
            // combine instead of the last one winning.
            case 34: {
              input.readMessage(
                  getAndroidVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0 |= 0x00000008;
              break;
            } // case 34
            case 42: {
              userAgreementUrl_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000010;
              break;
            } // case 42
            case 50: {
              downloadUrl_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000020;
              break;
            } // case 50
            // Tag 56 = (7 << 3) | 0, a varint. readBool treats any non-zero varint as true.
            case 56: {
              isAcceptAgreement_ = input.readBool();
              bitField0 |= 0x00000040;
              break;
            } // case 56
            case 66: {
              leaveVersion_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000080;
              break;
            } // case 66
            // Tag 72 = (9 << 3) | 0. readInt32 keeps the low 32 bits of the varint, so a 10-byte
            // negative encoding comes back as the original negative int.
            case 72: {
              blackAndWhiteMode_ = input.readInt32();
              bitField0 |= 0x00000100;
              break;
            } // case 72
            case 82: {
              empowerTypeList_ = input.readStringRequireUtf8();
              bitField0 |= 0x00000200;
              break;
            } // case 82
            // Tags not matched above, including a known field number sent with an unexpected wire
            // type such as tag 8 for field 1, are kept as unknown fields. A false return, which
            // marks an end-group tag, stops the loop.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Stream failures may arrive wrapped in an InvalidProtocolBufferException;
        // unwrapIOException rethrows the original IOException so the caller sees the real cause.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and on failure, so a parent builder is notified even of fields read
        // before an exception.
        onChanged();
      }
      return this;
    }

    /**
     * Set bits record which fields were explicitly set, merged or parsed. Clearing a field clears
     * its bit as well as resetting the value.
     */
    private int bitField0;

    /**
     * Unlike the message fields this is not volatile, so the caching in the getters below is
     * correct only when one thread uses the builder at a time, as the getPersonalUrl comment says.
     */
    private Object personalUrl_ = "";

    /**
     * @return The personalUrl.
     */
    @Override
    public String getPersonalUrl() {
      // This uses the same String/ByteString caching as the message's getters. The builder field is not
      // volatile, so the builder is meant for use on one thread at a time.
      Object ref = personalUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        personalUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * @return The bytes for personalUrl.
     */
    @Override
    public ByteString
        getPersonalUrlBytes() {
      Object ref = personalUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        personalUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * @param value The personalUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPersonalUrl(
        String value) {
      // An empty string is accepted and sets the bit. buildPartial copies it, but writeTo still
      // omits it, because it equals the default.
      if (value == null) {
        throw new NullPointerException();
      }
      personalUrl_ = value;
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearPersonalUrl() {
      // The default instance's value is "", so this restores the initial state; clearing the bit
      // also stops buildPartial0 from copying the field.
      personalUrl_ = getDefaultInstance().getPersonalUrl();
      bitField0 = (bitField0 & ~0x00000001);
      onChanged();
      return this;
    }

    /**
     * @param value The bytes for personalUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPersonalUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected before it is stored, keeping the same rule that
      // readStringRequireUtf8 enforces during parsing. Later toStringUtf8 calls therefore always
      // decode real text.
      checkByteStringIsUtf8(value);
      personalUrl_ = value;
      bitField0 |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * Bit 0x2 in bitField0; same dual-form storage and single-thread rule as personalUrl_.
     */
    private Object privacyPolicyUrl_ = "";

    /**
     * <pre>
     * 隐私政策链接
     * </pre>
     *
     * @return The privacyPolicyUrl.
     */
    @Override
    public String getPrivacyPolicyUrl() {
      Object ref = privacyPolicyUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        privacyPolicyUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <pre>
     * 隐私政策链接
     * </pre>
     *
     * @return The bytes for privacyPolicyUrl.
     */
    @Override
    public ByteString
        getPrivacyPolicyUrlBytes() {
      Object ref = privacyPolicyUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        privacyPolicyUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <pre>
     * 隐私政策链接
     * </pre>
     *
     * @param value The privacyPolicyUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPrivacyPolicyUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      privacyPolicyUrl_ = value;
      bitField0 |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 隐私政策链接
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearPrivacyPolicyUrl() {
      privacyPolicyUrl_ = getDefaultInstance().getPrivacyPolicyUrl();
      bitField0 = (bitField0 & ~0x00000002);
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 隐私政策链接
     * </pre>
     *
     * @param value The bytes for privacyPolicyUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPrivacyPolicyUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      privacyPolicyUrl_ = value;
      bitField0 |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Bit 0x4 in bitField0; on the wire this is tag 26.
     */
    private Object bootAdUrl_ = "";

    /**
     * <pre>
     *启动页链接
     * </pre>
     *
     * @return The bootAdUrl.
     */
    @Override
    public String getBootAdUrl() {
      Object ref = bootAdUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        bootAdUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <pre>
     *启动页链接
     * </pre>
     *
     * @return The bytes for bootAdUrl.
     */
    @Override
    public ByteString
        getBootAdUrlBytes() {
      Object ref = bootAdUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        bootAdUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <pre>
     *启动页链接
     * </pre>
     *
     * @param value The bootAdUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBootAdUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bootAdUrl_ = value;
      bitField0 |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * <pre>
     *启动页链接
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearBootAdUrl() {
      bootAdUrl_ = getDefaultInstance().getBootAdUrl();
      bitField0 = (bitField0 & ~0x00000004);
      onChanged();
      return this;
    }

    /**
     * <pre>
     *启动页链接
     * </pre>
     *
     * @param value The bytes for bootAdUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBootAdUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      bootAdUrl_ = value;
      bitField0 |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Only one of the two fields below holds the current sub-message. Before the nested builder is
     * created it is androidVersion_; afterwards the builder owns the value and androidVersion_ is
     * null.
     */
    private AndroidVersion androidVersion_;
    private SingleFieldBuilderV3<
        AndroidVersion, AndroidVersion.Builder, AndroidVersionOrBuilder> androidVersionBuilder_;

    /**
     * @return Whether the androidVersion field is set.
     */
    @Override
    public boolean hasAndroidVersion() {
      // Presence follows the bit and not a null check, so calling getAndroidVersionBuilder alone
      // marks the field present even if nothing is set on the nested builder.
      return ((bitField0 & 0x00000008) != 0);
    }

    /**
     * @return The androidVersion.
     */
    @Override
    public AndroidVersion getAndroidVersion() {
      // Reads from whichever holder is current, as described at androidVersion_, and falls back to
      // the default instance so it never returns null.
      if (androidVersionBuilder_ == null) {
        return androidVersion_ == null ? AndroidVersion.getDefaultInstance() : androidVersion_;
      } else {
        return androidVersionBuilder_.getMessage();
      }
    }

    /**
     * With no nested builder, a null value is rejected here. Otherwise the value replaces the
     * nested builder's content and the same nested builder object stays in use.
     */
    public Builder setAndroidVersion(AndroidVersion value) {
      if (androidVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        androidVersion_ = value;
      } else {
        androidVersionBuilder_.setMessage(value);
      }
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * builderForValue is built at once, so later changes to that builder do not show up here; a
     * null argument fails on the build call.
     */
    public Builder setAndroidVersion(
        AndroidVersion.Builder builderForValue) {
      if (androidVersionBuilder_ == null) {
        androidVersion_ = builderForValue.build();
      } else {
        androidVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * If nothing non-default is stored yet, value is stored as it is, with no copy. Otherwise the
     * existing value is moved into a nested builder and value's non-default fields are merged over
     * it. Either way the field becomes present.
     */
    public Builder mergeAndroidVersion(AndroidVersion value) {
      if (androidVersionBuilder_ == null) {
        if (((bitField0 & 0x00000008) != 0) &&
            androidVersion_ != null &&
            androidVersion_ != AndroidVersion.getDefaultInstance()) {
          // getAndroidVersionBuilder creates the nested builder, which takes over androidVersion_
          // and nulls it, so the merge updates the one current copy.
          getAndroidVersionBuilder()
              .mergeFrom(value);
        } else {
          androidVersion_ = value;
        }
      } else {
        androidVersionBuilder_.mergeFrom(value);
      }
      bitField0 |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * The bit is cleared and both holders are dropped. The next build leaves androidVersion_ null,
     * so hasAndroidVersion on the result is false.
     */
    public Builder clearAndroidVersion() {
      bitField0 = (bitField0 & ~0x00000008);
      androidVersion_ = null;
      if (androidVersionBuilder_ != null) {
        androidVersionBuilder_.dispose();
        androidVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Sets the presence bit before handing out the nested builder. A build with the nested builder
     * left untouched still contains an empty sub-message, which is written as tag 34 with length
     * 0.
     */
    public AndroidVersion.Builder getAndroidVersionBuilder() {
      bitField0 |= 0x00000008;
      onChanged();
      return getAndroidVersionFieldBuilder()
          .getBuilder();
    }

    @Override
    public AndroidVersionOrBuilder getAndroidVersionOrBuilder() {
      // Returns the live nested builder when one exists, so callers see edits made through it
      // without a build step.
      if (androidVersionBuilder_ != null) {
        return androidVersionBuilder_.getMessageOrBuilder();
      } else {
        return androidVersion_ == null ?
            AndroidVersion.getDefaultInstance() : androidVersion_;
      }
    }

    /**
     * Creates the nested builder on first use, seeded with the current value and linked to this
     * Builder as its parent. isClean tells it whether this Builder already has changes waiting to
     * be reported.
     */
    private SingleFieldBuilderV3<
        AndroidVersion, AndroidVersion.Builder, AndroidVersionOrBuilder>
        getAndroidVersionFieldBuilder() {
      if (androidVersionBuilder_ == null) {
        androidVersionBuilder_ = new SingleFieldBuilderV3<
            AndroidVersion, AndroidVersion.Builder, AndroidVersionOrBuilder>(
            getAndroidVersion(), getParentForChildren(), isClean());
        // Clearing the plain field here keeps the rule that only one holder is current; later
        // reads and buildPartial0 then go through the builder.
        androidVersion_ = null;
      }
      return androidVersionBuilder_;
    }

    /**
     * Bit 0x10 in bitField0; tag 42 on the wire.
     */
    private Object userAgreementUrl_ = "";

    /**
     * <pre>
     * 用户协议连接
     * </pre>
     *
     * @return The userAgreementUrl.
     */
    @Override
    public String getUserAgreementUrl() {
      Object ref = userAgreementUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userAgreementUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <pre>
     * 用户协议连接
     * </pre>
     *
     * @return The bytes for userAgreementUrl.
     */
    @Override
    public ByteString
        getUserAgreementUrlBytes() {
      Object ref = userAgreementUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        userAgreementUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <pre>
     * 用户协议连接
     * </pre>
     *
     * @param value The userAgreementUrl to set.
     * @return This builder for chaining.
     */
    public Builder setUserAgreementUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      userAgreementUrl_ = value;
      bitField0 |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 用户协议连接
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearUserAgreementUrl() {
      userAgreementUrl_ = getDefaultInstance().getUserAgreementUrl();
      bitField0 = (bitField0 & ~0x00000010);
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 用户协议连接
     * </pre>
     *
     * @param value The bytes for userAgreementUrl to set.
     * @return This builder for chaining.
     */
    public Builder setUserAgreementUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userAgreementUrl_ = value;
      bitField0 |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * Bit 0x20 in bitField0; tag 50 on the wire.
     */
    private Object downloadUrl_ = "";

    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * @return The downloadUrl.
     */
    @Override
    public String getDownloadUrl() {
      Object ref = downloadUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        downloadUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * @return The bytes for downloadUrl.
     */
    @Override
    public ByteString
        getDownloadUrlBytes() {
      Object ref = downloadUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        downloadUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * @param value The downloadUrl to set.
     * @return This builder for chaining.
     */
    public Builder setDownloadUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      downloadUrl_ = value;
      bitField0 |= 0x00000020;
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearDownloadUrl() {
      downloadUrl_ = getDefaultInstance().getDownloadUrl();
      bitField0 = (bitField0 & ~0x00000020);
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 下载地址
     * </pre>
     *
     * @param value The bytes for downloadUrl to set.
     * @return This builder for chaining.
     */
    public Builder setDownloadUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      downloadUrl_ = value;
      bitField0 |= 0x00000020;
      onChanged();
      return this;
    }

    /**
     * Bit 0x40 in bitField0. The bit can be set while the value is false, but the built message
     * keeps no record of that.
     */
    private boolean isAcceptAgreement_;

    /**
     * <pre>
     * 是否同意条款
     * </pre>
     *
     * @return The isAcceptAgreement.
     */
    @Override
    public boolean getIsAcceptAgreement() {
      return isAcceptAgreement_;
    }

    /**
     * <pre>
     * 是否同意条款
     * </pre>
     *
     * @param value The isAcceptAgreement to set.
     * @return This builder for chaining.
     */
    public Builder setIsAcceptAgreement(boolean value) {

      // Setting false still sets the bit and buildPartial copies it, yet writeTo skips false, so
      // the serialized bytes are the same as if the field had never been set.
      isAcceptAgreement_ = value;
      bitField0 |= 0x00000040;
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 是否同意条款
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearIsAcceptAgreement() {
      // Clears the bit and restores false; afterwards getIsAcceptAgreement returns false just as
      // it would after setIsAcceptAgreement(false).
      bitField0 = (bitField0 & ~0x00000040);
      isAcceptAgreement_ = false;
      onChanged();
      return this;
    }

    /**
     * Bit 0x80 in bitField0; tag 66 on the wire.
     */
    private Object leaveVersion_ = "";

    /**
     * @return The leaveVersion.
     */
    @Override
    public String getLeaveVersion() {
      Object ref = leaveVersion_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        leaveVersion_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * @return The bytes for leaveVersion.
     */
    @Override
    public ByteString
        getLeaveVersionBytes() {
      Object ref = leaveVersion_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        leaveVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * @param value The leaveVersion to set.
     * @return This builder for chaining.
     */
    public Builder setLeaveVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      leaveVersion_ = value;
      bitField0 |= 0x00000080;
      onChanged();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearLeaveVersion() {
      leaveVersion_ = getDefaultInstance().getLeaveVersion();
      bitField0 = (bitField0 & ~0x00000080);
      onChanged();
      return this;
    }

    /**
     * @param value The bytes for leaveVersion to set.
     * @return This builder for chaining.
     */
    public Builder setLeaveVersionBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      leaveVersion_ = value;
      bitField0 |= 0x00000080;
      onChanged();
      return this;
    }

    /**
     * Bit 0x100 in bitField0; any int is accepted, with 0 treated as the default and left off the
     * wire.
     */
    private int blackAndWhiteMode_;

    /**
     * <pre>
     * 黑白模式
     * </pre>
     *
     * @return The blackAndWhiteMode.
     */
    @Override
    public int getBlackAndWhiteMode() {
      return blackAndWhiteMode_;
    }

    /**
     * <pre>
     * 黑白模式
     * </pre>
     *
     * @param value The blackAndWhiteMode to set.
     * @return This builder for chaining.
     */
    public Builder setBlackAndWhiteMode(int value) {

      // No range check is made: any int is stored and copied, and non-zero values are serialized,
      // negative ones as 10-byte varints.
      blackAndWhiteMode_ = value;
      bitField0 |= 0x00000100;
      onChanged();
      return this;
    }

    /**
     * <pre>
     * 黑白模式
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearBlackAndWhiteMode() {
      bitField0 = (bitField0 & ~0x00000100);
      blackAndWhiteMode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Bit 0x200 in bitField0, the highest bit in use; tag 82 on the wire.
     */
    private Object empowerTypeList_ = "";

    /**
     * @return The empowerTypeList.
     */
    @Override
    public String getEmpowerTypeList() {
      Object ref = empowerTypeList_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        empowerTypeList_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * @return The bytes for empowerTypeList.
     */
    @Override
    public ByteString
        getEmpowerTypeListBytes() {
      Object ref = empowerTypeList_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        empowerTypeList_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * @param value The empowerTypeList to set.
     * @return This builder for chaining.
     */
    public Builder setEmpowerTypeList(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      empowerTypeList_ = value;
      bitField0 |= 0x00000200;
      onChanged();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearEmpowerTypeList() {
      empowerTypeList_ = getDefaultInstance().getEmpowerTypeList();
      bitField0 = (bitField0 & ~0x00000200);
      onChanged();
      return this;
    }

    /**
     * @param value The bytes for empowerTypeList to set.
     * @return This builder for chaining.
     */
    public Builder setEmpowerTypeListBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      empowerTypeList_ = value;
      bitField0 |= 0x00000200;
      onChanged();
      return this;
    }

    /**
     * Both unknown-field methods are final pass-throughs, so subclasses cannot change how unknown
     * data is kept.
     */
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-default instance. toBuilder and mergeFrom compare against it by identity to skip
   * needless work, so it must be the single object returned by getDefaultInstance.
   */
  private static final ProtoLoadConfig DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProtoLoadConfig();
  }

  public static ProtoLoadConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse entry point ends here. It reads into a fresh Builder and returns buildPartial,
   * with no initialization check, which is not needed since this message checks nothing.
   */
  private static final Parser<ProtoLoadConfig>
      PARSER = new com.google.protobuf.AbstractParser<ProtoLoadConfig>() {
    @Override
    public ProtoLoadConfig parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A new Builder per call keeps concurrent parses from sharing state, so one PARSER can serve
      // all threads.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Whatever was read before the error is attached as the unfinished message, so a caller
        // can inspect the partial result from the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Turns an initialization failure into the same parse exception type, again carrying the
        // partial message.
        throw e.asInvalidProtocolBufferException()
            .setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other stream failure is wrapped so that parsePartialFrom reports only
        // InvalidProtocolBufferException, with the partial message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the single shared PARSER; getParserForType returns the same object for callers that
   * have only a message instance.
   */
  public static Parser<ProtoLoadConfig> parser() {
    return PARSER;
  }

  @Override
  public Parser<ProtoLoadConfig> getParserForType() {
    return PARSER;
  }

  /**
   * Returns the shared default instance, matching Builder.getDefaultInstanceForType.
   */
  @Override
  public ProtoLoadConfig getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
