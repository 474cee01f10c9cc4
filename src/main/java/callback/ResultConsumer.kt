package callback

/**
 * Callback with four values, e.g. the lists of a page and whether more pages follow.
 *
 * Each value may be null, so a callback taking nullable values also serves where non-null ones
 * are declared.
 */
fun interface ResultConsumer<in T, in U, in V, in W> {
    fun accept(t: T?, u: U?, v: V?, w: W?)

    fun invoke(t: T?, u: U?, v: V?, w: W?) = accept(t, u, v, w)
}
