package tracker

import android.util.Log

/**
 * The app's event log. Screens report what the user opened or tapped as an event id (e.g. "12"
 * for the community tab) with optional parameters; each event is written to the log under the
 * tag "EventTracker". No analytics service receives them in this build.
 */
object EventTracker {

    private const val TAG = "EventTracker"

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventId: String, params: Map<String, Any?>? = null) {
        Log.i(TAG, if (params.isNullOrEmpty()) "event $eventId" else "event $eventId $params")
    }

    @JvmStatic
    @JvmOverloads
    fun track(eventId: String, params: Map<String, Any?>? = null) = trackEvent(eventId, params)

    @JvmStatic
    @JvmOverloads
    fun onEvent(eventId: String, params: Map<String, Any?>? = null) = trackEvent(eventId, params)

    @JvmStatic
    fun trackWithParams(eventId: String, params: Map<String, Any?>?) = trackEvent(eventId, params)

    /** A page (by its id) was shown. */
    @JvmStatic
    fun reportPage(pageId: String) {
        Log.i(TAG, "page $pageId")
    }

    @JvmStatic
    fun onPageShow(pageId: String) = reportPage(pageId)
}
