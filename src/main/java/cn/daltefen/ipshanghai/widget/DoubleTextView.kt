/*
 * A LinearLayout holding two icon-font TextViews whose text, colour and size come from the
 * DoubleTextView styleable attributes. It is horizontal and vertically centred when
 * textOrientation is 1. The first view's text and colour can be changed later through
 * setFirstText.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.setFontTypeface
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.utils.TextViewUtils

class DoubleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Disabled and unfocusable, so the child never takes focus itself.
     */
    private val firstTextView: TextView = TextView(context).apply {
        isEnabled = false
        isFocusable = false
    }.apply {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        TextViewUtils.applyIconFont(this)
    }

    private val secondTextView: TextView = TextView(context).apply {
        isEnabled = false
        isFocusable = false
    }.apply {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        TextViewUtils.applyIconFont(this)
    }

    init {
        // The typed array is recycled once all values are read, and no attribute is read after
        // that.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView)
        val firstTextColor = typeArray.getColor(
            R.styleable.DoubleTextView_firstTextColor,
            ContextCompat.getColor(context, R.color.text_default)
        )
        val secondTextColor = typeArray.getColor(
            R.styleable.DoubleTextView_secondTextColor,
            ContextCompat.getColor(context, R.color.text_default)
        )
        // The 0 default means "not set". The guards below then keep each TextView's own text size.
        val firstTextSize = typeArray.getDimension(R.styleable.DoubleTextView_firstTextSize, 0F)
        val secondTextSize = typeArray.getDimension(R.styleable.DoubleTextView_secondTextSize, 0F)
        val firstText = typeArray.getString(R.styleable.DoubleTextView_firstText)
        val secondText = typeArray.getString(R.styleable.DoubleTextView_secondText)
        // Values other than 1 leave the orientation and gravity from XML or LinearLayout defaults.
        val orientation = typeArray.getInt(R.styleable.DoubleTextView_textOrientation, 1)
        typeArray.recycle()
        // 1 表示横向排列
        if (orientation == 1) {
            this.orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        firstTextView.apply {
            text = firstText
            if (firstTextSize > 0F) {
                // The pixel size from getDimension goes straight onto the paint.
                paint.textSize = firstTextSize
            }
            setTextColor(firstTextColor)
        }
        secondTextView.apply {
            text = secondText
            if (secondTextSize > 0F) {
                paint.textSize = secondTextSize
            }
            setTextColor(secondTextColor)
            setFontTypeface(5)
        }

        // The add order fixes the first view before the second, on the left when horizontal.
        addView(firstTextView)
        addView(secondTextView)
    }

    /**
     * Only the first view changes. The second keeps its XML text and colour.
     */
    fun setFirstText(text: String?, color: Int) {
        this.firstTextView.text = text
        this.firstTextView.setTextColor(color)
    }
}
