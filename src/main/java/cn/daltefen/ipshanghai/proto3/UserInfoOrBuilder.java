package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface UserInfoOrBuilder extends MessageOrBuilder {
    ByteString getContactInfoBytes();

    ByteString getMailBoxBytes();

    ByteString getMobileBytes();

    ByteString getNickNameBytes();

    int getIntegral();

    String getHeadImg();

    boolean isDisable();

    AndroidVersion getAuthor();

    AndroidVersionOrBuilder getAuthorOrBuilder();

    String getNickName();

    boolean isNewUser();

    String getOrgCode();

    String getRealName();

    String getRemark();

    String getToken();

    String getUserName();

    ByteString getProfileBytes();

    ByteString getTokenBytes();

    ByteString getOrgCodeBytes();
}
