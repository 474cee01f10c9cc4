/*
 * Runs the app's splash screen: once the user has accepted the agreement it fetches a config, then
 * a boot ad, and shows either a welcome ad with a per-second countdown or a config-built overlay
 * widget with a millisecond timer. Control passes from onCreate through initViews to
 * configCallback, onConfigLoaded and loadBootAd, then through adInfoCallback or stateCallback into
 * showWelcomeAd or showBootAd. Both timers end in jumpToMain, and so does the skip button. The
 * fields loadConfig, adInfo, countdownMillis and the adClicked/h5Jump flags are shared across
 * these steps, and navigateToMain reads the flags. EventBus click events, received only between
 * onStart and onStop, set those flags and navigate at once, while the daily-sign callbacks pause
 * and resume the timer.
 */
package cn.daltefen.ipshanghai.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.ResultCallback
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivitySplashBinding
import cn.bratetia.android.utils.ActivityUtils
import android.text.TextUtils
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.push.UmengPushHelper
import cn.daltefen.ipshanghai.share.listener.ShareListener2
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.advertise.view.WelcomeAdvertiseView
import cn.daltefen.ipshanghai.ui.base.BaseCompatActivity
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import cn.daltefen.ipshanghai.ui.dialog.AgreementDialog
import cn.daltefen.ipshanghai.ui.dialog.AgreementTipDialog
import cn.daltefen.ipshanghai.ui.home.controller.ConfigController
import cn.daltefen.ipshanghai.ui.mine.controller.AdInfoRepository
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.ui.moblink.MobLinkHelper
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoItemFactory
import cn.daltefen.ipshanghai.ui.splash.helper.AiGcKeyInitializer
import cn.daltefen.ipshanghai.ui.splash.helper.DailySharePosterHelper
import cn.daltefen.ipshanghai.ui.splash.helper.DailySignImageHelper
import cn.daltefen.ipshanghai.ui.splash.widget.SplashWidgetManager
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import app.util.postDelayed
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

/** 开屏页,点击是跳到h5或应用内 */
@Route(path = "/home/splash_activity")
class SplashActivity : cn.daltefen.ipshanghai.ui.base.BaseCompatActivity(), SplashCallback {
    /**
     * Null means no timer is running: cancelCountdown clears it, and the share sheet's onDismiss
     * only restarts the timer when it is null.
     */
    var countDownTimer: CountDownTimer? = null

    private lateinit var binding: ActivitySplashBinding
    private var adInfo: AdInfo? = null
    /**
     * Set by advertiseClickJump; navigateToMain then routes to the ad after opening the main
     * screen.
     */
    private var adClicked = false
    private var h5Jump = false
    /**
     * Parameters from the H5 click event, passed to RouterUtils.openLinkFromList when h5Jump is
     * set.
     */
    private var h5Params: ArrayList<String>? = null
    /**
     * Set by configCallback before the boot ad is requested, so the ad callbacks can choose
     * between showBootAd (config known) and jumpToMain.
     */
    private var loadConfig: LoadConfigBody? = null
    /**
     * Read from the launching intent and replaced in onNewIntent; navigateToMain forwards
     * whichever value is current.
     */
    private var linkBody: LinkBody? = null

    private val signHelper by lazy { DailySharePosterHelper() }
    private val defaultCountdown = 3000L
    /**
     * Remaining time, updated on every 100 ms tick, so a timer restarted after a pause resumes
     * rather than starting over: cancelled with 1800 ms left, the next startCountdown runs 1800
     * ms. onSignStart and onDestroy reset it to 3000.
     */
    private var countdownMillis: Long = defaultCountdown
    /**
     * Holds the interval subscription from startAdCountdown so onDestroy can stop it.
     */
    private val disposable by lazy { CompositeDisposable() }
    private val mineController by lazy { AdInfoRepository() }
    private val widgetFactory by lazy { SplashWidgetManager() }

