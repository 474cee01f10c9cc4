/*
 * Fetches ad info from a caller-supplied URL, adding the stored welcome ad id as an extra ad
 * parameter when one exists, and relays the outcome through AdInfoCallback: success receives the
 * parsed AdInfo, and failure receives the throwable's message and the observer's flag.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import app.net.callback.ApiObserver
import api2.HomeApi
import cn.bratetia.android.utils.LogUtils
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.utils.EnterWorksStore

class AdInfoRepository {

    private class AdInfoCallback(
        private val success: SuccessCallback<AdInfo>,
        private val error: ResultCallback<String, Boolean>
    ) : ApiObserver<AdInfo>() {

        override fun onSuccess(data: AdInfo?) {
            success.accept(data)
        }

        override fun onFailure(throwable: Throwable, flag: Boolean) {
            error.accept(throwable.message, flag)
        }
    }

    fun fetchAdInfo(
        url: String,
        success: SuccessCallback<AdInfo>,
        error: ResultCallback<String, Boolean>
    ) {
        // The id is joined with & and not ?, so it only reads as a separate query parameter when
        // url already has a query string; a null or blank id leaves the URL unchanged.
        var lastUrl = url
        val adId = EnterWorksStore.getWelcomeAdId()
        if (!adId.isNullOrBlank()) {
            lastUrl += "&ad=$adId"
        }
        LogUtils.debug("getAdInfo ,adUrl==$lastUrl")
        HomeApi.fetchAdInfo(lastUrl)
            .subscribe(AdInfoCallback(success, error))
    }
}
