/*
 * Inflates layout_expand and connects its ExpandTextView to an "expand more" row. The row is
 * visible while the text is collapsed, and tapping the row or the collapsed text expands it.
 * Content and collapsed state are forwarded to the ExpandTextView, and the shadow view is exposed
 * to callers.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.utils.TextViewUtils

@Keep
class ExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ExpandTextView.OnExpandChangeListener {

    private var expandTextView: ExpandTextView? = null
    private var llExpandMore: LinearLayout? = null
    val vShadow: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_expand, this, true)
        expandTextView = findViewById(R.id.expand_text_view)
        llExpandMore = findViewById(R.id.ll_expand_more)

        // Non-null, so layout_expand must contain v_shadow.
        vShadow = findViewById(R.id.v_shadow)
        findViewById<TextView>(R.id.tv_expand_more).let {
            TextViewUtils.applyIconFont(it)
        }
        // Registered in init, so the row's visibility follows every collapse change from then on.
        expandTextView?.setOnExpandChangeListener(this)
        llExpandMore?.setOnClickListener {
            expandTextView?.collapsed = false
        }
        // A tap on the text only expands it and never collapses it again.
        expandTextView?.setOnClickListener {
            if (expandTextView?.collapsed == true) {
                expandTextView?.collapsed = false
            }
        }
    }

    /**
     * The row shows while collapsed and hides once expanded. The non-null assertion requires
     * ll_expand_more in the layout.
     */
    override fun onExpand(collapsed: Boolean) {
        llExpandMore!!.visibility = if (collapsed) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Setting null stores null here, but the text view receives an empty string.
     */
    var content: String? = null
        set(value) {
            field = value
            expandTextView?.content = value.orEmpty()
        }

    fun setCollapsed(collapsed: Boolean) {
        this.expandTextView?.collapsed = collapsed
    }
}
