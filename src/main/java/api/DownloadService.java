package api;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.DownloadBody;
import cn.daltefen.ipshanghai.network.response.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 下载
 *
 */
public interface DownloadService {

    /**
     * 附件地址: materialId, attachId
     */
    @POST("client/ip/app/download/attachUrl")
    @NonNull
    Observable<ResponseBody<DownloadBody>> downloadUrl(@Body @NonNull RequestBody jsonObject);

    /**
     * 作品下载地址: materialId
     */
    @POST("client/ip/app/download/materialUrl")
    @NonNull
    Observable<ResponseBody<DownloadBody>> downloadLink(@Body @NonNull RequestBody jsonObject);

    /**
     * 兑换并下载附件: materialId, attachId
     */
    @POST("client/ip/app/download/buyDownload")
    @NonNull
    Observable<ResponseBody<DownloadBody>> downloadFile(@Body @NonNull RequestBody jsonObject);
}
