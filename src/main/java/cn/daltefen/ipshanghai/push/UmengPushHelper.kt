/*
 * Sets up Umeng push together with the Huawei, Xiaomi, OPPO and vivo vendor channels, using keys
 * read from the org JSON config, and handles registration results and notification clicks.
 * initialize moves all registration onto a new thread. There the policy grant is submitted first,
 * then the vendor channels are registered, then Umeng is initialised, and finally PushAgent
 * registers with PushRegisterCallback and installs PushClickHandler. A successful registration
 * stores the device token in AppSettingsDataStore, and a click that launches the app hands the raw
 * message JSON to RouterUtils.openPush.
 */
package cn.daltefen.ipshanghai.push

import android.app.Application
import android.content.Context
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.config.OrgJsonLoader
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.ChannelUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import com.vivo.push.PushClient
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import router.RouterUtils

object UmengPushHelper {
    const val LOG_TAG = "UmengPushHelper"

    /**
     * Read once, when the object is first accessed; a missing key becomes an empty string.
     */
    val umengAppKey =
        OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).youmengSDKAppKey ?: ""
    val umengAppSecret =
        OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).youmengSDKAppSecret ?: ""
    val channel = ChannelUtils.getChannel()

    fun initialize(context: Application) {
        // Runs off the caller's thread and returns at once, so registration may still be in
        // progress when initialize returns.
        Thread { registerAllChannels(context) }.start()
    }

    private fun registerAllChannels(context: Context) {
        // true 表明同意协议
        UMConfigure.submitPolicyGrantResult(context, true)
        // 华为推送
        if (HuaWeiRegister.checkDevice(context)) {
            HuaWeiRegister.register(context)
        }
        // 小米推送
        if (MiPushRegistar.checkDevice()) {
            // Xiaomi registers only when its checkDevice passes, while OPPO below is registered on
            // every device.
            MiPushRegistar.register(context, OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).xiaomiChannelAppId,
                OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).xiaomiChannelAppKey)
        }
        // OPPO推送
        OppoRegister.register(context, OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).oppoChannelAppKey,
            OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).oppoChannelAppSecret)
        // VIVO推送, 使用前先进行检查
        val vivoPushClient = PushClient.getInstance(context)
        // vivo registration happens only when the vivo client reports support; the flag is logged
        // either way.
        val isSupport = vivoPushClient.isSupport
        LogUtils.debug("isSupport:$isSupport")
        if (isSupport) {
            // 注册接口
            VivoRegister.register(context)
        }
        // 友盟初始化
        UMConfigure.init(context, umengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, umengAppSecret)
        // 友盟推送消息
        PushAgent.getInstance(context).register(PushRegisterCallback())
        // 友盟点击事件
        PushAgent.getInstance(context).setNotificationClickHandler(PushClickHandler())
    }

    class PushRegisterCallback : UPushRegisterCallback {
        /**
         * s is the device token, stored exactly as received, even when null.
         */
        override fun onSuccess(s: String?) {
            LogUtils.info(LOG_TAG, "U PUSH 注册成功 deviceToken: $s")
            AppSettingsDataStore.pushToken(s)
        }

        override fun onFailure(s: String?, s1: String?) {
            LogUtils.error(LOG_TAG, "U PUSH 注册失败 ,code:$s ,desc: $s1")
        }
    }

    // 友盟消息点击事件
    class PushClickHandler : UmengNotificationClickHandler() {

        override fun dismissNotification(context: Context, msg: UMessage) {
            LogUtils.debug("notification dismissNotification")
        }

        /**
         * Overrides without calling super, so the app is opened only through RouterUtils.openPush
         * with the message's raw JSON text.
         */
        override fun launchApp(context: Context, msg: UMessage) {
            LogUtils.debug("notification launchApp")
            RouterUtils.openPush(msg.getRaw().toString())
        }

        /**
         * This override, dismissNotification and dealWithCustomAction only log, replacing the
         * parent's handling of those actions.
         */
        override fun openActivity(context: Context, msg: UMessage) {
            LogUtils.debug("notification openActivity")
        }

        override fun dealWithCustomAction(context: Context, msg: UMessage) {
            LogUtils.debug("notification dealWithCustomAction")
        }
    }
}
