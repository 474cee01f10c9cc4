/*
 * Drives the image work detail page through likes, downloads, points purchases, licence terms and
 * sharing. openWork routes and launches the page; showWork binds it to the activity and b fields
 * and waits until the bottom bar shows the requested contId. Tests that recreate the screen call
 * showWork again on the new activity. downloadOriginal registers a lifecycle callback that records
 * each DownLoadDialogFragment whose view is created, grants the storage permissions and picks the
 * original choice. awaitSaved then waits for the newest recorded dialog to be removed and returns
 * its task's URL, and confirm taps a dialog's positive button after a one-second idle.
 */
package cn.daltefen.ipshanghai.ui.work

import cn.daltefen.ipshanghai.ui.tap
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityImageWorksDetailBinding
import cn.com.evderio.ningbo.databinding.DialogBuyWorksBinding
import cn.com.evderio.ningbo.databinding.DialogBuyWorksResultBinding
import cn.com.evderio.ningbo.databinding.DialogDownloadWorksBinding
import cn.com.evderio.ningbo.databinding.DialogFragmentShareMoreCardBinding
import cn.com.evderio.ningbo.databinding.DialogFragmentSharePreviewCardBinding
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.share.SharePreviewCardDialogFragment
import cn.daltefen.ipshanghai.share.adapter.ItemShareViewHolder
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.publish.TestGallery
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.WorksTestSupport.backend
import cn.daltefen.ipshanghai.ui.work.WorksTestSupport.sent
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.sharesdk.framework.ShareSDK
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import router.RouterUtils
import java.net.URL
import java.time.Duration

