/*
 * Checks RouterUtils' open methods against the intents Robolectric records. Each test calls a
 * route, then reads the next started activity's component and its extras by the keys the target
 * screens read. initRouter is called with the application before each test.
 */
package router

import android.os.Looper
import android.widget.TextView
import cn.daltefen.ipshanghai.ui.act.column.ColumnActivity
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.mine.ChangePasswordActivity
import cn.daltefen.ipshanghai.ui.mine.ForgetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rule the screens rest on: each route opens its screen with the extras that screen reads. */
@RunWith(RobolectricTestRunner::class)
class RouterUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        initRouter(app)
    }

    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun screensGetTheExtrasTheyRead() {
        RouterUtils.openColumn(801, 601)
        started().let {
            assertEquals(ColumnActivity::class.java.name, it.component?.className)
            // The ids are passed as integer literals, yet getLongExtra returns its 0 default for
            // an Int extra. Reading 801 and 601 therefore shows the route writes them as Long.
            assertEquals(801L, it.getLongExtra("nodeId", 0))
            assertEquals(601L, it.getLongExtra("activityId", 0))
        }
        RouterUtils.openForgetPassword("13800000001")
        started().let {
            assertEquals(ForgetPasswordActivity::class.java.name, it.component?.className)
            assertEquals("13800000001", it.getStringExtra("USER_ACCOUNT"))
        }
        RouterUtils.openChangePassword(2)
        // Read as an Int, so this route stores the value as an Int extra.
        assertEquals(2, started().getIntExtra("USER_NEW_PASSWORD", 0))
        // 203 is read back as a Long, and the card type as the same Int constant passed in.
        RouterUtils.openCategoryCollection(203, CategoryCollectionActivity.STAGGERED_CARD_TYPE)
        started().let {
            assertEquals(CategoryCollectionActivity::class.java.name, it.component?.className)
            assertEquals(203L, it.getLongExtra("CHANNEL_ID", 0))
            assertEquals(CategoryCollectionActivity.STAGGERED_CARD_TYPE, it.getIntExtra("CHANNEL_CARD", 0))
        }
    }

    @Test
    fun anUnknownForwardTypeOpensNothingAndSaysSo() {
        // 999 is not a forward type the router knows, so nothing is started.
        RouterUtils.route(999, mapOf("contId" to 1L))
        // Idling shows the toast the route posted.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity is null when no activity was started.
        assertEquals(null, started())
        val toast = ShadowToast.getLatestToast().view?.findViewById<TextView>(android.R.id.message)
        // The message is compared in full, so any change to the string resource fails the test.
        assertEquals("当前版本暂不支持打开此内容，请升级到最新版本", toast?.text.toString())
    }
}
