package cn.daltefen.ipshanghai.ui.publish.view.grouppicture

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.evderio.ningbo.databinding.PublishUploadStateMaskViewBinding

/**
 * The mask over a picture being uploaded: a progress bar, a state icon and a text
 * (publish_upload_state_mask_view).
 */
class UploadStateMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = PublishUploadStateMaskViewBinding.inflate(LayoutInflater.from(context), this)
}
