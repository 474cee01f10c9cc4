/*
 * Runs two user flows against BackendServer through the app's real screens, using awaitMain to
 * wait on the main looper. The first flow signs in two accounts and runs the one-key bind of the
 * second account's number for the first account. It checks the conflict dialog's text, follows
 * each button, and then checks the message that the code-based bind returns. The second flow opens
 * the daily detail screen on today's card and taps the day of the last card in the calendar. setUp
 * resets the router and the signed-in user, and close shuts all screens after each test.
 */
package cn.daltefen.ipshanghai.network

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api2.DailySignApi
import app.request.JsonRequests
import backend.BackendServer
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityDailyDetailBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.daily.DailyDetailActivity
import cn.daltefen.ipshanghai.ui.daily.adapter.DailyCardAdapter
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.signInByCode
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.DialogConflict
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.tap
import com.haibin.calendarview.MonthView
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterUtils

/**
 * Answers of the backend stand-in in the forms the app reads them: a number bound to another account
 * and the daily cards' dates.
 */
@RunWith(RobolectricTestRunner::class)
class BackendAnswersTest {

    private val backend = BackendServer.shared()

    @Before
    fun setUp() {
        initRouter()
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    @Test
    fun aNumberBoundToAnotherAccountOpensTheOneKeyConflictDialogWhoseChoicesDoWhatTheySay() {
        val me = signInByCode("13900000501")
        val other = signInByCode("13900000502")
        launch(AppCompatActivity::class.java, null) // the screen the bind flow runs over
        /** The one-key bind of this device's number (the other account's) to [me], and a [choice] in its dialog. */
        fun bindAndChoose(choice: Int) {
            UserBodyDataStore.loginUpdate(null) // as the password login of an account with no number leaves it
            OneKeyLoginUtils.getInstance().startBindFlow(me)
            var dialog: Dialog? = null
            // Polls until the newest dialog is a showing DialogConflict, and the assignment inside
            // keeps it for the checks below.
            awaitMain { ShadowDialog.getLatestDialog().also { dialog = it } is DialogConflict && dialog!!.isShowing }
            assertEquals("该手机号已绑定账号「${other.nickName}」", dialog!!.findViewById<TextView>(R.id.contentText).text.toString())
            dialog!!.findViewById<View>(choice).tap()
        }
        System.setProperty("umverify.phone", "13900000502")
        try {
            bindAndChoose(R.id.negativeButton) // 登录原账号
            // The negative choice is expected to switch the signed-in user to the account that
            // owns the number.
            awaitMain { UserBodyDataStore.getUserBody()?.userId == other.userId }
            bindAndChoose(R.id.positiveButton) // 绑定新账号: the number moves to this account
            awaitMain { UserBodyDataStore.getUserBody()?.userId == me.userId }
            assertEquals("13900000502", UserBodyDataStore.getUserBody()!!.mobile)
        } finally {
            System.clearProperty("umverify.phone")
        }

        // the bind page (with a code) shows the server's message
        val third = signInByCode("13900000503")
        val controller = AboutController()
        var message: String? = null
        controller.sendVerCode(6, "13900000502", {
            // bindMobile runs only after the code has been sent, using the code the server
            // recorded for that number.
            controller.bindMobile("13900000502", backend.sentCode("13900000502")!!, third.userId!!, { m, _ -> message = m }, {})
        }, { _, _ -> })
        awaitMain { message != null }
        assertEquals("该手机号已绑定其他账号", message)
    }

    @Test
    fun tappingTheEarliestCardsDayInTheCalendarMovesToThatCard() {
        val today = DailySignApi.signIn(JsonRequests.JsonParamsBuilder().put("signDate", LocalDate.now().toString()).build())
            .test().also { o -> awaitMain { o.valueCount() + o.errorCount() > 0 } }.values()[0].dateInfo!!
        RouterUtils.openDailyDetail(today)
        val b = launch(DailyDetailActivity::class.java, nextStarted()).binding<ActivityDailyDetailBinding>()
        val cards = b.viewPager.adapter as DailyCardAdapter
        awaitMain { cards.itemCount > 1 }
        val last = cards.itemCount - 1
        val info = cards.getItem(last).dateInfo!!
        val date = LocalDate.of(info.year, info.month!!.toInt(), info.day!!.toInt())

        b.include2.todayButton.tap() // opens the calendar
        val grid = b.include.calendarView.getChildAt(1) as MonthView
        // the grid starts on Sunday
        val cell = date.withDayOfMonth(1).dayOfWeek.value % 7 + date.dayOfMonth - 1
        // Counts the weeks the month spans, with leading blanks plus days rounded up. For May 2024
        // this is (17 - 15 + 31 + 7) / 7 = 5 rows.
        val rows = (cell - date.dayOfMonth + date.lengthOfMonth() + 7) / 7
        // back to the card's month, then its day (once the month's card days have come)
        awaitMain {
            // Each pass either steps back one month or, once the header shows the card's month,
            // taps the day. The looper then runs for a second so the data can arrive, and the loop
            // ends when the pager reaches the last card.
            if (b.include.yearMonthText.text.toString() != "${date.year}/${date.monthValue}") {
                b.include.lastMonthIcon.tap()
            } else {
                for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    // The touch lands at the centre of the cell, in column cell % 7 and row cell /
                    // 7, scaled to the grid's measured size.
                    val x = (cell % 7 + 0.5f) * grid.width / 7
                    val y = (cell / 7 + 0.5f) * grid.height / rows
                    grid.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            b.viewPager.currentItem == last
        }
    }
}
