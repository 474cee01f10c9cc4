/*
 * Shows a pager of daily sign cards next to a collapsible month calendar, and keeps the two in
 * step. A "signDate" parcelable from the intent seeds the first month load and the first sign-list
 * load through DailyDetailController. Month loads fill schemeDates; sign loads fill
 * DailyCardAdapter. Swiping to a card reloads that card's month and scrolls the calendar to its
 * day. Tapping a marked day pages to the matching card once the calendar has hidden. schemeDates
 * is shared: the calendar draws it, and onCalendarIntercept uses it to decide which days can be
 * tapped.
 */
package cn.daltefen.ipshanghai.ui.daily

import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.com.evderio.ningbo.databinding.ActivityDailyDetailBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.DailyDateInfoBody
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DateBody
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.daily.adapter.DailyCardAdapter
import cn.daltefen.ipshanghai.ui.daily.calendar.CalenderContainerLayout
import cn.daltefen.ipshanghai.ui.daily.calendar.DailyMonthView
import cn.daltefen.ipshanghai.ui.daily.calendar.DailyWeekBar
import cn.daltefen.ipshanghai.ui.daily.calendar.DailyWeekView
import cn.daltefen.ipshanghai.ui.daily.controller.DailyDetailController
import cn.daltefen.ipshanghai.ui.splash.helper.DailySharePosterHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.common.collect.Lists
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * ARouter resolves this path string, so callers navigate by it rather than by class, and must put
 * the "signDate" extra.
 */
