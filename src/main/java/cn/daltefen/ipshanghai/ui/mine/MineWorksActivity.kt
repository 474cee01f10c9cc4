/*
 * Shows a works tab and a favourites tab above a ViewPager2 filled by MyWorksAdapter. Tab
 * selection and page changes are kept in step in both directions, and the selected tab's label is
 * drawn bold. updateTabCount retitles a tab and stores its count in worksCount or favCount.
 * RefreshNumEvent, delivered through EventBus, lowers one of those counts by one. The activity
 * registers with EventBus in init and unregisters in onDestroy. setupTabs reads binding, so
 * createContentView must have run before init.
 */
package cn.daltefen.ipshanghai.ui.mine

import immersion.ImmersionBarProxy as ActionBarProxy
import actionbar.SingleButtonActionBarProxy as SingleButtonActionBar
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMineWorksBinding
import cn.daltefen.ipshanghai.event.RefreshNumEvent
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.mine.adapter.MyWorksAdapter
import cn.daltefen.ipshanghai.utils.StringUtils
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 个人主页-我的作品
 */
@Route(path = "/mine/mine_works_activity")
class MineWorksActivity : ImmersionBarIPShanghaiBaseActivity() {

    /**
     * Last counts passed to updateTabCount for each tab, kept so onEvent can decrement from them.
     */
    private var worksCount = 0L
    private var favCount = 0L
    private lateinit var binding: ActivityMineWorksBinding

    /**
     * Kept for retitling in updateTabCount. Before setupTabs they are null, and the ?. calls then
     * skip the update.
     */
    private var worksTab: TabLayout.Tab? = null
    private var favTab: TabLayout.Tab? = null

    private fun setupTabs() {
        worksTab = binding.tabLayout.newTab().setText(R.string.mine_works_tab)
        binding.tabLayout.addTab(worksTab!!)
        favTab = binding.tabLayout.newTab().setText(R.string.mine_fav_tab)
        binding.tabLayout.addTab(favTab!!)

        binding.viewPager.adapter = MyWorksAdapter(this)
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.viewPager.setCurrentItem(tab?.position ?: 0)
                tab?.view?.let {
                    // Bolds only the first TextView child of the tab view, which holds its label.
                    for (i in 0 until it.childCount) {
                        if (it[i] is TextView) {
                            (it[i] as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            break
                        }
                    }
                }
            }

            // Reselecting repeats the selection: the pager stays on the same page, and the label
            // is bolded again.
            override fun onTabReselected(tab: TabLayout.Tab?) { onTabSelected(tab) }
            // Restores the normal typeface on the first TextView child of the tab that lost
            // selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    for (i in 0 until it.childCount) {
                        if (it[i] is TextView) {
                            (it[i] as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            break
                        }
                    }
                }
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the tab that is already selected reaches onTabReselected, which only
                // restyles it and keeps the current page, so this does not loop.
                binding.tabLayout.selectTab(
                    binding.tabLayout.getTabAt(position)
                )
            }
        })
        // Each listener returns true, consuming long presses so no default long-click action runs.
        // This covers only tabs that exist at this point, which are the two added above.
        for (i: Int in 0 until binding.tabLayout.getTabCount()) {
            binding.tabLayout.getTabAt(i)?.view?.run {
                this.setOnLongClickListener {
                    true
                }
            }
        }
    }

    /**
     * Action bar with a title and one visible button that finishes the activity.
     */
    override fun createBarProxy(): ActionBarProxy {
        val barBinder = SingleButtonActionBar(baseBinding.actionBarContainerInclude)
        barBinder.setTitle(getString(R.string.mine_works_title))
        barBinder.setOnButtonClick { finish() }
        barBinder.setButtonVisible(true)
        return barBinder
    }

    /**
     * Tab 0 means works, and any other value updates favourites. A count of 0 shows the plain
     * label. Otherwise the count is passed through StringUtils.formatCount into the count string,
     * so updateTabCount(0, 12) stores 12 and retitles the works tab with the formatted 12.
     */
    fun updateTabCount(tab: Int, tabNumber: Long) {
        if (tab == 0) {
            worksCount = tabNumber
            worksTab?.text =
                if (tabNumber == 0L) {
                    getString(R.string.mine_works_tab)
                } else {
                    getString(R.string.mine_works_tab_count, StringUtils.formatCount(tabNumber))
                }
        } else {
            favCount = tabNumber
            favTab?.text =
                if (tabNumber == 0L) {
                    (getString(R.string.mine_fav_tab))
                } else {
                    (getString(R.string.mine_fav_tab_count, StringUtils.formatCount(tabNumber)))
                }
        }
    }

    /**
     * Registers before the tabs are built, so events are received from this point on.
     */
    override fun init() {
        EventBus.getDefault().register(this)

        setupTabs()
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun onDestroy() {
        // The check skips unregistering when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * MAIN mode delivers the event on the main thread, since it changes tab text. Only 0 and 1 are
     * handled and other values are ignored. For example, with worksCount 3 an event for tab 0
     * retitles the works tab with 2, and reaching 0 shows the plain label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshNumEvent) {
        if (event.tab == 0) {
            this.updateTabCount(0, worksCount - 1)
        } else if (event.tab == 1) {
            this.updateTabCount(1, favCount - 1)
        }
    }

    /**
     * Assigns binding, which setupTabs and updateTabCount read later.
     */
    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityMineWorksBinding.inflate(layoutInflater)
        return binding.root
    }
}
