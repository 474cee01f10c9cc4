/*
 * Implements every player state callback by only logging a fixed message for that event, so
 * subclasses override just the events they care about. Each override is marked CallSuper, so an
 * override should call super to keep its log line. The view argument may be null and is never read
 * here.
 */
package app.player.listener

import androidx.annotation.CallSuper
import app.player.PlayerEventListener
import cn.bratetia.android.logger.AppLogger
import com.bratetia.player.IPlayerView

/**
 * 简单播放监听实现，不需要关注全部的事件，可以制定性的处理事件
 */
open class SimplePlayListener<T : IPlayerView> : PlayerEventListener<T> {

    @CallSuper
    override fun onPlayError(view: T?) {
        // The tag comes from the runtime class, so a subclass's logs carry the subclass's simple
        // name rather than SimplePlayListener.
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayError")
    }

    @CallSuper
    override fun onPlayNormal(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayNormal")
    }

    @CallSuper
    override fun onPlayPause(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayPause")
    }

    @CallSuper
    override fun onPlayBuffering(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayBuffering")
    }

    @CallSuper
    override fun onPlayReset(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayReset")
    }

    @CallSuper
    override fun onPlayStart(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayStart")
    }

    @CallSuper
    override fun onPlayPrepare(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayPrepare")
    }

    @CallSuper
    override fun onPlayCompleted(view: T?) {
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，onPlayCompleted")
    }

    @CallSuper
    override fun onBeforeStart(view: T?) {
        // The message says beforeStart, not onBeforeStart, so a log search by method name misses
        // this event.
        AppLogger.printer.tag(this.javaClass.simpleName).log("SimplePlayListener，beforeStart")
    }
}
