package callback

/**
 * Callback without values: a share went out, or a list became empty.
 */
fun interface ShareCallback {
    operator fun invoke()

    fun onSuccess() = invoke()

    fun accept() = invoke()

    fun onCallback() = invoke()
}
