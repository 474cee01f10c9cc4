package app.player

/**
 * Told of each state a player view enters, with the view.
 */
interface PlayerEventListener<T> {
    fun onPlayNormal(view: T?)

    fun onBeforeStart(view: T?)

    fun onPlayPrepare(view: T?)

    fun onPlayStart(view: T?)

    fun onPlayBuffering(view: T?)

    fun onPlayPause(view: T?)

    fun onPlayError(view: T?)

    fun onPlayReset(view: T?)

    fun onPlayCompleted(view: T?)
}
