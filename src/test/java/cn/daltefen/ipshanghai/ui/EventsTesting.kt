package cn.daltefen.ipshanghai.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import api2.UserApi
import app.request.JsonRequests
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.PasswordEncryptor
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject
import router.RouterUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

// Shared by the tests of the events screens (activities, columns, votes, daily cards, web pages).

/** Runs the main looper (where answers arrive) until [done] holds, asking [done] once a round. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    var ok = done()
    while (!ok && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        ok = done()
    }
    assertTrue("no result in time", ok)
}

/**
 * Taps the view as a finger can: only once it shows, has a size and is enabled. A view not wholly on
 * the screen is first scrolled there, as a finger would; then a finger at its centre (or at the
 * fractions [x], [y] of its width and height) must reach it, not another view over it.
 */
fun View.tap(x: Float = 0.5f, y: Float = 0.5f): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("$this is not shown", isShown)
    assertTrue("$this has no size (${width}x$height)", width > 0 && height > 0)
    assertTrue("$this is not enabled", isEnabled)
    val shown = Rect()
    if (!getGlobalVisibleRect(shown) || shown.width() < width || shown.height() < height) {
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("$this is off screen", getGlobalVisibleRect(shown))
    val at = IntArray(2).also { getLocationInWindow(it) }
    val reached = reachedAt(rootView, at[0] + x * width, at[1] + y * height)
    assertTrue("$this is covered (a finger there reaches $reached)", generateSequence(reached) { it.parent as? View }.any { it === this })
    return performClick()
}

/**
 * The view a finger at ([x], [y]) in [view]'s coordinates reaches, as touch dispatch finds it: the
 * topmost visible view there that takes touches (clickable, long-clickable or listening) or hides
 * what lies below (its background is not transparent); null if none.
 */
private fun reachedAt(view: View, x: Float, y: Float): View? {
    if (view.visibility != View.VISIBLE || x < 0 || y < 0 || x >= view.width || y >= view.height) return null
    if (view is ViewGroup) for (child in (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed()) {
        val p = floatArrayOf(x + view.scrollX - child.left, y + view.scrollY - child.top)
        if (!child.matrix.isIdentity) Matrix().also { child.matrix.invert(it) }.mapPoints(p)
        reachedAt(child, p[0], p[1])?.let { return it }
    }
    val takes = view.isClickable || view.isLongClickable || shadowOf(view).onTouchListener != null
    return view.takeIf { takes || view.background.let { it != null && it.opacity != PixelFormat.TRANSPARENT } }
}

/** Signs in with a seeded account's password, kept as the app's login screens keep it. */
fun signIn(mobile: String = "13800000001", password: String = "Passw0rd!") {
    val login = JsonRequests.JsonParamsBuilder().put("mobile", mobile)
        .put("pwd", PasswordEncryptor.encrypt(password)).build()
    val observer = UserApi.bindPhone(login).test()
    awaitMain { observer.valueCount() + observer.errorCount() > 0 }
    UserBodyDataStore.loginUpdate(observer.values()[0].userInfo)
}

/** The next screen the app started, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

private val screens = ArrayList<ActivityController<*>>()

/** Starts the screen [intent] names, up to resumed; [closeScreens] ends it. */
fun <T : Activity> launch(type: Class<T>, intent: Intent?): T =
    Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

/**
 * Screens that other tests left resumed stay ActivityUtils' top activity, from which RouterUtils
 * would start the next screen (under that test's instrumentation): they are forgotten first.
 */
private fun forgetOtherTestsScreens() {
    ActivityUtils.activities.clear()
    ActivityUtils::class.java.getDeclaredField("topActivityRef").apply { isAccessible = true }.set(ActivityUtils, null)
}

/** Destroys the screens launched, so that the next test starts from no activity (ActivityUtils' top one). */
fun closeScreens() {
    screens.forEach { it.pause().stop().destroy() }
    screens.clear()
}

/** The JSON body of the last request the server had on [path] (after client/ip/app/). */
fun lastBody(backend: backend.BackendServer.Handle, path: String): JSONObject? =
    backend.lastRequest("/client/ip/app/$path")?.let { JSONObject(JSONObject(it).getString("body")) }

/** ARouter with this module's routes, as App.onCreate sets it up. */
fun initRouter() {
    forgetOtherTestsScreens()
    RouterUtils.registerRoutes()
    val app = RuntimeEnvironment.getApplication()
    // ARouter compares the app's versionName with the last one it saw; the manifest gives none yet.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
    ARouter.init(app)
}
