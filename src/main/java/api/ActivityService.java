package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.ActDetailContBody;
import cn.daltefen.ipshanghai.data.ActivityDetailBody;
import cn.daltefen.ipshanghai.data.GroupDetailBody;
import cn.daltefen.ipshanghai.data.NodeListBody;
import cn.daltefen.ipshanghai.data.WorksDetailBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 活动、合集、作品详情
 *
 */
public interface ActivityService {

    /**
     * 活动详情: activityId
     */
    @POST("client/ip/app/activity/activityDetail")
    @NonNull
    Observable<ResponseBody<ActivityDetailBody>> activityDetail(@Body @NonNull RequestBody jsonObject);

    /**
     * 合集详情: groupId, pageNum, pageSize
     */
    @POST("client/ip/app/group/groupDetail")
    @NonNull
    Observable<ResponseBody<GroupDetailBody>> groupDetail(@Body @NonNull RequestBody jsonObject);

    /**
     * 作品详情: materialId
     */
    @POST("client/ip/app/material/materialDetail")
    @NonNull
    Observable<ResponseBody<WorksDetailBody>> worksDetail(@Body @NonNull RequestBody jsonObject);

    /**
     * 栏目节点列表: nodeId, pageNum, pageSize
     */
    @POST("client/ip/app/activity/nodeList")
    @NonNull
    Observable<ResponseBody<NodeListBody>> nodeList(@Body @NonNull RequestBody jsonObject);

    /**
     * 活动页签内容: tabId
     */
    @POST("client/ip/app/activity/tabContent")
    @NonNull
    Observable<ResponseBody<ActDetailContBody>> actDetail(@Body @NonNull RequestBody jsonObject);

    /**
     * 活动投票: activityId, materialId, cardType
     */
    @POST("client/ip/app/activity/vote")
    @NonNull
    Observable<ResponseBody<Object>> activityResult(@Body @NonNull RequestBody jsonObject);
}
