// Stand-in for com.alibaba.sdk.android.vod.upload.model.VodUploadResult (Aliyun VOD upload SDK, served by
// no registry here): the result of a finished upload, the upload address's HTTP status and reply body.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
    private final int statusCode;
    private final String body;

    public VodUploadResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
