package cn.daltefen.ipshanghai.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import api2.UserApi
import backend.BackendServer
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.initRouter

/** The account tests' shared steps: the backend, the main looper, screens opened as the app opens them. */
object AccountScreens {

    val backend: BackendServer.Handle = BackendServer.shared()

    fun start() {
        // ActivityUtils and ARouter as App sets them up; screens other tests left resumed are forgotten
        initRouter(RuntimeEnvironment.getApplication())
        LoginHelper.instance.reset() // an action another test left waiting for a login runs nothing here
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** The screen the app started last (through RouterUtils), or null. */
    fun startedScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Runs [navigate] (a RouterUtils call or a tap) and creates the screen it starts. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(navigate: () -> Unit): T {
        navigate()
        var intent: Intent? = null
        awaitMain { startedScreen().also { intent = it } != null }
        val screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent)
        screens += screen
        return screen.setup().get()
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes the screens a test opened, so that the app's activity tracking starts empty. */
    fun finish() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    fun Activity.tap(id: Int) = view<View>(id).tap()

    /** The view [id] in the last dialog the screen shows that has one. */
    fun <T : View> Activity.inDialog(id: Int): T {
        val fragments = (this as FragmentActivity).supportFragmentManager
        var found: T? = null
        awaitMain { fragments.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.view?.findViewById<T>(id) != null }
            .also { found = it?.requireView()?.findViewById(id) } != null }
        return found!!
    }

    /** Taps [id] in the dialog the screen shows last. */
    fun Activity.tapInDialog(id: Int) = inDialog<View>(id).tap()

    /** The text of the last toast the app showed through its toast layouts (ARouter's own have none). */
    fun lastToast(): String? = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }.lastOrNull()

    /** Signs [mobile] in with an SMS code, through the app's controller and stores. */
    fun signInByCode(mobile: String): UserBody {
        val controller = AboutController()
        var user: UserBody? = null
        controller.sendVerCode(6, mobile, { controller.loginWithVerCode(6, mobile, backend.sentCode(mobile), { _, _ -> }) { user = it } }, { _, _ -> })
        awaitMain { user != null }
        return user!!
    }

    /** The signed-in user as the server now holds it. */
    fun serverUser(): UserBody? {
        var result: Result<UserBody?>? = null
        UserApi.getCurrentUser().subscribe({ result = Result.success(it.userInfo) }, { result = Result.success(null) })
        awaitMain { result != null }
        return result!!.getOrNull()
    }
}
