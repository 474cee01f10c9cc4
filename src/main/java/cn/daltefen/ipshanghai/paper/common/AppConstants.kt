/*
 * Gathers shared values in the companion object of an otherwise empty class, so callers read them
 * as AppConstants.NAME without creating an instance. Most values are short digit strings, which
 * means codes and flags are compared as text, not as numbers. Several groups reuse the same
 * digits.
 */
package cn.daltefen.ipshanghai.paper.common

class AppConstants {
    companion object {
        /**
         * 广告开关关闭状态
         */
        const val AD_SWITCH_OFF = "0"

        /**
         * 广告开关开启状态
         */
        const val AD_SWITCH_ON = "1"

        /**
         * These reuse the "0" and "1" of the ad switch pair above, so a stored value alone cannot
         * show which group wrote it; this group adds two more states, "2" and "3".
         */
        const val STATUS_OFF = "0"
        const val STATUS_ON = "1"
        const val STATUS_PENDING = "2"
        const val STATUS_DONE = "3"

        // 广告
        const val WELCOME_AD_TYPE_KEY = "advertising_welcome_type"
        const val PAPER_STORY_AD_KEY = "advertising_paper_story"

        const val FLAG_OFF = "0"
        const val FLAG_ON = "1"

        const val LEVEL_0 = "0"
        const val LEVEL_1 = "1"
        const val LEVEL_2 = "2"

        /**
         * Byte count held as a Long: 20 * 1024 = 20480 is an Int, then * 1024L widens it to
         * 20,971,520, which is 20 MiB.
         */
        const val MAX_CACHE_SIZE = 20 * 1024 * 1024L

        const val LIST_TYPE_0 = "0"
        const val LIST_TYPE_1 = "1"
        const val LIST_TYPE_2 = "2"
        const val LIST_TYPE_3 = "3"
        const val LIST_TYPE_4 = "4"

        const val SORT_0 = "0"
        const val SORT_1 = "1"
        const val SORT_2 = "2"
        const val SORT_3 = "3"
        const val SORT_4 = "4"
        const val SORT_5 = "5"
        const val SORT_6 = "6"
        const val SORT_7 = "7"

        /**
         * Each string is an "h," prefix followed by a width:height pair: 600:338 is about 1.78,
         * 600:250 is 2.4, and 690:388 is about 1.78.
         */
        const val IMAGE_RATIO_600_338 = "h,600:338"
        const val IMAGE_RATIO_600_250 = "h,600:250"
        const val IMAGE_RATIO_690_388 = "h,690:388"
        const val IMAGE_WIDTH_690 = "690"

        const val MODE_0 = "0"
        const val MODE_1 = "1"
        const val MODE_2 = "2"
        const val MODE_3 = "3"

        const val KIND_0 = "0"
        const val KIND_1 = "1"

        const val ENABLED_OFF = "0"
        const val ENABLED_ON = "1"
    }
}
