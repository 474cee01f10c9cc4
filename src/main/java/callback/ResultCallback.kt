package callback

/**
 * Callback with two values, e.g. an error message and whether the failure came from the network.
 *
 * Each value may be null, so a callback taking nullable values also serves where non-null ones
 * are declared.
 */
fun interface ResultCallback<in T, in U> {
    fun onResult(t: T?, u: U?)

    fun accept(t: T?, u: U?) = onResult(t, u)
}
