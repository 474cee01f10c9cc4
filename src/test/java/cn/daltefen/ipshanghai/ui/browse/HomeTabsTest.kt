package cn.daltefen.ipshanghai.ui.browse

import android.os.Looper
import android.view.View
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentCommunityBinding
import cn.com.evderio.ningbo.databinding.FragmentFollowBinding
import cn.com.evderio.ningbo.databinding.FragmentHomeCommunityBinding
import cn.com.evderio.ningbo.databinding.FragmentHomeSearchBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.home.CenterFragment
import cn.daltefen.ipshanghai.ui.home.SearchFragment
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.CommunityFragment
import cn.daltefen.ipshanghai.ui.home.activity.FollowFragment
import cn.daltefen.ipshanghai.ui.home.activity.SearchActivity
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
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

/** Jobs 11, 14, 15 and 20: the discover tab and the center tab's community and follow feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class HomeTabsTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    private fun startedScreen() = nextStarted()?.component?.className

    @Test
    fun theDiscoverTabShowsTodaysCardTheChannelsAndTheNewestEvents() {
        val b = hosted(SearchFragment.create()).binding<FragmentHomeSearchBinding>()
        // the daily card's lines stand one character a line
        fun texts() = b.recycler.texts().map { it.replace("\n", "") }
        awaitMain { texts().containsAll(listOf("每一条街道", "图片", "城市印象摄影征集", "声音记忆")) }
        assertFalse("tomorrow's card", texts().contains("明天的风"))

        b.recycler.tap("图片")
        val channel = nextStarted()!!
        assertEquals(CategoryCollectionActivity::class.java.name, channel.component!!.className)
        assertEquals(201L, channel.getLongExtra("CHANNEL_ID", 0))

        b.linearLayout.performClick()
        assertEquals(SearchActivity::class.java.name, startedScreen())
    }

    @Test
    fun theCenterTabsCommunityListsAuthorsAndWorksAndItsFollowFeedAsksForALoginThenFollows() {
        val center = hosted(CenterFragment.newInstance())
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
        list.rowWith("初夏的公园").findViewById<View>(R.id.mImgUserHead).performClick()
        assertEquals(PersonalActivity::class.java.name, startedScreen())
        list.rowWith("初夏的公园").findViewById<View>(R.id.M5).performClick()
        awaitMain { community.childFragmentManager.findFragmentByTag("share") != null }

        // the follow tab signed out asks for a login
        select(0)
        val follow = page(FollowFragment::class.java)
        val feed = follow.binding<FragmentFollowBinding>()
        awaitMain { feed.followUnLoginContainer.visibility == View.VISIBLE }
        feed.btnFollowUnLogin.performClick()
        assertEquals(CaptchaLoginActivity::class.java.name, startedScreen())

        // signed in with no follows: recommended users; following one brings their works in
        signInByCode("13900000401")
        select(1)
        select(0)
        awaitMain { feed.nestedScrollRecommend.visibility == View.VISIBLE && feed.recommendedRecycler.texts().contains("文字匠") }
        feed.recommendedRecycler.rowWith("文字匠").findViewById<View>(R.id.mTxtFollowBtn).performClick()
        awaitMain { lastBody(backend, "follow/follow")?.getLong("followUserId") == 10004L }
        select(1)
        select(0)
        awaitMain { feed.followRecycler.visibility == View.VISIBLE && feed.followRecycler.texts().contains("梧桐树下") }
        assertFalse(feed.followRecycler.texts().contains("雨夜钢琴"))
        assertNotNull(lastBody(backend, "follow/followMaterialList"))
        assertTrue(feed.followRecycler.texts().contains("文字匠"))
    }
}
