package cn.daltefen.ipshanghai.utils

/**
 * Reads flags of the backend's bodies.
 */
object AdUtils {

    /** empowerType 2 (指定价格): the work is bought with points before it is downloaded. */
    fun needsPurchase(empowerType: Int) = empowerType == 2

    /** empowerType 3 (联系购买): the work is licensed by contacting its seller, not downloaded. */
    fun needsAuthorization(empowerType: Int) = empowerType == 3
}
