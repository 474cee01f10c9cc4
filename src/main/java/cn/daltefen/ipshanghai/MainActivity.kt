/*
 * Hosts four tab pages in one container, each a fragment tagged with its tab number as text, and
 * switches them by hiding and showing rather than replacing. onCreate wires the bottom bar, picks
 * the starting tab from the intent and subscribes to EventBus; onNewIntent switches again on a
 * relaunch. selectTab is the only place that adds, shows or hides pages and sets currentTab, which
 * onTabClick compares against to choose between switching and refreshing. A MineFragment the
 * fragment manager restored gets its listener again in onCreate, since the tabs lambda only sets
 * it on pages it makes.
 */
package cn.daltefen.ipshanghai

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import cn.com.evderio.ningbo.databinding.ActivityMainBinding
import cn.daltefen.ipshanghai.ui.base.BaseCompatActivity
import cn.daltefen.ipshanghai.ui.home.CenterFragment
import cn.daltefen.ipshanghai.ui.home.HomeFragment
import cn.daltefen.ipshanghai.ui.home.MineFragment
import cn.daltefen.ipshanghai.ui.home.SearchFragment
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.widget.gray.GrayModeEvent
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p0.MineListener
import router.RouterUtils

/**
 * The main screen: the home, discover, community (follow and community feeds) and mine tabs
 * under a bottom bar, with the publish button in its centre and the unread count on "mine".
 * [RouterUtils.openHome] picks the tab (TAB_*).
 */
@Route(path = RouterUtils.PATH_MAIN)
class MainActivity : BaseCompatActivity(), MineListener {

    private lateinit var binding: ActivityMainBinding
    private var currentTab = 0
    /**
     * The last count MineFragment reported, null included; getMessageCount hands it back
     * unchanged.
     */
    private var messageCount: Long? = 0L

    /**
     * Lazy because binding exists only after onCreate inflates it; insertion order fixes the order
     * selectTab walks, and each lambda builds a page only when its tab is first added.
     */
    private val tabs by lazy {
        linkedMapOf<Int, Pair<AppCompatCheckedTextView, () -> Fragment>>(
            TAB_HOME to (binding.iconHome to { HomeFragment.newInstance() }),
            TAB_SEARCH to (binding.iconSearch to { SearchFragment.create() }),
            TAB_COMMUNITY to (binding.iconCommunity to { CenterFragment.newInstance() }),
            TAB_MINE to (binding.iconMine to { MineFragment.newInstance().also { it.setListener(this) } }),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabs.forEach { (tab, entry) -> entry.first.setOnClickListener { onTabClick(tab) } }
        binding.iconPublish.setOnClickListener {
            LoginHelper.instance.checkLogin { RouterUtils.openPublish() }
        }
        (supportFragmentManager.findFragmentByTag(TAB_MINE.toString()) as? MineFragment)?.setListener(this)
        // Without the extra the activity starts on home.
        selectTab(intent.getIntExtra(RouterUtils.EXTRA_TAB, TAB_HOME))
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A relaunch without the extra stays on the current tab.
        intent?.let { selectTab(it.getIntExtra(RouterUtils.EXTRA_TAB, currentTab)) }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A tap on the tab shown already brings its page back to the top, fresh. */
    private fun onTabClick(tab: Int) {
        if (tab != currentTab) {
            selectTab(tab)
            return
        }
        // Same tab again: each page type gets its own refresh, and a missing page does nothing.
        when (val fragment = fragmentOf(tab)) {
            is HomeFragment -> fragment.scrollToTop()
            is SearchFragment -> fragment.scrollToTopAndRefresh()
            is CenterFragment -> fragment.refreshCurrentPage()
            is MineFragment -> fragment.refreshSmartLayout()
        }
    }

    /**
     * The tag is the tab number as text, e.g. "5" for mine.
     */
    private fun fragmentOf(tab: Int) = supportFragmentManager.findFragmentByTag(tab.toString())

    /** Shows [tab]'s page (an unknown tab: home), each page made once and hidden while away. */
    fun selectTab(tab: Int) {
        // E.g. tab 4 has no entry, so home opens.
        val selected = if (tabs.containsKey(tab)) tab else TAB_HOME
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEach { (key, entry) ->
            entry.first.isChecked = key == selected
            val fragment = fragmentOf(key)
            if (key == selected) {
                // A first visit builds and adds the page under its tag; later visits show the kept
                // instance, so its scroll and data survive.
                if (fragment == null) {
                    transaction.add(binding.fragmentContainer.id, entry.second(), key.toString())
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Committed at once so fragmentOf below already finds a page just added; it also commits
        // after state is saved instead of throwing.
        transaction.commitNowAllowingStateLoss()
        currentTab = selected
        // The mine page refreshes on every switch to it, but not on a tap while it is shown.
        if (selected == TAB_MINE) (fragmentOf(TAB_MINE) as? MineFragment)?.refreshHomeHelper()
    }

    /** The home page is drawn in gray when the config asks for it, the other tabs in colour. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGrayModeEvent(event: GrayModeEvent) {
        // Runs on the main thread, so the binding may be touched here.
        if (event.hidden) binding.fragmentContainer.close() else binding.fragmentContainer.open()
    }

    override fun onMessageCountChanged(count: Long?) {
        messageCount = count
        // A null count reads as 0 and so hides the badge, as only positive counts show.
        val shown = count ?: 0L
        binding.textMessage.visibility = if (shown > 0) View.VISIBLE else View.INVISIBLE
        // E.g. 150 shows "99+", 42 shows "42".
        binding.textMessage.text = if (shown > 99) "99+" else shown.toString()
    }

    override fun getMessageCount(): Long? = messageCount

    companion object {
        const val TAB_HOME = 1
        const val TAB_SEARCH = 2

        /** The follow and community feeds ([CenterFragment]). */
        const val TAB_COMMUNITY = 3
        /**
         * Tabs are 1, 2, 3 and 5; selectTab sends any other number to home.
         */
        const val TAB_MINE = 5
    }
}
