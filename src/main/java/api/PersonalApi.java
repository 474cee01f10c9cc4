package api;

import b6.d_2;

import cn.daltefen.ipshanghai.data.MessageBody;
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.ResponseBody;

import g6.a_2;
import g6.o_2;

import io.reactivex.b0_2;

import okhttp3.d0_2;

/**
 * 个人主页
 *
 */

public interface PersonalApi {
    // 我的-群组
    @o_2("client/ip/app/personal/myGroup")
    @d_2
    b0_2<ResponseBody<PageBody<WaterfallFlowCardBody>>> myGroup(@a_2 @d_2 d0_2 jsonObject);

    // 我的-消息
    @o_2("client/ip/app/personal/myMsg")
    @d_2
    b0_2<ResponseBody<PageBody<MessageBody>>> myMsg(@a_2 @d_2 d0_2 jsonObject);

    // 我的-编辑群组
    @o_2("client/ip/app/channel/editGroup")
    @d_2
    b0_2<ResponseBody<Object>> editGroup(@a_2 @d_2 d0_2 jsonObject);

    // 我的-删除群组
    @o_2("client/ip/app/personal/deleteMyGroup")
    @d_2
    b0_2<ResponseBody<Object>> deleteMyGroup(@a_2 @d_2 d0_2 jsonObject);

    // 我的-未查看消息数
    @o_2("client/ip/app/personal/redDotCount")
    @d_2
    b0_2<ResponseBody<Long>> redDotCount();

    // 我的-删除素材
    @o_2("client/ip/app/personal/deleteMyMaterial")
    @d_2
    b0_2<ResponseBody<Object>> deleteMyMaterial(@a_2 @d_2 d0_2 jsonObject);

    // 我的-素材列表
    @o_2("client/ip/app/personal/myMaterial")
    @d_2
    b0_2<ResponseBody<PageBody<WaterfallFlowCardBody>>> myMaterial(@a_2 @d_2 d0_2 jsonObject);

}
