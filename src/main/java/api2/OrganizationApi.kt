/*
 * Fetches organization data through the organization service, running the call on the IO scheduler
 * and delivering results on the Android main thread. ResponseMapper2 turns the list reply into a
 * PageBody of OrganizationBody, while StringMapper reduces the detail reply to a single String.
 */
package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.bratetia.android.net.mapping.StringMapper
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Stateless: both calls pass a caller-built RequestBody on untouched.
 */
object OrganizationApi {

    /** 获取机构名列表*/
    fun getOrganizations(body: RequestBody): Observable<PageBody<OrganizationBody>> =
        GsonApiProvider.getInstance()
            .getOrganizationService()
            .followUserList(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper2<PageBody<OrganizationBody>>())
            .observeOn(AndroidSchedulers.mainThread())

    /** 获取机构介绍*/
    fun getOrganizationDetail(body: RequestBody): Observable<String> =
        GsonApiProvider.getInstance()
            .getOrganizationService()
            .msgPushApn(body)
            .subscribeOn(Schedulers.io())
            .map(StringMapper())
            .observeOn(AndroidSchedulers.mainThread())
}
