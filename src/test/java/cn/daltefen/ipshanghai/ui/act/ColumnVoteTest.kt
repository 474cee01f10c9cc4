/*
 * Opens ColumnActivity through RouterUtils and checks its list and its vote button against the
 * shared BackendServer, which is reset before each test with the user signed out. openColumn
 * builds the screen from the intent the router recorded and waits until a row is laid out. entry
 * picks a laid-out row by card title, and nodeEntry asks the server again for the list, so the
 * tests check what was stored and not only what the screen shows. Request bodies are read back
 * with lastBody. In the signed-out test, LoginHelper holds the vote until signIn and then
 * finishLogin run, in that order.
 */
package cn.daltefen.ipshanghai.ui.act

import cn.daltefen.ipshanghai.ui.tap
import androidx.recyclerview.widget.RecyclerView
import api2.ActivityApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.act.column.ColumnActivity
import cn.daltefen.ipshanghai.ui.act.content.viewholder.NodeViewHolder
import cn.daltefen.ipshanghai.ui.act.helper.VoteManager
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import router.RouterUtils

/** An activity column's entries, and a vote for an entry, behind the login gate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ColumnVoteTest {

    /**
     * One server for every test class, so anything a test changes stays for the next test unless
     * it is reset.
     */
    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        backend.reset() // the column's entries and votes as seeded: other tests publish into the activity
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
        // Starts each test signed out: the signed-out vote test relies on this, and the other two
        // tests sign in themselves.
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    /** Opens node 801 ("入围作品") of activity 601 as a tab's "see more" does, once its first page shows. */
    private fun openColumn(): RecyclerView {
        // Only records the intent: launch builds the activity from the intent that nextStarted
        // returns.
        RouterUtils.openColumn(801, 601)
        val activity = launch(ColumnActivity::class.java, nextStarted())
        val list = activity.binding.recyclerView
        // Both conditions are needed: itemCount can be above zero before layout, and
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    /**
     * Only laid-out positions give a holder; the nulls are dropped by filterIsInstance, and first
     * throws if no laid-out row has the title.
     */
    private fun entry(list: RecyclerView, title: String): NodeViewHolder =
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<NodeViewHolder>().first { it.card?.title == title }

    @Test
    fun seeMoreShowsTheColumnsEntries() {
        val list = openColumn()

        val activity = list.context as ColumnActivity
        assertEquals("入围作品", activity.findViewById<android.widget.TextView>(R.id.p4).text.toString())
        val titles = (0 until list.adapter!!.itemCount).mapNotNull {
            (list.findViewHolderForAdapterPosition(it) as? NodeViewHolder)?.binding?.title?.text?.toString()
        }
        // The shortlisted work and the work published into the activity; then the end-of-list footer.
        assertEquals(setOf("外滩的黄昏", "初夏的公园"), titles.toSet())
        // Three items: the two entries plus the footer.
        assertEquals(3, list.adapter!!.itemCount)
        // The body of the last request to that path; !! fails the test if the app never sent one.
        val request = lastBody(backend, "activity/nodeList")!!
        assertEquals(801, request.getInt("nodeId"))
        assertEquals(1, request.getInt("pageNum"))
        assertEquals(10, request.getInt("pageSize"))
    }

    @Test
    fun aSignedInVoteMarksTheEntryAndTheServerKeepsIt() {
        // Signs in before the list loads, so the first fetch is made as this user and the button
        // starts with the N3 string.
        signIn()
        val holder = entry(openColumn(), "外滩的黄昏")
        val vote = holder.binding.vote
        assertEquals(vote.context.getString(R.string.N3), vote.text.toString())

        vote.tap()
        // The button's text changes to the Q3 string only after the vote call comes back, so the
        // test waits for it.
        awaitMain { vote.text.toString() == vote.context.getString(R.string.Q3) }

        assertFalse(vote.isSelected)
        // VoteManager also records the vote locally, keyed by the card's materialId.
        assertTrue(VoteManager.hasVoted(holder.card!!.materialId))
        val request = lastBody(backend, "activity/vote")!!
        assertEquals(601, request.getInt("activityId"))
        assertEquals(holder.card!!.materialId, request.getLong("materialId"))
        // Fetched again from the server, so this checks the stored vote.
        assertTrue(nodeEntry("外滩的黄昏").hasVote)
    }

    @Test
    fun aSignedOutVoteWaitsForTheLoginThenVotes() {
        // No signIn here: the user is still signed out from initApp.
        val holder = entry(openColumn(), "初夏的公园")
        holder.binding.vote.tap()

        // The login gate opens the login and holds the vote until a login finishes.
        assertEquals(CaptchaLoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNotNull(LoginHelper.instance.getLoginCallback())
        // The vote has not been sent, so the card's hasVote is still false.
        assertFalse(holder.card!!.hasVote)

        signIn("13800000003", "Sound#2024")
        // signIn must come first: finishLogin runs the held callback, which sends the vote as the
        // user just signed in.
        LoginHelper.instance.finishLogin()
        val vote = holder.binding.vote
        awaitMain { vote.text.toString() == vote.context.getString(R.string.Q3) }
        assertTrue(nodeEntry("初夏的公园").hasVote)
    }

    /** The entry as the server now lists it to the signed-in user. */
    private fun nodeEntry(title: String): WaterfallFlowCardBody {
        // Same nodeId, pageNum and pageSize as the screen's own first-page request.
        val params = JsonRequests.JsonParamsBuilder().put("nodeId", 801).put("pageNum", 1).put("pageSize", 10).build()
        val observer = ActivityApi.fetchNodeList(params).test()
        // Waits for either a value or an error; values()[0] would throw if the call failed.
        awaitMain { observer.valueCount() + observer.errorCount() > 0 }
        return observer.values()[0].page!!.list!!.first { it.title == title }
    }
}
