// Stand-in for org.android.agoo.oppo.OppoRegister (Umeng push's OPPO channel, served by no registry here
// and not rebuilt): registering sets nothing up, as Umeng's own registration (PushAgent) carries every
// message here.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
