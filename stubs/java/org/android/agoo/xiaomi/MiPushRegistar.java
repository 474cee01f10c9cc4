// Stand-in for org.android.agoo.xiaomi.MiPushRegistar (Umeng push's Xiaomi channel, served by no registry
// here and not rebuilt): the channel applies to Xiaomi devices; registering sets nothing up, as Umeng's own
// registration (PushAgent) carries every message here.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static boolean checkDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
