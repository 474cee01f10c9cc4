package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.AdInfo;

import retrofit2.http.GET;
import retrofit2.http.Url;

import io.reactivex.Observable;

/**
 * 广告 (XML)
 *
 */
public interface AdService {

    /**
     * 广告信息: the whole ad URL (config bootAdUrl, home winAdUrl, ...), answered in XML
     */
    @GET
    @NonNull
    Observable<AdInfo> adInfo(@Url @NonNull String url);
}
