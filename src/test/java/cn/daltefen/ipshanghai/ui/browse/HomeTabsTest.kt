package cn.daltefen.ipshanghai.ui.browse

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendServer
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMainBinding
import cn.com.evderio.ningbo.databinding.FragmentCommunityBinding
import cn.com.evderio.ningbo.databinding.FragmentFollowBinding
import cn.com.evderio.ningbo.databinding.FragmentHomeCommunityBinding
import cn.com.evderio.ningbo.databinding.FragmentHomeSearchBinding
import cn.com.evderio.ningbo.databinding.FramentHomeBinding
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.home.CenterFragment
import cn.daltefen.ipshanghai.ui.home.HomeFragment
import cn.daltefen.ipshanghai.ui.home.SearchFragment
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.CommunityFragment
import cn.daltefen.ipshanghai.ui.home.activity.FollowFragment
import cn.daltefen.ipshanghai.ui.home.activity.NewsCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.SearchActivity
import cn.daltefen.ipshanghai.ui.daily.DailyDetailActivity
import cn.daltefen.ipshanghai.ui.home.adapter.holder.DailySignViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HeadlineBannerViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightBannerViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HomeContextInformationViewHolder
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterUtils
import router.initRouter

/**
 * The main screen's home and discover tabs and its center tab's
 * community and follow feeds, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the lists lay out every row the server sends.
@Config(qualifiers = "w360dp-h3000dp")
class HomeTabsTest {

    private val backend = BackendServer.shared()

    @Before
    fun signedOut() {
        backend.reset() // the seed's works among the newest: other tests' newer works would push them off
        initRouter(RuntimeEnvironment.getApplication())
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    private fun startedScreen() = nextStarted()?.component?.className

    /** The main screen as the app opens it, on the page of [tab]: its bottom-bar icon tapped. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> mainOn(tab: Int, icon: ActivityMainBinding.() -> View): F {
        RouterUtils.openHome(MainActivity.TAB_HOME)
        val main = started<MainActivity>()
        if (tab != MainActivity.TAB_HOME) main.binding<ActivityMainBinding>().icon().tap()
        return main.supportFragmentManager.findFragmentByTag(tab.toString()) as F
    }

    @Test
    fun theHomeTabShowsTheBannersTheNewsAndEachChannelsWorksWhichOpenOnATap() {
        val list = mainOn<HomeFragment>(MainActivity.TAB_HOME) { iconHome }.binding<FramentHomeBinding>().recyclerHome
        fun <H> holder(type: Class<H>) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance(type).single()
        // the top list in the headline banner, the key points in the highlight one, then each channel's newest works
        awaitMain { list.texts().containsAll(listOf("江南水乡", "雨夜钢琴", "图片", "初夏的公园")) }
        assertTrue(holder(HeadlineBannerViewHolder::class.java).itemView.texts().contains("江南水乡"))
        assertTrue(holder(HighlightBannerViewHolder::class.java).itemView.texts().containsAll(listOf("雨夜钢琴", "石库门里弄")))
        list.rowWith("初夏的公园").tap()
        val work = nextStarted()!!
        assertEquals(ImageWorksDetailActivity::class.java.name, work.component!!.className)
        assertEquals(5009L, work.getLongExtra("contId", 0))

        // the news channel is the information row, whose header opens the news list
        assertTrue(list.allTexts().containsAll(listOf("视频", "城市延时摄影", "声音", "弄堂里的叫卖声", "资讯", "城市的早晨")))
        holder(HomeContextInformationViewHolder::class.java).binding.header.containerLayout.tap()
        assertEquals(NewsCollectionActivity::class.java.name, startedScreen())
    }

    @Test
    fun theDiscoverTabShowsTodaysCardTheChannelsAndTheNewestEvents() {
        val b = mainOn<SearchFragment>(MainActivity.TAB_SEARCH) { iconSearch }.binding<FragmentHomeSearchBinding>()
        // the daily card's lines stand one character a line
        fun texts() = b.recycler.texts().map { it.replace("\n", "") }
        awaitMain { texts().containsAll(listOf("每一条街道", "图片", "城市印象摄影征集", "声音记忆")) }
        assertFalse("tomorrow's card", texts().contains("明天的风"))
        // the card shows the server's picture (named by its colour) and its date on it, a line each; a tap opens the day
        val card = (0 until b.recycler.childCount).map { b.recycler.getChildViewHolder(b.recycler.getChildAt(it)) }
            .filterIsInstance<DailySignViewHolder>().single()
        val color = Color.parseColor("#" + card.sign!!.discoverImg!!.substringAfterLast('-').removeSuffix(".png"))
        awaitMain { card.binding.ivCover.run { isShown && height > 0 && (drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == color } }
        fun View.box() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        val (cover, bounds) = card.binding.ivCover.box() to card.itemView.box()
        for (date in card.binding.run { listOf(tvYearMonth, tvDay, tvWeek, tvEraYear, tvEraDate) }) {
            assertTrue(date.text.toString(), date.isShown && !date.box().isEmpty && bounds.contains(date.box()) &&
                !Rect.intersects(cover, date.box()) && date.lineCount == 1)
        }
        // its lines stand side by side, in columns on the card
        card.binding.run { assertTrue(bounds.contains(tvFirst.box()) && bounds.contains(tvSecond.box()) && tvFirst.box().top == tvSecond.box().top) }
        card.itemView.tap()
        assertEquals(DailyDetailActivity::class.java.name, startedScreen())

        b.recycler.tap("图片")
        val channel = nextStarted()!!
        assertEquals(CategoryCollectionActivity::class.java.name, channel.component!!.className)
        assertEquals(201L, channel.getLongExtra("CHANNEL_ID", 0))

        b.linearLayout.tap()
        assertEquals(SearchActivity::class.java.name, startedScreen())
    }

    @Test
    fun theCenterTabsCommunityListsAuthorsAndWorksAndItsFollowFeedAsksForALoginThenFollows() {
        val center = mainOn<CenterFragment>(MainActivity.TAB_COMMUNITY) { iconCommunity }
        val tabs = center.binding<FragmentHomeCommunityBinding>()
        // a tab's page resumes once the pager has scrolled to it
        fun select(tab: Int) {
            tabs.tabLayout.getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        fun <F> page(type: Class<F>) = center.childFragmentManager.fragments.filterIsInstance(type).single()

        // the community tab shows first: organisations, authors, then every work
        awaitMain { tabs.viewPager.currentItem == 1 }
        val community = page(CommunityFragment::class.java)
        val list = community.binding<FragmentCommunityBinding>().recommendedRecycler
        awaitMain { list.texts().containsAll(listOf("海派影像馆", "初夏的公园")) }
        list.rowWith("初夏的公园").findViewById<View>(R.id.mImgUserHead).tap()
        assertEquals(PersonalActivity::class.java.name, startedScreen())
        list.rowWith("初夏的公园").findViewById<View>(R.id.M5).tap()
        awaitMain { community.childFragmentManager.findFragmentByTag("share") != null }

        // the follow tab signed out asks for a login
        select(0)
        val follow = page(FollowFragment::class.java)
        val feed = follow.binding<FragmentFollowBinding>()
        awaitMain { feed.followUnLoginContainer.visibility == View.VISIBLE }
        feed.btnFollowUnLogin.tap()
        assertEquals(CaptchaLoginActivity::class.java.name, startedScreen())

        // signed in with no follows: recommended users; following one brings their works in
        signInByCode("13900000401")
        select(1)
        select(0)
        awaitMain { feed.nestedScrollRecommend.visibility == View.VISIBLE && feed.recommendedRecycler.texts().contains("文字匠") }
        feed.recommendedRecycler.rowWith("文字匠").findViewById<View>(R.id.mTxtFollowBtn).tap()
        awaitMain { lastBody(backend, "follow/follow")?.getLong("followUserId") == 10004L }
        select(1)
        select(0)
        awaitMain { feed.followRecycler.visibility == View.VISIBLE && feed.followRecycler.texts().contains("梧桐树下") }
        assertFalse(feed.followRecycler.texts().contains("雨夜钢琴"))
        assertNotNull(lastBody(backend, "follow/followMaterialList"))
        assertTrue(feed.followRecycler.texts().contains("文字匠"))
    }
}
