package cn.daltefen.ipshanghai.ui.publish.view.grouppicture

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.PublishUploadStateMaskViewBinding

/**
 * The mask over a picture of a picture set: waiting, the upload's progress, or a failure to tap
 * for a retry; hidden once the picture is uploaded.
 */
class UploadStateMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = PublishUploadStateMaskViewBinding.inflate(LayoutInflater.from(context), this)

    fun showWaiting() = show("等待上传", null)

    fun showProgress(progress: Int) = show("$progress%", progress)

    fun showFailure() = show("上传失败，点击重试", null)

    fun hide() {
        isVisible = false
    }

    private fun show(text: String, progress: Int?) {
        isVisible = true
        binding.content.text = text
        binding.progress.isVisible = progress != null
        binding.progress.progress = progress ?: 0
        binding.loadImage.isVisible = progress == null
    }
}
