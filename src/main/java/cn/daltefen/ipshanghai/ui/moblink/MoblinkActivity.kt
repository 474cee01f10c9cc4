/*
 * A short-lived activity that receives deep-link and MobLink intents and passes restored scene
 * data to MobLinkHelper. It then closes itself. onCreate, onNewIntent, onPause and
 * onReturnSceneData each end by calling scheduleFinish(1). Each call replaces any pending timer,
 * so the activity finishes one second after the last of these events. onDestroy disposes the
 * timer.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.bratetia.android.utils.LogUtils
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MoblinkActivity : Activity(), SceneRestorable {

    companion object { const val TAG = "MoblinkActivity" }

    /**
     * Holds the single pending finish timer. Each scheduleFinish call replaces it, and onDestroy
     * clears it.
     */
    private var finishTimer: Disposable? = null

    // Finishes this activity after the given delay in seconds
    private fun scheduleFinish(delay: Int) {
        // Disposing first restarts the countdown instead of stacking finishes. For example,
        // onCreate at 0s and onPause at 0.5s finish at 1.5s.
        finishTimer?.dispose()
        finishTimer = Single.timer(delay.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.finish()
            }
    }

    /**
     * Logs the parts of the data URI and branches on its scheme. It then schedules the finish
     * whether or not the intent carries data.
     */
    private fun handleIntent(intent: Intent) {
        intent.data?.let {
            it.scheme.let { scheme ->
                Log.d(TAG, "handlerIntent, scheme:$scheme, authority:${it.authority}, uri:$it")
                when (scheme) {
                    "thepapercn" -> { }
                    "cn.daltefen.ipshanghai" -> { }
                    "feedback.app" -> {

                    }

                    "native.app" -> {

                    }
                }
            }
        }
        scheduleFinish(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate, $intent")
        intent?.let {
            handleIntent(it)
        } ?: run {
            scheduleFinish(1)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent. The intent and this
        // activity are then handed to MobLink.
        setIntent(intent)
        MobLink.updateNewIntent(intent, this)
        Log.d(TAG, "onNewIntent, $intent")
        intent?.let {
            handleIntent(it)
        } ?: run {
            scheduleFinish(1)
        }
    }

    override fun onPause() {
        super.onPause()
        scheduleFinish(1)
    }

    /**
     * Disposing before super stops a pending timer from calling finish on a destroyed activity.
     */
    override fun onDestroy() {
        finishTimer?.dispose()
        finishTimer = null
        super.onDestroy()
    }

    /**
     * A null scene is skipped, but the finish is still scheduled.
     */
    override fun onReturnSceneData(scene: Scene?) {
        Log.d(TAG, "onReturnSceneData,scene:$scene")
        scene?.let {
            val linkBody = LinkBody.fromScene(it)
            LogUtils.debug("linkBody = $linkBody")
            MobLinkHelper.instance.jumpFromLinkBody(linkBody)
        }
        scheduleFinish(1)
    }
}
