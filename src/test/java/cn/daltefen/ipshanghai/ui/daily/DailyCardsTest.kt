/*
 * Runs the daily-card detail screen under Robolectric against the shared test backend. The test
 * first fetches today's card through DailySignApi, the same request the discover page makes, and
 * routes to the detail screen with that card's date. It then checks three things: the cards the
 * pager lists, the date and month the screen sent to the backend's sign-list and month-list
 * endpoints, and that the first card's image view receives a drawable. Each test starts with
 * ActivityUtils and the router set up and ends with closeScreens.
 */
package cn.daltefen.ipshanghai.ui.daily

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import api2.DailySignApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.daily.adapter.DailyCardAdapter
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterUtils

/** The daily cards, from today's card back, with the month's calendar. */
@RunWith(RobolectricTestRunner::class)
class DailyCardsTest {

    /**
     * One backend handle for all tests; lastBody reads the request bodies it has recorded.
     */
    private val backend = BackendServer.shared()

    /**
     * ActivityUtils gets the Robolectric application before initRouter runs, so RouterUtils calls
     * made in the test can start screens.
     */
    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
    }

    @After
    fun close() = closeScreens()

    /** Today's card, as the discover page's daily card holds it. */
    private fun todaysCard(): DailySignBody {
        // signDate is LocalDate.toString, the ISO form with zero-padded month and day.
        val params = JsonRequests.JsonParamsBuilder().put("signDate", LocalDate.now().toString()).build()
        // test() subscribes a TestObserver, which records values and errors for the checks below.
        val observer = DailySignApi.signIn(params).test()
        // Waits until the call either answers or fails. On a failure, values()[0] on the next line
        // throws and fails the test.
        awaitMain { observer.valueCount() + observer.errorCount() > 0 }
        return observer.values()[0]
    }

    @Test
    fun todaysCardOpensTheCardsAndTheirMonth() {
        // The card must carry dateInfo; a null fails here before any screen opens.
        val today = todaysCard().dateInfo!!
        RouterUtils.openDailyDetail(today)

        // Builds the activity from the intent the router just started, as the app would open it.
        val activity = launch(DailyDetailActivity::class.java, nextStarted())
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager2)
        val cards = pager.adapter as DailyCardAdapter
        // The adapter is filled asynchronously after loading, so the test waits for the first
        // items before reading them.
        awaitMain { cards.itemCount > 0 }

        // Today's card first, then the earlier ones newest first; tomorrow's is not out yet.
        assertEquals(listOf("城市漫游者", "听见声音", "文字匠", "海派影像馆", "城市漫游者"),
            (0 until cards.itemCount).map { cards.getItem(it).authorName })
        // The sign-list date is rebuilt from dateInfo's parts, not from the ISO string sent above.
        // The month-list year is compared as text, and the month is compared as dateInfo holds it.
        assertEquals("${today.year}-${today.month}-${today.day}", lastBody(backend, "dailySign/signList")!!.getString("signDate"))
        val month = lastBody(backend, "dailySign/monthList")!!
        assertEquals(today.year.toString(), month.getString("year"))
        assertEquals(today.month, month.getString("month"))

        // The first card shows its poster, drawn from the card's picture.
        awaitMain { activity.findViewById<ImageView>(R.id.cardImage)?.drawable != null }
    }
}
