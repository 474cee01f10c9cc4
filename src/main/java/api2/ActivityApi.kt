package api2

import cn.bratetia.android.net.mapping.ObjectResponseMapper
import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.GsonApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object ActivityApi {
    /**
     * The first three calls name their parameter body and the last three requestBody. In every
     * case it is passed to activityService unchanged.
     */
    fun fetchActivityDetail(body: RequestBody): b0_2<ActivityDetailBody> =
        GsonApiProvider.getInstance().activityService.activityDetail(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    fun fetchGroupDetail(body: RequestBody): b0_2<GroupDetailBody> =
        GsonApiProvider.getInstance().activityService.groupDetail(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    fun fetchWorksDetail(body: RequestBody): b0_2<WorksDetailBody> =
        GsonApiProvider.getInstance().activityService.worksDetail(body).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    fun fetchNodeList(requestBody: RequestBody): b0_2<NodeListBody> =
        GsonApiProvider.getInstance().activityService.nodeList(requestBody).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    /**
     * ActDetailContBody is a different type from ActivityDetailBody, so this call cannot stand in
     * for fetchActivityDetail.
     */
    fun fetchActDetail(requestBody: RequestBody): b0_2<ActDetailContBody> =
        GsonApiProvider.getInstance().activityService.actDetail(requestBody).I5(Schedulers.d()).z3(ResponseMapper2())
            .a4(AndroidSchedulers.mainThread())

    /**
     * Uses ObjectResponseMapper instead of ResponseMapper2, so the result is the untyped Any. It
     * is the only call in this object without a specific body type.
     */
    fun fetchActivityResult(requestBody: RequestBody): b0_2<Any> =
        GsonApiProvider.getInstance().activityService.activityResult(requestBody).I5(Schedulers.d()).z3(ObjectResponseMapper())
            .a4(AndroidSchedulers.mainThread())
}
