/*
 * Callback for download progress; each update passes a ProgressBody, which may be null.
 */
package cn.daltefen.ipshanghai.network.download;

import androidx.annotation.Nullable;

/**
 * 下载进度回调
 */
public interface DownloadProgressListener {
    void onProgress(@Nullable ProgressBody progressBody);
}
