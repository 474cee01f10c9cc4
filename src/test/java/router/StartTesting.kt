package router

import android.app.Application
import cn.bratetia.android.utils.ActivityUtils
import com.alibaba.android.arouter.launcher.ARouter

// Shared by the tests of the start chain and the router.

/**
 * ARouter and ActivityUtils for [app], as App.onCreate sets them up. Screens other tests left
 * resumed would stay ActivityUtils' top activity, from which RouterUtils starts the next screen
 * (under that test's instrumentation): they are forgotten first.
 */
fun initRouter(app: Application) {
    ActivityUtils.activities.clear()
    ActivityUtils::class.java.getDeclaredField("topActivityRef").apply { isAccessible = true }.set(ActivityUtils, null)
    ActivityUtils.init(app)
    RouterUtils.registerRoutes()
    ARouter.init(app)
}
