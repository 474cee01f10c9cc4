/*
 * Switches a tab's label to a bold font when its tab is selected and back to normal when it is
 * unselected. Only the first TextView among the tab view's direct children changes, and a null tab
 * is ignored. Reselecting a tab changes nothing.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.get
import com.google.android.material.tabs.TabLayout

class TabFontListener : TabLayout.OnTabSelectedListener {

  override fun onTabSelected(tab: TabLayout.Tab?) {
    tab?.let {
      for (index in 0 until tab.view.childCount) {
        if (tab.view[index] is TextView) {
          (tab.view[index] as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
          break
        }
      }
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
    tab?.let {
      for (index in 0 until tab.view.childCount) {
        if (tab.view[index] is TextView) {
          (tab.view[index] as TextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
          break
        }
      }
    }
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
  }
}
