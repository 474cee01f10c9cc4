/*
 * Handles a push notification click by taking the forward type and id from either the intent's
 * JSON extra (in onCreate) or the UMessage map (in onMessage), and passing both through
 * forwardToLink to MobLinkHelper. onCreate, onMessage and onPause each restart one shared
 * one-second timer held in disposable. The page therefore finishes one second after the last of
 * these calls, and onDestroy cancels any timer still pending.
 */
package cn.daltefen.ipshanghai.push

import android.os.Bundle
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.ui.moblink.MobLinkHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
@Route(path = "/push/push_activity")
class PushActivity : UmengNotifyClickActivity() {
    /**
     * Pending finish timer, replaced on each scheduleFinish call.
     */
    private var disposable: Disposable? = null

    companion object {
        val TAG = "PushActivity"
        val forwardTypeKey = "forwardType"
        val forwardIdKey = "forwardId"
        val extraKey = "extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            it.getStringExtra(extraKey)?.let { json -> parseForwardJson(json) }
        }
        scheduleFinish(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    override fun onMessage(msg: UMessage?) {
        super.onMessage(msg)
        msg?.let {
            it.extra?.let { extra -> forwardToLink(extra) }
        }
        scheduleFinish(1)
    }

    override fun onPause() {
        super.onPause()
        scheduleFinish(1)
    }

    /**
     * A missing forwardType falls back to "0" and a missing forwardId to an empty string. Any
     * exception from the jump is caught and printed, so the activity still closes on its timer.
     */
    private fun forwardToLink(extra: Map<String, Any>) {
        try {
            val forwardType = extra[forwardTypeKey]?.toString() ?: "0"
            val forwardId = extra[forwardIdKey]?.toString() ?: ""
            MobLinkHelper.instance.jumpFromLinkBody(
                LinkBody().also {
                    it.forwardType = forwardType
                    it.forwardId = forwardId
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 延迟 delay 秒后在主线程关闭页面
    private fun scheduleFinish(delay: Int) {
        // Cancelling the previous timer first means repeated calls reset the countdown instead of
        // stacking several finishes.
        disposable?.dispose()
        disposable = Single.timer(delay.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { finish() }
    }

    private fun parseForwardJson(json: String) {
        LogUtils.debug(TAG, "json:"+ json)
        try {
            // The string must hold an object whose "extra" key is itself an object; for example,
            // {"extra":{"forwardType":3,"forwardId":"12"}} yields type "3" and id "12" once
            // forwardToLink calls toString.
            val extraJSONObject = JSONObject(json).getJSONObject(extraKey)
            val extra = HashMap<String, Any>().also {
                // get throws when forwardType is absent, which skips the jump through the catch.
                // opt leaves forwardId null, which forwardToLink turns into an empty string.
                it[forwardTypeKey] = extraJSONObject.get(forwardTypeKey)
                it[forwardIdKey] = extraJSONObject.opt(forwardIdKey)
            }
            forwardToLink(extra)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
