package api;

import b6.d_2;

import cn.daltefen.ipshanghai.network.ResponseBody;
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody;

import g6.a_2;
import g6.o_2;

import io.reactivex.b0_2;

import okhttp3.d0_2;

/**
 * 获取推荐首页 list
 * 
 */
public interface RecommendApi {

    /**
     * 获取推荐首页 list
     */
    @o_2("client/ip/app/recommend/recommendList")
    @d_2
    b0_2<ResponseBody<ResponseRecommendBody>> recommendList(@a_2 @d_2 d0_2 jsonObject);

}
