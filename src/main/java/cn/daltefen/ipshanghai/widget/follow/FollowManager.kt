/*
 * Keeps one shared follow manager that sends follow and unfollow requests through a controller and
 * remembers the last confirmed outcome for each (userId, followType) pair. On success,
 * notifyChange records the outcome, posts a RefreshFollowEvent on the default EventBus and calls
 * each listener still held. On failure it only shows a toast and records nothing. Views call
 * queryState so that a remembered outcome wins over the flag they were built with. Listeners are
 * held through weak references, so this list alone does not keep a view reachable.
 */
package cn.daltefen.ipshanghai.widget.follow

import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.event.RefreshFollowEvent
import cn.daltefen.ipshanghai.ui.work.controller.FollowController
import cn.daltefen.ipshanghai.utils.ToastHelper
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class FollowManager {
    companion object {
        const val STATE_UNKNOWN = -1
        const val STATE_FOLLOWED = 1
        const val STATE_NOT_FOLLOWED = 2

        /**
         * SYNCHRONIZED lazy means the first getInstance call from any thread builds exactly one
         * manager.
         */
        private val instance: Lazy<FollowManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FollowManager() }

        fun getInstance() = instance.value
    }

    private fun getController(): FollowController = followController
    private val followController by lazy { FollowController() }
    private val listeners = ArrayList<WeakReference<FollowListener>>()

    /**
     * Each Triple is (userId, followType, hasFollow), and recordState keeps at most one entry per
     * pair.
     */
    private val followStates = ArrayList<Triple<Long, Int, Boolean>>()

    /**
     * Removes the first entry for the pair, then appends the new one. For example, recording (5,
     * 0, true) and then (5, 0, false) leaves only (5, 0, false), at the end of the list.
     */
    private fun recordState(userId: Long, followType: Int, hasFollow: Boolean) {
        val iterator = followStates.iterator()
        while (iterator.hasNext()) {
            val state = iterator.next()
            if (state.first == userId && state.second == followType) {
                iterator.remove()
                break
            }
        }
        followStates.add(Triple(userId, followType, hasFollow))
    }

    private fun notifyChange(userId: Long, followType: Int, hasFollow: Boolean) {
        // The state is recorded before anyone is notified, so an event subscriber or listener that
        // calls queryState already sees the new value.
        recordState(userId, followType, hasFollow)
        EventBus.getDefault().post(RefreshFollowEvent())
        listeners.forEach {
            it.get()?.onFollowChanged(userId, followType, hasFollow)
        }
    }

    /**
     * After clearing, queryState falls back to initHasFollow for every pair.
     */
    fun clearStates() {
        followStates.clear()
    }

    /**
     * Returns the recorded state for the user, or the state derived from [initHasFollow] when none is recorded.
     */
    fun queryState(userId: Long, followType: Int, initHasFollow: Boolean): Int {
        // For example, with (5, 0, false) recorded, queryState(5, 0, true) returns
        // STATE_NOT_FOLLOWED, because the recorded entry overrides the caller's flag.
        followStates.firstOrNull { it.first == userId && it.second == followType }?.let {
            return if (it.third) STATE_FOLLOWED else STATE_NOT_FOLLOWED
        }
        return if (initHasFollow) STATE_FOLLOWED else STATE_NOT_FOLLOWED
    }

    fun addListener(listener: FollowListener) {
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: FollowListener) {
        // Also prunes references whose target has been collected. It removes every entry for this
        // listener, so a listener added twice is removed fully.
        listeners.removeIf { it.get() == null || it.get() == listener }
    }

    fun follow(userId: Long, followType: Int) {
        // The first lambda runs on success; the failure lambda uses only its first argument and
        // falls back to a string resource when there is no exception or message.
        getController().follow(userId, followType, {
            notifyChange(userId, followType, true)
            ToastHelper.showLongResToast(R.string.r0)
        }, { e, _ ->
            val mes = e?.message ?: ActivityUtils.getApplication().getString(
                R.string.q0
            )
            ToastHelper.showShortToast(mes)
        })
    }

    fun unfollow(userId: Long, followType: Int) {
        // Same flow as follow, but this controller's failure callback takes a single argument.
        getController().unfollow(userId, followType, {
            notifyChange(userId, followType, false)
            ToastHelper.showLongResToast(R.string.I3)
        }, { e ->
            val mes = e?.message ?: ActivityUtils.getApplication().getString(
                R.string.H3
            )
            ToastHelper.showShortToast(mes)
        })
    }
}
