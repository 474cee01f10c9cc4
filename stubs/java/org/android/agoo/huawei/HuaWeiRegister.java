// Stand-in for org.android.agoo.huawei.HuaWeiRegister (Umeng push's Huawei channel, served by no registry
// here and not rebuilt): the channel applies to Huawei and Honor devices; registering sets nothing up,
// as Umeng's own registration (PushAgent) carries every message here.
package org.android.agoo.huawei;

import android.content.Context;
import android.os.Build;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static boolean checkDevice(Context context) {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void register(Context context) {
    }
}
