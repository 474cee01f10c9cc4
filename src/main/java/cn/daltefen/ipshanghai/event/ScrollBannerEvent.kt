package cn.daltefen.ipshanghai.event

/**
 * Tells the home banner whether to loop: 1 content shown, 2 list scrolling, 3 list settled at the
 * top, 4 home shown again, 5 home hidden.
 */
data class ScrollBannerEvent(val event: Int)
