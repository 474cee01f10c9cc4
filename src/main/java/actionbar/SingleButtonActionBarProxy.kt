package actionbar

import android.app.Activity
import android.view.View
import cn.com.evderio.ningbo.databinding.LayoutActionBarSingleButtonImgBinding
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionBarProxy

/**
 * The immersion activities' bar: a title and one button, the back button on the left. The other
 * setters are the names the screens call the same two things by.
 */
open class SingleButtonActionBarProxy(private val binding: LayoutActionBarSingleButtonImgBinding) : ImmersionBarProxy {

    override fun setTitle(title: CharSequence?) {
        binding.actionBarTitle.text = title
    }

    fun setTitleText(title: CharSequence?) = setTitle(title)

    fun setOnBackClick(listener: View.OnClickListener?) {
        binding.imgBtnLeft.setOnClickListener(listener)
    }

    fun setOnLeftClick(listener: View.OnClickListener?) = setOnBackClick(listener)

    fun setLeftClickListener(listener: View.OnClickListener?) = setOnBackClick(listener)

    fun setBackClickListener(listener: View.OnClickListener?) = setOnBackClick(listener)

    fun setOnBackClickListener(listener: View.OnClickListener?) = setOnBackClick(listener)

    fun setOnButtonClick(listener: View.OnClickListener?) = setOnBackClick(listener)

    fun setOnButtonClickListener(listener: View.OnClickListener?) = setOnBackClick(listener)

    fun setShowBack(show: Boolean) {
        binding.imgBtnLeft.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowLeft(show: Boolean) = setShowBack(show)

    fun setLeftVisible(show: Boolean) = setShowBack(show)

    fun setBackEnabled(show: Boolean) = setShowBack(show)

    fun setButtonVisible(show: Boolean) = setShowBack(show)

    fun build(showBack: Boolean) = setShowBack(showBack)

    /** Dark status-bar icons over a light bar, for the activity that shows this bar. */
    fun setStatusBarDarkFont(dark: Boolean) {
        val activity = binding.root.context as? Activity ?: return
        ImmersionBar.with(activity, false).statusBarDarkFont(dark).init()
    }
}
