/*
 * Holds app configuration: boot ad, personal center, privacy, agreement and share URLs, the
 * black-and-white mode flag, empower types kept as one nullable string rather than a list, a key,
 * sign-in and version info.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class LoadConfigBody : Body() {
    /**
     * Nullable, but it defaults to an empty string rather than null.
     */
    var bootAdUrl: String? = ""

    /**
     * 个人中心url
     */
    var personalUrl: String? = ""

    /**
     * 隐私政策url
     */
    var privacyPolicyUrl: String? = ""

    /**
     * 用户协议url
     */
    var userAgreementUrl: String? = ""

    /**
     * 应用分享下载链接
     */
    var appShareDownloadLink: String? = ""

    /**
     * 黑白模式
     */
    var blackAndWhiteMode: Int = 0

    /**
     * 赋能类型列表
     */
    var empowerTypeList: String? = null

    /**
     * aiGcKey
     */
    var aiGcKey: String? = null

    /**
     * 签到信息
     */
    var dailySignInfo: DailySignInfoBody? = null

    /**
     * 版本更新信息
     */
    var androidVersion: AndroidVersionBody? = null
}
