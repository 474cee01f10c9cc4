/*
 * Read-only view of a user record, shared by a message and its builder. Each text field has a
 * String getter and a ByteString getter with the raw UTF-8 bytes. Numeric and boolean fields are
 * returned directly, and the boolean getters here keep the get prefix.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface UserInfoOrBuilder extends MessageOrBuilder {
    ByteString getContactInfoBytes();

    ByteString getMailBoxBytes();

    ByteString getMobileBytes();

    ByteString getNickNameBytes();

    /**
     * A double, read the same way as getRealIntegral. Neither has a bytes form.
     */
    double getIntegral();

    String getHeadImg();

    boolean getDisable();

    boolean getAuthor();

    String getNickName();

    boolean getNewUser();

    String getOrgCode();

    String getRealName();

    String getRemark();

    String getToken();

    String getUserName();

    ByteString getProfileBytes();

    ByteString getTokenBytes();

    ByteString getOrgCodeBytes();

    int getAuditStatus();

    String getContactInfo();

    long getCreateTime();

    ByteString getHeadImgBytes();

    /**
     * Returns an int rather than a boolean despite the is prefix, so callers compare numbers.
     */
    int getIsOrg();

    String getMailBox();

    String getMobile();

    String getProfile();

    double getRealIntegral();

    ByteString getRealNameBytes();

    ByteString getRemarkBytes();

    long getUserId();

    ByteString getUserNameBytes();

    boolean getHasFollow();

    String getIp();

    ByteString getIpBytes();
}
