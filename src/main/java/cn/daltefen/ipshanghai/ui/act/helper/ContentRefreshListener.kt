package cn.daltefen.ipshanghai.ui.act.helper

/**
 * Told by [VoteManager] when an entry (by its material id) has been voted for, so a shown tab can
 * reload its content.
 */
interface ContentRefreshListener {
    fun onReload(id: Long)
}
