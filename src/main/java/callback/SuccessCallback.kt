package callback

/**
 * Callback with one value: a loaded body, a message or an error.
 *
 * Each value may be null, so a callback taking nullable values also serves where non-null ones
 * are declared.
 */
fun interface SuccessCallback<in T> {
    fun accept(t: T?)
}
