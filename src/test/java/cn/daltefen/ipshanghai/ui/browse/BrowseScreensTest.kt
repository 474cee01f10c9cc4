/*
 * Opens each browse screen through RouterUtils, builds it from the recorded intent with
 * started<T>(), reads its private binding by reflection, and waits with awaitMain for the rows the
 * BackendServer returns. sent(path) reads back the last request body the app sent to a path, and
 * startedScreen names the screen a tap opened. The tall screen lets texts() and rowWith see every
 * row without scrolling. Before each test the server is reset and the user is signed out. Tests
 * that need a user sign in by password or by SMS code inside the test.
 */
package cn.daltefen.ipshanghai.ui.browse

import cn.daltefen.ipshanghai.ui.tap
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityCategoryCollectionBinding
import cn.com.evderio.ningbo.databinding.ActivityFollowCollectionBinding
import cn.com.evderio.ningbo.databinding.ActivityLabelBinding
import cn.com.evderio.ningbo.databinding.ActivityNewsCollectionBinding
import cn.com.evderio.ningbo.databinding.ActivityPersonalBinding
import cn.com.evderio.ningbo.databinding.ActivitySearchBinding
import cn.com.evderio.ningbo.databinding.FragmentSearchResultBinding
import cn.daltefen.ipshanghai.store.SearchWordDataStore
import api2.HomeApi
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.signIn
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CategoryLinearAdapter
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.activity.FollowCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.NewsCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.SearchActivity
import cn.daltefen.ipshanghai.ui.home.activity.SearchResultFragment
import cn.daltefen.ipshanghai.ui.label.activity.LabelActivity
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
import cn.daltefen.ipshanghai.ui.personal.viewholder.PersonalTitleViewHolder
import cn.daltefen.ipshanghai.widget.IPShanghaiState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import router.RouterUtils

