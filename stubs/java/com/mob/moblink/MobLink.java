// Stand-in for com.mob.moblink.MobLink (MobLink, a deep-link service served by no registry here and not
// rebuilt): once the policy is granted, restores the scene of the link in an Intent's data, its path and
// its query parameters ("true"/"false" as Booleans). An activity that is SceneRestorable gets the scene
// at once; otherwise the listener picks an activity, which is started with the link and handed the scene
// when created. The listener hears of each completed restore, or of a scene no activity takes.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mob.MobSDK;

public final class MobLink {
    private static RestoreSceneListener listener;
    private static Scene pending;

    private MobLink() {
    }

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !MobSDK.isPolicyGranted()) return;
        Scene scene = new Scene();
        scene.path = uri.getPath();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            scene.params.put(name, "true".equals(value) || "false".equals(value) ? Boolean.valueOf(value) : value);
        }
        if (activity instanceof SceneRestorable) {
            restore((SceneRestorable) activity, scene);
            return;
        }
        Class<? extends Activity> target = listener == null ? null : listener.willRestoreScene(scene);
        if (target == null) {
            if (listener != null) listener.notFoundScene(scene);
            return;
        }
        pending = scene;
        activity.startActivity(new Intent(activity, target).setData(uri));
    }

    /** Called by MobSDK as each activity is created: the one started to restore a scene gets it. */
    public static void onActivityCreated(Activity activity) {
        if (pending != null && activity instanceof SceneRestorable) {
            Scene scene = pending;
            pending = null;
            restore((SceneRestorable) activity, scene);
        }
    }

    private static void restore(SceneRestorable restorable, Scene scene) {
        restorable.onReturnSceneData(scene);
        if (listener != null) listener.completeRestore(scene);
    }
}
