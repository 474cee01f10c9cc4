// Stand-in for com.alibaba.sdk.android.vod.upload.common.VodUploadStateType (Aliyun VOD upload SDK, served
// by no registry here): the state of a VODUploadClient.
package com.alibaba.sdk.android.vod.upload.common;

public enum VodUploadStateType {
    INIT, STARTED, STOPED
}
