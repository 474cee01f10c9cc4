package cn.bratetia.toast

/**
 * Told to take the toast down when the activity that showed it pauses or is destroyed.
 */
fun interface ToastDismissListener {
    fun cancel()
}
