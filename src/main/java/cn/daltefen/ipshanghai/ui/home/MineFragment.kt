/*
 * Drives the "mine" home tab: it shows either a logged-in profile block or a login prompt, keeps
 * an unread-message badge in sync, and routes each menu row to a screen through RouterUtils,
 * several of them behind LoginHelper's login check. onViewCreated wires every click, long-click,
 * refresh and scroll listener once, while onResume re-reads login state and rebinds the profile,
 * badge and refresh availability each time the tab is shown. Pull-to-refresh fetches user info and
 * then reruns onResume, so both paths share one binding routine. Badge counts flow both ways with
 * the optional MineListener: the fragment reports changes to it and seeds its own badge from it.
 */
package cn.daltefen.ipshanghai.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentHomeMineBinding
import cn.bratetia.android.utils.AppMarketOpener
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.debug.SwitchChannelDialogFragment
import cn.daltefen.ipshanghai.debug.SwitchFlavorDialogFragment
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.home.controller.MineController
import cn.daltefen.ipshanghai.ui.home.helper.UserShareHelper
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils
import cn.daltefen.ipshanghai.utils.ChannelUtils
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.smart.PaperMaterialHeader
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import router.RouterUtils
import tracker.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import p0.MineListener
import callback.ResultCallback
import callback.SuccessCallback

class MineFragment : ImmersionFragmentFragment() {
    companion object {
        fun newInstance() = MineFragment()
    }

    private lateinit var binding: FragmentHomeMineBinding