    /**
     * A non-null ad is shown as a welcome ad only when AdUtils does not treat it as daily; a daily
     * ad takes the same path as a null ad.
     */
    private val adInfoCallback by lazy {
        SuccessCallback<AdInfo?> { adInfo ->
            this.adInfo = adInfo
            // A null ad moves on the same way as a failed request.
            if (null != adInfo) {
                // The ad id is recorded before deciding how, or whether, the ad is displayed.
                EnterWorksStore.setWelcomeAdId(adInfo.ad)
                if (!AdUtils.isDailyAd(adInfo.isDaily)) {
                    showWelcomeAd(adInfo)
                } else {
                    if (loadConfig != null) {
                        showBootAd()
                    } else {
                        jumpToMain()
                    }
                }
            } else if (loadConfig != null) {
                showBootAd()
            } else {
                jumpToMain()
            }
        }
    }
    /**
     * Ignores both the message and the timeout flag; its branches match those taken for a null ad,
     * so the splash still moves on.
     */
    private val stateCallback by lazy {
        ResultCallback<String, Boolean> { message, isTimeout ->
            if (loadConfig != null) {
                showBootAd()
            } else {
                jumpToMain()
            }
        }
    }
    /**
     * The config is stored before anything else, so later ad callbacks see it. A non-null config
     * goes to SplashHomeGuardImpl first; if handleConfig returns true, the guard is handed
     * onConfigLoaded to call later, and this callback stops.
     */
    private val configCallback by lazy {
        SuccessCallback<LoadConfigBody?> { t ->
            AiGcKeyInitializer(t)
            loadConfig = t
            if (t != null && SplashHomeGuardImpl().handleConfig(t, this) { onConfigLoaded(t) }) {
                return@SuccessCallback
            }
            onConfigLoaded(t)
        }
    }

    /**
     * A view that already has a parent would make addView throw, so it is detached from any
     * previous parent first. A null widget view adds nothing.
     */
    private fun addOverlayView(view: View?) {
        if (view == null) return
        (view.parent as? ViewGroup)?.removeView(view)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.advertiseContainer.addView(view, layoutParams)
    }

    /**
     * interval starts at 0 and take(time + 1) keeps ticks 0..time, which map to time - it. For
     * time = 6 that gives 6, 5, ... 0: seven values over about six seconds. onComplete then leaves
     * the splash.
     */
    private fun startAdCountdown(time: Int) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(time + 1L)
            .map {
                time - it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    this@SplashActivity.disposable.add(d)
                }

