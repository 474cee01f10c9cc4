package cn.daltefen.ipshanghai.ui.home.controller

import api2.HomeApi
import app.net.callback.ApiObserver
import callback.ResultCallback
import callback.SuccessCallback
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore

/**
 * The start-up config (loadConfig): kept in the config store (agreement pages, upgrade, gray
 * mode...), then handed to [fetchConfig]'s caller.
 */
object ConfigController {

    fun fetchConfig(success: SuccessCallback<LoadConfigBody?>, error: ResultCallback<String, Boolean>) {
        HomeApi.fetchLoadConfig().subscribe(object : ApiObserver<LoadConfigBody>() {
            override fun onSuccess(result: LoadConfigBody?) {
                ProtoLoadConfigDataStore.update(result)
                success.accept(result)
            }

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                error.accept(e.message, isNetWorkError)
            }
        })
    }
}
