// Stand-in for com.mob.moblink.RestoreSceneListener (MobLink, served by no registry here): the app's choice
// of the activity that restores a scene, and the outcome.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    Class<? extends Activity> willRestoreScene(Scene scene);

    void completeRestore(Scene scene);

    void notFoundScene(Scene scene);
}
