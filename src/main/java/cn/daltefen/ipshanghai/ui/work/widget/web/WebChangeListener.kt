package cn.daltefen.ipshanghai.ui.work.widget.web

/**
 * Told when a page's web content has loaded, or when there is none, so the screen can show it.
 * The content views report [onPageLoaded] / [onEmpty]; screens implement [onWebChanged] (essay
 * page) or [onChange] (activity tab): the reports end in both.
 */
interface WebChangeListener {
    fun onChange() {}

    fun onWebChanged() = onChange()

    fun onPageLoaded() = onWebChanged()

    fun onEmpty() = onWebChanged()
}
