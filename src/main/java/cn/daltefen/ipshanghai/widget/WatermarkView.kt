/*
 * Shows one of four watermark images picked by the type in a WatermarkBody, or hides itself when
 * there is none. Each time the property is set, the view updates, even when the same value is set
 * again.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutWatermarkBinding
import cn.daltefen.ipshanghai.data.WatermarkBody

class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Inflated straight into this FrameLayout, so the image is a child of this view.
     */
    val binding: LayoutWatermarkBinding =
        LayoutWatermarkBinding.inflate(LayoutInflater.from(context), this, true)

    var watermarkBody: WatermarkBody? = null
        set(value) {
            field = value
            updateWatermark(field)
        }

    private fun updateWatermark(watermarkBody: WatermarkBody?) {
        // A null body hides the view and leaves the last image in place.
        if (watermarkBody == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        when (watermarkBody.type) {
            1 -> binding.watermarkImage.setImageResource(R.drawable.watermark_type_1)
            2 -> binding.watermarkImage.setImageResource(R.drawable.watermark_type_2)
            3 -> binding.watermarkImage.setImageResource(R.drawable.watermark_type_3)
            4 -> binding.watermarkImage.setImageResource(R.drawable.watermark_type_4)
            else -> {
                visibility = VISIBLE
            }
        }
    }

}
