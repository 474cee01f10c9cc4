// Stand-in for org.android.agoo.vivo.VivoRegister (Umeng push's vivo channel, served by no registry here
// and not rebuilt): registering sets nothing up, as Umeng's own registration (PushAgent) carries every
// message here.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
