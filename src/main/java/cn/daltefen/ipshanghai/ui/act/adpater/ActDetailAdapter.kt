/*
 * Feeds a ViewPager one ActDetailContFragment per tab of an ActivityDetailBody, and only the
 * visible page's fragment is resumed. Tabs are copied into a private list at construction and
 * again in updateBody, which also swaps the body and tells the pager to rebuild. Only the first
 * page receives body.tabInfo.
 */
package cn.daltefen.ipshanghai.ui.act.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.ui.act.content.ActDetailContFragment

class ActDetailAdapter(var body: ActivityDetailBody, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val tabList = mutableListOf<TabBody>()

    init {
        body.tabList?.let {
            tabList.addAll(it)
        }
    }

    fun updateBody(body: ActivityDetailBody) {
        this.body = body
        tabList.clear()
        body.tabList?.let {
            tabList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            ActDetailContFragment.newInstance(tabList[position]).apply {
                detailBody = body.tabInfo
            }
        } else {
            ActDetailContFragment.newInstance(tabList[position])
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A tab with a null title shows an empty label rather than failing.
        return tabList[position].tabTitle ?: ""
    }
}
