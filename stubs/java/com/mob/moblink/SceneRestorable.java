// Stand-in for com.mob.moblink.SceneRestorable (MobLink, served by no registry here): an activity that is
// handed the scene it was opened to restore.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
