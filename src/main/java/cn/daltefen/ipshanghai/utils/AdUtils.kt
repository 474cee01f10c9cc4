package cn.daltefen.ipshanghai.utils

import cn.daltefen.ipshanghai.data.AdInfo

/**
 * Reads the ad server's flags, which come as strings: "1" is yes, anything else no.
 */
object AdUtils {
    private const val YES = "1"

    /** A daily-card boot ad: the splash shows the daily card instead of the ad. */
    fun isDailyAd(isDaily: String?) = isDaily == YES

    /** There is an ad to act on. */
    fun isValid(adInfo: AdInfo?) = adInfo != null

    /** adtype 0: an image ad (as HomeAdvertiseViewHolder reads it; 4 is an image with text). */
    fun isPhotoType(adtype: String?) = adtype == "0"

    /** adtype 1: a video ad. */
    fun isVideoType(adtype: String?) = adtype == "1"

    fun isAutoSoundEnabled(autoSound: String?) = autoSound == YES

    fun isVerticalAd(vertical: String?) = vertical == YES

    /** A landscape ad: one not marked vertical. */
    fun isLandscape(adInfo: AdInfo?) = !isVerticalAd(adInfo?.vertical)

    /** A video ad in a list plays on in a loop while it is shown. */
    fun isLoopPlay(adInfo: AdInfo?) = isVideoType(adInfo?.adtype)

    fun isShareEnabled(supportShare: String?) = supportShare == YES

    /** A video ad's cover is its creative image. */
    fun getVideoCover(adInfo: AdInfo?) = adInfo?.creative

    /** empowerType 2 (指定价格): the work is bought with points before it is downloaded. */
    fun needsPurchase(empowerType: Int) = empowerType == 2

    /** empowerType 3 (联系购买): the work is licensed by contacting its seller, not downloaded. */
    fun needsAuthorization(empowerType: Int) = empowerType == 3

    /** An activity page's 0/1 switch (showDeadLine, openUpload): 1 shows the part. */
    fun isShow(flag: Int?) = flag == 1

    /** An activity tab's showContent: 1 shows its text and attachments. */
    fun isTrue(flag: Int?) = flag == 1

    /** cardMode 9: an ad card in a list. */
    fun isAdCard(cardMode: Int) = cardMode == 9
}
