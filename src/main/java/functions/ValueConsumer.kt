package functions

import io.reactivex.functions.Consumer

/**
 * Takes each value of a stream (an Rx [Consumer], so it can be handed to doOnNext and subscribe).
 * A consumer of a wider type also takes the narrower one, e.g. one of List for MutableList.
 */
fun interface ValueConsumer<in T> : Consumer<@UnsafeVariance T>
