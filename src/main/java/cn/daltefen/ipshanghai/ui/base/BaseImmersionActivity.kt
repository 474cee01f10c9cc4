/*
 * Base for immersion activities that, after the parent onCreate, pads the decor view by the
 * navigation-bar insets and colours it when the bottom inset is large.
 */
package cn.daltefen.ipshanghai.ui.base

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.com.evderio.ningbo.R
import cn.daltefen.android.base.activity.immersion.ImmersionActivity

abstract class BaseImmersionActivity : ImmersionActivity() {

    private fun setupWindowInsets() {
        kotlin.runCatching {
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
                val stableInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Left and right padding are kept, while top and bottom take the navigation-bar
                // inset values on every inset pass.
                v.setPadding(v.paddingLeft, stableInsets.top, v.paddingRight, stableInsets.bottom)
                if (stableInsets.bottom > 10) {
                    window.decorView.setBackgroundColor(getColor(R.color.l))
                }
                // The insets are returned unchanged rather than consumed.
                insets
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
    }
}
