/*
 * Exercises LoginHelper.instance.checkLogin, which runs an action at once when a token is stored.
 * Otherwise it starts CaptchaLoginActivity and holds the action until finishLogin. The tests also
 * expect LoginHelper2.checkLogin to drop a held action. Before each test the router is
 * initialised, the helper is reset and the token is cleared, because LoginHelper.instance is
 * shared across tests.
 */
package router

import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login gate: an action runs when logged in; otherwise the login opens and the action waits for it. */
@RunWith(RobolectricTestRunner::class)
class LoginGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private var runs = 0

    @Before
    fun setUp() {
        initRouter(app)
        LoginHelper.instance.reset()
        AppSettingsDataStore.updateToken("")
    }

    /**
     * nextStartedActivity consumes the recorded intent, so each call sees only what was started
     * since the previous call.
     */
    private fun openedLogin() = shadowOf(app).nextStartedActivity?.component?.className == CaptchaLoginActivity::class.java.name

    @Test
    fun loggedOutTheActionWaitsForTheLogin() {
        LoginHelper.instance.checkLogin { runs++ }
        assertTrue(openedLogin())
        assertEquals(0, runs)

        // A login screen signs the user in, then reports the login finished.
        AppSettingsDataStore.updateToken("token-10001")
        LoginHelper.instance.finishLogin()
        // A second finishLogin leaves runs at 1: the held action runs once and is then cleared.
        LoginHelper.instance.finishLogin()
        assertEquals(1, runs)
    }

    @Test
    fun loggedInTheActionRunsAtOnce() {
        AppSettingsDataStore.updateToken("token-10001")
        LoginHelper.instance.checkLogin { runs++ }
        assertEquals(1, runs)
        assertFalse(openedLogin())
        assertTrue(LoginHelper2.checkLogin(false))
    }

    @Test
    fun theOtherGateDropsAWaitingAction() {
        LoginHelper.instance.checkLogin { runs++ }
        // Called only to consume the first login intent, so the next check sees only what
        // LoginHelper2 starts.
        openedLogin()
        assertFalse(LoginHelper2.checkLogin(true))
        assertTrue(openedLogin())
        LoginHelper.instance.finishLogin()
        assertEquals(0, runs)
        // The dropped action is gone from the helper, not merely skipped.
        assertNull(LoginHelper.instance.getLoginCallback())
    }
}
