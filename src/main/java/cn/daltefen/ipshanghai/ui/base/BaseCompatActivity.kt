/*
 * Pads the window's decor view by the navigation-bar insets once the activity is created, and
 * tints the decor background when a bottom bar is present.
 */
package cn.daltefen.ipshanghai.ui.base

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.com.evderio.ningbo.R
import cn.daltefen.android.base.activity.BaseActivity

/**
 * 兼容向下偏移
 */
open class BaseCompatActivity : BaseActivity() {

    private fun setupWindowInsets() {
        // Any exception thrown while registering the listener is swallowed by runCatching.
        kotlin.runCatching {
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
                val stableInsets =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // 设置padding
                v.setPadding(v.paddingLeft, stableInsets.top, v.paddingRight, stableInsets.bottom)
                // Only a bottom inset above 10 pixels changes the background, and the colour is
                // never reset afterwards.
                if (stableInsets.bottom > 10) {
                    window.decorView.setBackgroundColor(
                        this.getColor(R.color.l)
                    )
                }
                // 返回原始WindowInsets
                insets
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
    }
}
