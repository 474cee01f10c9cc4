/*
 * Sends one request that sets or clears the favorite state of a material card, then reports the
 * outcome through two callbacks. The observer adds itself to the inherited disposables when it
 * subscribes.
 */
package cn.daltefen.ipshanghai.ui.work.controller

import androidx.lifecycle.Lifecycle
import api2.FavoriteApi
import app.request.JsonRequests
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.NetValueObserver
import callback.SuccessCallback

class FavoriteController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    fun setFavorite(
        materialId: Long,
        cardType: Int,
        cancel: Boolean,
        success: SuccessCallback<Any>,
        error: SuccessCallback<Throwable>
    ) {
        // cancel goes out as a plain request parameter beside cardType. Both values of cancel use
        // the same addFavorite call, so the server decides from the flag.
        val requestBody = JsonRequests.JsonParamsBuilder()
            .put("materialId", materialId)
            .put("cardType", cardType)
            .put("cancel", cancel)
            .build()
        FavoriteApi.addFavorite(requestBody)
            .subscribe(object : NetValueObserver<Any>() {
                override fun onSubscribe() {
                    super.onSubscribe()
                    disposables.add(this)
                }

                override fun onFailure(throwable: Throwable, cancelled: Boolean) {
                    error.accept(throwable)
                }

                override fun onSuccess(result: Any?) {
                    success.accept(result)
                }

                override fun onBusinessError(code: Int, message: String?) {
                }
            })
    }
}
