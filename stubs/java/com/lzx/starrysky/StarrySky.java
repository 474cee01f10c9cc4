// Stand-in for com.lzx.starrysky.StarrySky (the StarrySky music-player library, served by no registry
// here): the entry the app calls at start-up (init(app).apply()) and its log. The app plays audio with its
// own player module; nothing here calls a StarrySky playback entry, so none is stood in for.
package com.lzx.starrysky;

import android.app.Application;
import android.util.Log;

public final class StarrySky {
    private static Application application;

    private StarrySky() {
    }

    public static Builder init(Application app) {
        return new Builder(app);
    }

    /** The application given to init, once applied; null before. */
    public static Application getContext() {
        return application;
    }

    public static void log(String message) {
        Log.d("StarrySky", message);
    }

    public static final class Builder {
        private final Application app;

        private Builder(Application app) {
            this.app = app;
        }

        public void apply() {
            application = app;
        }
    }
}
