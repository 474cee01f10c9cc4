/*
 * Wraps two ActivityApi requests. Each call builds a JSON parameter map, subscribes with a
 * one-shot observer and forwards the result or error to the caller's callbacks. On completion each
 * observer removes itself from the disposables it inherits from BaseController. The failure
 * callback is optional, so without it errors reach no caller.
 */
package cn.daltefen.ipshanghai.ui.act.content.controller

import api2.ActivityApi
import app.net.callback.ApiObserver
import app.request.JsonRequests
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.NetValueObserver

/**
 * @Description 活动详情页面内容的 Controller
 */
class ActDetailContController : BaseController() {


    /**
     * @Description 加载活动详情页面内容
     * @param tabId tab id
     * @param success 结果
     */
    fun loadTabContent(
        tabId: Long,
        success: SuccessCallback<ActDetailContBody?>,
        failure: SuccessCallback<Throwable>? = null
    ) {
        val params = JsonRequests.JsonParamsBuilder()
            .put("tabId", tabId)
            .build()
        // onSuccess can forward a null body, so the success callback must accept null.
        ActivityApi.fetchActDetail(params).subscribe(object : ApiObserver<ActDetailContBody>() {

            override fun complete() {
                super.complete()
                // Takes this finished observer out of the controller's disposables so that the set
                // does not keep completed requests.
                disposables.remove(this)
            }

            override fun onSuccess(result: ActDetailContBody?) {
                success.accept(result)
            }

            override fun onFailure(throwable: Throwable, canceled: Boolean) {
                failure?.accept(throwable)
            }
        })
    }

    /**
     * @Description 加载活动卡片数据
     * @param activityId 活动id
     * @param cardType 卡片类型
     * @param materialId 素材id
     * @param success 结果
     */
    fun loadCards(
        activityId: Long,
        cardType: Int,
        materialId: Long,
        success: SuccessCallback<Any?>,
        failure: SuccessCallback<Throwable>? = null
    ) {
        // The request carries activityId, materialId and cardType.
        val builder = JsonRequests.JsonParamsBuilder()
            .put("activityId", activityId)
            .put("materialId", materialId)
        builder.put("cardType", cardType)
        val params = builder.build()
        ActivityApi.fetchActivityResult(params)
            .subscribe(object : NetValueObserver<Any>() {
                // Left empty, so this override passes business error codes to neither callback.
                override fun onBusinessError(code: Int, message: String?) {

                }

                override fun complete() {
                    super.complete()
                    disposables.remove(this)
                }

                // The result is untyped Any?, so the caller must cast it to the expected card
                // data.
                override fun onSuccess(result: Any?) {
                    success.accept(result)
                }

                override fun onFailure(throwable: Throwable, canceled: Boolean) {
                    failure?.accept(throwable)
                }
            })
    }
}
