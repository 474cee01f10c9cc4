/*
 * Loads a work's detail and a list of recommended cards for it, each through its own API call. The
 * observers add themselves to the inherited disposables on subscribe. Both requests send the
 * caller's contId under the key materialId.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import androidx.lifecycle.Lifecycle
import api2.ActivityApi
import api2.RecommendApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import callback.SuccessCallback

class WorksDetailController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {
    /**
     * contId is sent as materialId. If error is null, a failure reaches no callback.
     */
    fun loadWorksDetail(
        contId: Long,
        success: SuccessCallback<WorksDetailBody>,
        error: SuccessCallback<Throwable>? = null
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", contId)
            .build()
        ActivityApi.fetchWorksDetail(requestBody)
            .subscribe(object : ApiObserver<WorksDetailBody>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    error?.accept(throwable)
                }

                override fun onSuccess(body: WorksDetailBody?) {
                    success.accept(body)
                }
            })
    }

    /**
     * filterIds goes out as a list value under its own key, alongside the material id.
     */
    fun loadRecommendCards(
        contId: Long,
        filterIds: ArrayList<Long>,
        success: SuccessCallback<ArrayList<WaterfallFlowCardBody>?>
    ) {
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", contId)
            .put("filterIds", filterIds)
            .build()
        RecommendApi.getRecommendations(requestBody)
            .subscribe(object : ApiObserver<ResponseRecommendBody>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {}
                override fun onSuccess(body: ResponseRecommendBody?) {
                    // Only the list field is passed on. A null body gives null through the safe
                    // call, which the nullable success type accepts. For example, a body holding
                    // three cards passes that three-item list.
                    success.accept(body?.list)
                }
            })
    }
}
