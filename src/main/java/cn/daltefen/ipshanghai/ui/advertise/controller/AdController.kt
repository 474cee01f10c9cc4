/*
 * Fetches ad info by URL through HomeApi, on the io scheduler with results delivered on the
 * Android main thread. loadAd runs a single request. loadWaterfallAds builds one request per
 * linked card, merges them and reports the collected ads in one callback. Each subscription is
 * added to the inherited disposables.
 */
package cn.daltefen.ipshanghai.ui.advertise.controller

import androidx.lifecycle.Lifecycle
import api2.HomeApi
import callback.SuccessCallback
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.paper.lib.mediapicker.util.RxUtils
import functions.ValueConsumer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 广告控制器
 */
class AdController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Unlike fetchAdInfo, no ignoreErrorTransformer is applied here, so failures reach loadAd's
     * error handler and are logged.
     */
    private fun requestAd(adUrl: String): Observable<AdInfo> {
        return HomeApi.fetchAdInfo(adUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.commonTransformer())
    }

    /**
     * 获取广告内容
     * @param adUrl 广告的预览链接
     */
    private fun fetchAdInfo(
        adUrl: String,
        onNext: ValueConsumer<AdInfo>
    ): Observable<AdInfo> {
        // doOnNext runs before the list is merged, so each card gets its AdInfo as soon as its own
        // response arrives.
        return HomeApi.fetchAdInfo(adUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(onNext)
            .compose(RxUtils.commonTransformer()).compose(RxUtils.ignoreErrorTransformer())
    }

    /**
     * 批量合并Observable
     * @param observables 要合并的广告请求
     * @param consumer 非空广告列表的回调
     */
    private fun mergeAdObservables(
        observables: ArrayList<Observable<AdInfo>>,
        consumer: ValueConsumer<MutableList<AdInfo>>
    ) {
        // toList waits for every request to finish, and merge orders the list by arrival, not by
        // card order. filter stops consumer from being called with an empty list, including when
        // no requests were built.
        disposables.add(
            Observable.merge(observables).compose(RxUtils.commonTransformer())
                .compose(RxUtils.ignoreErrorTransformer()).toList().filter { it.isNotEmpty() }.subscribe(
                    consumer
                ) { e -> LogUtils.debug("mergeAdvertiseObservable ,error:${e.message}") }
        )
    }

    /**
     * 请求多个广告并获取到结果就触发[consumer]
     * @param adList 要加载的广告列表
     * @param consumer 广告列表结果回调
     */
    fun loadWaterfallAds(adList: MutableList<WaterfallFlowCardBody>, consumer: ValueConsumer<MutableList<AdInfo>>) {
        val requestList = ArrayList<Observable<AdInfo>>()
        for (item in adList) {
            // Cards whose link is null are skipped, so five cards with three links make three
            // requests.
            item.link?.let {
                // 获取到广告后绑定到对应卡片
                requestList.add(fetchAdInfo(it) { adInfo ->
                    item.adInfo = adInfo
                })
            }
        }
        // 归并所有[requestList]，获取到[AdInfo]以后，调用[consumer]触发回调。
        mergeAdObservables(requestList, consumer)
    }

    /**
     * 获取广告链接对应的广告信息
     * @param url 要获取广告的链接
     */
    fun loadAd(
        url: String,
        consumer: SuccessCallback<AdInfo>
    ) {
        // On error only the message is logged, and consumer is not called.
        disposables.add(
            requestAd(url).subscribe({ consumer.accept(it) }) { LogUtils.error("error:${it.message}") }
        )
    }
}
