// Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil (VasDolly, served by no registry here), which
// reads the distribution channel written into a signed APK. Here no APK carries one: the channel is the
// system property "vasdolly.channel", by default the ordinary store channel "official".
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return System.getProperty("vasdolly.channel", "official");
    }
}
