package cn.daltefen.ipshanghai.ui.mine

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import api2.MessageApi
import api2.VideoApi
import app.request.JsonRequests
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMessageBinding
import cn.com.evderio.ningbo.databinding.ActivityMineWorksBinding
import cn.com.evderio.ningbo.databinding.PublishNewGroupDialogBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore.loginUpdate
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.rowWith
import cn.daltefen.ipshanghai.ui.browse.texts
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.awaitMain
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.backend
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.signInByCode
import cn.daltefen.ipshanghai.ui.mine.fragment.MyWorksFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import router.RouterUtils

/** Jobs 56–57: my messages (audit notices) and my works (works and collections). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        return made.values()[0].toLong()
    }

    /** My collections as the server now lists them. */
    private fun myCollections(): List<String?> {
        val page = MessageApi.getWaterfallMessages(JsonRequests.JsonParamsBuilder().put("pageNum", 1).put("pageSize", 20).build()).test()
        awaitMain { page.valueCount() + page.errorCount() > 0 }
        return page.values()[0].list.orEmpty().map { it.title }
    }

    @Test
    fun aRejectedCollectionIsEditedFromItsNotice() {
        signInByCode("13900000056")
        backend.setConfig("auditDelaySeconds", "0")
        try {
            newCollection("违禁的合辑")
            val screen = open<MineMessageActivity> { RouterUtils.openMessage() }
            val list: RecyclerView = screen.binding<ActivityMessageBinding>().recyclerView
            awaitMain { list.texts().contains("合辑审核未通过") }
            assertEquals(true, list.texts().contains("修改合辑"))
            list.rowWith("合辑审核未通过").performClick()
            var dialog: NewGroupDialogFragment? = null
            awaitMain { (screen.supportFragmentManager.findFragmentByTag("NewGroupDialogFragment") as NewGroupDialogFragment?).also { dialog = it } != null }
            val edit = dialog!!.binding<PublishNewGroupDialogBinding>()
            edit.inputEdit.setText("晨雾合辑")
            edit.confirmText.performClick()
            awaitMain { myCollections().contains("晨雾合辑") }
        } finally {
            backend.setConfig("auditDelaySeconds", "60")
        }
    }

    @Test
    fun aCollectionIsListedUnderMyWorksAndDeleted() {
        signInByCode("13900000057")
        newCollection("梧桐合辑")
        val screen = open<MineWorksActivity> { RouterUtils.openMineWorks() }
        screen.binding<ActivityMineWorksBinding>().tabLayout.getTabAt(1)!!.select()
        var list: RecyclerView? = null
        awaitMain {
            val tab = screen.supportFragmentManager.findFragmentByTag("f1") as MyWorksFragment?
            list = tab?.view?.let { tab.binding.recycler }
            list?.texts()?.contains("梧桐合辑") == true
        }
        list!!.rowWith("梧桐合辑").findViewById<android.view.View>(R.id.more_image).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.Aa).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { lastToast() == "删除成功" }
        assertEquals(false, myCollections().contains("梧桐合辑"))
    }
}
