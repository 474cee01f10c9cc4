package callback

/**
 * Callback with three values, e.g. a page of cards (or an error message), whether more pages
 * follow, and the page number or error kind.
 *
 * Each value may be null, so a callback taking nullable values also serves where non-null ones
 * are declared.
 */
fun interface ErrorConsumer<in T, in U, in V> {
    fun accept(t: T?, u: U?, v: V?)

    fun onResult(t: T?, u: U?, v: V?) = accept(t, u, v)

    fun invoke(t: T?, u: U?, v: V?) = accept(t, u, v)
}
