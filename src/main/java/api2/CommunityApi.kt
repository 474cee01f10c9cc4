package api2

import cn.bratetia.android.net.mapping.ResponseMapper2
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.GsonApiProvider
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

// Each call is scheduled via Schedulers, passed through its response mapper and observed on the main thread.
object CommunityApi {
    /**
     * Every method in this object builds a new ResponseMapper2 on each call, so no mapper instance
     * is shared between requests.
     */
    fun fetchPersonal(requestBody: RequestBody): b0_2<PersonalBody> =
        GsonApiProvider.getInstance().communityService.personal(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    /**
     * The request body goes to communityService exactly as given. Nothing is checked or added
     * here, so an empty body reaches the service unchanged.
     */
    fun fetchLabels(requestBody: RequestBody): b0_2<ResponseLabelBody> =
        GsonApiProvider.getInstance().communityService.labels(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    /**
     * Returns PageBody<WaterfallFlowCardBody>, the same type as HomeApi's waterfall calls, so one
     * list consumer can take pages from either source.
     */
    fun fetchWaterfallFlow(requestBody: RequestBody): b0_2<PageBody<WaterfallFlowCardBody>> =
        GsonApiProvider.getInstance().communityService.waterfallFlow(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchFollows(requestBody: RequestBody): b0_2<ResponseFollowBody> =
        GsonApiProvider.getInstance().communityService.follows(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchDiscover(requestBody: RequestBody): b0_2<ResponseDiscoverBody> =
        GsonApiProvider.getInstance().communityService.discover(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchCommunities(requestBody: RequestBody): b0_2<ResponseCommunityBody> =
        GsonApiProvider.getInstance().communityService.communities(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchCategories(requestBody: RequestBody): b0_2<ResponseCategoryBody> =
        GsonApiProvider.getInstance().communityService.categories(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )

    fun fetchActivities(requestBody: RequestBody): b0_2<ResponseActivityBody> =
        GsonApiProvider.getInstance().communityService.activities(requestBody).I5(Schedulers.d()).z3(ResponseMapper2()).a4(
            AndroidSchedulers.mainThread()
        )
}
