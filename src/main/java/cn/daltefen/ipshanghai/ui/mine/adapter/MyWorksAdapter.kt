/*
 * Supplies a ViewPager2 with two pages, each built by MyWorksFragment.newInstance from its page
 * position, 0 or 1.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.daltefen.ipshanghai.ui.mine.fragment.MyWorksFragment

class MyWorksAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        MyWorksFragment.newInstance(position)
}
