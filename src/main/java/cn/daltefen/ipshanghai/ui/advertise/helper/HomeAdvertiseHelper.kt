/*
 * Collects the ad cards from a waterfall feed list and hands them to AdController to load, and
 * separately shows a win ad once in a dialog fragment. A win ad is looked up by URL in a cache
 * first; on a miss it is loaded through the controller and then cached. The adShown flag is set
 * only when the fragment is really shown, so an earlier call that could not show it leaves the
 * next call free to try.
 */
package cn.daltefen.ipshanghai.ui.advertise.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.advertise.controller.AdController
import cn.daltefen.ipshanghai.ui.advertise.dialog.AdvertiseWinFragment
import cn.daltefen.ipshanghai.utils.AdUtils

import functions.ValueConsumer as ResultConsumer

import callback.SuccessCallback

/**
 * <Description> 瀑布流广告
 */
class HomeAdvertiseHelper(lifecycle: Lifecycle?) {

    private val controller by lazy { AdController(lifecycle) }

    /**
     * Keyed by win ad URL; entries are added only after a load returns non-null ad info and are
     * never removed here.
     */
    private val cache by lazy { HashMap<String, AdInfo>() }

    /**
     * 是否已经显示当次的赢得fragment
     */
    private var adShown = false

    fun fetchAds(
        list: ArrayList<WaterfallFlowCardBody>?,
        consumer: ResultConsumer<List<AdInfo>>
    ) {
        // A null or empty list returns without ever calling the consumer. Only top-level cards and
        // their direct children are checked, each parent before its children.
        if (!list.isNullOrEmpty()) {
            val adList = ArrayList<WaterfallFlowCardBody>()
            list.forEach { card ->
                if (AdUtils.isAdCard(card.cardMode)) {
                    adList.add(card)
                }
                card.childList?.let {
                    if (it.isNotEmpty()) {
                        card.childList!!.forEach { child ->
                            if (AdUtils.isAdCard(child.cardMode)) {
                                adList.add(child)
                            }
                        }
                    }
                }
            }
            controller.loadWaterfallAds(adList, consumer)
        }
    }

    fun showWinAd(adUrlBody: AdUrlBody?, manager: FragmentManager) {
        adUrlBody?.winAdUrl?.let { adUrl ->
            if (adUrl.isNotEmpty() and adShown.not()) {
                val ad = cache[adUrl]
                if (ad != null) {
                    showWinFragmentOnMain(ad, manager)
                } else {
                    // A null result is dropped without caching; adShown is checked again because
                    // another call may have shown the fragment while this load ran.
                    controller.loadAd(adUrl, SuccessCallback { adInfo ->
                        adInfo?.let {
                            cache[adUrl] = it
                            if (adShown.not()) showWinFragmentOnMain(it, manager)
                        }
                    })
                }
            }
        }
    }

    private fun showWinFragmentOnMain(ad: AdInfo, supportFragmentManager: FragmentManager) {
        val topActivity = ActivityUtils.topActivity
        // The class must match exactly, so subclasses don't count; when it fails adShown stays
        // false and a later call can still show the ad.
        if (topActivity?.javaClass == MainActivity::class.java) {
            adShown = true
            AdvertiseWinFragment.newInstance(ad).showAd(supportFragmentManager)
        }
    }
}
