/*
 * Shows one waterfall feed ad as an image, a video or an image card with title text, picking the
 * section from the ad's type. bindCard hides all three sections first, then bindAd stores the ad
 * and reveals only the matching one, so a recycled holder does not keep an earlier section
 * visible. Taps on the image, the video or the text card all go through openAd, which routes the
 * last bound ad. The holder also receives the video view's state callbacks and uses them to switch
 * between a start button and a mute toggle.
 */
package cn.daltefen.ipshanghai.ui.advertise.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemHomeAdvertiseViewHolderBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickUtils

import app.network.NetworkStateUtils

import router.RouterUtils

import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewAd

class HomeAdvertiseViewHolder(binding: ItemHomeAdvertiseViewHolderBinding) :
    ViewBindingViewHolder<ItemHomeAdvertiseViewHolderBinding>(binding),
    PPVideoViewAd.AdStateListener<PPVideoView> {

    companion object {
        fun create(parent: ViewGroup): HomeAdvertiseViewHolder {
            val binding = ItemHomeAdvertiseViewHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HomeAdvertiseViewHolder(binding)
        }
    }

    /**
     * Written by bindAd and read by openAd; it is null until the first ad is bound, and taps do
     * nothing while it is null.
     */
    var currentAd: AdInfo? = null

    /**
     * The listeners are set once per holder rather than on each bind, so they read currentAd when
     * the tap happens.
     */
    init {
        binding.adVideo.setAdClickListener {
            openAd()
        }
        binding.adVideo.setStateListener(this)
        binding.adImage.setOnClickListener {
            openAd()
        }
        binding.adStart.setOnClickListener {
            retryVideo()
        }

        binding.adMute.setOnClickListener {
            // The selected state stands for muted: a tap flips it and applies the new value (not
            // selected becomes selected and muted), and onMuteChanged later sets it from the
            // player.
            val selected = it.isSelected
            it.isSelected = !selected
            setMuted(!selected)
        }
        binding.imageDescCard.setOnClickListener {
            openAd()
        }
    }

    private fun retryVideo() {
        // Replays only when the network is reported available; otherwise it shows a toast and
        // leaves the player as it is.
        if (NetworkStateUtils.isNetworkAvailable()) {
            binding.adVideo.replay(false, false)
        } else {
            ToastHelper.showShortResToast(R.string.network_unavailable)
        }
    }

    /**
     * These callbacks only switch two controls: the start button shows after an error, completion
     * or no network so the user can retry, the mute button shows while playing or paused, and both
     * hide while buffering.
     */
    override fun onStart(video: PPVideoView?) {
        // 开始
        binding.adStart.visibility = View.GONE
        binding.adMute.visibility = View.VISIBLE
    }

    override fun onStopFullScreen(video: PPVideoView?) {
        binding.adStart.visibility = View.GONE
        binding.adMute.visibility = View.VISIBLE
    }

    override fun onError(video: PPVideoView?) {
        // 错误
        binding.adStart.visibility = View.VISIBLE
        binding.adMute.visibility = View.GONE
    }

    override fun onComplete(video: PPVideoView?) {
        // 完成
        binding.adStart.visibility = View.VISIBLE
        binding.adMute.visibility = View.GONE
    }

    override fun onPause(video: PPVideoView?) {
        // 暂停
        binding.adStart.visibility = View.GONE
        binding.adMute.visibility = View.VISIBLE
    }

    override fun onNoNetwork(video: PPVideoView?) {
        // 无网络
        binding.adStart.visibility = View.VISIBLE
        binding.adMute.visibility = View.GONE
    }

    override fun onBufferLoading(video: PPVideoView?) {
        binding.adStart.visibility = View.GONE
        binding.adMute.visibility = View.GONE
    }

    override fun onPrepare(video: PPVideoView?) {
    }

    override fun onStartFullScreen(video: PPVideoView?) {
    }

    override fun onMuteChanged(isMute: Boolean) {
        binding.adMute.isSelected = isMute
    }

    /**
     * 绑定广告卡片
     */
    fun bindCard(body: WaterfallFlowCardBody, position: Int) {
        // The outer container shows only for cards that carry an ad.
        binding.adContainer.isVisible = body.adInfo != null
        binding.imageContainer.isGone = true
        binding.imageDescCard.isGone = true
        binding.videoLayout.isGone = true

        body.adInfo?.let {
            bindAd(it)
        }
    }

    private fun bindAd(adInfo: AdInfo) {
        currentAd = adInfo
        LogUtils.debug("showAd , adInfo:$adInfo")
        // Any adtype other than "0", "1" or "4" reveals no section, which leaves the visible
        // container empty.
        when (adInfo.adtype) {
            "0" -> bindImageAd(adInfo)
            "1" -> bindVideoAd(adInfo)
            "4" -> bindImageDescAd(adInfo)
        }
    }

    private fun bindImageAd(adInfo: AdInfo) {
        binding.imageContainer.isVisible = true
        // The cast requires adImage to sit in a ConstraintLayout; the changed params are set back
        // so the new ratio takes effect.
        val params = binding.adImage.layoutParams as ConstraintLayout.LayoutParams
        applyAspectRatio(adInfo, params)
        binding.adImage.layoutParams = params

        ImageLoader2.getInstance()
            .displayUrl(adInfo.creative, binding.adImage, ImageLoader2.adOptions(adInfo))
    }

    private fun bindImageDescAd(adInfo: AdInfo) {
        binding.imageDescCard.isVisible = true
        ImageLoader.loadImageWithPlaceholders(adInfo.creative, binding.image)

        // 计算并设置图片宽高宽比
        adInfo.correctHeight?.let { height ->
            if (height.isNotEmpty()) {
                // 690 is the fallback width when the ad gives a height but no width.
                var composeLayoutWidth = 690
                try {
                    // A non-numeric height or width throws NumberFormatException, which is caught
                    // below, and then no ratio is set here.
                    val composeLayoutHeight = height.toInt()
                    adInfo.correctWidth?.let { width ->
                        if (width.isNotEmpty()) {
                            composeLayoutWidth = width.toInt()
                        }
                    }

                    // With only a height of "345" given, this receives width 690 and height 345.
                    ViewUtils.setDimensionRatio(
                        binding.image,
                        composeLayoutWidth,
                        composeLayoutHeight
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.titleText.text = adInfo.title
        // A null or blank summary hides the description; otherwise it is shown, which resets a
        // visibility a recycled holder may have kept.
        if (adInfo.summary.isNullOrBlank()) {
            binding.descText.visibility = View.GONE
        } else {
            binding.descText.text = adInfo.summary
            binding.descText.visibility = View.VISIBLE
        }
        binding.authorText.text = adInfo.author
        binding.authorText.isVisible = !adInfo.author.isNullOrBlank()
    }

    private fun bindVideoAd(adInfo: AdInfo) {
        binding.videoLayout.isVisible = true

        val params = binding.adVideo.layoutParams as ConstraintLayout.LayoutParams
        applyAspectRatio(adInfo, params)
        binding.adVideo.layoutParams = params

        binding.adVideo.setUp(
            adInfo.videoURL,
            AdUtils.isLoopPlay(adInfo),
            !AdUtils.isAutoSoundEnabled(adInfo.autoSound)
        )
        // Playback starts at once if either the view's own autoplay setting or the ad's flag asks
        // for it; otherwise the user starts it.
        if (binding.adVideo.isAutoPlay() || adInfo.isAutoStartVideo) {
            binding.adVideo.play()
        }

        // The thumbnail loads the ad's creative image with the same options the image ad uses.
        binding.adVideo.setThumbLoader {
            ImageLoader2.getInstance()
                .displayUrl(adInfo.creative, it, ImageLoader2.adOptions(adInfo))
        }
    }

    private fun applyAspectRatio(adInfo: AdInfo, params: ConstraintLayout.LayoutParams) {
        if (adInfo.correctHeight.isNullOrEmpty()) {
            // Without a height, a fixed ratio is chosen by orientation; the "h," prefix makes
            // height follow width, so a 300 px wide view with 600:338 is about 169 px tall.
            params.dimensionRatio = if (AdUtils.isLandscape(adInfo)) "h,600:338" else "h,600:250"
        } else {
            // A height without a width falls back to "690"; both values go into the format
            // resource as strings and are not parsed here.
            val correctWidth = if (adInfo.correctWidth.isNullOrEmpty()) {
                "690"
            } else {
                adInfo.correctWidth
            }
            params.dimensionRatio = binding.root.context.getString(
                R.string.dimension_ratio_format, correctWidth, adInfo.correctHeight
            )
        }
    }

    private fun setMuted(isMute: Boolean) {
        if (isMute) {
            binding.adVideo.mute()
        } else {
            binding.adVideo.unmute()
        }
    }

    private fun openAd() {
        // Returns early when ClickUtils reports a fast repeat click for this id; all three tap
        // targets pass the same id.
        if (ClickUtils.isFastClick(R.id.ad_click)) return
        currentAd?.let { RouterUtils.handleAdInfo(it) }
    }

    fun setMargins(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ): HomeAdvertiseViewHolder {
        // The margins apply only when the params are MarginLayoutParams; otherwise nothing
        // changes, and the holder is still returned so calls can be chained.
        if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = end
            params.marginStart = start
            params.topMargin = top
            params.bottomMargin = bottom
            itemView.layoutParams = params
        }
        return this
    }
}
