// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (Aliyun VOD upload SDK, served by no
// registry here). start() uploads the added files in turn on a worker thread: each is announced with
// onUploadStarted, where the app gives the upload auth and address that the backend issued; the file is
// then PUT over HTTP to the address (a URL) with the auth as its Authorization header, with progress after
// each 64 KiB, and ends in onUploadSucceed (2xx) or onUploadFailed (HTTP status, or an error). stop()
// drops the queued files and abandons the current one with no further callback.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Aliyun's real client, which takes the upload auth and address issued by the backend as
 * Base64-encoded descriptions of an OSS storage target and uploads through the OSS service, this
 * stub reads the address as a plain URL and sends each file in one HTTP PUT.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback = new VODUploadCallback();
    private volatile VodUploadStateType status = VodUploadStateType.INIT;
    private volatile int generation;

    /**
     * The context is ignored in this stub, while the real client uses it.
     */
    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null) info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    @Override
    public synchronized void start() {
        List<UploadFileInfo> files = new ArrayList<>(queue);
        queue.clear();
        int run = ++generation;
        status = VodUploadStateType.STARTED;
        new Thread(() -> {
            for (UploadFileInfo info : files) {
                if (run != generation) return;
                upload(info, run);
            }
        }, "vod-upload").start();
    }

    @Override
    public synchronized void stop() {
        generation++;
        queue.clear();
        status = VodUploadStateType.STOPED;
    }

    @Override
    public VodUploadStateType getStatus() {
        return status;
    }

    private void upload(UploadFileInfo info, int run) {
        callback.onUploadStarted(info);
        if (run != generation) return;
        if (info.getUploadAddress() == null || info.getUploadAddress().isEmpty()) {
            callback.onUploadFailed(info, "NoUploadAddress", "no upload address was given");
            return;
        }
        File file = new File(info.getFilePath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUploadAddress()).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            if (info.getUploadAuth() != null) connection.setRequestProperty("Authorization", info.getUploadAuth());
            long total = file.length(), sent = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (run != generation) return;
                    out.write(buffer, 0, n);
                    sent += n;
                    callback.onUploadProgress(info, sent, total);
                }
            }
            int code = connection.getResponseCode();
            InputStream reply = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = read(reply);
            if (run != generation) return;
            if (code / 100 == 2) {
                callback.onUploadSucceed(info, new VodUploadResult(code, body));
            } else {
                callback.onUploadFailed(info, String.valueOf(code), body);
            }
        } catch (IOException | RuntimeException e) {
            if (run == generation) callback.onUploadFailed(info, "UploadError", String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
