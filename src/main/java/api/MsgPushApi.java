package api;

import b6.d_2;

import cn.daltefen.ipshanghai.data.OrganizationBody;
import cn.daltefen.ipshanghai.network.PageBody;
import cn.daltefen.ipshanghai.network.ResponseBody;

import g6.a_2;
import g6.o_2;

import io.reactivex.b0_2;

import okhttp3.d0_2;

/**
 * 消息推送
 *
 */

public interface MsgPushApi {

    /**
     * 上报apn id
     */
    @o_2("client/ip/app/msgPush/msgPushApn")
    @d_2
    b0_2<ResponseBody<String>> msgPushApn(@a_2 @d_2 d0_2 jsonObject);

    /**
     * 机构列表
     */
    @o_2("client/ip/app/follow/followUserList")
    @d_2
    b0_2<ResponseBody<PageBody<OrganizationBody>>> followUserList(@a_2 @d_2 d0_2 jsonObject);
}