                override fun onNext(t: Long) {
                    updateCountdownText(t)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    jumpToMain()
                }

            })
    }

    /**
     * The text appears only once an ad has been received; showBootAd hides it for the widget path.
     */
    fun updateCountdownText(second: Long) {
        if (adInfo != null) {
            binding.countDownText.visibility = View.VISIBLE
            binding.countDownText.text = getString(R.string.count_down_seconds, second)
        }
    }

    fun loadBootAd(t: LoadConfigBody) {
        // bootAdUrl is non-null here because onConfigLoaded checks it before calling.
        mineController.fetchAdInfo(t.bootAdUrl!!, adInfoCallback, stateCallback)
    }

    /**
     * A null config, or one without a boot ad URL, goes straight to showBootAd. With no stored
     * config, that just runs the default timer.
     */
    fun onConfigLoaded(t: LoadConfigBody?) {
        if (null != t?.bootAdUrl) {
            loadBootAd(t)
        } else {
            showBootAd()
        }
    }

    fun showWelcomeAd(adInfo: AdInfo) {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val advertiseView = WelcomeAdvertiseView(this)
        binding.advertiseContainer.addView(advertiseView, layoutParams)
        advertiseView.bindData(adInfo, "advertising_welcome_type", true)
        // 未配置时长时默认 6 秒
        val duration = if (adInfo.duration.isNullOrEmpty()) 6 else adInfo.duration!!.toInt()
        startAdCountdown(duration)
    }

    /**
     * The timer is stopped while the share sheet is open. The cancel button restarts it with the
     * remaining countdownMillis, which makes countDownTimer non-null, so a later onDismiss does
     * not start a second timer.
     */
    override fun onSignSuccess(dailySignBody: DailySignBody) {
        cancelCountdown()
        signHelper.share(dailySignBody, supportFragmentManager, 0, object : ShareListener2 {
            override fun onItemClick(dialog: ImmersionIPShanghaiBottomSheetDialogFragment, v: View) {
                if (v.id == R.id.mShareBtnCancel) {
                    dialog.dismiss()
                    startCountdown()
                }
            }

            override fun onDismiss() {
                if (countDownTimer == null) {
                    startCountdown()
                }
            }
        })
    }

    /**
     * Leaves for the main screen and also opens the daily detail page when the sign body carries
     * date info.
     */
    override fun onSignDone(dailySignBody: DailySignBody?) {
        cancelCountdown()
        navigateToMain()
        dailySignBody?.dateInfo?.let { RouterUtils.openDailyDetail(it) }
    }

    override fun onError(e: Throwable) {
        startCountdown()
    }

    /**
     * Starting a sign always restarts from the full 3000 ms, discarding any time already counted.
     */
    override fun onSignStart() {
        cancelCountdown()
        countdownMillis = defaultCountdown
        startCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this activity is not at the top of its task stack it closes before the binding is
        // set up, so nothing else in onCreate runs.
        if (!MobLinkHelper.instance.isTaskStackTop()) {
            finish()
            return
        }
        binding = ActivitySplashBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }

        linkBody = intent?.getParcelableExtra("SPLASH_LINK_BODY")

        // Nothing is fetched until the agreement has been accepted; the dialog path calls
        // initViews after acceptance.
        if (isAgreed()) {
            initViews()
        } else {
            showAgreementDialog()
        }
    }

    private fun initViews() {
        // 获取开屏广告
        ConfigController.fetchConfig(configCallback, stateCallback)
        // Each tap on the root starts another config fetch and callback chain; startCountdown
        // cancels any earlier timer, so only one keeps running.
        binding.root.setOnClickListener {
            ConfigController.fetchConfig(configCallback, stateCallback)
        }

        // 直接跳过按钮事件
        binding.countDownText.setOnClickListener {
            // The skip button works only after agreement has been accepted.
            if (isAgreed()) {
                jumpToMain()
            }
        }
    }

    /**
     * Both accept routes store acceptance, initialize push and link handling, then call initViews.
     * The privacy policy link in the tip dialog reopens this dialog, so the user stays here until
     * they accept.
     */
    private fun showAgreementDialog() {
        AgreementDialog.create()
            .setListener(object : AgreementDialog.AgreementListener {
                override fun onAgree() {
                    ProtoLoadConfigDataStore.acceptAgreement()
                    UmengPushHelper.initialize(ActivityUtils.getApplication())
                    MobLinkInitializer.init(ActivityUtils.getApplication())
                    initViews()
                }

                override fun onDisagree() {
                    AgreementTipDialog.create()
                        .setListener(object : AgreementTipDialog.AgreementTipListener {
                            override fun onAccept() {
                                UmengPushHelper.initialize(ActivityUtils.getApplication())
                                MobLinkInitializer.init(ActivityUtils.getApplication())
                                ProtoLoadConfigDataStore.acceptAgreement()
                                initViews()
                            }

                            override fun onPrivacyPolicyClick() {
                                showAgreementDialog()
                            }
                        }).show(supportFragmentManager)
                }
            }).show(supportFragmentManager)
    }

    /**
     * Without a stored config only the default timer runs. With one, the daily sign info is handed
     * to DailySignImageHelper, the countdown text is hidden, the config's widget is laid over the
     * container, and the timer starts.
     */
    private fun showBootAd() {
        val configBody = loadConfig ?: kotlin.run {
            startCountdown()
            return
        }

        DailySignImageHelper.signInfo = configBody.dailySignInfo
        DailySignImageHelper.loadFutureSigns()
        binding.countDownText.visibility = View.GONE
        val entity = widgetFactory.createWidget(this, configBody)
        addOverlayView(entity?.view)
        startCountdown()
    }

    /**
     * Any running timer is cancelled first, so at most one exists. Each new timer runs for the
     * current countdownMillis.
     */
    private fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countdownMillis, 100L) {
            override fun onFinish() {
                jumpToMain()
            }

            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
            }
        }
        countDownTimer!!.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("CheckResult")
    private fun jumpToMain() {
        navigateToMain()
    }

    /**
     * When MainActivity is not already in the stack, it is opened and this screen finishes 500 ms
     * after arrival; otherwise this screen just finishes after 300 ms. Link forwarding and any
     * pending ad or H5 routing run on every call, in that order.
     */
    fun navigateToMain() {
        if (!ActivityUtils.containsActivityOfClass(MainActivity::class.java)) {
            ARouter.getInstance().build("/home/main_activity").navigation(
                this,
                object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        postDelayed(
                            {
                                finish()
                            }, 500L
                        )
                    }
                })
        } else {
            postDelayed({ finish() }, 300L)
        }
        MobLinkHelper.navigateFromForwardType(linkBody)
        if (adClicked) {
            RouterUtils.handleAdInfo(adInfo!!)
        }
        if (h5Jump) {
            RouterUtils.openLinkFromList(h5Params)
        }
    }

    /**
     * An ad whose forwardType is "18" is routed through startArouterNavigation. After arrival,
     * route 18 gets the ad's click URL (an empty string if none) and this screen finishes. Other
     * ads need AdUtils.isValid to pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun advertiseClickJump(event: PhotoItemFactory.FooterHolder) {
        val isValid = AdUtils.isValid(adInfo)
        if ("18" == adInfo?.forwardType) {
            RouterUtils.startArouterNavigation(
                this,
                0,
                object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                    }

                    override fun onArrival(postcard: Postcard?) {
                        postDelayed({
                            val params = HashMap<String, String>()
                            val webUrl = adInfo?.click ?: ""
                            params["webUrl"] = webUrl
                            RouterUtils.route(18, params)
                            finish()
                        }, 500L)
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }

                })
        } else if (isValid) {
            // An ad with neither a click URL nor a forward type has nowhere to go, so the click is
            // ignored.
            if (TextUtils.isEmpty(adInfo?.click) && TextUtils.isEmpty(adInfo?.forwardType)) {
                return
            }
            adClicked = true
            navigateToMain()
        }
    }

    /**
     * Disposing the interval and cancelling the timer keeps onComplete and onFinish from calling
     * jumpToMain after destruction.
     */
    override fun onDestroy() {
        if (!disposable.isDisposed) {
            disposable.dispose()
            disposable.clear()
        }

        countdownMillis = defaultCountdown
        countDownTimer?.cancel()
        countDownTimer = null

        super.onDestroy()
    }

    /**
     * The parameters and flag are stored before navigating because navigateToMain reads them to
     * open the links.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5ClickJumpEvent(event: PhotoItemFactory.ParametersHolder) {
        h5Params = event.parameters
        h5Jump = true
        navigateToMain()
    }

    /**
     * Only the stored link body changes; it takes effect at the next navigateToMain.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        linkBody = intent?.getParcelableExtra("SPLASH_LINK_BODY")
    }

    /**
     * Registration lasts only from onStart to onStop, so the click events are received only while
     * the screen is started.
     */
    override fun onStart() {
        super.onStart()
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Reads the stored acceptance flag; onCreate and the skip button both check it.
         */
        fun isAgreed(): Boolean = ProtoLoadConfigDataStore.isAcceptAgreement
    }
}
