/*
 * Puts a small draggable label with the activity's simple class name over the top right of each
 * activity's content frame every time that activity starts. A fixed view id marks the label so the
 * same activity never gets a second one. The label is a semi-transparent red rounded box with
 * white text, and touch events move it.
 */
package app.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

object ActivityNameOverlay : Application.ActivityLifecycleCallbacks {

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityStarted(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content)
        // The label needs FrameLayout.LayoutParams for its gravity and margins, so an activity
        // whose content root is another layout gets no label.
        if (content !is FrameLayout){
            return
        }

        // onActivityStarted runs again each time a stopped activity comes back, and this lookup
        // keeps it to one label per activity.
        val ext = content.findViewById<View>(OVERLAY_ID)
        if (ext != null){
            return
        }

        // The eight radii are x and y pairs for the four corners, so every corner is rounded by 5
        // px.
        val bg = ShapeDrawable(RoundRectShape(floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null))
        bg.setPadding(5, 5, 5, 5)
        // The string is ARGB, so the leading B3 is the alpha, which leaves the red partly
        // see-through over the content.
        bg.paint.color = Color.parseColor("#B3CC0000")

        val textView = TextView(activity)
        textView.background = bg
        textView.textSize = 14f
        textView.setTextColor(Color.WHITE)
        textView.text = activity.javaClass.simpleName
        textView.id = OVERLAY_ID

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.END
        params.topMargin = 200
        params.rightMargin = 20
        textView.layoutParams = params

        // DOWN must return true or the view gets no MOVE events. MOVE sets the parent-relative x
        // and y to raw screen coordinates, so the label's corner lands offset by the content
        // frame's own screen position. For example, with the frame starting at screen y 80, a
        // finger at rawY 500 puts the label's top at screen y 580.
        textView.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    v.x = event.rawX
                    v.y = event.rawY
                    true
                }
                else -> {
                    false
                }
            }
        }

        content.addView(textView)

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    private const val OVERLAY_ID = 99999

    fun install(app: Application){
    }

}
