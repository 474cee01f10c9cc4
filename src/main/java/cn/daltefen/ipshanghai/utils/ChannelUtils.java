/*
 * Reads the install channel once through the channel reader, caches it, and tests it against the
 * preview channel name.
 */
package cn.daltefen.ipshanghai.utils;

import android.text.TextUtils;

import cn.bratetia.android.utils.ActivityUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class ChannelUtils {

    private static final String PREVIEW_CHANNEL = "preview";

    public static String getPlatformId() {
        return "12";
    }

    private static String channelCache = "";

    /**
     * An empty or null result leaves the cache empty, so the reader is asked again on the next
     * call.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channelCache)) {
            channelCache = ChannelReaderUtil.getChannel(ActivityUtils.getApplication());
        }
        return channelCache;
    }

    public static boolean isPreviewChannel() {
        return TextUtils.equals(getChannel(), PREVIEW_CHANNEL);
    }

    public static boolean isNotPreviewChannel() {
        return !isPreviewChannel();
    }
}