/**
 * The browse screens the app opens through RouterUtils, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the lists lay out every row the server sends.
@Config(qualifiers = "w360dp-h3000dp")
class BrowseScreensTest {

    /**
     * The server is shared with the other test classes, so initApp resets it.
     */
    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        backend.reset() // the seed's works on the lists' first pages: other tests' newer works would push them off
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
        // Signed out at the start: tests that need a user sign in themselves.
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    /**
     * Fails the test at once if the app never sent a request to path.
     */
    private fun sent(path: String) = lastBody(backend, path)!!

    /**
     * The class name of the next screen the app started, or null if none was started.
     */
    private fun startedScreen() = nextStarted()?.component?.className

    @Test
    fun aWorksChannelListsItsWorksAndACardOpensTheWork() {
        RouterUtils.openCategoryCollection(201, CategoryCollectionActivity.STAGGERED_CARD_TYPE)
        val screen = started<CategoryCollectionActivity>()
        val b = screen.binding<ActivityCategoryCollectionBinding>()
        // The first title to appear marks the first page as shown; the checks below then read that
        // page.
        awaitMain { b.mSearchRecycler.texts().contains("外滩的黄昏") }

        assertEquals("图片", b.mTxtCategoryName.text.toString())
        // The channel id goes out as a number and is read as a long.
        assertEquals(201L, sent("channel/channelMaterialList").getLong("channelId"))
        assertTrue(b.mSearchRecycler.texts().containsAll(listOf("石库门里弄", "初夏的公园")))
        // A work from another channel must not appear in this one.
        assertFalse(b.mSearchRecycler.texts().contains("城市延时摄影"))

        // the author under a card opens their page
        b.mSearchRecycler.rowWith("外滩的黄昏").findViewById<View>(R.id.iv_avatar).tap()
        assertEquals(PersonalActivity::class.java.name, startedScreen())
    }

    @Test
    fun theDiscoverTabsMoreListsTheEventsOfEveryChannel() {
        // "更多" over the discover tab's events: channel 0, list cards
        RouterUtils.openCategoryCollection(0, CategoryCollectionActivity.LINEAR_CARD_TYPE)
        val b = started<CategoryCollectionActivity>().binding<ActivityCategoryCollectionBinding>()
        awaitMain { b.mSearchRecycler.texts().containsAll(listOf("城市印象摄影征集", "声音记忆")) }
        // Channel 0 leaves the channelId key out of the request entirely.
        assertFalse(sent("channel/channelActivityList").has("channelId"))

        // the first page again, bringing one event where there were more (as when the others have ended)
        val fewer = arrayListOf(WaterfallFlowCardBody().apply { title = "城市印象摄影征集" })
        (b.mSearchRecycler.adapter as CategoryLinearAdapter).replaceCardsHasNotify(fewer, true)
        // One child shows that the adapter replaced the old rows instead of appending to them.
        awaitMain { b.mSearchRecycler.childCount == 1 }
        assertTrue(b.mSearchRecycler.texts().contains("城市印象摄影征集"))
        assertFalse(b.mSearchRecycler.texts().contains("声音记忆"))
    }

    @Test
    fun theNewsListShowsTheNewsChannelsWorks() {
        RouterUtils.openNewsCollection()
        val b = started<NewsCollectionActivity>().binding<ActivityNewsCollectionBinding>()
        awaitMain { b.recyclerView.texts().contains("城市的早晨") }
        // The news list asks for page 1 first.
        assertEquals(1, sent("home/newsInformation").getInt("pageNum"))
    }

    @Test
    fun followingFromAUsersPageListsThemInMyFollowsWhichOpenTheirPage() {
        // A new number, so the user starts with no follows and the follow list below holds only
        // this one.
        signInByCode("13900000301")
        RouterUtils.openPersonal(10003)
        val page = started<PersonalActivity>().binding<ActivityPersonalBinding>()
        // The user header is the row at adapter position 0.
        awaitMain { page.recyclerView.findViewHolderForAdapterPosition(0) is PersonalTitleViewHolder }
        val header = (page.recyclerView.findViewHolderForAdapterPosition(0) as PersonalTitleViewHolder).binding
        header.followView.tap()
        // The Na view inside the follow button turns selected once the follow call succeeds.
        awaitMain { header.followView.findViewById<View>(R.id.Na).isSelected }
        assertEquals(10003L, sent("follow/follow").getLong("followUserId"))

        // The user's page stays open underneath, so its header can still be tapped after this
        // list.
        RouterUtils.openFollowCollection()
        val list = started<FollowCollectionActivity>().binding<ActivityFollowCollectionBinding>()
        awaitMain { list.followRecycler.texts().contains("听见声音") }
        list.followRecycler.rowWith("听见声音").findViewById<View>(R.id.mUserLogo).tap()
        // A follow row's logo opens that user's page.
        assertEquals(PersonalActivity::class.java.name, startedScreen())

        // a second tap on the page unfollows
        header.followView.tap()
        awaitMain { !header.followView.findViewById<View>(R.id.Na).isSelected }
        // Unfollow sends the same user id to a different path.
        assertEquals(10003L, sent("follow/unfollow").getLong("followUserId"))
    }

    @Test
    fun searchShowsEachTabsMaterialTypeKeepsTheWordAndFiltersByLicence() {
        // the licence types come with the start-up config
        val config = HomeApi.fetchLoadConfig().test()
        awaitMain { config.valueCount() > 0 }
        // Stored before the search screen opens, because the licence filter reads its types from
        // this store.
        ProtoLoadConfigDataStore.update(config.values()[0])
        RouterUtils.toSearchPage()
        val screen = started<SearchActivity>()
        val b = screen.binding<ActivitySearchBinding>()
        // the keyboard comes up (the field takes focus and shows the history) before one types
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.searchInput.setText("城市")
        // Sends the keyboard's search action, which starts the search just as the key would.
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The pager's pages are tagged "f" plus their position, as ViewPager2's
        // FragmentStateAdapter tags them.
        fun results(tab: Int) = (screen.supportFragmentManager.findFragmentByTag("f$tab") as SearchResultFragment)
            .binding<FragmentSearchResultBinding>().recycler
        // Waits for the page to exist as well as for its results, because results() casts a null
        // tag lookup and would throw.
        awaitMain { screen.supportFragmentManager.findFragmentByTag("f0") != null && results(0).texts().contains("城市延时摄影") }
        // The searched word is saved in the search history store.
        assertTrue(SearchWordDataStore.getSearchWord()!!.contains("城市"))

        // 图片 (pictures, type 2)
        b.tabLayout.getTabAt(1)!!.select()
        awaitMain { screen.supportFragmentManager.findFragmentByTag("f1") != null && results(1).texts().contains("外滩的黄昏") }
        // The last search request carries the picture tab's type, 2.
        assertEquals(2, sent("search/search").getInt("searchType"))
        assertFalse(results(1).texts().contains("城市延时摄影"))

        // 指定价格 only (under the filter icon): the priced picture
        b.screeningIcon.tap()
        // The second tag in the flow layout is the one tapped.
        b.tagFlowLayout.getChildAt(1).tap()
        awaitMain { !results(1).texts().contains("外滩的黄昏") }
        // The filter goes out as a list of strings whose first entry is "2".
        assertEquals("2", sent("search/search").getJSONArray("empowerTypeList").getString(0))
        assertTrue(results(1).texts().contains("石库门里弄"))

        // a word nothing matches: the empty page covers the last word's results
        b.searchInput.setText("无此作品")
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The state view of the picture tab, which is still selected.
        val state = (screen.supportFragmentManager.findFragmentByTag("f1") as SearchResultFragment)
            .binding<FragmentSearchResultBinding>().stateView
        // Two children: the empty page has been added beside the list.
        awaitMain { state.childCount == 2 }
        val empty = state.getChildAt(1)
        assertEquals(listOf("暂无内容"), empty.texts())
        // Its height equals the state view's height, so it covers the old results completely.
        assertTrue(empty.isShown && empty.height == state.height)
    }

    @Test
    fun aTagPageListsTheTaggedWorks() {
        // Tag 303's page.
        RouterUtils.openLabel(303)
        val b = started<LabelActivity>().binding<ActivityLabelBinding>()
        awaitMain { b.recyclerView.texts().contains("城市延时摄影") }
        assertTrue(b.recyclerView.texts().containsAll(listOf("夜景", "外滩的黄昏")))
        // A work without the tag is not listed.
        assertFalse(b.recyclerView.texts().contains("石库门里弄"))
    }

    /** Which of the state views a page registered under [code] shows. */
    private fun IPShanghaiState.shows(code: Int) = (IPShanghaiState::class.java.getDeclaredField("stateViews")
        .apply { isAccessible = true }.get(this) as SparseArray<*>).get(code).let { it is View && it.parent == this }

    @Test
    fun theOwnPageSignedOutShowsTheLoggedOutStateAndAnUnknownUserNotFound() {
        // the Mine tab's user row signed out opens user 0: the server answers 10308
        RouterUtils.openPersonal(0)
        val own = started<PersonalActivity>().binding<ActivityPersonalBinding>()
        // A signed-out user's own page shows the view registered under code 5.
        awaitMain { own.stateView.shows(5) }

        RouterUtils.openPersonal(99999)
        val unknown = started<PersonalActivity>().binding<ActivityPersonalBinding>()
        awaitMain { unknown.stateView.shows(4) }
        // The unknown user's page shows the view for code 4 and not the one for code 5.
        assertFalse(unknown.stateView.shows(5))
    }

    @Test
    fun aUsersPageShowsTheirWorksAndTheirOwnPageOffersEdit() {
        RouterUtils.openPersonal(10003)
        val other = started<PersonalActivity>().binding<ActivityPersonalBinding>()
        awaitMain { other.recyclerView.texts().contains("雨夜钢琴") }
        // Another user's page lists that user's works of several kinds.
        assertTrue(other.recyclerView.texts().containsAll(listOf("听见声音", "弄堂里的叫卖声", "初夏的公园")))

        signIn("13800000001", "Passw0rd!")
        // 10001 is the id of the account just signed in, so this is the user's own page.
        RouterUtils.openPersonal(10001)
        val own = started<PersonalActivity>().binding<ActivityPersonalBinding>()
        awaitMain { own.recyclerView.findViewHolderForAdapterPosition(0) is PersonalTitleViewHolder }
        val header = (own.recyclerView.findViewHolderForAdapterPosition(0) as PersonalTitleViewHolder).binding
        assertEquals("城市漫游者", header.tvName.text.toString())
        assertEquals(View.VISIBLE, header.tvEditUser.visibility)
        // Your own page offers Edit and hides Follow.
        assertEquals(View.GONE, header.followView.visibility)
    }
}
