/*
 * Shows one ad as a full-screen dialog. The ad is either an image or a video. The dialog scales in
 * when its view is created, and on close it shrinks and slides away before it is dismissed. The
 * AdInfo travels in the fragment arguments: onCreate reads it, onCreateView uses it to pick the
 * layout, and refreshUi uses it once bindViews has looked up the views. Every countdown and
 * delayed close shares one CompositeDisposable, so clearing it cancels any pending auto-close.
 * Clicking the ad closes the dialog and passes the AdInfo to RouterUtils.
 */
package cn.daltefen.ipshanghai.ui.advertise.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenSizes
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.DialogFragment
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.click.ClickUtils
import cn.daltefen.paper.lib.mediapicker.util.RxUtils as PublishCell
import com.gyf.immersionbar.ImmersionBar
import com.bratetia.player.util.PlayerUtils
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewAd
import router.RouterUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import player.VideoPlayerListener

class AdvertiseWinFragment : DialogFragment(), PPVideoViewAd.AdCallback<PPVideoView>, VideoPlayerListener {
    companion object {
        const val ARG_AD_INFO = "adInfoBean"
        const val TAG = "AdvertiseWinFragment"

        /**
         * Keeping the AdInfo in the arguments lets onCreate read it back when the system recreates
         * the fragment. A null info is accepted, and onViewCreated then closes the dialog straight
         * away.
         */
        fun newInstance(info: AdInfo?): AdvertiseWinFragment {
            return AdvertiseWinFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_AD_INFO, info) }
            }
        }
    }

    private var adInfo: AdInfo? = null
    private lateinit var videoView: PPVideoViewAd
    private lateinit var closePhoto: ImageView
    private lateinit var videoPlay: ImageView
    private lateinit var videoVoice: ImageView
    private lateinit var imageView: ImageView
    private var adLayout: ViewGroup? = null
    private var countdownText: TextView? = null
    /**
     * Defaults to 5 seconds, and the ad's duration replaces it in onViewCreated when that converts
     * to an Int.
     */
    private var countdownSeconds = 5
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Repeated clicks on the same view id are dropped. The dialog starts closing before the router
     * handles the ad.
     */
    private fun onAdClick(view: View) {
        if (ClickUtils.isFastClick(view.id)) {
            return
        }
        closeAd()
        adInfo?.let { RouterUtils.handleAdInfo(it) }
    }

    private fun closeAd() {
        animateDismiss()
    }

    fun showAd(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.c)
        adInfo = arguments?.getParcelable(ARG_AD_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing vertical value is passed to AdUtils.isVerticalAd as "1", which then picks
        // between the two layouts.
        return inflater.inflate(
            if (AdUtils.isVerticalAd(adInfo?.vertical ?: "1")) R.layout.R else R.layout.S,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeCountdown()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog's window exists by onStart, so the ad covers the
        // whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an ad there is nothing to bind, so the views are left unbound and the dialog
        // goes through the normal close animation.
        if (adInfo == null) {
            closeAd()
            return
        }

        bindViews(view)

        LogUtils.debug("onViewCreated ,adInfo:$adInfo")
        adInfo?.let {
            try {
                // If duration fails to convert and throws, the exception is swallowed and
                // countdownSeconds keeps its previous value.
                it.duration?.run { countdownSeconds = toInt() }
            } catch (ignore: Exception) {
            }
            refreshUi(it)
        }

        ImmersionBar.with(this, false).init()

        // 执行切换动画
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        // 创建动画集合
        val animatorSet = AnimatorSet().apply {
            // scaleX和scaleY同时执行
            playTogether(scaleX, scaleY)
            duration = 500
            interpolator = OvershootInterpolator(1.3f)
        }
        animatorSet.start()
    }


    private fun startCountdown(time: Int) {
        // Clearing first means a restart, for example from onPrepared after refreshUi, replaces
        // the running timer instead of adding a second one.
        disposeCountdown()
        if (time <= 0) {
            return
        }
        // For time = 5, interval emits 0 to 5 once a second, with the first tick at once. take(6)
        // stops it there, and the map shows 5, 4, 3, 2, 1, 0 over about five seconds before
        // onComplete closes the ad.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(time + 1L)
            .map { time - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(seconds: Long) {
                    countdownText?.text = seconds.toString()
                }

                override fun onError(e: Throwable) {}
                // Reaching zero closes the ad automatically; only the image ad has no other close
                // path besides the close button and a click.
                override fun onComplete() {
                    closeAd()
                }
            })
    }

    private fun bindViews(view: View) {
        videoView = view.findViewById(R.id.ec)
        closePhoto = view.findViewById(R.id.c0)
        videoPlay = view.findViewById(R.id.dc)
        videoVoice = view.findViewById(R.id.fc)
        imageView = view.findViewById(R.id.P1)
        adLayout = view.findViewById(R.id.cc)
        countdownText = view.findViewById(R.id.s9)
        // Registering this fragment as the AdCallback routes the player's play, pause and prepared
        // events to the overrides below.
        videoView.bindActivity(this)
        videoView.addCallback(this)
        closePhoto.setOnClickListener { closeAd() }
        videoPlay.setOnClickListener { stopPlayback() }
        videoVoice.setOnClickListener { onVoiceClick(it) }
        imageView.setOnClickListener { onAdClick(it) }
    }

    private fun refreshUi(adInfo: AdInfo) {
        LogUtils.debug("refreshUi , adInfo:$adInfo")
        adLayout?.visibility = View.GONE
        imageView.visibility = View.GONE
        if (AdUtils.isPhotoType(adInfo.adtype)) {
            imageView.visibility = View.VISIBLE
            ImageLoader2.getInstance()
                .displayUrl(adInfo.creative, imageView, ImageLoader2.adOptions(adInfo))
            // Image ads have no prepare step, so the countdown starts as soon as loading begins.
            startCountdown(countdownSeconds)
        } else if (AdUtils.isVideoType(adInfo.adtype)) {
            adLayout?.visibility = View.VISIBLE
            val muted = !AdUtils.isAutoSoundEnabled(adInfo.autoSound)
            videoView.setUrl(adInfo.videoURL, AdUtils.getVideoCover(adInfo), muted)
            videoView.play()
            videoView.setAdClickListener {
                if (!ClickUtils.isFastClick(videoView.id)) {
                    closeAd()
                    RouterUtils.handleAdInfo(adInfo)
                }
            }
            // On Wi-Fi the visible countdown is hidden and replaced by a silent delayed close.
            // Note that onPrepared later calls startCountdown, which clears the whole set,
            // including this delayed close. Off Wi-Fi the countdown starts now and restarts on
            // prepare.
            if (PlayerUtils.isWifiConnected(context)) {
                countdownText?.visibility = View.INVISIBLE
                if (countdownSeconds > 0) {
                    // 倒计时结束后自动关闭
                    val disposable = PublishCell.delay(countdownSeconds * 1000L) {
                        closeAd()
                    }
                    disposables.add(disposable)
                }
            } else {
                startCountdown(countdownSeconds)
            }

            videoView.setThumbLoader {
                ImageLoader2.getInstance()
                    .displayUrl(adInfo.creative, it, ImageLoader2.adOptions(adInfo))
            }
        } else {
            // An ad of unknown type is dismissed at once, without the shrink animation.
            dismiss()
        }
    }

    private fun onVoiceClick(view: View) {
        if (ClickUtils.isFastClick(view.id)) {
            return
        }
        // The selected state of the voice button means muted. Toggling it flips between mute and
        // unmute.
        val go = !view.isSelected
        view.isSelected = go
        setMuted(go)
    }

    private fun setMuted(isMute: Boolean) {
        if (isMute) {
            videoView.mute()
        } else {
            videoView.unmute()
        }
    }

    private fun animateDismiss() {
        // Once the fragment is detached there is no context for the dp conversion, so the method
        // does nothing.
        context ?: return
        // With a 1080 px wide screen, the view slides 540 px right minus the pixel size of 53 dp.
        // The vertical offset uses half the height minus 66 dp in the same way.
        val screenW = (ScreenSizes.getScreenWidth() * 0.5).toInt()
        val end = screenW - ScreenUtils2.dpToPx(requireContext(), 53f)
        val screenH = (ScreenSizes.getScreenHeight() * 0.5).toInt()
        val hend = screenH - ScreenUtils2.dpToPx(requireContext(), 66f)
        //图标缩小
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        val xPosition = ObjectAnimator.ofFloat(view, "translationX", 0f, end.toFloat())
        val yPosition = ObjectAnimator.ofFloat(view, "translationY", 0f, hend.toFloat())
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY, xPosition, yPosition, alpha)
        set.duration = 500
        set.start()
        // dismiss runs only when the shrink ends, so the animation is visible before the dialog
        // goes.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun disposeCountdown() {
        // clear rather than dispose leaves the set usable, so later countdowns can still be added
        // to it.
        disposables.clear()
    }

    /**
     * Stopping playback also cancels any countdown or delayed close, so the dialog stays open
     * until the user closes it.
     */
    private fun stopPlayback() {
        disposeCountdown()
        videoPlay.visibility = View.GONE
        videoView.reset(false, false)
    }

    override fun onPlay(ipv: PPVideoView?) {
        videoPlay.visibility = View.GONE
        // This shows the countdown again even where the Wi-Fi branch of refreshUi hid it.
        countdownText?.visibility = View.VISIBLE
    }

    override fun onPause(ipv: PPVideoView?) {
        videoPlay.visibility = View.VISIBLE
    }

    override fun onStart(ipv: PPVideoView?) {
        videoPlay.visibility = View.GONE
    }

    override fun onReload(ipv: PPVideoView?) {
        videoPlay.visibility = View.GONE
    }

    override fun onCompletion(ipv: PPVideoView?) {
        videoPlay.visibility = View.GONE
    }

    override fun onError(ipv: PPVideoView?) {
        videoPlay.visibility = View.GONE
    }

    override fun onPrepared(ipv: PPVideoView?) {
        // The countdown for video ads is counted from when the stream is ready, not from when the
        // dialog opened.
        startCountdown(countdownSeconds)
    }

    override fun onLoading(ipv: PPVideoView?) {}

    override fun onBufferStart(ipv: PPVideoView?) {}

    override fun onBufferEnd(ipv: PPVideoView?) {}

    override fun onVolumeChanged(isMute: Boolean) {
        // Keeps the voice button's selected state, which means muted, in step with the player.
        videoVoice.isSelected = isMute
        setMuted(isMute)
    }

}
