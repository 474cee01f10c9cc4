package cn.daltefen.ipshanghai.network.download;

import annotation.Nullable2;

/**
 * 下载进度回调
 */
public interface DownloadProgressListener {
    /**
     * The argument may be null, so implementations must check it.
     */
    void onProgress(@Nullable2 ProgressBody progressBody);
}
