package router

import android.app.Activity
import android.content.Intent
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.DailyDateInfoBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.data.WebLinkBody
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens each screen by its ARouter path, with the extras the screen reads.
 *
 * Links, pushes, ads, messages and cards name their target by a forward type (the backend's
 * `forwardType` / `linkType`) and an id (`contId`, or `webUrl` for a web page): see [route].
 */
object RouterUtils {
    const val PATH_MAIN = "/home/main_activity"
    const val PATH_SPLASH = "/home/splash_activity"
    const val PATH_PUSH = "/push/push_activity"
    const val PATH_WEB = "/ui/web_view_activity"
    const val PATH_COMMON_WEB = "/common/web_view_activity"
    const val PATH_IMAGE_WORKS = "/work/image_works_detail_activity"
    const val PATH_VIDEO_WORKS = "/work/video/video_works_detail_activity"
    const val PATH_AUDIO_WORKS = "/work/audio/audio_works_detail_activity"
    const val PATH_ESSAY_WORKS = "/work/collection/AmericanActivity"
    const val PATH_IMAGE_COLLECTION = "/work/collection/ImageCollectionActivity"
    const val PATH_VIDEO_COLLECTION = "/work/collection/VideoCollectionActivity"
    const val PATH_AUDIO_COLLECTION = "/work/collection/AudioCollectionActivity"
    const val PATH_ACT_DETAIL = "/activity/ActDetailActivity"

    /** The main screen's extra: the tab to show ([cn.daltefen.ipshanghai.MainActivity]'s TAB_*). */
    const val EXTRA_TAB = "tab"

    // Forward types: where a link, push, ad, message or card leads.
    const val FORWARD_IMAGE = 1
    const val FORWARD_VIDEO = 7
    const val FORWARD_AUDIO = 8
    const val FORWARD_ESSAY = 9
    const val FORWARD_ACTIVITY = 10
    const val FORWARD_IMAGE_COLLECTION = 11
    const val FORWARD_VIDEO_COLLECTION = 13
    const val FORWARD_AUDIO_COLLECTION = 14
    const val FORWARD_WEB = 18

