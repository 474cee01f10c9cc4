package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.d0_2;
import com.google.protobuf.d5_2;
import com.google.protobuf.e4_2;
import com.google.protobuf.f4_2;
import com.google.protobuf.i2_2;
import com.google.protobuf.i9;
import com.google.protobuf.k0_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.m9;
import com.google.protobuf.r6;
import com.google.protobuf.r7;
import com.google.protobuf.t0;
import com.google.protobuf.t3_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A message with ten fields numbered 1 to 10. Strings, the bool and the int are left out on output
 * when at their defaults, while androidVersion tracks whether it was set.
 */
public final class SubmitCallback extends
    t3_2 implements
    UserInfoOrBuilder {

  private static final long serialVersionUID = 0L;

  private SubmitCallback(t3_2.b_2<?> builder) {
    super(builder);
  }

  private SubmitCallback() {
    personalUrl_ = "";
    privacyPolicyUrl_ = "";
    bootAdUrl_ = "";
    userAgreementUrl_ = "";
    downloadUrl_ = "";
    leaveVersion_ = "";
    empowerTypeList_ = "";
  }

  public static final t0.b_2
      getDescriptor() {
    return AppProto.appConfigDescriptor;
  }

  @Override
  protected t3_2.h_2
      Aa() {
    return AppProto.appConfigFieldAccessorTable
        .d(
            SubmitCallback.class, Builder.class);
  }

  @Override
  protected Object Ra(t3_2.i_2 unused) {
    return new SubmitCallback();
  }

  public static final int PERSONALURL_FIELD_NUMBER = 1;
  /**
   * The field is volatile, so a reference a getter stores on one thread is seen by getters on
   * other threads.
   */
  private volatile Object personalUrl_ = "";

  /**
   * @return The personalUrl.
   */
  @Override
  public String getPersonalUrl() {
    // The field holds either a String or a d0_2. Each getter converts on demand and stores the
    // form it returns, so repeated calls to the same getter convert only once. Calls that
    // alternate between getPersonalUrl and getPersonalUrlBytes convert every time.
    Object ref = personalUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
      personalUrl_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for personalUrl.
   */
  @Override
  public d0_2
      getPersonalUrlBytes() {
    Object ref = personalUrl_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      personalUrl_ = b;
      return b;
    } else {
      return (d0_2) ref;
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
    Object ref = privacyPolicyUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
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
  public d0_2
      getPrivacyPolicyUrlBytes() {
    Object ref = privacyPolicyUrl_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      privacyPolicyUrl_ = b;
      return b;
    } else {
      return (d0_2) ref;
    }
  }

  public static final int BOOTADURL_FIELD_NUMBER = 3;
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
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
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
  public d0_2
      getBootAdUrlBytes() {
    Object ref = bootAdUrl_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      bootAdUrl_ = b;
      return b;
    } else {
      return (d0_2) ref;
    }
  }

  public static final int ANDROIDVERSION_FIELD_NUMBER = 4;
  private AndroidVersion androidVersion_;

  /**
   * @return Whether the androidVersion field is set.
   */
  @Override
  public boolean hasAndroidVersion() {
    // Unlike the string fields, presence is tracked here. Null means never set, which is distinct
    // from being set to the default instance.
    return androidVersion_ != null;
  }

  /**
   * @return The androidVersion.
   */
  @Override
  public AndroidVersion getAndroidVersion() {
    // An unset field reads as the shared default instance, never as null.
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
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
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
  public d0_2
      getUserAgreementUrlBytes() {
    Object ref = userAgreementUrl_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      userAgreementUrl_ = b;
      return b;
    } else {
      return (d0_2) ref;
    }
  }

  public static final int DOWNLOADURL_FIELD_NUMBER = 6;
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
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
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
  public d0_2
      getDownloadUrlBytes() {
    Object ref = downloadUrl_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      downloadUrl_ = b;
      return b;
    } else {
      return (d0_2) ref;
    }
  }

  public static final int ISACCEPTAGREEMENT_FIELD_NUMBER = 7;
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
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
      leaveVersion_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for leaveVersion.
   */
  @Override
  public d0_2
      getLeaveVersionBytes() {
    Object ref = leaveVersion_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      leaveVersion_ = b;
      return b;
    } else {
      return (d0_2) ref;
    }
  }

  public static final int BLACKANDWHITEMODE_FIELD_NUMBER = 9;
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
      d0_2 bs =
          (d0_2) ref;
      String s = bs.p0();
      empowerTypeList_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for empowerTypeList.
   */
  @Override
  public d0_2
      getEmpowerTypeListBytes() {
    Object ref = empowerTypeList_;
    if (ref instanceof String) {
      d0_2 b =
          d0_2.A(
              (String) ref);
      empowerTypeList_ = b;
      return b;
    } else {
      return (d0_2) ref;
    }
  }

  /**
   * -1 means not yet computed, 1 means true and 0 means false. This type has no required fields,
   * so the first call stores 1 and every call returns true.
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

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void A6(m0_2 output) throws IOException {
    // Fields are written in ascending field number. Each test here must match its twin in w0, or
    // the size computed there will disagree with the bytes written.
    if (!t3_2.Da(personalUrl_)) {
      t3_2.jb(
          output, 1, personalUrl_);
    }
    if (!t3_2.Da(privacyPolicyUrl_)) {
      t3_2.jb(
          output, 2, privacyPolicyUrl_);
    }
    if (!t3_2.Da(bootAdUrl_)) {
      t3_2.jb(
          output, 3, bootAdUrl_);
    }
    // The nested message is written whenever it is non-null, even if it equals its default. This
    // way presence set by the sender survives parsing.
    if (androidVersion_ != null) {
      output.L1(4, getAndroidVersion());
    }
    if (!t3_2.Da(userAgreementUrl_)) {
      t3_2.jb(
          output, 5, userAgreementUrl_);
    }
    if (!t3_2.Da(downloadUrl_)) {
      t3_2.jb(
          output, 6, downloadUrl_);
    }
    // false and 0 are the defaults and are left out, so a reader cannot tell them apart from
    // unset.
    if (isAcceptAgreement_ != false) {
      output.D(7, isAcceptAgreement_);
    }
    if (!t3_2.Da(leaveVersion_)) {
      t3_2.jb(
          output, 8, leaveVersion_);
    }
    if (blackAndWhiteMode_ != 0) {
      output.l(9, blackAndWhiteMode_);
    }
    if (!t3_2.Da(empowerTypeList_)) {
      t3_2.jb(
          output, 10, empowerTypeList_);
    }
    D8().A6(output);
  }

  @Override
  public int w0() {
    // A value of -1 means the size has not been computed yet. Once computed, the total is cached
    // and reused on later calls.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!t3_2.Da(personalUrl_)) {
      size += t3_2.oa(1, personalUrl_);
    }
    if (!t3_2.Da(privacyPolicyUrl_)) {
      size += t3_2.oa(2, privacyPolicyUrl_);
    }
    if (!t3_2.Da(bootAdUrl_)) {
      size += t3_2.oa(3, bootAdUrl_);
    }
    if (androidVersion_ != null) {
      size += m0_2
          .F0(4, getAndroidVersion());
    }
    if (!t3_2.Da(userAgreementUrl_)) {
      size += t3_2.oa(5, userAgreementUrl_);
    }
    if (!t3_2.Da(downloadUrl_)) {
      size += t3_2.oa(6, downloadUrl_);
    }
    if (isAcceptAgreement_ != false) {
      size += m0_2
          .a0(7, isAcceptAgreement_);
    }
    if (!t3_2.Da(leaveVersion_)) {
      size += t3_2.oa(8, leaveVersion_);
    }
    if (blackAndWhiteMode_ != 0) {
      size += m0_2
          .w0(9, blackAndWhiteMode_);
    }
    if (!t3_2.Da(empowerTypeList_)) {
      size += t3_2.oa(10, empowerTypeList_);
    }
    size += D8().w0();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SubmitCallback)) {
      // Objects of other types are left to the superclass comparison rather than answered false
      // here.
      return super.equals(obj);
    }
    SubmitCallback other = (SubmitCallback) obj;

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
    // Presence is compared first, so an unset field and one set to the default instance count as
    // unequal.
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
    if (!D8()
        .equals(other.D8())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as "not computed", so a message whose hash comes out as 0 recomputes it on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its number and then its value, with androidVersion included only when
    // set. This mirrors equals, so equal messages hash alike. The hash starts at 41, then becomes
    // 19 * 41 = 779 plus the descriptor's hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PERSONALURL_FIELD_NUMBER;
    hash = (53 * hash) + getPersonalUrl().hashCode();
    hash = (37 * hash) + PRIVACYPOLICYURL_FIELD_NUMBER;
    hash = (53 * hash) + getPrivacyPolicyUrl().hashCode();
    hash = (37 * hash) + BOOTADURL_FIELD_NUMBER;
    hash = (53 * hash) + getBootAdUrl().hashCode();
    if (hasAndroidVersion()) {
      hash = (37 * hash) + ANDROIDVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAndroidVersion().hashCode();
    }
    hash = (37 * hash) + USERAGREEMENTURL_FIELD_NUMBER;
    hash = (53 * hash) + getUserAgreementUrl().hashCode();
    hash = (37 * hash) + DOWNLOADURL_FIELD_NUMBER;
    hash = (53 * hash) + getDownloadUrl().hashCode();
    hash = (37 * hash) + ISACCEPTAGREEMENT_FIELD_NUMBER;
    hash = (53 * hash) + e4_2
        .k(getIsAcceptAgreement());
    hash = (37 * hash) + LEAVEVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getLeaveVersion().hashCode();
    hash = (37 * hash) + BLACKANDWHITEMODE_FIELD_NUMBER;
    hash = (53 * hash) + getBlackAndWhiteMode();
    hash = (37 * hash) + EMPOWERTYPELIST_FIELD_NUMBER;
    hash = (53 * hash) + getEmpowerTypeList().hashCode();
    hash = (29 * hash) + D8().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SubmitCallback parseFrom(ByteBuffer data)
      throws f4_2 {
    return PARSER.x(data);
  }

  public static SubmitCallback parseFrom(
      ByteBuffer data,
      i2_2 extensionRegistry)
      throws f4_2 {
    return PARSER.i(data, extensionRegistry);
  }

  public static SubmitCallback parseFrom(d0_2 data)
      throws f4_2 {
    return PARSER.e(data);
  }

  public static SubmitCallback parseFrom(
      d0_2 data,
      i2_2 extensionRegistry)
      throws f4_2 {
    return PARSER.b(data, extensionRegistry);
  }

  public static SubmitCallback parseFrom(byte[] data)
      throws f4_2 {
    return PARSER.a(data);
  }

  public static SubmitCallback parseFrom(
      byte[] data,
      i2_2 extensionRegistry)
      throws f4_2 {
    return PARSER.k(data, extensionRegistry);
  }

  public static SubmitCallback parseFrom(InputStream input)
      throws IOException {
    return t3_2
        .Ua(PARSER, input);
  }

  public static SubmitCallback parseFrom(
      InputStream input,
      i2_2 extensionRegistry)
      throws IOException {
    return t3_2
        .Va(PARSER, input, extensionRegistry);
  }

  public static SubmitCallback parseDelimitedFrom(InputStream input)
      throws IOException {
    return t3_2
        .ab(PARSER, input);
  }

  public static SubmitCallback parseDelimitedFrom(
      InputStream input,
      i2_2 extensionRegistry)
      throws IOException {
    return t3_2
        .bb(PARSER, input, extensionRegistry);
  }

  public static SubmitCallback parseFrom(k0_2 input)
      throws IOException {
    return t3_2
        .Ya(PARSER, input);
  }

  public static SubmitCallback parseFrom(
      k0_2 input,
      i2_2 extensionRegistry)
      throws IOException {
    return t3_2
        .Za(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder w() {
    return newBuilder();
  }

  @Override
  public Builder t() {
    // The default instance gets a fresh builder rather than being merged into one, since merging
    // it would change nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.t();
  }

  public static Builder newBuilder(SubmitCallback prototype) {
    return DEFAULT_INSTANCE.t()
        .mergeFrom(prototype);
  }

  @Override
  protected Builder Oa(
      t3_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * bitField0 records which fields were assigned since the last clear, and Y copies only those
   * fields into the new message.
   */
  public static final class Builder extends
      t3_2.b_2<
          Builder> implements
      UserInfoOrBuilder {

    public static final t0.b_2
        getDescriptor() {
      return AppProto.appConfigDescriptor;
    }

    @Override
    protected t3_2.h_2
        Na() {
      return AppProto.appConfigFieldAccessorTable
          .d(
              SubmitCallback.class, Builder.class);
    }

    // Construct using SubmitCallback.newBuilder()
    private Builder() {

    }

    private Builder(
        t3_2.c_2 parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      super.clear();
      // With the bits zeroed, a following Y copies nothing into the message.
      bitField0 = 0;
      personalUrl_ = "";
      privacyPolicyUrl_ = "";
      bootAdUrl_ = "";
      androidVersion_ = null;
      // The nested builder is dropped along with the value, so the next access starts again from
      // the default instance.
      if (androidVersionBuilder_ != null) {
        androidVersionBuilder_.d();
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
    public t0.b_2
        T() {
      return AppProto.appConfigDescriptor;
    }

    @Override
    public SubmitCallback k() {
      return SubmitCallback.getDefaultInstance();
    }

    @Override
    public SubmitCallback build() {
      // isInitialized always returns true for this type, so the throw below is never reached.
      SubmitCallback result = Y();
      if (!result.isInitialized()) {
        throw com.google.protobuf.a_2.a_3.Da(result);
      }
      return result;
    }

    @Override
    public SubmitCallback Y() {
      SubmitCallback result =
          new SubmitCallback(this);
      // A builder with no bits set skips the copy, and the message keeps its constructor defaults.
      if (bitField0 != 0) {
        buildPartial0(result);
      }
      Ua();
      return result;
    }

    /**
     * Only fields whose bit is set are copied; the rest keep the defaults from the constructor.
     * Bit n-1 stands for field n, e.g. 0x008 is field 4, 0x100 is field 9 and 0x200 is field 10.
     */
    private void buildPartial0(SubmitCallback result) {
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
        // Once a nested builder exists, it holds the value and androidVersion_ is null, so the
        // value must be taken from the builder.
        result.androidVersion_ = androidVersionBuilder_ == null
            ? androidVersion_ : androidVersionBuilder_.b();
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
    public Object clone() throws CloneNotSupportedException {
      return U();
    }

    @Override
    public Builder U() {
      return super.U();
    }

    @Override
    public Builder h0(
        t0.g_2 field,
        Object value) {
      return super.h0(field, value);
    }

    @Override
    public Builder k1(
        t0.g_2 field) {
      return super.k1(field);
    }

    @Override
    public Builder I0(
        t0.l_2 oneof) {
      return super.I0(oneof);
    }

    @Override
    public Builder M0(
        t0.g_2 field,
        int index, Object value) {
      return super.M0(field, index, value);
    }

    @Override
    public Builder i1(
        t0.g_2 field,
        Object value) {
      return super.i1(field, value);
    }

    @Override
    public Builder A8(d5_2 other) {
      if (other instanceof SubmitCallback) {
        return mergeFrom((SubmitCallback) other);
      } else {
        super.A8(other);
        return this;
      }
    }

    public Builder mergeFrom(SubmitCallback other) {
      // This is an identity test against the shared default. Merging it adds nothing, so the
      // method returns at once and the unknown fields are left as they are.
      if (other == SubmitCallback.getDefaultInstance()) {
        return this;
      }
      // Only non-default values overwrite, so a merge can never reset a field to empty, false or
      // 0. The raw field object is copied, so whichever form it holds (String or d0_2) carries
      // over.
      if (!other.getPersonalUrl().isEmpty()) {
        personalUrl_ = other.personalUrl_;
        bitField0 |= 0x00000001;
        Va();
      }
      if (!other.getPrivacyPolicyUrl().isEmpty()) {
        privacyPolicyUrl_ = other.privacyPolicyUrl_;
        bitField0 |= 0x00000002;
        Va();
      }
      if (!other.getBootAdUrl().isEmpty()) {
        bootAdUrl_ = other.bootAdUrl_;
        bitField0 |= 0x00000004;
        Va();
      }
      // The nested message is merged into the existing one rather than replacing it.
      if (other.hasAndroidVersion()) {
        mergeAndroidVersion(other.getAndroidVersion());
      }
      if (!other.getUserAgreementUrl().isEmpty()) {
        userAgreementUrl_ = other.userAgreementUrl_;
        bitField0 |= 0x00000010;
        Va();
      }
      if (!other.getDownloadUrl().isEmpty()) {
        downloadUrl_ = other.downloadUrl_;
        bitField0 |= 0x00000020;
        Va();
      }
      if (other.getIsAcceptAgreement() != false) {
        setIsAcceptAgreement(other.getIsAcceptAgreement());
      }
      if (!other.getLeaveVersion().isEmpty()) {
        leaveVersion_ = other.leaveVersion_;
        bitField0 |= 0x00000080;
        Va();
      }
      if (other.getBlackAndWhiteMode() != 0) {
        setBlackAndWhiteMode(other.getBlackAndWhiteMode());
      }
      if (!other.getEmpowerTypeList().isEmpty()) {
        empowerTypeList_ = other.empowerTypeList_;
        bitField0 |= 0x00000200;
        Va();
      }
      X2(other.D8());
      Va();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder X(
        k0_2 input,
        i2_2 extensionRegistry)
        throws IOException {
      // A null registry fails here, before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.Z();
          // Each tag packs the field number and the wire type as number * 8 + type. So 10 is field
          // 1 length-delimited (1*8+2), 34 is field 4 (4*8+2), 56 is field 7 as a varint (7*8+0),
          // 72 is field 9 (9*8+0) and 82 is field 10 (10*8+2). Any tag not listed in a case goes
          // to the default branch.
          switch (tag) {
            // Tag 0 marks the end of the input, so the loop ends normally.
            case 0:
              done = true;
              break;
            case 10: {
              // A second occurrence of a string field simply overwrites the first, so the last
              // value in the input wins.
              personalUrl_ = input.Y();
              bitField0 |= 0x00000001;
              break;
            } // case 10
            case 18: {
              privacyPolicyUrl_ = input.Y();
              bitField0 |= 0x00000002;
              break;
            } // case 18
            case 26: {
              bootAdUrl_ = input.Y();
              bitField0 |= 0x00000004;
              break;
            } // case 26
            // Field 4 is read into the nested field builder, which is created on first use. From
            // then on androidVersion_ stays null and the builder holds the value.
            case 34: {
              input.J(
                  getAndroidVersionFieldBuilder().e(),
                  extensionRegistry);
              bitField0 |= 0x00000008;
              break;
            } // case 34
            case 42: {
              userAgreementUrl_ = input.Y();
              bitField0 |= 0x00000010;
              break;
            } // case 42
            case 50: {
              downloadUrl_ = input.Y();
              bitField0 |= 0x00000020;
              break;
            } // case 50
            case 56: {
              isAcceptAgreement_ = input.v();
              bitField0 |= 0x00000040;
              break;
            } // case 56
            case 66: {
              leaveVersion_ = input.Y();
              bitField0 |= 0x00000080;
              break;
            } // case 66
            case 72: {
              blackAndWhiteMode_ = input.G();
              bitField0 |= 0x00000100;
              break;
            } // case 72
            case 82: {
              empowerTypeList_ = input.Y();
              bitField0 |= 0x00000200;
              break;
            } // case 82
            // Tags with no case here are passed to the superclass. When it returns false the loop
            // stops; otherwise the field has been consumed there and reading goes on.
            default: {
              if (!super.Wa(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (f4_2 e) {
        throw e.o();
      } finally {
        Va();
      }
      return this;
    }

    private int bitField0;

    private Object personalUrl_ = "";

    /**
     * @return The personalUrl.
     */
    @Override
    public String getPersonalUrl() {
      // This uses the same String/d0_2 caching as the message's getters. The builder field is not
      // volatile, so the builder is meant for use on one thread at a time.
      Object ref = personalUrl_;
      if (!(ref instanceof String)) {
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getPersonalUrlBytes() {
      Object ref = personalUrl_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        personalUrl_ = b;
        return b;
      } else {
        return (d0_2) ref;
      }
    }

    /**
     * @param value The personalUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPersonalUrl(
        String value) {
      // Null is rejected; use clearPersonalUrl to reset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      personalUrl_ = value;
      bitField0 |= 0x00000001;
      Va();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearPersonalUrl() {
      // This resets to the default instance's value and clears the bit, so build leaves the field
      // at its default.
      personalUrl_ = getDefaultInstance().getPersonalUrl();
      bitField0 = (bitField0 & ~0x00000001);
      Va();
      return this;
    }

    /**
     * @param value The bytes for personalUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPersonalUrlBytes(
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      personalUrl_ = value;
      bitField0 |= 0x00000001;
      Va();
      return this;
    }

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
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getPrivacyPolicyUrlBytes() {
      Object ref = privacyPolicyUrl_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        privacyPolicyUrl_ = b;
        return b;
      } else {
        return (d0_2) ref;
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
      Va();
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
      Va();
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
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      privacyPolicyUrl_ = value;
      bitField0 |= 0x00000002;
      Va();
      return this;
    }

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
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getBootAdUrlBytes() {
      Object ref = bootAdUrl_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        bootAdUrl_ = b;
        return b;
      } else {
        return (d0_2) ref;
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
      Va();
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
      Va();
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
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      bootAdUrl_ = value;
      bitField0 |= 0x00000004;
      Va();
      return this;
    }

    private AndroidVersion androidVersion_;
    private r7<
        AndroidVersion, AndroidVersion.AndroidVersionBuilder, AndroidVersionOrBuilder> androidVersionBuilder_;

    /**
     * @return Whether the androidVersion field is set.
     */
    @Override
    public boolean hasAndroidVersion() {
      // In the builder, presence follows bit 0x08, not the reference. This is because
      // androidVersion_ is null while the nested builder holds the value.
      return ((bitField0 & 0x00000008) != 0);
    }

    /**
     * @return The androidVersion.
     */
    @Override
    public AndroidVersion getAndroidVersion() {
      if (androidVersionBuilder_ == null) {
        return androidVersion_ == null ? AndroidVersion.getDefaultInstance() : androidVersion_;
      } else {
        return androidVersionBuilder_.f();
      }
    }

    /**
     * Without a nested builder the value is stored directly and null is rejected. With one, the
     * value is handed to the builder instead.
     */
    public Builder setAndroidVersion(AndroidVersion value) {
      if (androidVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        androidVersion_ = value;
      } else {
        androidVersionBuilder_.j(value);
      }
      bitField0 |= 0x00000008;
      Va();
      return this;
    }

    public Builder setAndroidVersion(
        AndroidVersion.AndroidVersionBuilder builderForValue) {
      // builderForValue is built at the moment of the call, and only the resulting message is
      // stored.
      if (androidVersionBuilder_ == null) {
        androidVersion_ = builderForValue.build();
      } else {
        androidVersionBuilder_.j(builderForValue.build());
      }
      bitField0 |= 0x00000008;
      Va();
      return this;
    }

    public Builder mergeAndroidVersion(AndroidVersion value) {
      if (androidVersionBuilder_ == null) {
        // A value that is already set and is not the shared default is merged into. Otherwise the
        // incoming value replaces it outright, so merging into an unset or default field keeps the
        // incoming instance itself.
        if (((bitField0 & 0x00000008) != 0) &&
            androidVersion_ != null &&
            androidVersion_ != AndroidVersion.getDefaultInstance()) {
          getAndroidVersionBuilder()
              .mergeFrom(value);
        } else {
          androidVersion_ = value;
        }
      } else {
        androidVersionBuilder_.h(value);
      }
      bitField0 |= 0x00000008;
      Va();
      return this;
    }

    /**
     * The bit, the value and the nested builder are cleared together. hasAndroidVersion then turns
     * false and the next read gives the default instance.
     */
    public Builder clearAndroidVersion() {
      bitField0 = (bitField0 & ~0x00000008);
      androidVersion_ = null;
      if (androidVersionBuilder_ != null) {
        androidVersionBuilder_.d();
        androidVersionBuilder_ = null;
      }
      Va();
      return this;
    }

    /**
     * Asking for the builder marks the field as set even if nothing is changed afterwards.
     * hasAndroidVersion then becomes true, and the built message carries the field.
     */
    public AndroidVersion.AndroidVersionBuilder getAndroidVersionBuilder() {
      bitField0 |= 0x00000008;
      Va();
      return getAndroidVersionFieldBuilder()
          .e();
    }

    @Override
    public AndroidVersionOrBuilder getAndroidVersionOrBuilder() {
      if (androidVersionBuilder_ != null) {
        return androidVersionBuilder_.g();
      } else {
        return androidVersion_ == null ?
            AndroidVersion.getDefaultInstance() : androidVersion_;
      }
    }

    private r7<
        AndroidVersion, AndroidVersion.AndroidVersionBuilder, AndroidVersionOrBuilder>
        getAndroidVersionFieldBuilder() {
      // The nested builder is created lazily from the current value. After that androidVersion_ is
      // null, and every read and write goes through the builder.
      if (androidVersionBuilder_ == null) {
        androidVersionBuilder_ = new r7<
            AndroidVersion, AndroidVersion.AndroidVersionBuilder, AndroidVersionOrBuilder>(
            getAndroidVersion(), Ma(), Qa());
        androidVersion_ = null;
      }
      return androidVersionBuilder_;
    }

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
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getUserAgreementUrlBytes() {
      Object ref = userAgreementUrl_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        userAgreementUrl_ = b;
        return b;
      } else {
        return (d0_2) ref;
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
      Va();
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
      Va();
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
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      userAgreementUrl_ = value;
      bitField0 |= 0x00000010;
      Va();
      return this;
    }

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
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getDownloadUrlBytes() {
      Object ref = downloadUrl_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        downloadUrl_ = b;
        return b;
      } else {
        return (d0_2) ref;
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
      Va();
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
      Va();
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
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      downloadUrl_ = value;
      bitField0 |= 0x00000020;
      Va();
      return this;
    }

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

      // Setting false still marks the bit; the built message then holds false, which is the same
      // as the default.
      isAcceptAgreement_ = value;
      bitField0 |= 0x00000040;
      Va();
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
      bitField0 = (bitField0 & ~0x00000040);
      isAcceptAgreement_ = false;
      Va();
      return this;
    }

    private Object leaveVersion_ = "";

    /**
     * @return The leaveVersion.
     */
    @Override
    public String getLeaveVersion() {
      Object ref = leaveVersion_;
      if (!(ref instanceof String)) {
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getLeaveVersionBytes() {
      Object ref = leaveVersion_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        leaveVersion_ = b;
        return b;
      } else {
        return (d0_2) ref;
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
      Va();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearLeaveVersion() {
      leaveVersion_ = getDefaultInstance().getLeaveVersion();
      bitField0 = (bitField0 & ~0x00000080);
      Va();
      return this;
    }

    /**
     * @param value The bytes for leaveVersion to set.
     * @return This builder for chaining.
     */
    public Builder setLeaveVersionBytes(
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      leaveVersion_ = value;
      bitField0 |= 0x00000080;
      Va();
      return this;
    }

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

      // Any int is accepted, including 0 and negative values. 0 is the default and is not written
      // on output.
      blackAndWhiteMode_ = value;
      bitField0 |= 0x00000100;
      Va();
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
      Va();
      return this;
    }

    private Object empowerTypeList_ = "";

    /**
     * @return The empowerTypeList.
     */
    @Override
    public String getEmpowerTypeList() {
      Object ref = empowerTypeList_;
      if (!(ref instanceof String)) {
        d0_2 bs =
            (d0_2) ref;
        String s = bs.p0();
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
    public d0_2
        getEmpowerTypeListBytes() {
      Object ref = empowerTypeList_;
      if (ref instanceof String) {
        d0_2 b =
            d0_2.A(
                (String) ref);
        empowerTypeList_ = b;
        return b;
      } else {
        return (d0_2) ref;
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
      Va();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearEmpowerTypeList() {
      empowerTypeList_ = getDefaultInstance().getEmpowerTypeList();
      bitField0 = (bitField0 & ~0x00000200);
      Va();
      return this;
    }

    /**
     * @param value The bytes for empowerTypeList to set.
     * @return This builder for chaining.
     */
    public Builder setEmpowerTypeListBytes(
        d0_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.b_2.q0(value);
      empowerTypeList_ = value;
      bitField0 |= 0x00000200;
      Va();
      return this;
    }

    @Override
    public final Builder X2(
        final m9 unknownFields) {
      return super.X2(unknownFields);
    }

    @Override
    public final Builder L9(
        final m9 unknownFields) {
      return super.L9(unknownFields);
    }

  }

  private static final SubmitCallback DEFAULT_INSTANCE;

  static {
    // The instance is built once when the class loads. The identity checks in t, mergeFrom and
    // mergeAndroidVersion depend on there being this single instance.
    DEFAULT_INSTANCE = new SubmitCallback();
  }

  public static SubmitCallback getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final r6<SubmitCallback>
      PARSER = new com.google.protobuf.c_2<SubmitCallback>() {
    @Override
    public SubmitCallback z(
        k0_2 input,
        i2_2 extensionRegistry)
        throws f4_2 {
      Builder builder = newBuilder();
      try {
        builder.X(input, extensionRegistry);
      } catch (f4_2 e) {
        throw e.l(builder.Y());
      } catch (i9 e) {
        throw e.a()
            .l(builder.Y());
      } catch (IOException e) {
        throw new f4_2(e)
            .l(builder.Y());
      }
      return builder.Y();
    }
  };

  public static r6<SubmitCallback> parser() {
    return PARSER;
  }

  @Override
  public r6<SubmitCallback> M() {
    return PARSER;
  }

  @Override
  public SubmitCallback k() {
    return DEFAULT_INSTANCE;
  }

}
