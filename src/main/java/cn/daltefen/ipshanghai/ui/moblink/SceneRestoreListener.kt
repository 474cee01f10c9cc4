/*
 * Handles MobLink scene restoration. Every restored scene, including a null one, is sent to
 * MoblinkActivity.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.app.Activity
import android.util.Log
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene

class SceneRestoreListener : RestoreSceneListener {
    /**
     * The returned class does not depend on the scene. The two callbacks below only log the scene
     * params.
     */
    override fun willRestoreScene(scene: Scene?): Class<out Activity?> {
        Log.d(TAG, "willRestoreScene, ${scene?.params}")
        return MoblinkActivity::class.java
    }

    override fun completeRestore(scene: Scene?) {
        Log.d(TAG, "completeRestore, ${scene?.params}")
    }

    override fun notFoundScene(scene: Scene?) {
        Log.d(TAG, "notFoundScene, ${scene?.params}")
    }

    companion object {
        const val TAG = "SceneListener"
    }
}
