package cn.daltefen.ipshanghai.ui.work

import android.view.View
import cn.daltefen.ipshanghai.data.ActivityBody
import router.RouterUtils

/**
 * The activities (events) a work takes part in, as its detail page lists them.
 */
object WorksActivityHelper {

    /** A tap on an activity's row opens that activity. */
    class ActivityClickListener(private val activity: ActivityBody) : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterUtils.openActDetail(activity.activityId)
        }
    }
}
