/*
 * Builds the splash widget: a DailySignView showing today's daily-sign data, with the activity as
 * its callback, or null when there is no such data.
 */
package cn.daltefen.ipshanghai.ui.splash.widget

import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.ui.splash.SplashActivity

class SplashWidgetManager : SplashWidgetFactory {
    override fun createWidget(activity: SplashActivity, body: LoadConfigBody): SplashViewProvider? {
        if (body.dailySignInfo?.dailySignToday != null) {
            //每日签到封面
            val dailySignView = DailySignView(activity)
            // Setting the body starts the poster job, and Dispatchers.Main posts it, so on the
            // main thread the listener below is set before the job runs.
            dailySignView.dailySignBody = body.dailySignInfo!!.dailySignToday
            dailySignView.sharePosterListener = activity
            return dailySignView
        }
        return null
    }
}
