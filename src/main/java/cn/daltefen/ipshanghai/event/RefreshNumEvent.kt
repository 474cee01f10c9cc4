package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus after an item of the "my works" tab [tab] is deleted, so that tab's count drops.
 */
class RefreshNumEvent(val tab: Int)
