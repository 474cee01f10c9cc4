// Stand-in for com.mob.MobApplication (MobSDK, a link and share service served by no registry here and
// not rebuilt): an Application that starts MobSDK when it is created.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
