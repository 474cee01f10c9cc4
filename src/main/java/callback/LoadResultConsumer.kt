package callback

/**
 * Callback with six values: the home page's three lists, whether more pages follow, the error
 * kind and the pop-up ad.
 *
 * Each value may be null, so a callback taking nullable values also serves where non-null ones
 * are declared.
 */
fun interface LoadResultConsumer<in T, in U, in V, in W, in X, in Y> {
    fun accept(t: T?, u: U?, v: V?, w: W?, x: X?, y: Y?)
}
