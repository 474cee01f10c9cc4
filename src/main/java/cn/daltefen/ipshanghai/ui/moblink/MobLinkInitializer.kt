/*
 * Reports privacy-policy consent to MobSDK as granted, then registers SceneRestoreListener to
 * receive restored link scenes.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.app.Application
import com.mob.MobSDK
import com.mob.moblink.MobLink

/**
 * MobLink(短链) 初始化
 * */
object MobLinkInitializer {
    fun init(context: Application) {
        MobSDK.submitPolicyGrantResult(true)
        MobLink.setRestoreSceneListener(SceneRestoreListener())
    }
}
