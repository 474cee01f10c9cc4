package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus as the home page scrolls or is shown and hidden; [event] tells the headline
 * banner whether to run or stop its loop.
 */
class ScrollBannerEvent(val event: Int)
