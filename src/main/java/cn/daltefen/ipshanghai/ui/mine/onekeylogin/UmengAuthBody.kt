package cn.daltefen.ipshanghai.ui.mine.onekeylogin

import androidx.annotation.Keep

/**
 * The JSON the one-key login SDK hands its token listener: a result code ("600000" success,
 * "700000"/"700001" the user left or switched), the token on success and the request id.
 */
@Keep
class UmengAuthBody(
    var code: String? = null,
    var msg: String? = null,
    var token: String? = null,
    var requestId: String? = null
)
