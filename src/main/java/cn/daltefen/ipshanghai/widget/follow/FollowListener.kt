package cn.daltefen.ipshanghai.widget.follow

/**
 * Hears every follow change that FollowManager makes.
 */
fun interface FollowListener {
    fun onFollowChanged(userId: Long, followType: Int, hasFollow: Boolean)
}
