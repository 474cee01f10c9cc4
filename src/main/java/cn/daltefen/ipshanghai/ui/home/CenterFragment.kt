/*
 * A two-page home screen: the follow page sits at position 0 and the community page at 1, in a
 * ViewPager2 whose tabs TabLayoutMediator keeps in step. Each tab's click handler reports an
 * event, and when the tapped tab is already selected it tells the current page to scroll or
 * refresh to the top. Long presses are swallowed, and a selection listener switches tab text
 * between bold and normal. binding is set in onCreateView, so every other method needs the view to
 * exist first.
 */
package cn.daltefen.ipshanghai.ui.home

import tracker.EventTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentHomeCommunityBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.fragment.BaseFragment
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment
import cn.daltefen.ipshanghai.ui.home.activity.CommunityFragment
import cn.daltefen.ipshanghai.ui.home.activity.FollowFragment
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CenterFragment : ImmersionFragmentFragment() {
    private lateinit var binding: FragmentHomeCommunityBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            // A new page each time: the pager owns it, and pageAt finds it by its tag.
            override fun createFragment(position: Int): BaseFragment =
                if (position == 0) FollowFragment.newInstance() else CommunityFragment.create()
        }
        // Passing autoRefresh true rebuilds the tabs, running bindTab again, when the adapter data
        // changes. Passing smoothScroll true animates the pager when a tab is tapped. The tabs
        // exist only after attach.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, true
        ) { tab, position ->
            tab.bindTab(position)
        }.attach()

        // This must come after attach, because the loop inside reads tabCount and needs the tabs
        // to exist.
        setupTabListeners()
    }

    /**
     * 设置Tab监听器
     */
    private fun setupTabListeners() {
        // 设置加粗监听器
        binding.tabLayout.addOnTabSelectedListener(BoldTabListener())

        // 消费Tab的长按事件
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener { v -> onTabLongClick(v) }
        }

        // 初始化时选中社区Tab
        binding.viewPager.post { scrollToCommunityTab() }
    }

    private fun TabLayout.Tab.bindTab(position: Int) {
        text = requireContext().resources.getString(tabTitles[position])
        view.setOnClickListener {
            onTabClick(position, it)
        }
    }

    private fun onTabClick(position: Int, view: View) {
        // 点击当前已选中的tab时，触发滚动到顶部
        if (binding.tabLayout.selectedTabPosition == position) {
            // pageAt returns null when the adapter has not added that page yet, and then neither
            // branch runs.
            when (val currentFragment = pageAt(position)) {
                is FollowFragment -> currentFragment.scrollToTop()
                is CommunityFragment -> currentFragment.refreshToTop()
            }
        }
        // 上报Tab点击事件
        if (position == 0) {
            EventTracker.track(
                "13",
                hashMapOf("tab" to "关注tab页")
            )
        } else {
            EventTracker.track(
                "13",
                hashMapOf("tab" to "社区tab页")
            )
        }
    }

    // 长按事件处理函数
    private fun onTabLongClick(view: View): Boolean {
        // Returning true marks the long click as consumed, so nothing else reacts to it.
        return true
    }

    // The page the adapter has added for this position, including one restored from saved state.
    private fun pageAt(position: Int): BaseFragment? =
        childFragmentManager.findFragmentByTag("f$position") as? BaseFragment

    /**
     * 刷新当前选中的页面
     */
    fun refreshCurrentPage() {
        // This does the same as tapping the selected tab, without reporting the click.
        when (binding.viewPager.currentItem) {
            0 -> (pageAt(0) as? FollowFragment)?.scrollToTop()
            1 -> (pageAt(1) as? CommunityFragment)?.refreshToTop()
            else -> LogUtils.debug("未知索引")
        }
    }

    /**
     * Only 0 and 1 are valid. An index that is already current does nothing, and any other index
     * is only logged.
     */
    fun selectPage(index: Int) {
        when (index) {
            0 -> {
                // 滚动到关注Tab
                if (binding.viewPager.currentItem != 0) {
                    // The change is posted, so it runs after the view's pending work rather than
                    // inside the caller.
                    binding.viewPager.post { scrollToFollowTab() }
                }
            }

            1 -> {
                // 滚动到社区Tab
                if (binding.viewPager.currentItem != 1) {
                    binding.viewPager.post { scrollToCommunityTab() }
                }
            }

            else -> LogUtils.debug("未知索引 $index")
        }
    }

    // 滚动到关注Tab
    private fun scrollToFollowTab() {
        binding.viewPager.setCurrentItem(0, true)
    }

    // 滚动到社区Tab
    private fun scrollToCommunityTab() {
        binding.viewPager.setCurrentItem(1, true)
    }

    /**
     * 加粗/减粗 Tab事件
     */
    private class BoldTabListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            // Only the first TextView child gets the bold typeface, because the loop breaks right
            // after it.
            val tabCount = tab.view.childCount
            for (i in 0 until tabCount) {
                if (tab.view[i] is TextView) {
                    (tab.view[i] as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    break
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // This reverses onTabSelected. Again only the first TextView child changes.
            if (tab == null) return
            val tabCount = tab.view.childCount
            for (i in 0 until tabCount) {
                if (tab.view[i] is TextView) {
                    (tab.view[i] as TextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    break
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // 不需要额外处理，因为在点击事件中处理滚动到顶部
        }
    }

    override fun initImmersionBar() {
        // This uses binding.viewBar, so it works only after onCreateView has run.
        applyImmersionBar(binding.viewBar)
    }

    companion object {
        fun newInstance() = CenterFragment()

        /**
         * Array order sets the page order: index 0 is follow and 1 is community. This matches
         * createFragment and selectPage, and the array size of 2 is the pager's item count.
         */
        private val tabTitles = intArrayOf(
            R.string.y2, // "关注",
            R.string.x2, // "社区",
        )
    }
}