/**
 * What a user does on a work's detail page, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WorkActionsTest {

    /**
     * Both fields are replaced by showWork each time a screen is bound, including after a
     * recreate.
     */
    private lateinit var activity: ImageWorksDetailActivity
    private lateinit var b: ActivityImageWorksDetailBinding

    @Before
    fun setUp() {
        WorksTestSupport.init()
        initRouter()
        // the system creates the providers the manifest declares; Robolectric leaves that to the test
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // the host's storage reports no free space unless given some; OkDownload checks it before writing
        ShadowStatFs.registerStats(FileHelper.downloadDirectory, 100_000, 100_000, 100_000)
    }

    @After
    fun close() {
        closeScreens()
        // the app's database outlives a test: forget the storage permission these downloads asked for
        Thread { AppDatabaseHolder.database.clearAllTables() }.apply { start() }.join()
    }

    /** Opens image work [contId] as a card does, once its detail has loaded. */
    private fun openWork(contId: Long) {
        // The route map carries contId as a Long, while the wait in showWork compares it with the
        // Long given here.
        RouterUtils.route(RouterUtils.FORWARD_IMAGE, mapOf("contId" to contId))
        showWork(launch(ImageWorksDetailActivity::class.java, nextStarted()), contId)
    }

    private fun showWork(screen: ImageWorksDetailActivity, contId: Long) {
        activity = screen
        b = ActivityImageWorksDetailBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Waiting on the bottom bar's contId, not on any view, ties readiness to the requested
        // work, for example to 5002 after a recreate.
        awaitMain { b.bottom.bottomInfo.contId == contId }
    }

    /**
     * Returns null when no fragment has that tag; the nullable cast keeps that null.
     */
    private fun dialog(tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Taps the positive button of the dialog shown under [tag]. */
    private fun confirm(tag: String) {
        // The dialog's view must exist before its button can be looked up in it.
        awaitMain { dialog(tag)?.view != null }
        // past the app's guard against fast repeated taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The button is looked up by mPositiveBtn inside the dialog's own view, so this works for
        // any tagged dialog that has a button with that id.
        dialog(tag)!!.requireView().findViewById<View>(R.id.mPositiveBtn).tap()
    }

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test. awaitSaved reads only its last entry.
     */
    private val loaders = ArrayList<DownLoadDialogFragment>()

    /** Taps download and then the original-work choice. */
    private fun downloadOriginal() {
        // The callback is registered on the current activity's fragment manager, so after a
        // recreate the next call registers on the new manager. The false argument leaves out
        // fragments held by child fragment managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is DownLoadDialogFragment) loaders.add(f)
            }
        }, false)
        // The permissions are granted before the download tap, so the flow is not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        b.bottom.bottomDownLoadLayout.tap()
        awaitMain { dialog("DownloadWorksDialog")?.view != null }
        DialogDownloadWorksBinding.bind(dialog("DownloadWorksDialog")!!.requireView()).originalLayout.tap()
    }

    /** Waits until the download dialog the app opened has fetched its file and closed; gives the file's address. */
    private fun awaitSaved(): String {
        // Both parts are needed. The list is empty until a download dialog's view has been
        // created, and isAdded is false again once that dialog has been removed.
        awaitMain { loaders.isNotEmpty() && !loaders.last().isAdded }
        // The task is read after the dialog has closed; the !! fails the test if no task was ever
        // set.
        return loaders.last().task!!.url
    }

    @Test
    fun aUserLikesAWorkOnce() {
        WorksTestSupport.signIn("13900002601")
        openWork(5001)
        val like = b.bottom.bottomInfo
        // The count is read before the tap, so the check holds whatever like count the work starts
        // with; for example, 12 must become 13.
        val before = like.likeCount
        like.tap()
        awaitMain { like.hasLike }
        assertEquals(5001L, sent("like/materialLike").getLong("materialId"))
        assertEquals((before + 1).toString(), like.binding.tvLikeNumber.text.toString())
        // a second tap sends nothing more
        like.tap()
        // After the second tap the label must still read before + 1.
        assertEquals((before + 1).toString(), like.binding.tvLikeNumber.text.toString())
    }

    @Test
    fun aFreeWorkDownloadsIntoTheDownloadsFolder() {
        WorksTestSupport.signIn("13900002901")
        openWork(5001)
        TestGallery.install()
        downloadOriginal()
        val url = awaitSaved()
        // The fetched file's address names the work, and the buy-download request carries the same
        // id.
        assertTrue(url.contains("/media/work-5001-"))
        assertEquals(5001L, sent("download/buyDownload").getLong("materialId"))
        // the gallery's new picture holds the work's bytes
        val resolver = activity.contentResolver
        // The last row of the images collection is taken as the newest, the one the download just
        // added. Its id builds the content URI whose bytes are compared.
        val row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.moveToLast(); it.getLong(0) }
        val saved = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row))!!.use { it.readBytes() }
        assertArrayEquals(URL(url).readBytes(), saved)
    }

    @Test
    fun aPricedWorkIsBoughtWithPointsThenDownloaded() {
        val mobile = "13900003001"
        WorksTestSupport.signIn(mobile)
        // With 30 points and a price of 20, buying leaves 10. That value is checked once the
        // result dialog shows.
        backend.setPoints(mobile, 30)
        openWork(5002)
        downloadOriginal()
        // the price and the user's points, before anything is bought
        awaitMain { dialog("BuyWorksDialogFragment")?.view != null }
        assertEquals("20", dialog("BuyWorksDialogFragment")!!.binding<DialogBuyWorksBinding>().tvIntegral.text.toString())
        // Showing the buy dialog takes no points; only the confirm below does.
        assertEquals(30, backend.points(mobile))

        confirm("BuyWorksDialogFragment")
        awaitMain { dialog("BuyWorksResultDialogFragment")?.view != null }
        assertEquals(activity.getString(R.string.s),
            dialog("BuyWorksResultDialogFragment")!!.binding<DialogBuyWorksResultBinding>().tvBuyTitle.text.toString())
        assertEquals(10, backend.points(mobile))
        // Confirming the result dialog goes on to the download, whose file address must name work
        // 5002.
        confirm("BuyWorksResultDialogFragment")
        assertTrue(awaitSaved().contains("/media/work-5002-"))
    }

    @Test
    fun theBuyDialogsCloseWhenTheScreenIsRecreatedAndTheWorkIsStillBought() {
        val mobile = "13900003003"
        WorksTestSupport.signIn(mobile)
        backend.setPoints(mobile, 30)
        RouterUtils.route(RouterUtils.FORWARD_IMAGE, mapOf("contId" to 5002L))
        // The screen is built with a controller instead of launch so that it can be recreated.
        val screen = Robolectric.buildActivity(ImageWorksDetailActivity::class.java, nextStarted()).setup()
        showWork(screen.get(), 5002)
        downloadOriginal()
        awaitMain { dialog("BuyWorksDialogFragment")?.view != null }
        // a turn of the screen: each dialog is made again without its caller's buttons
        screen.recreate()
        // showWork rebinds activity and b to the recreated activity before any dialog lookup.
        showWork(screen.get(), 5002)
        awaitMain { dialog("BuyWorksDialogFragment") == null }
        // Downloading again from the new screen reopens the buy dialog, so this time the confirm
        // reaches a fresh dialog.
        downloadOriginal()
        confirm("BuyWorksDialogFragment")
        awaitMain { dialog("BuyWorksResultDialogFragment")?.view != null }
        screen.recreate()
        showWork(screen.get(), 5002)
        awaitMain { dialog("BuyWorksResultDialogFragment") == null }
        // Only one purchase is charged, 30 − 20 = 10, even though the buy flow was opened twice.
        assertEquals(10, backend.points(mobile))
        runCatching { screen.pause().stop().destroy() }
    }

    @Test
    fun withTooFewPointsThePurchaseFailsAndNothingIsTaken() {
        val mobile = "13900003002"
        WorksTestSupport.signIn(mobile)
        // 5 points is below the price of 20, so the result dialog's title must be R.string.r and
        // the balance must stay at 5.
        backend.setPoints(mobile, 5)
        openWork(5002)
        downloadOriginal()
        confirm("BuyWorksDialogFragment")
        awaitMain { dialog("BuyWorksResultDialogFragment")?.view != null }
        assertEquals(activity.getString(R.string.r),
            dialog("BuyWorksResultDialogFragment")!!.binding<DialogBuyWorksResultBinding>().tvBuyTitle.text.toString())
        assertEquals(5, backend.points(mobile))
        confirm("BuyWorksResultDialogFragment")
        // The download dialog is tagged with its class's simple name. After the result is
        // confirmed, no dialog is found under that tag.
        assertTrue(dialog(DownLoadDialogFragment::class.java.simpleName) == null)
    }

    @Test
    fun theLicenceTermsShowAndLeadToTheAgreement() {
        openWork(5001)
        b.topContent.describeDetailButton.tap()
        awaitMain { dialog("PositiveDialogFragment")?.view != null }
        val terms = ArrayList<View>()
        dialog("PositiveDialogFragment")!!.requireView().findViewsWithText(terms, activity.getString(R.string.copyright_dialog_title), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, terms.size)
        confirm("PositiveDialogFragment")
        awaitMain { dialog("PositiveDialogFragment") == null }
    }

    @Test
    fun aWorkIsSharedToWechatAndItsLinkCopied() {
        // Installing a PackageInfo with this package name makes the package manager report that
        // package as present on the device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        openWork(5001)
        b.bottom.bottomShareLayout.tap()
        awaitMain { dialog("share")?.view != null }
        val menu = DialogFragmentShareMoreCardBinding.bind(dialog("share")!!.requireView()).shareMenu
        menu.linkButton.tap()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link must contain the work's id, 5001, and it is reused below as the URL the
        // share call has to carry.
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.contains("5001"))

        b.bottom.bottomShareLayout.tap()
        awaitMain { dialog("share")?.view != null }
        DialogFragmentShareMoreCardBinding.bind(dialog("share")!!.requireView()).shareMenu.wechatButton.tap()
        // The wait ends only when the last share's url equals the copied link, so both share paths
        // must use the same link.
        awaitMain { ShareSDK.getLastShare()?.get("url") == link }
        assertEquals("Wechat", ShareSDK.getLastSharePlatform())
        assertFalse(ShareSDK.getLastShare()!!["title"].toString().isEmpty())
    }

    @Test
    fun theShareSheetsCardsShowTheWorksPostersAndACardIsSharedAsAPicture() {
        openWork(5001)
        b.bottom.bottomShareLayout.tap()
        awaitMain { dialog("share")?.view != null }
        val cards = DialogFragmentShareMoreCardBinding.bind(dialog("share")!!.requireView()).shareRecycler
        // the work's two posters (it has a custom cover), each a picture on its card
        fun card(i: Int) = (cards.findViewHolderForAdapterPosition(i) as? ItemShareViewHolder)?.binding?.shareImage
        // Both conditions are needed: the adapter holds exactly two cards, and the holder at each
        // position already shows a BitmapDrawable.
        awaitMain { cards.adapter!!.itemCount == 2 && (0..1).all { card(it)?.drawable is BitmapDrawable } }
        card(0)!!.tap(y = 0.25f) // the collapsed sheet shows the card's top half on this small screen
        // The preview dialog is found by type, not by tag, and its view must exist before its
        // image is read.
        awaitMain { activity.supportFragmentManager.fragments.any { it is SharePreviewCardDialogFragment && it.view != null } }
        val preview = activity.supportFragmentManager.fragments.first { it is SharePreviewCardDialogFragment }
        awaitMain { DialogFragmentSharePreviewCardBinding.bind(preview.requireView()).previewImage.drawable is BitmapDrawable }
    }

    @Test
    fun aWorkWithNoDemoFileSavesNoDemo() {
        WorksTestSupport.signIn("13900002902")
        openWork(5009) // a photo whose author gave no demo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        b.bottom.bottomDownLoadLayout.tap()
        awaitMain { dialog("DownloadWorksDialog")?.view != null }
        DialogDownloadWorksBinding.bind(dialog("DownloadWorksDialog")!!.requireView()).sampleLayout.tap()
        // The request is recognised by its body containing the id 5009.
        awaitMain { backend.lastRequest("/client/ip/app/download/materialUrl")?.contains("5009") == true }
        val end = System.currentTimeMillis() + 500 // the answer's time to come
        // The wait checks only the clock, so it runs 500 ms past the request before the check
        // below that no download dialog was added.
        awaitMain { System.currentTimeMillis() > end }
        assertTrue(dialog(DownLoadDialogFragment::class.java.simpleName) == null)
    }
}
