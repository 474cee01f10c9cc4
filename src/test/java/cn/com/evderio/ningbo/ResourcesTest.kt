/*
 * Resolves the app's resources under Robolectric and checks that they fit how the code uses them.
 * AppTheme must let Material widgets build and must resolve colorPrimary to color M. Each listed
 * dialog style must give its window the expected floating flag, background colour and animation
 * style. Each format string must accept the argument types its callers pass and show them. The
 * tests read resources through one application context, and only the dialog test starts an
 * activity.
 */
package cn.com.evderio.ningbo

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app theme, the styles the code names, and the strings the code formats. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun appThemeIsMaterialComponentsInTheBrandColour() {
        // Wrapping the application in AppTheme lets the theme be checked without starting an
        // activity.
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        // material widgets throw unless the theme descends from Theme.MaterialComponents
        MaterialButton(themed)
        val value = TypedValue()
        // With resolveRefs true, references are followed, so value.data is the final colour int
        // and can be compared with getColor.
        assertTrue(themed.theme.resolveAttribute(R.attr.colorPrimary, value, true))
        assertEquals(context.getColor(R.color.M), value.data)
    }

    @Test
    fun dialogStylesApply() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val transparent = Color.TRANSPARENT
        val white = context.getColor(R.color.publish_dialog_bar_color)
        // style to (floating window, window background, window animation style or null)
        val styles = mapOf(
            R.style.c to Triple(true, transparent, null),
            R.style.o to Triple(true, transparent, null),
            R.style.b to Triple(true, transparent, null),
            R.style.e to Triple(true, transparent, R.style.a),
            R.style.LoadingDialogStyle to Triple(true, transparent, null),
            R.style.FullScreenDialog to Triple(false, transparent, null),
            R.style.PublishDialogStyle to Triple(false, white, R.style.a),
            R.style.k to Triple(true, transparent, null),
            R.style.f to Triple(false, transparent, null),
            R.style.h to Triple(true, transparent, null),
            R.style.g to Triple(true, transparent, R.style.a),
            R.style.i to Triple(true, transparent, R.style.a),
            R.style.j to Triple(true, transparent, R.style.u),
        )
        for ((style, expected) in styles) {
            // Each style is checked on its own freshly shown dialog, which is dismissed at the end
            // of the pass so dialogs don't pile up.
            val dialog = AppCompatDialog(activity, style)
            dialog.setContentView(View(activity))
            dialog.show()
            val window = dialog.window!!
            val name = context.resources.getResourceEntryName(style)
            assertEquals(name, expected.first, window.isFloating)
            // The cast fails the test if the style's window background is not a plain
            // ColorDrawable.
            assertEquals(name, expected.second, (window.decorView.background as ColorDrawable).color)
            // A null third value means the animation style is not checked.
            expected.third?.let { assertEquals(name, it, window.attributes.windowAnimations) }
            dialog.dismiss()
        }
        // the window animation styles the code sets on dialog windows
        for (style in intArrayOf(R.style.a, R.style.u)) {
            // Both the enter and the exit animation of each style are loaded. A missing attribute
            // gives id 0, so loadAnimation throws and the test fails.
            val anims = context.obtainStyledAttributes(
                style,
                intArrayOf(android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation)
            )
            for (index in 0..1) AnimationUtils.loadAnimation(context, anims.getResourceId(index, 0))
            anims.recycle()
        }
    }

    @Test
    fun formatStringsTakeTheArgumentsTheirCallersPass() {
        // Formats the string and asserts that the first shown arguments appear in the text. A
        // format that expects another type, such as %d given a String, throws here.
        fun check(id: Int, vararg args: Any?, shown: Int = args.size) {
            val text = context.getString(id, *args)
            args.take(shown).forEach { assertTrue(text, text.contains(it.toString())) }
        }
        check(R.string.count_down_seconds, 5L)
        check(R.string.dimension_ratio_format, "690", "388")
        check(R.string.works_size_format, 1920, 1080)
        check(R.string.works_author_format, "作者甲")
        check(R.string.works_copyright_format, "¥10")
        check(R.string.works_creation_time_format, "2024-05-01")
        check(R.string.publish_input_count, 3, 28)
        // A null count must still format, so the text has to contain "null".
        check(R.string.publish_input_count, 3, null)
        check(R.string.publish_tag_left, 7)
        check(R.string.C1, 7)
        check(R.string.D1, 5, 20)
        check(R.string.mine_works_tab_count, "1.2万")
        check(R.string.mine_fav_tab_count, "12")
        for (id in intArrayOf(R.string.A0, R.string.B0, R.string.y0, R.string.z0, R.string.E0)) check(id, 8)
        for (id in intArrayOf(R.string.R0, R.string.Y0)) check(id, 9)
        for (id in intArrayOf(R.string.q, R.string.E3, R.string.G0, R.string.N1, R.string.m, R.string.A)) {
            check(id, "甲乙")
        }
        check(R.string.U0, "3")
        check(R.string.a2, "每日一签 | 2024年5月1日", "摘要 https://share.example/q")
        check(R.string.f2, "标题", "作者", "https://share.example/w/1")
        // d2 and e2 are given the title and share URL, and by some callers the APK URL after them
        for (id in intArrayOf(R.string.d2, R.string.e2)) {
            check(id, "标题", "https://share.example/w/1")
            // String.format ignores an extra trailing argument, so only the first two arguments
            // must appear in the text.
            check(id, "标题", "https://share.example/w/1", "https://share.example/app.apk", shown = 2)
        }
    }
}
