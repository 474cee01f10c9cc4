package callback

/**
 * Callback with five values, e.g. three lists of a page, whether more pages follow and the page.
 *
 * Each value may be null, so a callback taking nullable values also serves where non-null ones
 * are declared.
 */
fun interface ResultConsumer5<in T, in U, in V, in W, in X> {
    fun accept(t: T?, u: U?, v: V?, w: W?, x: X?)
}
