/*
 * Holds the app's configuration: third-party SDK and channel keys, a share image, agreement texts
 * and their page URLs, filled by OrgJsonLoader from the bundled org_json.json asset.
 */
package cn.daltefen.ipshanghai.config

import androidx.annotation.Keep

@Keep
data class OrgJsonBody(
    val oneClickSDKAppSecret: String? = "",
    val youmengSDKAppKey: String? = "",
    val youmengSDKAppSecret: String? = "",
    val youmengSDKOtherInfo: String? = "",
    val xiaomiChannelAppId: String? = "",
    val xiaomiChannelAppKey: String? = "",
    val xiaomiChannelAppSecret: String? = "",
    val oppoChannelAppKey: String? = "",
    val oppoChannelAppSecret: String? = "",
    val wechatShareImg: String? = "",
    val aboutUs: String? = "",
    val connectUs: String? = "",
    val privacyPolicy: String? = "",
    val privacyPolicyUrl: String? = "",
    val resourceCopyright: String? = "",
    val materialAuthAgreement: String? = "",
    val materialAuthAgreementUrl: String? = "",
    val ipUserAgreement: String? = "",
    val ipUserAgreementUrl: String? = ""
)
