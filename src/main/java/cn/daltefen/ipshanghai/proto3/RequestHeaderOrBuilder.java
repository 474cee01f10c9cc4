/*
 * Read-only view of per-request client data, shared by a message and its builder. Text values come
 * as a String getter plus a ByteString getter with the raw UTF-8 bytes. Flags, counters, a long
 * timestamp and two double coordinates are read directly.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface RequestHeaderOrBuilder extends MessageOrBuilder {
    String getPhone();

    String getEnv();

    String getUmengToken();

    String getUuid();

    String getFlavor();

    String getOsVersion();

    String getChannel();

    String getBrand();

    String getAppName();

    /**
     * The boolean accessors use the is prefix rather than get, so reflection-style lookups must
     * use these names.
     */
    boolean isDebug();

    boolean isForeground();

    boolean isWifi();

    boolean isVip();

    int getAppCode();

    int getOsType();

    /**
     * Returns a plain long, not the protobuf Timestamp message type.
     */
    long getTimestamp();

    double getLatitude();

    double getLongitude();

    ByteString getPhoneBytes();

    ByteString getEnvBytes();

    ByteString getUmengTokenBytes();

    ByteString getUuidBytes();

    ByteString getFlavorBytes();

    ByteString getDeviceModelBytes();

    ByteString getOsVersionBytes();

    ByteString getChannelBytes();

    ByteString getBrandBytes();

    ByteString getAppNameBytes();

    ByteString getIpBytes();

    ByteString getTokenBytes();

    String getIp();

    String getToken();

    long getUserId();

    String getDeviceModel();
}
