// Stand-in for com.vivo.push.PushClient (vivo's push client, served by no registry here and not rebuilt):
// vivo push is supported on vivo devices only.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public final class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
