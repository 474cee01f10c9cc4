package cn.daltefen.ipshanghai.widget.gray

/**
 * Posted on EventBus when the home page is hidden or shown again.
 */
data class GrayModeEvent(val hidden: Boolean)
