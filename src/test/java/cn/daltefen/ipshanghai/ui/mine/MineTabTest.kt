/*
 * Robolectric tests host the Mine tab fragment in a bare AppCompatActivity and check its user
 * display, its entries, the cache entry and the share sheet, then the favourites and downloads
 * screens. setUp starts AccountScreens and clears the login, so each test begins signed out and
 * signs in by code only when it needs a user. mineTab() builds the host and keeps its controller
 * in host, and tearDown closes that lifecycle before finishing AccountScreens. Favourites and
 * downloads are created through the API classes with test() observers, and each call is awaited
 * before the list screen is opened.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api2.DownloadApi
import api2.FavoriteApi
import app.request.JsonRequests
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMyCollectionBinding
import cn.com.evderio.ningbo.databinding.ActivityMyDownloadsBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore.loginUpdate
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.rowWith
import cn.daltefen.ipshanghai.ui.browse.texts
import cn.daltefen.ipshanghai.ui.home.MineFragment
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.backend
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.signInByCode
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.startedScreen
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.tapInDialog
import cn.daltefen.ipshanghai.utils.FileHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import router.RouterUtils
import java.io.File

/** The Mine tab, its entries, favourites and downloads. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Before
    fun setUp() {
        AccountScreens.start()
        // Clearing the stored user means a signed-out test never inherits a login from an earlier
        // test.
        loginUpdate(null)
    }

    /**
     * Set only by mineTab(); tests that never build the tab leave it null, which the ?. chain in
     * tearDown skips.
     */
    private var host: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        AccountScreens.finish()
    }

    /** The Mine tab in a host screen, as the main screen shows it. */
    private fun mineTab(): MineFragment {
        // setup() takes the activity to the resumed state; also stores the controller so tearDown
        // can close it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { this.host = it }.setup().get()
        val tab = MineFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView() works as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun MineFragment.tap(id: Int) = requireView().findViewById<android.view.View>(id).tap()

    private fun MineFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theMineTabShowsTheUserAndOpensItsEntries() {
        // Signed in before the tab is built, so the tab reads this user when it is created.
        signInByCode("13800000001")
        val tab = mineTab()
        assertEquals("城市漫游者", tab.text(R.id.P7)) // the user name
        tab.tap(R.id.Q4) // "my favourites"
        // The tap only starts an intent; the started intent's component is compared, without
        // running the favourites screen.
        assertEquals(MineCollectionActivity::class.java.name, startedScreen()!!.component!!.className)
        tab.tap(R.id.Y4) // notification settings: the system's page of this app
        val settings = startedScreen()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:cn.com.evderio.ningbo", settings.dataString)
        tab.tap(R.id.G4) // rate the app: the market's page of this app
        assertEquals("market://details?id=cn.com.evderio.ningbo", startedScreen()!!.dataString)
    }

    @Test
    fun signedOutTheTabOffersTheLoginAndGatesItsEntries() {
        val tab = mineTab()
        // With no user, Q7 must be visible.
        assertEquals(android.view.View.VISIBLE, tab.requireView().findViewById<android.view.View>(R.id.Q7).visibility)
        tab.tap(R.id.Q4) // "my favourites" asks for a login first
        assertEquals(CaptchaLoginActivity::class.java.name, startedScreen()!!.component!!.className)
    }

    @Test
    fun theCacheEntryClearsTheCacheAndReportsItsSize() {
        val tab = mineTab()
        // 3 × 1024 × 1024 = 3,145,728 bytes puts the cache into the megabyte range; the size
        // string is computed before the tap because clearing empties the cache.
        val cached = File(tab.requireContext().cacheDir, "mine-test.bin").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        val size = FileHelper.formatFileSize(FileHelper.getCacheSize().toDouble())
        tab.tap(R.id.x4) // "clear cache"
        awaitMain { lastToast() == "已清除${size}缓存" }
        // Confirms that the 3 MiB file made formatFileSize report megabytes, so the toast checked
        // above carried a real size.
        assertTrue(size.endsWith("MB"))
        assertFalse(cached.exists())
    }

    @Test
    fun theAppIsSharedFromTheTabWithTheUsersShareCard() {
        signInByCode("13900000060")
        val tab = mineTab()
        // The share body is fetched after sign-in; waiting for it before refreshHomeHelper gives
        // the share sheet something to show.
        awaitMain { cn.daltefen.ipshanghai.store.ShareBodyDataStore.instance.getShareBody() != null }
        // Called once the share body exists; the test then waits for a child fragment tagged
        // "share".
        tab.refreshHomeHelper()
        awaitMain { tab.childFragmentManager.findFragmentByTag("share") != null }
    }

    @Test
    fun favouritesAreListedAndOneIsRemoved() {
        signInByCode("13900000058")
        // Two materials are favoured through the API, and each call is awaited before the next, so
        // both have finished before the list opens.
        for (id in longArrayOf(5001, 5004)) {
            val favoured = FavoriteApi.addFavorite(JsonRequests.JsonParamsBuilder().put("materialId", id).put("cardType", 1).build()).test()
            // Counting errors too ends the wait even if the request fails; a failure then shows up
            // as a missing row below.
            awaitMain { favoured.valueCount() + favoured.errorCount() > 0 }
        }
        val screen = open<MineCollectionActivity> { RouterUtils.openMineCollection() }
        val list: RecyclerView = screen.binding<ActivityMyCollectionBinding>().recyclerView
        awaitMain { list.texts().containsAll(listOf("外滩的黄昏", "江南水乡")) }
        list.rowWith("江南水乡").findViewById<android.view.View>(R.id.m_img_delete).tap()
        // Confirms the dialog that the delete icon opened.
        screen.tapInDialog(R.id.mPositiveBtn)
        awaitMain { lastToast() == "取消收藏" }
        awaitMain { !list.texts().contains("江南水乡") }
        // The raw string keeps its backslashes, so this matches cancel:true as it appears escaped
        // inside the recorded request text.
        assertTrue(backend.lastRequest("/client/ip/app/favorite/materialFavoriteV2").contains("""\"cancel\":true"""))
        // the card that was below the removed one goes too
        list.rowWith("外滩的黄昏").findViewById<android.view.View>(R.id.m_img_delete).tap()
        screen.tapInDialog(R.id.mPositiveBtn)
        // The list must drop this row too, whatever its position after the first removal.
        awaitMain { !list.texts().contains("外滩的黄昏") }
    }

    @Test
    fun downloadedWorksAreListed() {
        signInByCode("13900000059")
        // Fetching the download URL for 5001 is the step that puts that work on the downloads list
        // checked below.
        val download = DownloadApi.fetchDownloadUrl(JsonRequests.JsonParamsBuilder().put("materialId", 5001L).build()).test()
        awaitMain { download.valueCount() + download.errorCount() > 0 }
        val screen = open<MineDownloadsActivity> { RouterUtils.openMineDownloads() }
        val list: RecyclerView = screen.binding<ActivityMyDownloadsBinding>().recyclerView
        awaitMain { list.texts().contains("外滩的黄昏") }
    }

    @Test
    fun theAppShareIsTitledWithTheUsersName() {
        val user = signInByCode("13900000061")
        val tab = mineTab()
        // Waits until the share body's authorName equals this user's nickname, so the sheet is
        // built for this user and not a previous one.
        awaitMain { cn.daltefen.ipshanghai.store.ShareBodyDataStore.instance.getShareBody()?.authorName == user.nickName }
        tab.refreshHomeHelper()
        var sheet: cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment? = null
        // Also stores the found fragment in sheet; as? gives null for a fragment of another type,
        // which keeps the wait going.
        awaitMain { tab.childFragmentManager.findFragmentByTag("share").also { sheet = it as? cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment } != null }
        // The title is the nickname, then " | ", then the fixed suffix.
        assertEquals("${user.nickName} | 主页", sheet!!.getShareTarget()!!.title)
    }
}
