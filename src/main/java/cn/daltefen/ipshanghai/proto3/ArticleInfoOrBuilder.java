/*
 * Read-only view of article share data, implemented by a message and its builder so that callers
 * can read either. Most text fields have two getters: a String form and a ByteString form that
 * carries the raw UTF-8 bytes.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ArticleInfoOrBuilder extends MessageOrBuilder {
    String getAbstractInfo();

    String getQrCodeShareUrl();

    ByteString getAbstractInfoBytes();

    String getSharePic();

    String getShareUrl();

    String getAuthorHeadImg();

    String getAuthorName();

    String getChannelName();

    String getWatermarkCoverUrl();

    String getCustomCoverUrl();

    /**
     * Separate from getTitle, with its own bytes getter getTitleStringBytes, so the two must not
     * be treated as the same field.
     */
    String getTitleString();

    /**
     * The only numeric accessor here, so it has no ByteString counterpart.
     */
    long getPubTimeLong();

    String getTitle();

    ByteString getQrCodeShareUrlBytes();

    ByteString getSharePicBytes();

    ByteString getShareUrlBytes();

    ByteString getAuthorHeadImgBytes();

    ByteString getAuthorNameBytes();

    ByteString getChannelNameBytes();

    ByteString getWatermarkCoverUrlBytes();

    ByteString getCustomCoverUrlBytes();

    ByteString getTitleBytes();

    ByteString getTitleStringBytes();

    String getContent();

    ByteString getContentBytes();
}
