package cn.daltefen.ipshanghai.ui.advertise.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.LayoutWelcomeAdvertiseBinding
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoItemFactory
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import org.greenrobot.eventbus.EventBus
import tracker.EventTracker

/**
 * The boot ad on the splash: its image, or its video. A tap is posted on EventBus (the splash
 * opens what the ad leads to).
 */
class WelcomeAdvertiseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = LayoutWelcomeAdvertiseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener { EventBus.getDefault().post(PhotoItemFactory().createFooter()) }
        binding.laVideo.setAdClickListener { callOnClick() }
    }

    /**
     * Shows [adInfo]; [adType] names the ad slot for the tracker, [fullScreen] fills the screen
     * with the image (else it is fitted whole).
     */
    fun bindData(adInfo: AdInfo, adType: String, fullScreen: Boolean) {
        EventTracker.track(adType, hashMapOf("ad" to adInfo.ad))
        binding.laLayoutImage.isVisible = AdUtils.isPhotoType(adInfo.adtype)
        binding.laLayoutVideo.isVisible = AdUtils.isVideoType(adInfo.adtype)
        if (AdUtils.isVideoType(adInfo.adtype)) {
            binding.laVideo.setUrl(adInfo.videoURL, AdUtils.getVideoCover(adInfo), !AdUtils.isAutoSoundEnabled(adInfo.autoSound))
            binding.laVideo.startPlayback(false, false)
        } else {
            binding.laImage.scaleType = if (fullScreen) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
            ImageLoader.loadImage(adInfo.creative, binding.laImage)
        }
    }
}
