// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng's common SDK, a push/analytics service served by no
// registry here and not rebuilt): keeps the app key, channel and the user's policy grant that the push
// stand-in (PushAgent) needs; it reports nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static volatile String appKey;
    private static volatile boolean policyGranted;
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }

    /** Whether init ran with an app key after the policy was granted. */
    public static boolean isReady() {
        return initialized && policyGranted && appKey != null && !appKey.isEmpty();
    }
}
