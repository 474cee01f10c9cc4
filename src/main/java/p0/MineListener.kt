package p0

/**
 * Told by the mine tab when its unread message count changes, and asked for the last count.
 */
interface MineListener {
    fun onMessageCountChanged(count: Long?)

    fun getMessageCount(): Long?
}
