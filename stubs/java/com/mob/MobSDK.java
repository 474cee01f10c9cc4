// Stand-in for com.mob.MobSDK (MobSDK, a link and share service served by no registry here and not
// rebuilt): keeps the user's policy grant, which MobLink waits for, and watches activities so that MobLink
// can hand a restored scene to the activity it started for it.
package com.mob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.mob.moblink.MobLink;

public final class MobSDK {
    private static volatile boolean policyGranted;
    private static Context started; // the Application watched (a test host makes one per test)

    private MobSDK() {
    }

    public static synchronized void init(Context context) {
        if (started == context.getApplicationContext()) return;
        started = context.getApplicationContext();
        ((Application) started).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        MobLink.onActivityCreated(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