@Route(path = "/daily/DailyDetailActivity")
class DailyDetailActivity :
    BaseImmersionActivity(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarInterceptListener,
    CalendarView.OnMonthChangeListener {

    private lateinit var binding: ActivityDailyDetailBinding
    private var signDateInfo: DailyDateInfoBody? = null


    private var currentYear = 0
    private var currentMonth = 0
    private var selectedDay = 0

    /**
     * Bounds from the server's min and max month; zero means no month data has arrived yet, which
     * onJumpToDateClick checks before jumping.
     */
    private var minYear = 0
    private var minMonth = 0
    private var maxYear = 0
    private var maxMonth = 0
    private var maxDay = 0
    /**
     * Last day chosen; onCalendarSelect compares taps against it to skip re-selecting the same
     * day.
     */
    private var selectedCalendar: Calendar? = null
    /**
     * Sign from the latest loadSignDate; onMonthChange uses its date to avoid reloading the month
     * that load already showed.
     */
    private var selectedSign: DailySignBody? = null

    private val exceptionHandler by lazy {
        CoroutineExceptionHandler { _, exception ->
            LogUtils.error(exception)
        }
    }

    /**
     * Main dispatcher so work launched here can touch views; SupervisorJob keeps one failed child
     * from cancelling the rest, and failures go to exceptionHandler. The scope is cancelled in
     * onDestroy.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    }

    private val controller = DailyDetailController(lifecycle)
    private val signLoader = StateViewHelper()

    private val splashHelper by lazy { DailySharePosterHelper() }

    private val cardAdapter by lazy { DailyCardAdapter(scope) }

    private val pageTransformer by lazy {
        CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(ScreenUtils2.dpToPx(this@DailyDetailActivity, 28f)))
            // Pages further from the centre are shrunk vertically down to 85%
            addTransformer { page, position ->
                val r = 1 - abs(position)
                // Worked values: position 0 gives r = 1 and scale 1.0, position ±0.5 gives 0.925,
                // position ±1 gives 0.85.
                page.scaleY = 0.85f + r * 0.15f
            }
        }
    }
    /**
     * Keyed by Calendar.toString() from createCalendar. Entries are added but never removed, so
     * marked days from every loaded month build up, and the whole map is handed to setSchemeDate
     * each time.
     */
    private val schemeDates = HashMap<String, Calendar>()


    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityDailyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Missing or non-numeric month and day become 0 through parseIntOrZero.
        signDateInfo = intent.getParcelableExtra("signDate")
        currentYear = signDateInfo?.year ?: 0
        currentMonth = parseIntOrZero(signDateInfo?.month)
        selectedDay = parseIntOrZero(signDateInfo?.day)

        binding.include2.closeButton.setOnClickListener { onCloseClick(it) }
        binding.include2.todayButton.setOnClickListener { onTodayClick(it) }

        binding.include.divider.setOnClickListener { onMaskClick(it) }

        binding.viewPager.setPageTransformer(pageTransformer)
        // Turning off clipping, with an offscreen limit of 3, lets neighbouring cards be drawn
        // beside the current one, where the transformer's margin and scale apply.
        binding.viewPager.setClipChildren(false)
        binding.viewPager.setClipToPadding(false)
        binding.viewPager.setOffscreenPageLimit(3)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.viewPager.adapter = cardAdapter

        binding.include.yearMonthText.text =
            "${signDateInfo?.year}/${signDateInfo?.month}"

        binding.include.calendarView.apply {
            setWeekBar(DailyWeekBar::class.java)
            setWeekView(DailyWeekView::class.java)
            setMonthView(DailyMonthView::class.java)
            setOnCalendarSelectListener(this@DailyDetailActivity)
            setOnMonthChangeListener(this@DailyDetailActivity)
            setOnCalendarInterceptListener(this@DailyDetailActivity)
        }
        // The divider serves as the dim mask. Its alpha follows the calendar container, and at 0.1
        // or below it is set GONE so it no longer catches clicks; onTodayClick makes it visible
        // again.
        binding.include.calendarContainer.setDimBackGroundCallback(object : CalenderContainerLayout.DimBackGroundCallback {
            override fun onDimChanged(alpha: Float) {
                binding.include.divider.alpha = alpha
                if (alpha <= 0.1) {
                    binding.include.divider.visibility = View.GONE

                }
            }
        })
        // Posting delays the collapse until the container is attached, instead of running it
        // during setup.
        binding.include.calendarContainer.post { collapseCalendar() }
        binding.ivShare.setOnClickListener { onSignClick(it) }

        binding.include.lastMonthIcon.setOnClickListener { onPrevMonthClick(it) }
        binding.include.nextMonthIcon.setOnClickListener { onNextMonthClick(it) }
        binding.include.newestText.setOnClickListener { onJumpToDateClick(it) }

        // Year and month go in as strings; a null month becomes an empty string.
        loadMonthData(signDateInfo?.year.toString(), signDateInfo?.month.orEmpty().toString())

        // Load sign data
        val dateText = "${signDateInfo?.year}-${signDateInfo?.month}-${signDateInfo?.day}"
        // Registered before the load starts, so the callback is in place when cards arrive.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        loadSignDate(dateText)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Re-syncs the calendar to the current card's month, then opens the calendar and shows the
     * mask.
     */
    private fun onTodayClick(view: View) {
        jumpToSignDate()
        binding.include.calendarContainer.showImmediately()
        binding.include.divider.visibility = View.VISIBLE
    }

    private fun onMaskClick(view: View) {
        binding.include.calendarContainer.hideImmediately()
    }

    /**
     * Shares whichever card the pager shows now, passing type 1 to the poster helper.
     */
    private fun onSignClick(v: View) {
        val position = binding.viewPager.currentItem
        val sign = cardAdapter.getItem(position)
        splashHelper.share(sign, supportFragmentManager, type = 1)
    }

    private fun onPrevMonthClick(v: View) {
        // false turns off smooth scrolling; onMonthChange then updates the header and loads data.
        binding.include.calendarView.scrollToPre(false)
    }

    private fun onNextMonthClick(v: View) {
        binding.include.calendarView.scrollToNext(false)
    }

    /**
     * Jumps to the newest day given by the max month. It needs month data and a selected day from
     * a finished sign load. The pager is set to card 0 at once, then set again after the
     * calendar's hide animation.
     */
    private fun onJumpToDateClick(v: View) {

        if (maxYear == 0 || maxMonth == 0 || selectedCalendar == null) return
        currentYear = maxYear
        currentMonth = maxMonth
        selectedDay = maxDay

        val maxCal = createCalendar(maxYear, maxMonth, maxDay)
        schemeDates[maxCal.toString()] = maxCal
        binding.include.calendarView.scrollToCalendar(maxYear, maxMonth, maxDay, false)
        if (cardAdapter.itemCount > 0) {
            binding.viewPager.setCurrentItem(0, false)
        }
        scrollToPage(0)
    }

    /**
     * Collapses the calendar and shows loading. On success it shows empty only when the response
     * is empty and the adapter holds no cards yet. Otherwise it replaces the cards, marks the
     * sign's day in schemeDates and scrolls the calendar there.
     */
    private fun loadSignDate(signDate: String) {
        collapseCalendar()
        signLoader.showLoading()
        controller.getDailySignList(
            signDate,
            { sign, signList ->
                selectedSign = sign
                if (signList.isNullOrEmpty() && cardAdapter.itemCount == 0) {
                    signLoader.showEmpty()
                    return@getDailySignList
                }
                signLoader.showContent()
                cardAdapter.replaceItems(Lists.newArrayList(signList))
                sign?.dateInfo?.let {
                    val day = parseIntOrZero(it.day)
                    val month = parseIntOrZero(it.month)
                    // selectedCalendar carries no scheme; the separate schemeCal is the one that
                    // marks the day.
                    val cal = Calendar().apply {
                        setYear(it.year)
                        setMonth(month)
                        setDay(day)
                    }
                    selectedCalendar = cal
                    val schemeCal = createCalendar(it.year, month, day)
                    schemeDates[schemeCal.toString()] = schemeCal
                    binding.include.calendarView.scrollToCalendar(it.year, month, day, false)
                }
            },
            { signLoader.showError(it) },
        )
    }

    /**
     * onLoaded runs only when a body arrives. The failure callback does nothing, so a failed load
     * leaves the calendar and bounds as they were.
     */
    private fun loadMonthData(year: String, month: String, onLoaded: (() -> Unit)? = null) {
        controller.getDailyDetail(
            year.toString(),
            month.orEmpty(),
            { dateBody ->
                if (dateBody != null) {
                    applyMonthData(dateBody)
                    onLoaded?.invoke()
                }
            },
            { },
        )
    }

    /**
     * Examples: "07" gives 7, while null, "" or "abc" give 0 because toInt throws and the catch
     * returns 0.
     */
    private fun parseIntOrZero(value: String?): Int {
        return try {
            value?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    private fun yearOf(date: DateBody?): Int {
        return try {
            parseIntOrZero(date?.year)
        } catch (e: Exception) {
            0
        }
    }

    private fun monthOf(date: DateBody?): Int {
        return try {
            parseIntOrZero(date?.month)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Overwrites the current, min and max fields, then marks each day listed in days within
     * currentYear/currentMonth. For example, days "3" and "15" add two entries for that month.
     */
    private fun applyMonthData(detail: DailyDetailDateBody) {
        currentYear = yearOf(detail.currentMonth)
        currentMonth = monthOf(detail.currentMonth)

        minYear = yearOf(detail.minMonth)
        minMonth = monthOf(detail.minMonth)

        maxYear = yearOf(detail.maxMonth)
        maxMonth = monthOf(detail.maxMonth)
        maxDay = parseIntOrZero(detail.maxMonth?.day)

        detail.days?.forEach { dayText ->
            val day = parseIntOrZero(dayText)
            val cal = createCalendar(currentYear, currentMonth, day)
            schemeDates[cal.toString()] = cal
        }

        binding.include.calendarView.setSchemeDate(schemeDates)
    }

    /**
     * The grey colour and empty scheme string make the library draw the day as marked. Every
     * scheme key is built through this method, so lookups in onCalendarIntercept match entries
     * added here.
     */
    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
            setSchemeColor(0xFF999999.toInt())
            setScheme("")
        }
    }

    /**
     * Created when the activity is constructed; each page selection re-syncs the calendar through
     * jumpToSignDate.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            jumpToSignDate()
        }
    }

    /**
     * Runs on every page change. It reloads the card's month, and after the data arrives scrolls
     * the calendar to the card's day without animation. A card with no dateInfo leaves the
     * calendar unchanged.
     */
    private fun jumpToSignDate() {
        val position = binding.viewPager.currentItem
        val sign = cardAdapter.getItem(position)
        val dateInfo = sign.dateInfo ?: return
        val year = dateInfo.year.toString()
        val month = dateInfo.month ?: ""
        loadMonthData(year, month) {
            binding.include.calendarView.scrollToCalendar(
                dateInfo.year,
                parseIntOrZero(dateInfo.month),
                parseIntOrZero(dateInfo.day),
                false,
                false,
            )
        }
    }

    /**
     * The pager moves only after the calendar's hide animation ends, so the page change happens
     * after the calendar is gone.
     */
    private fun scrollToPage(position: Int) {
        binding.include.calendarContainer.hide(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                binding.viewPager.setCurrentItem(position, false)
            }
        })
    }


    private fun collapseCalendar() {
        binding.include.calendarContainer.hideImmediately()
    }

    // Days of the current month without a scheme entry are blocked from selection
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        // The key uses the clicked day's own year, month and day.
        val targetKey = createCalendar(calendar.year, calendar.month, calendar.day).toString()
        // A day with no entry gives null, so true is returned and the library blocks the
        // selection.
        return schemeDates[targetKey] == null
    }

    /**
     * Called for blocked days; it only logs.
     */
    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
        LogUtils.debug("onCalendarInterceptClick ," + calendar)
    }

    override fun onCalendarLayoutChanged() {
        // Reapplies the immersion bar to the top bar whenever the calendar's layout changes.
        applyImmersionBar(binding.include2.clTopBar)
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Programmatic selections, such as those from scrollToCalendar, arrive with isClick false
        // and are ignored here.
        if (!isClick) return
        if (calendar.compareTo(selectedCalendar) == 0) return
        selectedCalendar = calendar

        // Zero-padded key, for example month 3 and day 5 give "-03-05". findPositionBySignDate
        // looks the card up by this key.
        val selectedKey = "${calendar.year}-${
            DailyCardAdapter.padTwoDigits(calendar.month)
        }-${
            DailyCardAdapter.padTwoDigits(
                calendar.day,
            )
        }"
        val position = cardAdapter.findPositionBySignDate(selectedKey)
        // A negative result means no card matches the tapped day.
        if (position < 0) return
        scrollToPage(position)
    }

    /**
     * Updates the header, then the arrows. When min and max are the same month, both arrows are
     * hidden while that month is shown. After that, the month is loaded unless it is the month of
     * selectedSign's date.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.include.yearMonthText.text = "$year/$month"
        if (minYear == maxYear && minMonth == maxMonth) {
            if (year == minYear && month == minMonth) {
                binding.include.lastMonthIcon.visibility = View.INVISIBLE
                binding.include.nextMonthIcon.visibility = View.INVISIBLE
            }
        } else {
            if (year <= minYear && month <= minMonth) {
                binding.include.lastMonthIcon.visibility = View.INVISIBLE
                binding.include.nextMonthIcon.visibility = View.VISIBLE
            } else if (year >= maxYear && month >= maxMonth) {
                binding.include.lastMonthIcon.visibility = View.VISIBLE
                binding.include.nextMonthIcon.visibility = View.INVISIBLE
            } else {
                binding.include.lastMonthIcon.visibility = View.VISIBLE
                binding.include.nextMonthIcon.visibility = View.VISIBLE
            }
        }
        val sign = selectedSign ?: return
        val dateInfo = sign.dateInfo ?: return
        if (dateInfo.year == year &&
            parseIntOrZero(dateInfo.month) == month
        ) {
            return
        }
        loadMonthData(year.toString(), month.toString())
    }

    override fun onDestroy() {
        // The page callback is removed and the scope cancelled before super.onDestroy, so no pager
        // or coroutine callback reaches the views after this point.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        scope.cancel()
        super.onDestroy()
    }
}
