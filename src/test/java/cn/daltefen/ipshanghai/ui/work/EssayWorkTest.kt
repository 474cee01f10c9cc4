/*
 * Routes to essay work 5007 and opens its screen through Robolectric's activity controller so that
 * it can be recreated later. It checks the list's texts, the web view's mixed content mode and the
 * HTML it was given. It then fires the page-finished callback and calls the page's media bridge by
 * reflection, as a picture tap in the page would, which opens the image preview dialog. The
 * preview is checked for its counter, its picture address and a drawn photo, and saving must write
 * the same bytes to MediaStore. Finally the activity is recreated and the preview must come back
 * with the same picture.
 */
package cn.daltefen.ipshanghai.ui.work

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.publish.TestGallery
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import java.net.URL
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import cn.com.evderio.ningbo.databinding.ActivityAmericanBinding
import cn.com.evderio.ningbo.databinding.DialogPreviewBinding
import cn.daltefen.ipshanghai.ui.browse.texts
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.ui.preview.adapter.ImagePreviewAdapter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.WorksTestSupport.layout
import cn.daltefen.ipshanghai.ui.work.american.AmericanActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterUtils

/** An essay work, and a picture of it previewed. */
@RunWith(RobolectricTestRunner::class)
class EssayWorkTest {

    @Before
    fun setUp() {
        WorksTestSupport.init()
        initRouter()
    }

    @After
    fun close() {
        closeScreens()
        // the app's database outlives a test: forget the storage permission the save asked for
        Thread { AppDatabaseHolder.database.clearAllTables() }.apply { start() }.join()
    }

    /**
     * Depth-first search of the view tree. It returns v when v is a WebView; for a group it
     * returns the first WebView found among the children in index order; for any other leaf it
     * returns null.
     */
    private fun webViewIn(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewIn(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anEssayShowsItsTextAndAttachmentAndAPictureIsPreviewed() {
        RouterUtils.route(RouterUtils.FORWARD_ESSAY, mapOf("contId" to 5007L))
        // The activity is built with a controller instead of launch so that the test keeps a
        // handle for recreate() and for the teardown at the end.
        val screen = Robolectric.buildActivity(AmericanActivity::class.java, nextStarted()).setup()
        val activity = screen.get()
        val b = ActivityAmericanBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        awaitMain { b.recyclerView.adapter != null }
        layout(b.recyclerView)
        assertTrue(b.recyclerView.texts().containsAll(listOf("梧桐树下", "梧桐树下（全文）.txt")))

        // the page's text goes to the web view; the page reports it loaded, then a tap on its picture
        val web = webViewIn(b.recyclerView)!!
        // http pictures may show in the https page, http scripts may not run in it
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.settings.mixedContentMode)
        val shadow = shadowOf(web)
        assertTrue(shadow.lastLoadDataWithBaseURL.data.contains("秋天的武康路"))
        // the page is marked for the connection it came over (the test device is on mobile data)
        assertTrue(shadow.lastLoadDataWithBaseURL.data.contains("netfourg"))
        // Robolectric runs no real page, so onPageFinished is called by hand with the base URL the
        // app loaded. The bridge is looked up only after this call.
        shadow.webViewClient.onPageFinished(web, shadow.lastLoadDataWithBaseURL.baseUrl)
        val bridge = shadow.getJavascriptInterface("media")
        // newsClicked is found and invoked by reflection because the bridge's class is known only
        // at runtime. The JSON asks for index 0, the first picture, which matches the 1/1 counter
        // checked below.
        bridge.javaClass.getMethod("newsClicked", String::class.java).apply { isAccessible = true }.invoke(bridge, """{"type":3,"index":0}""")
        awaitMain { activity.supportFragmentManager.findFragmentByTag("ImagePreviewDialogFragment")?.view != null }

        val preview = activity.supportFragmentManager.findFragmentByTag("ImagePreviewDialogFragment") as ImagePreviewDialogFragment
        val shown = DialogPreviewBinding.bind(preview.requireView())
        assertEquals("1/1", shown.numberText.text.toString())
        // The preview's private adapter field is read by reflection to get the ImageBody it shows.
        val adapter = preview.javaClass.getDeclaredField("adapter").apply { isAccessible = true }.get(preview) as ImagePreviewAdapter
        val src = (adapter.getData(0) as ImageBody).src
        assertTrue(src.endsWith("/media/work-5007-inline-1080x720-dda15e.png"))
        // the picture fills the preview; its save button puts it in the gallery
        val photo = shown.previewBanner.findViewById<ImageView>(R.id.photo_view)
        // The size check waits until a drawable is set, so that it measures the displayed picture.
        awaitMain { photo.drawable != null }
        assertTrue(photo.isShown && photo.width > 0 && photo.height > 0)
        TestGallery.install()
        // The storage permissions are granted before the tap because the save asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        shown.saveImage.tap()
        awaitMain { lastToast() == activity.getString(R.string.S1) }
        // The last row of the images collection is taken as the newest, the one the save just
        // inserted. Its id builds the content URI whose bytes are read back.
        val row = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.moveToLast(); it.getLong(0) }
        val saved = activity.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row))!!.use { it.readBytes() }
        // Equal bytes with a fresh read of src show that the picture was saved unchanged.
        assertArrayEquals(URL(src).readBytes(), saved)

        // a turn of the screen: the preview is made again with its picture
        screen.recreate()
        // After recreate the dialog is looked up again under the same tag, from screen.get(),
        // which is now the new activity.
        val again = screen.get().supportFragmentManager.findFragmentByTag("ImagePreviewDialogFragment") as ImagePreviewDialogFragment
        awaitMain { again.view != null }
        assertEquals("1/1", DialogPreviewBinding.bind(again.requireView()).numberText.text.toString())
        assertEquals(src, ((again.adapter!!.getData(0)) as ImageBody).src)
        // runCatching lets teardown go on even if pausing, stopping or destroying the recreated
        // activity throws.
        runCatching { screen.pause().stop().destroy() }
    }
}
