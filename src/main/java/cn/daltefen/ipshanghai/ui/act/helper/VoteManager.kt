/*
 * Process-wide record of voted ids. On each vote, it calls onReload with the id on every
 * registered listener.
 */
package cn.daltefen.ipshanghai.ui.act.helper

object VoteManager {
    private val votedIds = ArrayList<Long>()
    private val listeners = ArrayList<ContentRefreshListener>()

    fun hasVoted(id: Long): Boolean = votedIds.contains(id)

    fun vote(id: Long) {
        // Duplicates are not checked, so voting twice stores the id twice and notifies the
        // listeners again.
        votedIds.add(id)
        notifyListeners(id)
    }

    fun addListener(listener: ContentRefreshListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ContentRefreshListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(id: Long) {
        listeners.forEach { it.onReload(id) }
    }
}
