/*
 * Robolectric tests of the Mine tab's unread badge, the message list it opens, and the collections
 * tab of the works screen. Helpers call VideoApi and MessageApi directly through test() observers
 * and wait for a value or an error. newCollection submits a collection and returns its id,
 * myCollections reads the first page of titles, and collectionsTab creates a collection, opens
 * MineWorksActivity, selects tab 1 and waits until the fragment tagged "f1" lists it. setUp signs
 * out before each test, and tearDown finishes AccountScreens.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import cn.daltefen.ipshanghai.ui.home.MineFragment
import org.robolectric.Robolectric
import api2.MessageApi
import api2.VideoApi
import app.request.JsonRequests
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMessageBinding
import cn.com.evderio.ningbo.databinding.ActivityMineWorksBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore.loginUpdate
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.rowWith
import cn.daltefen.ipshanghai.ui.browse.texts
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.signInByCode
import cn.daltefen.ipshanghai.ui.mine.fragment.MyWorksFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterUtils

/** The unread badge, my messages (audit notices) and my works (works and collections). */
@RunWith(RobolectricTestRunner::class)
class MineWorksTest {

    @Before
    fun setUp() {
        AccountScreens.start()
        loginUpdate(null)
    }

    @After
    fun tearDown() = AccountScreens.finish()

    /** A picture collection made as the publish screen makes one. */
    private fun newCollection(title: String): Long {
        val made = VideoApi.submitVideo(JsonRequests.JsonParamsBuilder().put("title", title)
            .put("abstractInfo", "雾里的街道").put("type", 2).put("channelId", 0L).build()).test()
        awaitMain { made.valueCount() + made.errorCount() > 0 }
        // The first emitted value, converted to Long, is the new collection's id; if the call
        // errored, values() is empty and [0] throws.
        return made.values()[0].toLong()
    }

    /** My collections as the server now lists them. */
    private fun myCollections(): List<String?> {
        // Page 1 of size 20 only: a title listed beyond the first twenty items would not be seen.
        val page = MessageApi.getWaterfallMessages(JsonRequests.JsonParamsBuilder().put("pageNum", 1).put("pageSize", 20).build()).test()
        awaitMain { page.valueCount() + page.errorCount() > 0 }
        // orEmpty() turns a null list into no titles.
        return page.values()[0].list.orEmpty().map { it.title }
    }

    /** My works' collections tab, once it lists a new collection [title]. */
    private fun collectionsTab(title: String): MyWorksFragment {
        newCollection(title)
        val screen = open<MineWorksActivity> { RouterUtils.openMineWorks() }
        // Index 1 is the collections tab; getTabAt returns null when there are fewer tabs, so !!
        // fails the test.
        screen.binding<ActivityMineWorksBinding>().tabLayout.getTabAt(1)!!.select()
        var tab: MyWorksFragment? = null
        awaitMain {
            // Looked up on every poll, because the fragment may not exist yet right after
            // select().
            tab = screen.supportFragmentManager.findFragmentByTag("f1") as MyWorksFragment?
            tab?.view?.let { tab!!.binding.recycler.texts().contains(title) } == true
        }
        // The wait ends only once tab is set and its list shows the title, so !! holds here.
        return tab!!
    }

    @Test
    fun theUnreadBadgeLeadsToTheNoticesAndANoticeOpensItsWork() {
        AccountScreens.backend.reset() // the seeded notices only: other tests' works bring this user more
        signInByCode("13800000001")
        val count = MessageApi.getUnreadCount().test()
        // Only values count here, so a failing request keeps the wait going instead of ending it.
        awaitMain { count.valueCount() > 0 }
        val unread = count.values()[0] // the seeded notices
        val hostScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        try {
            val host = hostScreen.get()
            val tab = MineFragment.newInstance()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            // The badge text must equal the unread count as a string, e.g. 3 shows as "3".
            awaitMain { tab.requireView().findViewById<TextView>(R.id.M6).text.toString() == unread.toString() }
            // open returns the activity started by tapping t5.
            val screen = open<MineMessageActivity> { tab.requireView().findViewById<View>(R.id.t5).tap() }
            val list: RecyclerView = screen.binding<ActivityMessageBinding>().recyclerView
            awaitMain { list.texts().contains("你的作品《外滩的黄昏》已发布") }
            list.rowWith("你的作品《外滩的黄昏》已发布").tap()
            // 0 is the default when contId is absent, which would fail against 5001.
            assertEquals(5001L, AccountScreens.startedScreen()!!.getLongExtra("contId", 0))
        } finally {
            // The host is destroyed even when an assertion above fails.
            hostScreen.pause().stop().destroy()
        }
    }

    @Test
    fun aCollectionIsListedUnderMyWorksAndDeleted() {
        signInByCode("13900000057")
        val list = collectionsTab("梧桐合辑").binding.recycler
        list.rowWith("梧桐合辑").findViewById<android.view.View>(R.id.more_image).tap()
        // The popup opened by more_image is read from the shadow application; Aa within it asks
        // for confirmation in an AlertDialog.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.Aa).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        awaitMain { lastToast() == "删除成功" }
        // The server's list is read again, so the deletion is confirmed on the backend and not
        // only on screen.
        assertEquals(false, myCollections().contains("梧桐合辑"))
    }

    @Test
    fun aCollectionIsRenamedOnItsCardAndANameTheServerRefusesIsTold() {
        signInByCode("13900000153")
        val tab = collectionsTab("梧桐合辑")
        val list = tab.binding.recycler
        fun rename(from: String, to: String) {
            list.rowWith(from).findViewById<View>(R.id.more_image).tap()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.c7).tap()
            // The rename dialog is taken as the last DialogFragment among the tab's child
            // fragments.
            val edit = tab.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
            edit.findViewById<TextView>(R.id.inputEdit).text = to
            edit.findViewById<View>(R.id.confirmText).tap()
        }
        rename("梧桐合辑", "梧桐深处")
        // The first rename must show before the second, because rowWith looks up the row by its
        // current title.
        awaitMain { list.texts().contains("梧桐深处") }
        rename("梧桐深处", "梧桐深处的一条长长的石库门弄堂里的老小巷子") // 21 characters: more than the server takes
        awaitMain { lastToast() == "合辑名称需为1-20个字" }
    }
}
