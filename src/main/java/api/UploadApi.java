package api;

import b6.d_2;

import cn.daltefen.ipshanghai.data.ActivityBody;
import cn.daltefen.ipshanghai.data.GroupBody;
import cn.daltefen.ipshanghai.data.MaterialBody;
import cn.daltefen.ipshanghai.data.UploadConfigBody;
import cn.daltefen.ipshanghai.data.UploadVodToken;
import cn.daltefen.ipshanghai.data.VideoInfoBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.ResponseBody;

import g6.a_2;
import g6.o_2;

import io.reactivex.b0_2;

import java.util.ArrayList;

import okhttp3.d0_2;

/**
 * 上传相关
 *
 */

public interface UploadApi {

    /**
     * 创建视频上传
     */
    @o_2("client/ip/app/oss/createUploadVideo")
    @d_2
    b0_2<ResponseBody<UploadVodToken>> createUploadVideo(@a_2 @d_2 d0_2 jsonObject);

    // 素材发布页-页面初始化
    @o_2("client/ip/app/upload/getUploadSysConfig")
    @d_2
    b0_2<ResponseBody<UploadConfigBody>> getUploadSysConfig();

    // 素材发布页-我的群组列表
    @o_2("client/ip/app/upload/groupList")
    @d_2
    b0_2<ResponseBody<PageBody<GroupBody>>> groupList(@a_2 @d_2 d0_2 jsonObject);

    // 标签关联
    @o_2("client/ip/app/label/associate")
    @d_2
    b0_2<ResponseBody<ArrayList<String>>> associateLabel(@a_2 @d_2 d0_2 jsonObject);

    // 上传素材
    @o_2("client/ip/app/upload/uploadMaterial")
    @d_2
    b0_2<ResponseBody<String>> uploadMaterial(@a_2 @d_2 d0_2 jsonObject);

    // 标签推荐
    @o_2("client/ip/app/label/recommend")
    @d_2
    b0_2<ResponseBody<ArrayList<String>>> recommendLabel(@a_2 @d_2 d0_2 jsonObject);

    // 活动列表
    @o_2("client/ip/app/joinActivity/joinActivityList")
    @d_2
    b0_2<ResponseBody<PageBody<ActivityBody>>> joinActivityList();

    // 添加群组
    @o_2("client/ip/app/upload/addGroup")
    @d_2
    b0_2<ResponseBody<String>> addGroup(@a_2 @d_2 d0_2 jsonObject);

    // 提交视频转码作业
    @o_2("client/ip/app/oss/submitTranscodeJob")
    @d_2
    b0_2<ResponseBody<Object>> submitTranscodeJob(@a_2 @d_2 d0_2 jsonObject);

    // 编辑群组
    @o_2("client/ip/app/upload/editGroup")
    @d_2
    b0_2<ResponseBody<String>> editMaterialGroup(@a_2 @d_2 d0_2 jsonObject);

    // 编辑素材初始化
    @o_2("client/ip/app/upload/getUploadMaterial")
    @d_2
    b0_2<ResponseBody<MaterialBody>> getUploadMaterial(@a_2 @d_2 d0_2 jsonObject);

    // 拉取视频信息
    @o_2("client/ip/app/oss/getVideoInfo")
    @d_2
    b0_2<ResponseBody<VideoInfoBody>> getVideoInfo(@a_2 @d_2 d0_2 jsonObject);

}