    /**
     * Callback handed to the controller for message counts; the listener is told first, even when
     * the count is null, and a null count hides the badge instead of going through
     * showMessageCount.
     */
    private val messageCountLazy by lazy {
        SuccessCallback<Long> { t ->
            // 通知外部消息数变化
            listener?.onMessageCountChanged(t)
            t?.run {
                showMessageCount(this)
            } ?: run {
                binding.textMessage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Whatever result arrives, this second callback treats messages as read: it reports zero to
     * the listener and hides the badge.
     */
    private val dialogLazy by lazy {
        object : ResultCallback<String, Boolean> {
            override fun onResult(t1: String?, t2: Boolean?) {
                listener?.onMessageCountChanged(0)
                binding.textMessage.visibility = View.INVISIBLE
            }
        }
    }

    private val controller by lazy {
        MineController()
    }

    private val dataController by lazy {
        AboutController()
    }
    /**
     * Main-thread scope with a SupervisorJob, so one failed launch does not cancel its siblings;
     * onDestroyView cancels only its children, leaving the scope usable if the view is created
     * again.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    private val homeHelper by lazy { UserShareHelper() }
    private fun onScrollChanged(v: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        LogUtils.debug("scrollY：$y , oldScrollY:$oldX")
        // 计算alpha值（0~1）
        val alpha = (y.toFloat() / scrollThreshold).coerceIn(0f, 1f)
        // 设置背景动画透明度
        binding.apply {
            topBg.alpha = alpha
        }
    }

    private fun onShareClick(v: View?) {
        // The routed screen opens only once the login check passes.
        LoginHelper.instance.checkLogin {
            shareToWeChat()
        }
    }

    private fun shareToWeChat() {
        // 我的消息
        RouterUtils.openMessage()
    }

    private fun onShareFriendClick(v: View?) {
        LoginHelper.instance.checkLogin {
            shareToMoments()
        }
    }

    private fun shareToMoments() {
        // 我的下载
        RouterUtils.openMineDownloads()
    }

    private fun onShareWeiboClick(v: View?) {
        LoginHelper.instance.checkLogin {
            shareToWeibo()
        }
    }

    private fun shareToWeibo() {
        // 我的收藏
        RouterUtils.openMineCollection()
    }

    private fun onSettingsClick(v: View?) {
        RouterUtils.openAbout()
    }

    /**
     * Optional host hook; every use is null-safe, so the fragment works without one.
     */
    private var listener: MineListener? = null

    fun setListener(listener: MineListener?) {
        this.listener = listener
    }

    private fun showMessageCount(messageCount: Long) {
        // Zero or negative hides the badge; counts above 99 are capped in the text, e.g. 150 shows
        // "99+" while 42 shows "42".
        if (messageCount <= 0L) {
            binding.textMessage.visibility = View.INVISIBLE
        } else {
            binding.textMessage.visibility = View.VISIBLE
            binding.textMessage.text = if (messageCount > 99) "99+" else messageCount.toString()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a cache-clearing job still running so it does not touch the destroyed view's
        // binding.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Acts only for a logged-in user; otherwise the call does nothing.
     */
    fun refreshHomeHelper() {
        if (AppSettingsDataStore.isLoggedIn())
            homeHelper.shareTrophy(childFragmentManager)
    }

    fun refreshSmartLayout() {
        if (AppSettingsDataStore.isLoggedIn())
            // autoRefresh triggers the refresh listener set in onViewCreated, which leads to
            // onRefresh.
            binding.smartRefresh.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (AppSettingsDataStore.isLoggedIn()) {
            // Pull-to-refresh is allowed only while logged in and is switched off in the else
            // branch.
            binding.smartRefresh.setEnableRefresh(true)
            binding.userLoginContainer.visibility = View.VISIBLE
            binding.userUnLoginContainer.visibility = View.GONE
            // Shows the listener's last known count right away, before the controller reports a
            // fresh value.
            showMessageCount(listener?.getMessageCount() ?: 0L)
            controller.fetchUserId(messageCountLazy, dialogLazy)
            // The stored user may be null; the profile views then keep whatever they showed
            // before.
            val userBody = UserBodyDataStore.getUserBody()
            userBody?.run {
                ImageLoader.loadImage(headImg, binding.userLogo)
                binding.userName.text = nickName
                if (profile.isNullOrBlank()) {
                    binding.userDesc.visibility = View.GONE
                } else {
                    binding.userDesc.text = profile
                    binding.userDesc.visibility = View.VISIBLE
                }
            }
            // The listener is set on every resume and captures the user read just above; a null
            // user opens the personal page with id 0.
            binding.userLoginContainer.setOnClickListener {
                onUserCenterClick(
                    userBody,
                    it
                )
            }
        } else {
            binding.userLoginContainer.visibility = View.INVISIBLE
            binding.userUnLoginContainer.visibility = View.VISIBLE
            binding.textMessage.visibility = View.INVISIBLE
            binding.smartRefresh.setEnableRefresh(false)
        }
        // Tracked on every resume, whether logged in or not.
        EventTracker.track("18")
    }

    private fun onUserCenterClick(userBody: UserBody?, view: View) {
        // 用户中心
        RouterUtils.openPersonal(userBody?.userId ?: 0L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.smartRefresh.setRefreshHeader(PaperMaterialHeader(requireContext()))

        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.textMessage.setOnClickListener { onMessageClick(it) }
        binding.iconMessage.setOnClickListener { onShareClick(it) }
        binding.btnMineDownload.setOnClickListener { onShareFriendClick(it) }
        binding.btnMineCollection.setOnClickListener { onShareWeiboClick(it) }
        binding.btnAboutUs.setOnClickListener { onSettingsClick(it) }
        // Debug switch dialogs are reachable only on the preview channel, by long-pressing these
        // two rows.
        if (ChannelUtils.isPreviewChannel()) {
            binding.btnAboutUs.setOnLongClickListener { onFlavorLongClick(it) }
            binding.btnUserProtocol.setOnLongClickListener { onChannelLongClick(it) }
        }
        binding.btnUserProtocol.setOnClickListener { onCollectClick(it) }
        binding.btnSettingPrivacy.setOnClickListener { onHistoryClick(it) }
        binding.btnEvaluate.setOnClickListener { onCacheClick(it) }
        binding.btnAccountSecurity.setOnClickListener { onFeedbackClick(it) }
        binding.btnSettingPush.setOnClickListener { onClearCacheClick(it) }
        binding.btnMineProduction.setOnClickListener { onAboutClick(it) }
        binding.btnCleanCache.setOnClickListener { onRemainingTimeClick(it) }
        binding.btnCommentsFeedback.setOnClickListener { onVipClick(it) }
        binding.smartRefresh.setOnRefreshListener { onRefresh(it) }

        // Replaces the default of 120 px with 50 dp converted for this screen before any scroll
        // event can arrive.
        scrollThreshold = ScreenUtils2.dpToPx(requireContext(), 50f)
        binding.nestedScrollView.setOnScrollChangeListener { v, x, y, oldX, oldY ->
            onScrollChanged(v, x, y, oldX, oldY)
        }
    }

    private fun onLoginClick(view: View) {
        OneKeyLoginUtils.getInstance().startOneKeyLogin()
    }

    /**
     * Returning true consumes the long press, so the row's normal click does not also fire.
     */
    private fun onFlavorLongClick(view: View) =
        SwitchFlavorDialogFragment.newInstance().show(parentFragmentManager, "MineFragment").run {
            true
        }

    private fun onChannelLongClick(view: View) =
        SwitchChannelDialogFragment.newInstance().show(parentFragmentManager, "MineFragment").run {
            true
        }

    private fun onCollectClick(view: View) {
        // 用户协议
        RouterUtils.openUserPolicy()
    }

    private fun onHistoryClick(view: View) {
        // 隐私权限设置
        RouterUtils.openPrivacySettings()
    }

    /**
     * Opens the store page for this app's own package, passing an empty string when the package
     * name is null.
     */
    private fun onCacheClick(view: View) {
        AppMarketOpener.openAppStorePage(
            requireActivity(),
            AppPackageHelper.getPackageName().orEmpty()
        )
    }

    private fun onFeedbackClick(view: View) {
        LoginHelper.instance.checkLogin {
            logoutAction()
        }
    }

    private fun logoutAction() {
        // 账号与安全
        RouterUtils.openAccountSetting()
    }

    private fun onClearCacheClick(view: View) {
        AppPackageHelper.openAppSettings(AppPackageHelper.getPackageName())
    }

    private fun onAboutClick(view: View) {
        LoginHelper.instance.checkLogin {
            openAbout()
        }
    }

    private fun openAbout() {
        // 我的作品
        RouterUtils.openMineWorks()
    }

    private fun onMessageClick(view: View) {
        // Reuses the icon's click handler, so tapping the count goes through the same login check
        // and message screen.
        binding.iconMessage.callOnClick()
    }

    private fun onRemainingTimeClick(view: View) {
        // The size is measured before clearing, so the toast reports what was freed; any exception
        // is only printed, and no toast appears.
        coroutineScope.launch {
            try {
                val totalSize = FileHelper.getCacheSize()
                FileHelper.clearCache()
                // One byte or less counts as nothing to clear and shows the fixed message; larger
                // sizes are formatted into the other string.
                if (totalSize <= 1L) {
                    ToastHelper.showShortResToast(R.string.k1)
                } else {
                    ToastHelper.showLongToast(
                        getString(
                            R.string.A,
                            FileHelper.formatFileSize(totalSize.toDouble())
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onVipClick(view: View) {
        // 意见反馈
        RouterUtils.openFeedback()
    }

    /**
     * Pixel distance over which the top background fades in; onViewCreated overwrites this initial
     * value.
     */
    private var scrollThreshold: Int = 120

    private fun onRefresh(refreshLayout: RefreshLayout) {
        dataController.fetchUserInfo(object : ResultCallback<UserBody, ShareBody> {
            override fun onResult(t1: UserBody?, t2: ShareBody?) {
                // The refresh indicator is closed whatever the fetch returned, even when both
                // results are null.
                binding.smartRefresh.finishRefresh()
                // Reruns the full onResume binding so freshly stored user data and the badge are
                // shown.
                onResume()
            }
        })
    }
}
