/*
 * Holds one user record as a protocol buffer message of twenty-two number, flag and string fields,
 * with a nested Builder that collects values and a PARSER that reads them from the wire. Values
 * enter through the Builder's setters, its mergeFrom methods or PARSER, which runs
 * Builder.mergeFrom on a CodedInputStream; each of these marks the touched field in bitField0_,
 * and buildPartial copies only marked fields into a new UserInfo. The message has no setters, and
 * writeTo, getSerializedSize, equals and hashCode all work from the same field values. String
 * fields are held as either a String or a ByteString and converted lazily when asked for in the
 * other form.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Both this class and Builder implement UserInfoOrBuilder, so code that reads fields through that
 * interface works the same on a built message and on a builder that is still being filled.
 */
public final class UserInfo extends GeneratedMessageV3 implements
    UserInfoOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * buildPartial() uses this constructor. Field values are filled in afterwards by buildPartial0, and only
   * for fields whose bit is set.
   */
  private UserInfo(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor receives the builder so the message can take over the builder's unknown
    // fields; the typed fields keep their declared initial values until buildPartial0 overwrites
    // the flagged ones.
    super(builder);
  }

  /**
   * Builds the all-default message, with every number 0, every flag false and every string empty;
   * the static block uses it for DEFAULT_INSTANCE and newInstance returns a fresh one from it.
   */
  private UserInfo() {
    contactInfo_ = "";
    headImg_ = "";
    mailBox_ = "";
    mobile_ = "";
    nickName_ = "";
    orgCode_ = "";
    profile_ = "";
    realName_ = "";
    remark_ = "";
    token_ = "";
    userName_ = "";
    ip_ = "";
  }

  /**
   * Returns the message schema held in AppProto; the reflective accessor table and hashCode both
   * start from this descriptor, so the two must describe the same fields as the code below.
   */
  public static final Descriptors.Descriptor
  getDescriptor() {
    return AppProto.userDescriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the shared table in AppProto to this class and to
   * Builder on first use and returns the same table on later calls, so reflective getField and
   * setField calls on either type resolve through it.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    return AppProto.userFieldAccessorTable
        .ensureFieldAccessorsInitialized(UserInfo.class, Builder.class);
  }

  /**
   * Hands the base class a fresh all-default instance; the parameter is not read.
   */
  @Override
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new UserInfo();
  }

  /**
   * The ByteString, byte[] and ByteBuffer overloads go straight to PARSER and report malformed
   * input as InvalidProtocolBufferException; without a registry argument an empty extension
   * registry is used.
   */
  public static UserInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * The registry does not affect fields 1 to 22; it is only passed on to parseUnknownField for
   * tags that Builder.mergeFrom does not handle itself.
   */
  public static UserInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The whole array is parsed as one message, since the loop runs until readTag returns 0 at the
   * end of input; extra bytes after a complete message are read as more fields and either
   * overwrite values or land among the unknown fields.
   */
  public static UserInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static UserInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * parseWithIOException unwraps I/O failures from the stream, so callers see the original
   * IOException rather than an InvalidProtocolBufferException wrapping it; the stream is read to
   * its end.
   */
  public static UserInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  /**
   * Same as the previous overload, with the registry passed through to the unknown-field handling
   * in Builder.mergeFrom.
   */
  public static UserInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and parses only that many bytes, so several UserInfo
   * messages can be read one after another from one stream; parseFrom(InputStream) would instead
   * consume everything up to end of stream.
   */
  public static UserInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static UserInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Parses from the stream's current position until readTag returns 0 or an end-group tag is met;
   * the caller owns the stream and any size or recursion limits set on it.
   */
  public static UserInfo parseFrom(CodedInputStream input) throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static UserInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads the buffer's remaining bytes as one complete message, with the same end-of-input rule as
   * the byte[] overload.
   */
  public static UserInfo parseFrom(java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static UserInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The shared all-default message; toBuilder and mergeFrom(UserInfo) compare against it by
   * reference for their shortcuts, so an equal but separately built empty message goes through the
   * full path, with the same result.
   */
  public static UserInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Exposes the same PARSER used by every static parseFrom overload, for code that needs a
   * Parser<UserInfo> value.
   */
  public static Parser<UserInfo> parser() {
    return PARSER;
  }

  /**
   * Instance-side access to PARSER for code that holds the message only as a Message.
   */
  @Override
  public Parser<UserInfo> getParserForType() {
    return PARSER;
  }

  /**
   * Field numbers are part of the wire format. Changing one makes data already written decode into
   * the wrong field or into getUnknownFields().
   */
  public static final int AUDIT_STATUS_FIELD_NUMBER = 1;
  /**
   * Field 1, written as an int32 varint with tag 8 (1 << 3 | wire type 0) and tracked by builder
   * bit 0x1; the 0 initializer is what a built message keeps when that bit is not set.
   */
  @SuppressWarnings("serial")
  private int auditStatus_ = 0;

  @Override
  public int getAuditStatus() {
    return auditStatus_;
  }

  public static final int CONTACT_INFO_FIELD_NUMBER = 2;
  /**
   * Field 2, length-delimited with tag 18 (2 << 3 | 2), builder bit 0x2. It holds either a String
   * or a ByteString; volatile makes a getter's swap to the other form visible to other threads
   * reading the same message.
   */
  @SuppressWarnings("serial")
  private volatile Object contactInfo_ = "";

  /**
   * Returns the String form, decoding a ByteString as UTF-8 on the first call and storing the
   * result so later calls return without decoding; two threads racing here may each decode, but
   * they store equal strings.
   */
  @Override
  public String getContactInfo() {
    // Reading the volatile field once into ref keeps the type test and the cast on the same object
    // even if another thread swaps the field between them.
    Object ref = contactInfo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      contactInfo_ = s;
      return s;
    }
  }

  /**
   * The reverse swap: a String is encoded to UTF-8 once and the ByteString is stored, so calls
   * that alternate between getContactInfo and getContactInfoBytes convert again each time the
   * stored form flips. Example: "ab" becomes a 2-byte ByteString.
   */
  @Override
  public ByteString getContactInfoBytes() {
    Object ref = contactInfo_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      contactInfo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CREATE_TIME_FIELD_NUMBER = 3;
  /**
   * Field 3, an int64 varint with tag 24 (3 << 3 | 0), builder bit 0x4; values from 0 to 127 take
   * one payload byte, negative values ten.
   */
  @SuppressWarnings("serial")
  private long createTime_ = 0L;

  @Override
  public long getCreateTime() {
    return createTime_;
  }

  public static final int DISABLE_FIELD_NUMBER = 4;
  /**
   * Field 4, a bool varint with tag 32, builder bit 0x8; writeTo skips false, so a parsed message
   * cannot tell an explicit false from an absent field.
   */
  @SuppressWarnings("serial")
  private boolean disable_ = false;

  @Override
  public boolean getDisable() {
    return disable_;
  }

  public static final int HEAD_IMG_FIELD_NUMBER = 5;
  /**
   * Field 5, a string with tag 42 (5 << 3 | 2), builder bit 0x10; held as String or ByteString and
   * converted by its getters in the same way as contactInfo_.
   */
  @SuppressWarnings("serial")
  private volatile Object headImg_ = "";

  @Override
  public String getHeadImg() {
    Object ref = headImg_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      headImg_ = s;
      return s;
    }
  }

  /**
   * Returns the stored ByteString itself when that is the current form, so repeated calls share
   * one object; ByteString is immutable, so callers cannot change the field through it.
   */
  @Override
  public ByteString getHeadImgBytes() {
    Object ref = headImg_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      headImg_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int INTEGRAL_FIELD_NUMBER = 6;
  /**
   * Field 6, a double with tag 49 (6 << 3 | wire type 1), written as eight fixed bytes; builder
   * bit 0x20.
   */
  @SuppressWarnings("serial")
  private double integral_ = 0D;

  /**
   * Field 6 (integral_) is read through getIntegral. In the builder, its setter is setIntegral
   * and its clear method is clearIntegral.
   */
  @Override
  public double getIntegral() {
    return integral_;
  }

  public static final int IS_ORG_FIELD_NUMBER = 7;
  /**
   * Field 7, an int32 varint with tag 56, builder bit 0x40; a negative value costs ten payload
   * bytes because int32 values are sign-extended to 64 bits before varint encoding.
   */
  @SuppressWarnings("serial")
  private int isOrg_ = 0;

  @Override
  public int getIsOrg() {
    return isOrg_;
  }

  public static final int MAIL_BOX_FIELD_NUMBER = 8;
  /**
   * Field 8, a string with tag 66 (8 << 3 | 2), builder bit 0x80.
   */
  @SuppressWarnings("serial")
  private volatile Object mailBox_ = "";

  @Override
  public String getMailBox() {
    Object ref = mailBox_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      mailBox_ = s;
      return s;
    }
  }

  @Override
  public ByteString getMailBoxBytes() {
    Object ref = mailBox_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      mailBox_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MOBILE_FIELD_NUMBER = 9;
  /**
   * Field 9, a string with tag 74 (9 << 3 | 2), builder bit 0x100.
   */
  @SuppressWarnings("serial")
  private volatile Object mobile_ = "";

  @Override
  public String getMobile() {
    Object ref = mobile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      mobile_ = s;
      return s;
    }
  }

  @Override
  public ByteString getMobileBytes() {
    Object ref = mobile_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      mobile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int NEW_USER_FIELD_NUMBER = 10;
  /**
   * Field 10, a bool with tag 80 (10 << 3 | 0), builder bit 0x200; false is never written.
   */
  @SuppressWarnings("serial")
  private boolean newUser_ = false;

  @Override
  public boolean getNewUser() {
    return newUser_;
  }

  public static final int NICK_NAME_FIELD_NUMBER = 11;
  /**
   * Field 11, a string with tag 90 (11 << 3 | 2), builder bit 0x400.
   */
  @SuppressWarnings("serial")
  private volatile Object nickName_ = "";

  @Override
  public String getNickName() {
    Object ref = nickName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      nickName_ = s;
      return s;
    }
  }

  @Override
  public ByteString getNickNameBytes() {
    Object ref = nickName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      nickName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ORG_CODE_FIELD_NUMBER = 12;
  /**
   * Field 12, a string with tag 98 (12 << 3 | 2), builder bit 0x800.
   */
  @SuppressWarnings("serial")
  private volatile Object orgCode_ = "";

  @Override
  public String getOrgCode() {
    Object ref = orgCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      orgCode_ = s;
      return s;
    }
  }

  @Override
  public ByteString getOrgCodeBytes() {
    Object ref = orgCode_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      orgCode_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PROFILE_FIELD_NUMBER = 13;
  /**
   * Field 13, a string with tag 106 (13 << 3 | 2), builder bit 0x1000.
   */
  @SuppressWarnings("serial")
  private volatile Object profile_ = "";

  @Override
  public String getProfile() {
    Object ref = profile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      profile_ = s;
      return s;
    }
  }

  @Override
  public ByteString getProfileBytes() {
    Object ref = profile_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      profile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int REAL_INTEGRAL_FIELD_NUMBER = 14;
  /**
   * Field 14, a double with tag 113 (14 << 3 | 1), eight fixed bytes on the wire, builder bit
   * 0x2000.
   */
  @SuppressWarnings("serial")
  private double realIntegral_ = 0D;

  /**
   * Field 14 (realIntegral_) is read through getRealIntegral. In the builder, its setter is
   * setRealIntegral and its clear method is clearRealIntegral.
   */
  @Override
  public double getRealIntegral() {
    return realIntegral_;
  }

  public static final int REAL_NAME_FIELD_NUMBER = 15;
  /**
   * Field 15, a string with tag 122 (15 << 3 | 2), builder bit 0x4000; 122 is the last tag here
   * below 128, so it still fits in one varint byte.
   */
  @SuppressWarnings("serial")
  private volatile Object realName_ = "";

  @Override
  public String getRealName() {
    Object ref = realName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      realName_ = s;
      return s;
    }
  }

  @Override
  public ByteString getRealNameBytes() {
    Object ref = realName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      realName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int REMARK_FIELD_NUMBER = 16;
  /**
   * Field 16, a string with tag 130 (16 << 3 | 2), builder bit 0x8000; from this field on every
   * tag is 128 or more and takes two varint bytes.
   */
  @SuppressWarnings("serial")
  private volatile Object remark_ = "";

  @Override
  public String getRemark() {
    Object ref = remark_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      remark_ = s;
      return s;
    }
  }

  @Override
  public ByteString getRemarkBytes() {
    Object ref = remark_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      remark_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TOKEN_FIELD_NUMBER = 17;
  /**
   * Field 17, a string with tag 138 (17 << 3 | 2), builder bit 0x10000.
   */
  @SuppressWarnings("serial")
  private volatile Object token_ = "";

  @Override
  public String getToken() {
    Object ref = token_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      token_ = s;
      return s;
    }
  }

  @Override
  public ByteString getTokenBytes() {
    Object ref = token_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      token_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USER_ID_FIELD_NUMBER = 18;
  /**
   * Field 18, an int64 varint with tag 144 (18 << 3 | 0), builder bit 0x20000.
   */
  @SuppressWarnings("serial")
  private long userId_ = 0L;

  @Override
  public long getUserId() {
    return userId_;
  }

  public static final int USER_NAME_FIELD_NUMBER = 19;
  /**
   * Field 19, a string with tag 154 (19 << 3 | 2), builder bit 0x40000.
   */
  @SuppressWarnings("serial")
  private volatile Object userName_ = "";

  @Override
  public String getUserName() {
    Object ref = userName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      userName_ = s;
      return s;
    }
  }

  @Override
  public ByteString getUserNameBytes() {
    Object ref = userName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      userName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int HAS_FOLLOW_FIELD_NUMBER = 20;
  /**
   * Field 20, a bool with tag 160 (20 << 3 | 0), builder bit 0x80000.
   */
  @SuppressWarnings("serial")
  private boolean hasFollow_ = false;

  @Override
  public boolean getHasFollow() {
    return hasFollow_;
  }

  public static final int IP_FIELD_NUMBER = 21;
  /**
   * Field 21, a string with tag 170 (21 << 3 | 2), builder bit 0x100000.
   */
  @SuppressWarnings("serial")
  private volatile Object ip_ = "";

  @Override
  public String getIp() {
    Object ref = ip_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      ip_ = s;
      return s;
    }
  }

  /**
   * Like the other Bytes getters, this stores the encoded form, so a later getIp call decodes it
   * back into a String.
   */
  @Override
  public ByteString getIpBytes() {
    Object ref = ip_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      ip_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int AUTHOR_FIELD_NUMBER = 22;
  /**
   * Field 22, a bool with tag 176 (22 << 3 | 0), builder bit 0x200000, the highest flag bit in
   * use, so all twenty-two flags fit in the builder's single int.
   */
  @SuppressWarnings("serial")
  private boolean author_ = false;

  @Override
  public boolean getAuthor() {
    return author_;
  }

  /**
   * Cache of the initialization check: -1 not yet checked, 1 known initialized, 0 known not; the
   * shown code only ever stores 1.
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

    // No field is checked before true is cached, so build() does not throw for this message and
    // parsing does not report missing fields.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    // Each field is skipped when it equals its default, so a message whose fields are all default
    // writes only its unknown fields. Example: auditStatus_ = 5 writes tag byte 0x08 and then the
    // payload byte 0x05.
    if (auditStatus_ != 0) {
      output.writeInt32(1, auditStatus_);
    }
    // isStringEmpty and writeString accept either stored form, so writing does not swap a field
    // between String and ByteString.
    if (!GeneratedMessageV3.isStringEmpty(contactInfo_)) {
      GeneratedMessageV3.writeString(output, 2, contactInfo_);
    }
    if (createTime_ != 0L) {
      output.writeInt64(3, createTime_);
    }
    if (disable_ != false) {
      output.writeBool(4, disable_);
    }
    if (!GeneratedMessageV3.isStringEmpty(headImg_)) {
      GeneratedMessageV3.writeString(output, 5, headImg_);
    }
    // Comparing raw bits rather than the double value means +0.0 (all bits zero) is skipped while
    // -0.0 (sign bit set) and every NaN are written.
    if (java.lang.Double.doubleToRawLongBits(integral_) != 0) {
      output.writeDouble(6, integral_);
    }
    if (isOrg_ != 0) {
      output.writeInt32(7, isOrg_);
    }
    if (!GeneratedMessageV3.isStringEmpty(mailBox_)) {
      GeneratedMessageV3.writeString(output, 8, mailBox_);
    }
    if (!GeneratedMessageV3.isStringEmpty(mobile_)) {
      GeneratedMessageV3.writeString(output, 9, mobile_);
    }
    if (newUser_ != false) {
      output.writeBool(10, newUser_);
    }
    if (!GeneratedMessageV3.isStringEmpty(nickName_)) {
      GeneratedMessageV3.writeString(output, 11, nickName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(orgCode_)) {
      GeneratedMessageV3.writeString(output, 12, orgCode_);
    }
    if (!GeneratedMessageV3.isStringEmpty(profile_)) {
      GeneratedMessageV3.writeString(output, 13, profile_);
    }
    // Same raw-bit test as for integral_, so -0.0 is written for field 14 as well.
    if (java.lang.Double.doubleToRawLongBits(realIntegral_) != 0) {
      output.writeDouble(14, realIntegral_);
    }
    if (!GeneratedMessageV3.isStringEmpty(realName_)) {
      GeneratedMessageV3.writeString(output, 15, realName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(remark_)) {
      GeneratedMessageV3.writeString(output, 16, remark_);
    }
    if (!GeneratedMessageV3.isStringEmpty(token_)) {
      GeneratedMessageV3.writeString(output, 17, token_);
    }
    if (userId_ != 0L) {
      output.writeInt64(18, userId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(userName_)) {
      GeneratedMessageV3.writeString(output, 19, userName_);
    }
    if (hasFollow_ != false) {
      output.writeBool(20, hasFollow_);
    }
    if (!GeneratedMessageV3.isStringEmpty(ip_)) {
      GeneratedMessageV3.writeString(output, 21, ip_);
    }
    if (author_ != false) {
      output.writeBool(22, author_);
    }
    // getUnknownFields() is written after all numbered fields, and w0 adds its size last in the same way.
    getUnknownFields().writeTo(output);
  }

  /**
   * The conditions here must stay the same as in writeTo, field by field, or the precomputed size
   * will not match the bytes written and length-prefixed output will be cut or padded.
   */
  @Override
  public int getSerializedSize() {
    // A memoizedSize of -1 means the size is not yet computed; after the first call the sum is
    // stored and returned as is. This holds because no field value changes once buildPartial() has built the
    // message. The string getters swap only the form a field is held in.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Each term is tag size plus payload: auditStatus_ = 5 adds 1 + 1 = 2 bytes, while -1 adds 1 +
    // 10 = 11 because negative int32 values are sign-extended.
    if (auditStatus_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(1, auditStatus_);
    }
    // A string adds tag, length varint and UTF-8 bytes: contactInfo_ = "abc" adds 1 + 1 + 3 = 5;
    // computeStringSize accepts either stored form.
    if (!GeneratedMessageV3.isStringEmpty(contactInfo_)) {
      size += GeneratedMessageV3.computeStringSize(2, contactInfo_);
    }
    if (createTime_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(3, createTime_);
    }
    if (disable_ != false) {
      size += CodedOutputStream
          .computeBoolSize(4, disable_);
    }
    if (!GeneratedMessageV3.isStringEmpty(headImg_)) {
      size += GeneratedMessageV3.computeStringSize(5, headImg_);
    }
    // Doubles are fixed width: one tag byte plus eight value bytes, so 9 for any value that passes
    // the raw-bit test.
    if (java.lang.Double.doubleToRawLongBits(integral_) != 0) {
      size += CodedOutputStream
          .computeDoubleSize(6, integral_);
    }
    if (isOrg_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(7, isOrg_);
    }
    if (!GeneratedMessageV3.isStringEmpty(mailBox_)) {
      size += GeneratedMessageV3.computeStringSize(8, mailBox_);
    }
    if (!GeneratedMessageV3.isStringEmpty(mobile_)) {
      size += GeneratedMessageV3.computeStringSize(9, mobile_);
    }
    if (newUser_ != false) {
      size += CodedOutputStream
          .computeBoolSize(10, newUser_);
    }
    if (!GeneratedMessageV3.isStringEmpty(nickName_)) {
      size += GeneratedMessageV3.computeStringSize(11, nickName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(orgCode_)) {
      size += GeneratedMessageV3.computeStringSize(12, orgCode_);
    }
    if (!GeneratedMessageV3.isStringEmpty(profile_)) {
      size += GeneratedMessageV3.computeStringSize(13, profile_);
    }
    if (java.lang.Double.doubleToRawLongBits(realIntegral_) != 0) {
      size += CodedOutputStream
          .computeDoubleSize(14, realIntegral_);
    }
    if (!GeneratedMessageV3.isStringEmpty(realName_)) {
      size += GeneratedMessageV3.computeStringSize(15, realName_);
    }
    // From field 16 on the tag needs two bytes: remark_ = "ab" adds 2 + 1 + 2 = 5.
    if (!GeneratedMessageV3.isStringEmpty(remark_)) {
      size += GeneratedMessageV3.computeStringSize(16, remark_);
    }
    if (!GeneratedMessageV3.isStringEmpty(token_)) {
      size += GeneratedMessageV3.computeStringSize(17, token_);
    }
    if (userId_ != 0L) {
      size += CodedOutputStream
          .computeInt64Size(18, userId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(userName_)) {
      size += GeneratedMessageV3.computeStringSize(19, userName_);
    }
    if (hasFollow_ != false) {
      size += CodedOutputStream
          .computeBoolSize(20, hasFollow_);
    }
    if (!GeneratedMessageV3.isStringEmpty(ip_)) {
      size += GeneratedMessageV3.computeStringSize(21, ip_);
    }
    if (author_ != false) {
      size += CodedOutputStream
          .computeBoolSize(22, author_);
    }
    // Unknown fields kept from parsing are counted as well, so the total matches what writeTo
    // emits after the numbered fields.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Anything that is not a UserInfo is left to the base class comparison rather than answered
    // false here.
    if (!(obj instanceof UserInfo)) {
      return super.equals(obj);
    }
    UserInfo other = (UserInfo) obj;

    // Fields are compared through their getters, which may swap stored ByteStrings to Strings on
    // both messages as a side effect; strings are then compared by content.
    if (getAuditStatus()
        != other.getAuditStatus()) {
      return false;
    }
    if (!getContactInfo()
        .equals(other.getContactInfo())) {
      return false;
    }
    if (getCreateTime()
        != other.getCreateTime()) {
      return false;
    }
    if (getDisable()
        != other.getDisable()) {
      return false;
    }
    if (!getHeadImg()
        .equals(other.getHeadImg())) {
      return false;
    }
    // doubleToLongBits folds every NaN to one pattern, so two NaN values compare equal here, while
    // 0.0 and -0.0 compare unequal.
    if (java.lang.Double.doubleToLongBits(getIntegral())
        != java.lang.Double.doubleToLongBits(
        other.getIntegral())) {
      return false;
    }
    if (getIsOrg()
        != other.getIsOrg()) {
      return false;
    }
    if (!getMailBox()
        .equals(other.getMailBox())) {
      return false;
    }
    if (!getMobile()
        .equals(other.getMobile())) {
      return false;
    }
    if (getNewUser()
        != other.getNewUser()) {
      return false;
    }
    if (!getNickName()
        .equals(other.getNickName())) {
      return false;
    }
    if (!getOrgCode()
        .equals(other.getOrgCode())) {
      return false;
    }
    if (!getProfile()
        .equals(other.getProfile())) {
      return false;
    }
    if (java.lang.Double.doubleToLongBits(getRealIntegral())
        != java.lang.Double.doubleToLongBits(
        other.getRealIntegral())) {
      return false;
    }
    if (!getRealName()
        .equals(other.getRealName())) {
      return false;
    }
    if (!getRemark()
        .equals(other.getRemark())) {
      return false;
    }
    if (!getToken()
        .equals(other.getToken())) {
      return false;
    }
    if (getUserId()
        != other.getUserId()) {
      return false;
    }
    if (!getUserName()
        .equals(other.getUserName())) {
      return false;
    }
    if (getHasFollow()
        != other.getHasFollow()) {
      return false;
    }
    if (!getIp()
        .equals(other.getIp())) {
      return false;
    }
    if (getAuthor()
        != other.getAuthor()) {
      return false;
    }
    // Unknown fields take part, so two messages with the same known values but different unparsed
    // extra fields are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = memoizedHashCode;
    // A memoizedHashCode of 0 means not yet computed; a message whose hash really comes out as 0
    // is recomputed on every call but still returns 0.
    if (hash != 0) {
      return hash;
    }
    // Seeds with 41, mixes in the descriptor (19 * 41 = 779 plus its hash), then for each field
    // multiplies by 37 before adding the field number and by 53 before adding the value's hash,
    // and ends with 29 times the hash plus the unknown fields.
    hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + AUDIT_STATUS_FIELD_NUMBER;
    hash = (53 * hash) + getAuditStatus();
    hash = (37 * hash) + CONTACT_INFO_FIELD_NUMBER;
    hash = (53 * hash) + getContactInfo().hashCode();
    hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getCreateTime());
    hash = (37 * hash) + DISABLE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getDisable());
    hash = (37 * hash) + HEAD_IMG_FIELD_NUMBER;
    hash = (53 * hash) + getHeadImg().hashCode();
    hash = (37 * hash) + INTEGRAL_FIELD_NUMBER;
    // Doubles are hashed through doubleToLongBits, the same conversion equals uses, so values that
    // compare equal there also hash alike.
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getIntegral()));
    hash = (37 * hash) + IS_ORG_FIELD_NUMBER;
    hash = (53 * hash) + getIsOrg();
    hash = (37 * hash) + MAIL_BOX_FIELD_NUMBER;
    hash = (53 * hash) + getMailBox().hashCode();
    hash = (37 * hash) + MOBILE_FIELD_NUMBER;
    hash = (53 * hash) + getMobile().hashCode();
    hash = (37 * hash) + NEW_USER_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getNewUser());
    hash = (37 * hash) + NICK_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getNickName().hashCode();
    hash = (37 * hash) + ORG_CODE_FIELD_NUMBER;
    hash = (53 * hash) + getOrgCode().hashCode();
    hash = (37 * hash) + PROFILE_FIELD_NUMBER;
    hash = (53 * hash) + getProfile().hashCode();
    hash = (37 * hash) + REAL_INTEGRAL_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getRealIntegral()));
    hash = (37 * hash) + REAL_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getRealName().hashCode();
    hash = (37 * hash) + REMARK_FIELD_NUMBER;
    hash = (53 * hash) + getRemark().hashCode();
    hash = (37 * hash) + TOKEN_FIELD_NUMBER;
    hash = (53 * hash) + getToken().hashCode();
    hash = (37 * hash) + USER_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getUserId());
    hash = (37 * hash) + USER_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getUserName().hashCode();
    hash = (37 * hash) + HAS_FOLLOW_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getHasFollow());
    hash = (37 * hash) + IP_FIELD_NUMBER;
    hash = (53 * hash) + getIp().hashCode();
    hash = (37 * hash) + AUTHOR_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAuthor());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Builder newBuilderForType() {
    // newBuilderForType and both newBuilder overloads start from DEFAULT_INSTANCE.toBuilder(),
    // which yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Merges only the prototype's non-default fields and its unknown fields into an empty builder,
   * which gives the same values as the prototype because the skipped fields are already at their
   * defaults.
   */
  public static Builder newBuilder(UserInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance gets an empty Builder directly, skipping a merge that would copy
    // nothing; any other message is copied via mergeFrom(UserInfo).
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged; the
    // other factories create builders with no parent.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of the message: its fields mirror the message's, and bitField0_ records
   * which ones were assigned since creation or the last clear, so buildPartial0 copies only those.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
          Builder> implements
      UserInfoOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
      return AppProto.userDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return AppProto.userFieldAccessorTable
          .ensureFieldAccessorsInitialized(UserInfo.class, Builder.class);
    }

    // Construct using cn.daltefen.ipshanghai.proto3.UserInfo.newBuilder()
    private Builder() {

    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }

    @Override
    public Builder clear() {
      // super.clear() resets the state held by the base builder, such as its unknown fields,
      // before the typed fields are reset below.
      super.clear();
      // Zeroing bitField0_ after the field resets makes the next buildPartial() copy nothing.
      bitField0_ = 0;
      auditStatus_ = 0;
      contactInfo_ = "";
      createTime_ = 0L;
      disable_ = false;
      headImg_ = "";
      integral_ = 0D;
      isOrg_ = 0;
      mailBox_ = "";
      mobile_ = "";
      newUser_ = false;
      nickName_ = "";
      orgCode_ = "";
      profile_ = "";
      realIntegral_ = 0D;
      realName_ = "";
      remark_ = "";
      token_ = "";
      userId_ = 0L;
      userName_ = "";
      hasFollow_ = false;
      ip_ = "";
      author_ = false;
      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return AppProto.userDescriptor;
    }

    @Override
    public UserInfo getDefaultInstanceForType() {
      return UserInfo.getDefaultInstance();
    }

    @Override
    public UserInfo build() {
      // build() is buildPartial() plus the initialization check on the result.
      UserInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public UserInfo buildPartial() {
      UserInfo result = new UserInfo(this);
      // With no bit set, every field of result is already at its default, so the copy step is
      // skipped. Example: newBuilder().buildPartial() copies nothing and returns an all-default
      // message.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      // The builder stays usable afterwards; later setter calls reassign builder fields and do not
      // reach result, because the String and ByteString objects the two share are immutable.
      onBuilt();
      return result;
    }

    /**
     * Copies each flagged field from one read of bitField0_. Example: after setIp("x") and
     * setUserId(7) the bits are 0x100000 | 0x20000 = 0x120000, so only ip_ and userId_ are copied;
     * string fields share the builder's String or ByteString object as is.
     */
    private void buildPartial0(UserInfo result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.auditStatus_ = auditStatus_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.contactInfo_ = contactInfo_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.createTime_ = createTime_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.disable_ = disable_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.headImg_ = headImg_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.integral_ = integral_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.isOrg_ = isOrg_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.mailBox_ = mailBox_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.mobile_ = mobile_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.newUser_ = newUser_;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.nickName_ = nickName_;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.orgCode_ = orgCode_;
      }
      if (((from_bitField0_ & 0x00001000) != 0)) {
        result.profile_ = profile_;
      }
      if (((from_bitField0_ & 0x00002000) != 0)) {
        result.realIntegral_ = realIntegral_;
      }
      if (((from_bitField0_ & 0x00004000) != 0)) {
        result.realName_ = realName_;
      }
      if (((from_bitField0_ & 0x00008000) != 0)) {
        result.remark_ = remark_;
      }
      if (((from_bitField0_ & 0x00010000) != 0)) {
        result.token_ = token_;
      }
      if (((from_bitField0_ & 0x00020000) != 0)) {
        result.userId_ = userId_;
      }
      if (((from_bitField0_ & 0x00040000) != 0)) {
        result.userName_ = userName_;
      }
      if (((from_bitField0_ & 0x00080000) != 0)) {
        result.hasFollow_ = hasFollow_;
      }
      if (((from_bitField0_ & 0x00100000) != 0)) {
        result.ip_ = ip_;
      }
      if (((from_bitField0_ & 0x00200000) != 0)) {
        result.author_ = author_;
      }
    }

    @Override
    public Builder clone() {
      // Delegates to the base clone, which returns a separate Builder with the same field values,
      // so setters on one do not change the other.
      return super.clone();
    }


    /**
     * The reflective methods below narrow the return type to Builder and leave the work to the
     * base class, which resolves each field descriptor through the accessor table.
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

    @Override
    public Builder mergeFrom(Message other) {
      // A UserInfo takes the typed path below; any other Message goes to the base class's
      // descriptor-driven merge.
      if (other instanceof UserInfo) {
        return mergeFrom((UserInfo) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(UserInfo other) {
      // Merging the shared default instance is a no-op, since it has no non-default field and no
      // unknown fields.
      if (other == UserInfo.getDefaultInstance()) {
        return this;
      }
      // Only non-default values are taken, so merging cannot reset a field: if this builder has
      // nickName "a" and other has "", nickName stays "a", while a non-empty value in other
      // replaces it. Scalar fields go through their setters, which also set the bit.
      if (other.getAuditStatus() != 0) {
        setAuditStatus(other.getAuditStatus());
      }
      // String fields copy other's stored object directly instead of calling the setter; the
      // getter call has just stored a decoded String in other, so usually a String is copied, and
      // the bit and onChanged are handled here by hand.
      if (!other.getContactInfo().isEmpty()) {
        contactInfo_ = other.contactInfo_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (other.getCreateTime() != 0L) {
        setCreateTime(other.getCreateTime());
      }
      if (other.getDisable() != false) {
        setDisable(other.getDisable());
      }
      if (!other.getHeadImg().isEmpty()) {
        headImg_ = other.headImg_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      // -0.0 compares equal to 0D in this test, so it is not copied, while NaN compares unequal to
      // everything and is copied.
      if (other.getIntegral() != 0D) {
        setIntegral(other.getIntegral());
      }
      if (other.getIsOrg() != 0) {
        setIsOrg(other.getIsOrg());
      }
      if (!other.getMailBox().isEmpty()) {
        mailBox_ = other.mailBox_;
        bitField0_ |= 0x00000080;
        onChanged();
      }
      if (!other.getMobile().isEmpty()) {
        mobile_ = other.mobile_;
        bitField0_ |= 0x00000100;
        onChanged();
      }
      if (other.getNewUser() != false) {
        setNewUser(other.getNewUser());
      }
      if (!other.getNickName().isEmpty()) {
        nickName_ = other.nickName_;
        bitField0_ |= 0x00000400;
        onChanged();
      }
      if (!other.getOrgCode().isEmpty()) {
        orgCode_ = other.orgCode_;
        bitField0_ |= 0x00000800;
        onChanged();
      }
      if (!other.getProfile().isEmpty()) {
        profile_ = other.profile_;
        bitField0_ |= 0x00001000;
        onChanged();
      }
      if (other.getRealIntegral() != 0D) {
        setRealIntegral(other.getRealIntegral());
      }
      if (!other.getRealName().isEmpty()) {
        realName_ = other.realName_;
        bitField0_ |= 0x00004000;
        onChanged();
      }
      if (!other.getRemark().isEmpty()) {
        remark_ = other.remark_;
        bitField0_ |= 0x00008000;
        onChanged();
      }
      if (!other.getToken().isEmpty()) {
        token_ = other.token_;
        bitField0_ |= 0x00010000;
        onChanged();
      }
      if (other.getUserId() != 0L) {
        setUserId(other.getUserId());
      }
      if (!other.getUserName().isEmpty()) {
        userName_ = other.userName_;
        bitField0_ |= 0x00040000;
        onChanged();
      }
      if (other.getHasFollow() != false) {
        setHasFollow(other.getHasFollow());
      }
      if (!other.getIp().isEmpty()) {
        ip_ = other.ip_;
        bitField0_ |= 0x00100000;
        onChanged();
      }
      if (other.getAuthor() != false) {
        setAuthor(other.getAuthor());
      }
      // X2 receives the other message's getUnknownFields() after all numbered fields are merged.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Always true, matching UserInfo.isInitialized, since no field here is checked.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front, before any byte is read, even though only unknown
      // tags would use it.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as number << 3 | type, and readTag returns 0
          // at end of input, which ends the loop. A field seen twice keeps its last value, and
          // each read sets the field's bit, so buildPartial copies it even when the value is zero.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              auditStatus_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // readStringRequireUtf8 fails the parse with an InvalidProtocolBufferException when
              // the bytes are not valid UTF-8, so parsed strings are stored in String form.
              contactInfo_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 24: {
              createTime_ = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              disable_ = input.readBool();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 42: {
              headImg_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            // Tag 49 is field 6 with wire type 1: eight fixed little-endian bytes read as a
            // double.
            case 49: {
              integral_ = input.readDouble();
              bitField0_ |= 0x00000020;
              break;
            } // case 49
            case 56: {
              isOrg_ = input.readInt32();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 66: {
              mailBox_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            case 74: {
              mobile_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            case 80: {
              newUser_ = input.readBool();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            case 90: {
              nickName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000400;
              break;
            } // case 90
            case 98: {
              orgCode_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000800;
              break;
            } // case 98
            case 106: {
              profile_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00001000;
              break;
            } // case 106
            case 113: {
              realIntegral_ = input.readDouble();
              bitField0_ |= 0x00002000;
              break;
            } // case 113
            case 122: {
              realName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00004000;
              break;
            } // case 122
            // From here on the tags exceed 127 and take two bytes on the wire; readTag returns the
            // decoded value, so the case labels are still the plain numbers.
            case 130: {
              remark_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00008000;
              break;
            } // case 130
            case 138: {
              token_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00010000;
              break;
            } // case 138
            case 144: {
              userId_ = input.readInt64();
              bitField0_ |= 0x00020000;
              break;
            } // case 144
            case 154: {
              userName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00040000;
              break;
            } // case 154
            case 160: {
              hasFollow_ = input.readBool();
              bitField0_ |= 0x00080000;
              break;
            } // case 160
            case 170: {
              ip_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00100000;
              break;
            } // case 170
            case 176: {
              author_ = input.readBool();
              bitField0_ |= 0x00200000;
              break;
            } // case 176
            // Unknown tags, including a known field number with an unexpected wire type such as
            // tag 10 (field 1 sent length-delimited), go to parseUnknownField, which handles them
            // through the builder's unknown-field set and returns false only for an end-group tag.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when the parse error wrapped one,
        // so stream failures keep their original type.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even on failure, because fields read before the error stay in the
        // builder; PARSER builds its partial message from them.
        onChanged();
      } // finally
      return this;
    }

    /**
     * One bit per field, field n at 1 << (n - 1); a set bit means the field was assigned by a
     * setter, a merge or the parser since the last clear, and buildPartial0 copies it.
     */
    private int bitField0_;

    private int auditStatus_;
    @Override
    public int getAuditStatus() {
      return auditStatus_;
    }

    /**
     * Any value, including 0, sets the bit and is copied by buildPartial(). writeTo still skips a zero, so
     * setting 0 and never setting give the same bytes.
     */
    public Builder setAuditStatus(int value) {

      auditStatus_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    public Builder clearAuditStatus() {
      // The bit is dropped along with the value, so buildPartial() skips this field.
      bitField0_ = (bitField0_ & ~0x00000001);
      auditStatus_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder fields are not volatile, unlike the message's, so one builder must not be used from
     * several threads without outside synchronization.
     */
    private Object contactInfo_ = "";
    @Override
    public String getContactInfo() {
      Object ref = contactInfo_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        contactInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getContactInfoBytes() {
      Object ref = contactInfo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        contactInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Null is rejected with a NullPointerException; any other String, including "", sets bit 0x2
     * and is stored as given, without the UTF-8 check that setContactInfoBytes applies.
     */
    public Builder setContactInfo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      contactInfo_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    public Builder clearContactInfo() {
      // Clearing restores the default instance's value and drops the bit, so buildPartial() leaves this field
      // at its default.
      contactInfo_ = getDefaultInstance().getContactInfo();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    /**
     * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8, so
     * such bytes cannot be stored through this setter.
     */
    public Builder setContactInfoBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      contactInfo_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private long createTime_;
    @Override
    public long getCreateTime() {
      return createTime_;
    }

    /**
     * Any value, including 0, sets bit 0x4, in the same way as setAuditStatus.
     */
    public Builder setCreateTime(long value) {

      createTime_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Drops bit 0x4 and restores 0, so buildPartial leaves the message's createTime_ at its
     * initial 0.
     */
    public Builder clearCreateTime() {
      bitField0_ = (bitField0_ & ~0x00000004);
      createTime_ = 0L;
      onChanged();
      return this;
    }

    private boolean disable_;

    @Override
    public boolean getDisable() {
      return disable_;
    }

    /**
     * Setting false still sets bit 0x8; buildPartial then copies false, which equals the message's
     * initial value, so the built message is the same either way.
     */
    public Builder setDisable(boolean value) {

      disable_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    public Builder clearDisable() {
      bitField0_ = (bitField0_ & ~0x00000008);
      disable_ = false;
      onChanged();
      return this;
    }

    private Object headImg_ = "";
    @Override
    public String getHeadImg() {
      Object ref = headImg_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        headImg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getHeadImgBytes() {
      Object ref = headImg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        headImg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x10 for any other value; the String replaces whatever form was
     * stored before.
     */
    public Builder setHeadImg(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      headImg_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    public Builder clearHeadImg() {
      headImg_ = getDefaultInstance().getHeadImg();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }

    public Builder setHeadImgBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      headImg_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    private double integral_;

    @Override
    public double getIntegral() {
      return integral_;
    }

    /**
     * Stores any double, NaN and infinities included; writeTo writes each of them because their
     * bit patterns are not zero.
     */
    public Builder setIntegral(double value) {

      integral_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    public Builder clearIntegral() {
      bitField0_ = (bitField0_ & ~0x00000020);
      integral_ = 0D;
      onChanged();
      return this;
    }

    private int isOrg_;

    @Override
    public int getIsOrg() {
      return isOrg_;
    }

    /**
     * Any int is accepted; writeTo sends a negative value as a ten-byte varint after its one-byte
     * tag.
     */
    public Builder setIsOrg(int value) {

      isOrg_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    public Builder clearIsOrg() {
      bitField0_ = (bitField0_ & ~0x00000040);
      isOrg_ = 0;
      onChanged();
      return this;
    }

    private Object mailBox_ = "";

    @Override
    public String getMailBox() {
      Object ref = mailBox_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        mailBox_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getMailBoxBytes() {
      Object ref = mailBox_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mailBox_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x80; the empty string is stored and flagged but not written by
     * writeTo.
     */
    public Builder setMailBox(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      mailBox_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    public Builder clearMailBox() {
      mailBox_ = getDefaultInstance().getMailBox();
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }

    public Builder setMailBoxBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      mailBox_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    private Object mobile_ = "";

    @Override
    public String getMobile() {
      Object ref = mobile_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        mobile_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getMobileBytes() {
      Object ref = mobile_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mobile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x100 for any other value.
     */
    public Builder setMobile(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      mobile_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    public Builder clearMobile() {
      mobile_ = getDefaultInstance().getMobile();
      bitField0_ = (bitField0_ & ~0x00000100);
      onChanged();
      return this;
    }

    public Builder setMobileBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      mobile_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    private boolean newUser_;
    @Override
    public boolean getNewUser() {
      return newUser_;
    }

    /**
     * Sets bit 0x200 whether the value is true or false.
     */
    public Builder setNewUser(boolean value) {

      newUser_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }

    public Builder clearNewUser() {
      bitField0_ = (bitField0_ & ~0x00000200);
      newUser_ = false;
      onChanged();
      return this;
    }

    private Object nickName_ = "";

    @Override
    public String getNickName() {
      Object ref = nickName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nickName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getNickNameBytes() {
      Object ref = nickName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        nickName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x400 for any other value.
     */
    public Builder setNickName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      nickName_ = value;
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }

    public Builder clearNickName() {
      nickName_ = getDefaultInstance().getNickName();
      bitField0_ = (bitField0_ & ~0x00000400);
      onChanged();
      return this;
    }

    public Builder setNickNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      nickName_ = value;
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }

    private Object orgCode_ = "";

    @Override
    public String getOrgCode() {
      Object ref = orgCode_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        orgCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getOrgCodeBytes() {
      Object ref = orgCode_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        orgCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x800 for any other value.
     */
    public Builder setOrgCode(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      orgCode_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }

    public Builder clearOrgCode() {
      orgCode_ = getDefaultInstance().getOrgCode();
      bitField0_ = (bitField0_ & ~0x00000800);
      onChanged();
      return this;
    }

    public Builder setOrgCodeBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      orgCode_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }

    private Object profile_ = "";
    @Override
    public String getProfile() {
      Object ref = profile_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        profile_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getProfileBytes() {
      Object ref = profile_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        profile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x1000 for any other value.
     */
    public Builder setProfile(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      profile_ = value;
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }

    public Builder clearProfile() {
      profile_ = getDefaultInstance().getProfile();
      bitField0_ = (bitField0_ & ~0x00001000);
      onChanged();
      return this;
    }

    public Builder setProfileBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      profile_ = value;
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }

    private double realIntegral_;
    @Override
    public double getRealIntegral() {
      return realIntegral_;
    }

    /**
     * Sets bit 0x2000 for any double; the value takes a one-byte tag plus eight bytes on the wire
     * unless its bits are all zero.
     */
    public Builder setRealIntegral(double value) {

      realIntegral_ = value;
      bitField0_ |= 0x00002000;
      onChanged();
      return this;
    }

    public Builder clearRealIntegral() {
      bitField0_ = (bitField0_ & ~0x00002000);
      realIntegral_ = 0D;
      onChanged();
      return this;
    }

    private Object realName_ = "";

    @Override
    public String getRealName() {
      Object ref = realName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        realName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getRealNameBytes() {
      Object ref = realName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        realName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x4000 for any other value.
     */
    public Builder setRealName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      realName_ = value;
      bitField0_ |= 0x00004000;
      onChanged();
      return this;
    }

    public Builder clearRealName() {
      realName_ = getDefaultInstance().getRealName();
      bitField0_ = (bitField0_ & ~0x00004000);
      onChanged();
      return this;
    }

    public Builder setRealNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      realName_ = value;
      bitField0_ |= 0x00004000;
      onChanged();
      return this;
    }

    private Object remark_ = "";
    @Override
    public String getRemark() {
      Object ref = remark_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        remark_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getRemarkBytes() {
      Object ref = remark_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        remark_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x8000; this field's tag takes two bytes, so a non-empty value
     * costs at least four bytes.
     */
    public Builder setRemark(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      remark_ = value;
      bitField0_ |= 0x00008000;
      onChanged();
      return this;
    }

    public Builder clearRemark() {
      remark_ = getDefaultInstance().getRemark();
      bitField0_ = (bitField0_ & ~0x00008000);
      onChanged();
      return this;
    }

    public Builder setRemarkBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      remark_ = value;
      bitField0_ |= 0x00008000;
      onChanged();
      return this;
    }

    private Object token_ = "";

    @Override
    public String getToken() {
      Object ref = token_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        token_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x10000 for any other value.
     */
    public Builder setToken(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      token_ = value;
      bitField0_ |= 0x00010000;
      onChanged();
      return this;
    }

    public Builder clearToken() {
      token_ = getDefaultInstance().getToken();
      bitField0_ = (bitField0_ & ~0x00010000);
      onChanged();
      return this;
    }

    public Builder setTokenBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      token_ = value;
      bitField0_ |= 0x00010000;
      onChanged();
      return this;
    }

    private long userId_;

    @Override
    public long getUserId() {
      return userId_;
    }

    /**
     * Any long is accepted and sets bit 0x20000; a negative value costs ten payload bytes on the
     * wire, while 7 costs one.
     */
    public Builder setUserId(long value) {

      userId_ = value;
      bitField0_ |= 0x00020000;
      onChanged();
      return this;
    }

    public Builder clearUserId() {
      bitField0_ = (bitField0_ & ~0x00020000);
      userId_ = 0L;
      onChanged();
      return this;
    }

    private Object userName_ = "";

    @Override
    public String getUserName() {
      Object ref = userName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getUserNameBytes() {
      Object ref = userName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        userName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x40000 for any other value.
     */
    public Builder setUserName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      userName_ = value;
      bitField0_ |= 0x00040000;
      onChanged();
      return this;
    }

    public Builder clearUserName() {
      userName_ = getDefaultInstance().getUserName();
      bitField0_ = (bitField0_ & ~0x00040000);
      onChanged();
      return this;
    }

    public Builder setUserNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userName_ = value;
      bitField0_ |= 0x00040000;
      onChanged();
      return this;
    }

    private boolean hasFollow_;

    @Override
    public boolean getHasFollow() {
      return hasFollow_;
    }

    /**
     * Sets bit 0x80000 whether the value is true or false.
     */
    public Builder setHasFollow(boolean value) {

      hasFollow_ = value;
      bitField0_ |= 0x00080000;
      onChanged();
      return this;
    }

    public Builder clearHasFollow() {
      bitField0_ = (bitField0_ & ~0x00080000);
      hasFollow_ = false;
      onChanged();
      return this;
    }

    private Object ip_ = "";

    @Override
    public String getIp() {
      Object ref = ip_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        ip_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getIpBytes() {
      Object ref = ip_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        ip_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Rejects null and sets bit 0x100000 for any other value; the String is stored without format
     * checks.
     */
    public Builder setIp(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ip_ = value;
      bitField0_ |= 0x00100000;
      onChanged();
      return this;
    }

    public Builder clearIp() {
      ip_ = getDefaultInstance().getIp();
      bitField0_ = (bitField0_ & ~0x00100000);
      onChanged();
      return this;
    }

    public Builder setIpBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ip_ = value;
      bitField0_ |= 0x00100000;
      onChanged();
      return this;
    }

    private boolean author_;

    @Override
    public boolean getAuthor() {
      return author_;
    }

    /**
     * Sets bit 0x200000, the highest flag bit used by this builder.
     */
    public Builder setAuthor(boolean value) {

      author_ = value;
      bitField0_ |= 0x00200000;
      onChanged();
      return this;
    }

    public Builder clearAuthor() {
      bitField0_ = (bitField0_ & ~0x00200000);
      author_ = false;
      onChanged();
      return this;
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the whole unknown-field set rather than adding to it.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Adds to the existing unknown-field set; mergeFrom(UserInfo) uses this to carry over the
      // fields it does not handle by number.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Created once in the static block through the all-default constructor and shared by
   * getDefaultInstance, the toBuilder shortcut and the string clear methods of Builder.
   */
  private static final UserInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new UserInfo();
  }

  @Override
  public UserInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every static parseFrom overload reaches this parser; the parseFrom methods of AbstractParser
   * call parsePartialFrom and then check isInitialized, which always passes for this message.
   */
  private static final Parser<UserInfo>
      PARSER = new AbstractParser<UserInfo>() {
    @Override
    public UserInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A new builder per call keeps concurrent parses apart, so the one static PARSER can be
      // shared across threads.
      Builder builder = newBuilder();
      // The three catches turn every failure, including a plain IOException, into an
      // InvalidProtocolBufferException. Each one is built together with buildPartial() of the fields read
      // before the error.
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // On success the message comes from buildPartial(), not build(), so no initialization check runs on
      // this path.
      return builder.buildPartial();
    }
  };

}
