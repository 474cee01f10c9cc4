package start

import cn.daltefen.ipshanghai.ui.tap
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import cn.com.evderio.ningbo.databinding.DialogAgreementBinding
import cn.com.evderio.ningbo.databinding.FragmentUpgradeAppBinding
import cn.daltefen.ipshanghai.ui.dialog.AgreementDialog
import cn.daltefen.ipshanghai.ui.upgrade.UpgradeAppFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app as Android starts it, under Robolectric, with the
 * backend stand-in in this JVM. It creates App, starts the manifest's launcher activity, accepts
 * the agreement, closes an optional upgrade offer, lets the splash and its ad run to the main
 * screen, and saves a PNG of each screen it reaches under target/screens/, printing each
 * activity's name. A runner, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val app = RuntimeEnvironment.getApplication()
    private val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0

    /** The screens left behind, stopped as Android stops them; destroyed once they finish. */
    private val behind = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        println("backend: " + BackendServer.shared().baseUrl())
        println("application: " + app.javaClass.name)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var previous: ActivityController<out Activity>? = null
        while (intent != null) {
            val screen = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup()
            previous?.let { behind.add(it.pause().stop()) }
            println("activity: " + screen.get().javaClass.name)
            intent = runScreen(screen.get())
            previous = screen
        }
    }

    /**
     * Runs [activity] (answering its dialogs) until it starts the next screen, which it returns, or
     * until it has stood still for five seconds (the last screen).
     */
    private fun runScreen(activity: Activity): Intent? {
        var last = ""
        var changed = System.currentTimeMillis()
        while (System.currentTimeMillis() - changed < 5_000) {
            // the main looper's clock (the splash's timers) goes with the real one (the ad's countdown, network)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            behind.filter { it.get().isFinishing }.forEach { behind.remove(it.destroy()) }
            shadowOf(app).nextStartedActivity?.let {
                save(activity, "left")
                return it
            }
            val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.view != null && it.dialog?.isShowing == true }
            if (dialog != null) {
                save(activity, dialog.javaClass.simpleName, dialog.dialog!!.window!!.decorView)
                when (dialog) {
                    is AgreementDialog -> DialogAgreementBinding.bind(dialog.requireView()).agree.tap()
                    is UpgradeAppFragment -> FragmentUpgradeAppBinding.bind(dialog.requireView()).imgBtnClose.tap()
                }
                changed = System.currentTimeMillis()
            }
            // a screen whose views changed (the boot ad, the daily card, a page loaded) is saved again
            val shown = describe(activity.window.decorView)
            if (shown != last) {
                last = shown
                changed = System.currentTimeMillis()
                save(activity, "screen")
            }
            Thread.sleep(50)
        }
        save(activity, "shown")
        return null
    }

    private fun describe(view: View): String =
        view.javaClass.name + if (view is android.view.ViewGroup) (0 until view.childCount).joinToString(",", "[", "]") {
            describe(view.getChildAt(it))
        } else ""

    private fun save(activity: Activity, what: String, view: View = activity.window.decorView) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s-%s.png".format(++shots, activity.javaClass.simpleName, what))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + file.path)
    }
}
