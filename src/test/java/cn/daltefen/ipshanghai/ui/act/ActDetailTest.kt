/*
 * Opens activity 601's detail screen the way its card does, through RouterUtils, and checks what
 * it shows against the shared server's seed. The router only records a start request, so launch
 * builds the screen from the next started intent, and closeScreens destroys it after each test.
 * The entries tab is checked through its fragment, its adapter and the last tabContent request the
 * server received. Joining must open the publish screen named after the activity.
 */
package cn.daltefen.ipshanghai.ui.act

import cn.daltefen.ipshanghai.ui.tap
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityActDetailBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.act.content.ActDetailContFragment
import cn.daltefen.ipshanghai.ui.act.content.adapter.NodeAdapter
import cn.daltefen.ipshanghai.ui.act.content.viewholder.ActDetailContListViewHolder
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.publish.PublishActivity
import cn.daltefen.ipshanghai.ui.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterUtils

/** An activity's page (header, tabs, a tab's content), and joining it by publishing. */
@RunWith(RobolectricTestRunner::class)
class ActDetailTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    /** Opens activity 601 as its card does, once its header has loaded. */
    private fun openActivity(): ActivityActDetailBinding {
        // openActDetail only records a start. nextStarted takes that intent back, and launch
        // builds the screen from it.
        RouterUtils.openActDetail(601)
        val activity = launch(ActDetailActivity::class.java, nextStarted())
        val page = ActivityActDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The header text arrives from the server, so the page is returned only once the title has
        // loaded.
        awaitMain { page.tvTitle.text.isNotEmpty() }
        return page
    }

    @Test
    fun theActivityShowsItsHeaderTabsAndATabsEntries() {
        val page = openActivity()

        assertEquals("城市印象摄影征集", page.tvTitle.text.toString())
        assertEquals("用镜头记录你眼中的城市", page.tvDesc.text.toString())
        // The deadline text is compared with the app's string resource j0.
        assertEquals(page.root.context.getString(R.string.j0), page.includedBottom.tvDeadlineText.text.toString())
        assertEquals(listOf("活动介绍", "参赛作品"), (0 until page.tabLayout.tabCount).map { page.tabLayout.getTabAt(it)!!.text.toString() })

        // The entries tab loads its content when shown: its node with the works in it.
        page.tabLayout.getTabAt(1)!!.select()
        // The fragment is picked by tab 702. Its contentAdapter is set once that tab's content has
        // loaded.
        val fragment = (page.root.context as ActDetailActivity).supportFragmentManager.fragments
            .filterIsInstance<ActDetailContFragment>().first { it.tabBody?.tabId == 702L }
        awaitMain { fragment.contentAdapter != null }
        val list = fragment.binding.recyclerView
        // Position 0 holds the node with the works in it.
        val node = list.findViewHolderForAdapterPosition(0) as ActDetailContListViewHolder
        assertEquals("入围作品", node.binding.tvTitle.text.toString())
        val entries = (node.binding.rvContent.adapter as NodeAdapter).itemList.map { it.title }
        assertTrue("外滩的黄昏" in entries)
        // Confirms that the content shown came from a request for tabId 702.
        assertEquals(702, lastBody(backend, "activity/tabContent")!!.getInt("tabId"))
    }

    @Test
    fun joiningOpensThePublishScreenSetToTheActivity() {
        signIn()
        val page = openActivity()

        // tap clicks the upload button only if it is shown, sized, enabled and not covered by
        // another view.
        page.includedBottom.btUpload.tap()

        // The publish screen is built from the intent the tap started, so it shows what the
        // activity page passed on.
        val publish = launch(PublishActivity::class.java, nextStarted())
        assertEquals("城市印象摄影征集", publish.findViewById<TextView>(R.id.activityName).text.toString())
    }
}