    /**
     * Hands ARouter the route tables its processor generated, for this module and for ARouter
     * itself: it finds them by scanning the APK's dex files, or through its Gradle plugin, and
     * neither is here. Called before ARouter.init, which looks its own services up.
     */
    @JvmStatic
    fun registerRoutes() {
        for (module in arrayOf("ningbo", "arouterapi")) {
            val groups = HashMap<String, Class<out IRouteGroup>>()
            (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
                .getConstructor().newInstance() as IRouteRoot).loadInto(groups)
            groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance()) }
        }
    }

    private fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** Started from the top activity when there is one, else from the application (a new task). */
    private fun Postcard.go() {
        navigation(ActivityUtils.appContext)
    }

    private fun open(path: String) = build(path).go()

    /**
     * Opens what [forwardType] names, with the id under "contId" (or the page under "webUrl") and
     * "isComment" (open at the comments) from [map]. An unknown type shows [showUnsupportedTip].
     */
    @JvmStatic
    fun route(forwardType: Int?, map: Map<String, Any?>) {
        val contId = map["contId"]?.toString()?.toLongOrNull() ?: 0L
        val isComment = map["isComment"]?.toString().toBoolean()
        val works = { path: String -> build(path).withLong("contId", contId).withBoolean("isComment", isComment) }
        when (forwardType) {
            FORWARD_IMAGE -> works(PATH_IMAGE_WORKS)
            FORWARD_VIDEO -> works(PATH_VIDEO_WORKS)
            FORWARD_AUDIO -> works(PATH_AUDIO_WORKS)
            FORWARD_ESSAY -> works(PATH_ESSAY_WORKS)
            FORWARD_ACTIVITY -> build(PATH_ACT_DETAIL).withLong("contId", contId)
            FORWARD_IMAGE_COLLECTION -> build(PATH_IMAGE_COLLECTION).withLong("contId", contId)
            FORWARD_VIDEO_COLLECTION -> build(PATH_VIDEO_COLLECTION).withLong("contId", contId)
            FORWARD_AUDIO_COLLECTION -> build(PATH_AUDIO_COLLECTION).withLong("contId", contId)
            FORWARD_WEB -> build(PATH_WEB).withString("webUrl", map["webUrl"]?.toString())
            else -> null
        }?.go() ?: showUnsupportedTip()
    }

    /** A card of a list (none: nothing): its forward type, its id (its link for a web card) and [extras]. */
    @JvmStatic
    @JvmOverloads
    fun openWaterfallCard(card: WaterfallFlowCardBody?, extras: Map<String, Any?>? = null) {
        if (card == null) return
        val map = HashMap<String, Any?>()
        map["contId"] = card.materialId
        map["webUrl"] = card.link
        extras?.let { map.putAll(it) }
        route(card.forwardType, map)
    }

    /** A web link ({contId, forwardType}) a page asks the app to open. */
    @JvmStatic
    fun openWebLink(body: WebLinkBody) {
        route(body.forwardType, mapOf("contId" to body.contId, "webUrl" to body.contId))
    }

    /** A list of H5 parameters: the forward type, then the id or page. */
    @JvmStatic
    fun openLinkFromList(params: List<String>?) {
        if (params == null || params.size < 2) return
        route(params[0].toIntOrNull(), mapOf("contId" to params[1], "webUrl" to params[1]))
    }

    /** A tapped ad: a web page (type 18, or none) with the ad, else the content its type names. */
    @JvmStatic
    fun handleAdInfo(adInfo: AdInfo) {
        val type = adInfo.forwardType?.toIntOrNull()
        if (type == null || type == FORWARD_WEB) {
            if (adInfo.click.isNullOrEmpty()) return
            build(PATH_WEB).withString("webUrl", adInfo.click).withParcelable("adInfo", adInfo).go()
        } else {
            route(type, mapOf("contId" to adInfo.click, "webUrl" to adInfo.click))
        }
    }

    @JvmStatic
    fun showUnsupportedTip() {
        ToastHelper.showShortToast("当前版本暂不支持打开此内容，请升级到最新版本")
    }

    /** The one main screen brought forward at [tab] (MainActivity.TAB_*), closing the screens above it. */
    @JvmStatic
    fun openHome(tab: Int) = build(PATH_MAIN).withInt(EXTRA_TAB, tab)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).go()

    /** The main screen, started from [context] for [requestCode], reporting to [callback]. */
    @JvmStatic
    fun startArouterNavigation(context: Activity, requestCode: Int, callback: NavigationCallback) {
        build(PATH_MAIN).navigation(context, requestCode, callback)
    }

    /** The start again (splash, then main), which forwards [linkBody] once main is open. */
    @JvmStatic
    fun openSplash(linkBody: LinkBody) = build(PATH_SPLASH).withParcelable("SPLASH_LINK_BODY", linkBody).go()

    /** A push message's raw JSON, whose "extra" names the target. */
    @JvmStatic
    fun openPush(raw: String) = build(PATH_PUSH).withString("extra", raw).go()

    /** Feedback (type 1), or a report (type 2) about the work or comment [contId]. */
    @JvmStatic
    @JvmOverloads
    fun openFeedback(feedbackType: Int = 1, contId: Long = 0L) =
        build("/mine/feed_back_activity").withInt("feedbackType", feedbackType).withLong("contId", contId).go()

    /** The rating dialog's "not satisfied": feedback. */
    @JvmStatic
    fun navigate() = openFeedback()

    /** An outside link (e.g. the ICP filing page); none opens nothing. */
    @JvmStatic
    fun openLink(link: String?) {
        if (!link.isNullOrEmpty()) build(PATH_WEB).withString("webUrl", link).go()
    }

    @JvmStatic
    fun openCommonWebView(title: String, url: String?) =
        build(PATH_COMMON_WEB).withString("title", title).withString("url", url).go()

    /** The publish screen; with no [ext], no activity is set (the config may then ask for one). */
    @JvmStatic
    fun openPublish(ext: String? = null) = build("/publish/PublishActivity").withString("ext", ext).go()

    @JvmStatic
    fun openPersonal(memberId: Long) = build("/mine/personal_activity").withLong("USER_ID", memberId).go()

    @JvmStatic
    fun openLabel(tagId: Long) = build("/label/LabelActivity").withLong("contId", tagId).go()

    @JvmStatic
    fun openActDetail(activityId: Long) = route(FORWARD_ACTIVITY, mapOf("contId" to activityId))

    @JvmStatic
    fun openColumn(nodeId: Long, activityId: Long) =
        build("/act/column_activity").withLong("nodeId", nodeId).withLong("activityId", activityId).go()

    @JvmStatic
    fun openImageCollection(groupId: Long) = route(FORWARD_IMAGE_COLLECTION, mapOf("contId" to groupId))

    @JvmStatic
    fun openVideoCollection(groupId: Long) = route(FORWARD_VIDEO_COLLECTION, mapOf("contId" to groupId))

    @JvmStatic
    fun openAudioWorksDetail(map: Map<String, Any?>) = route(FORWARD_AUDIO, map)

    @JvmStatic
    fun openCategoryCollection(channelId: Long, channelCard: Int) =
        build("/home/category_collection_activity").withLong("CHANNEL_ID", channelId).withInt("CHANNEL_CARD", channelCard).go()

    @JvmStatic
    fun openNewsCollection() = open("/home/news_collection_activity")

    @JvmStatic
    fun openFollowCollection() = open("/home/follow_collection_activity")

    @JvmStatic
    fun toSearchPage() = open("/mine/search_activity")

    @JvmStatic
    fun openDailyDetail(signDate: DailyDateInfoBody) =
        build("/daily/DailyDetailActivity").withParcelable("signDate", signDate).go()

    @JvmStatic
    fun openUserPolicy() = open("/mine/user_policy_activity")

    @JvmStatic
    fun openPrivacyPolicy() = open("/mine/privacy_policy_activity")

    @JvmStatic
    fun openPrivacySettings() = open("/mine/privacy_settings_activity")

    @JvmStatic
    fun openCaptchaLogin() = open("/mine/captcha_login_activity")

    @JvmStatic
    fun openPasswordLogin() = open("/login/password_login")

    @JvmStatic
    fun openForgetPassword(account: String) =
        build("/login/forget_password_activity").withString("USER_ACCOUNT", account).go()

    /** ChangePasswordActivity's mode (1 with the current password verified, 2 after "forgot"). */
    @JvmStatic
    fun openChangePassword(mode: Int) =
        build("/mine/change_password_activity").withInt("USER_NEW_PASSWORD", mode).go()

    /** AuthenticationActivity's business code (what the verified phone is for). */
    @JvmStatic
    fun openAuthentication(businessCode: Int) =
        build("/mine/authentication_activity").withInt("BUSINESS_CODE", businessCode).go()

    @JvmStatic
    fun openBindingPhone(bindCode: Int, user: UserBody?) =
        build("/mine/binding_phone_activity").withInt("BIND_CODE", bindCode).withParcelable("SEARCH_TYPE", user).go()

    @JvmStatic
    fun openNickNameEdit() = open("/mine/mine_nike_name_activity")

    @JvmStatic
    fun openSettingUserBody() = open("/mine/setting_user_body_activity")

    /** A user's own page's "edit": the profile settings. */
    @JvmStatic
    fun openEditUser() = openSettingUserBody()

    @JvmStatic
    fun openAccountSetting() = open("/mine/account_setting_activity")

    @JvmStatic
    fun openResetAccount() = open("/mine/reset_account_activity")

    @JvmStatic
    fun openResetAccountConfirm() = open("/mine/reset_account_confirm_activity")

    @JvmStatic
    fun openMessage() = open("/mine/message_activity")

    @JvmStatic
    fun openMineWorks() = open("/mine/mine_works_activity")

    @JvmStatic
    fun openMineCollection() = open("/mine/mine_collection_activity")

    @JvmStatic
    fun openMineDownloads() = open("/mine/mine_downloads_activity")

    @JvmStatic
    fun openAbout() = open("/mine/about_activity")
}
