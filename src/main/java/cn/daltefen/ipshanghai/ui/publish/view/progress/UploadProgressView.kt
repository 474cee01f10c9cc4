package cn.daltefen.ipshanghai.ui.publish.view.progress

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

/**
 * The publish screen's upload progress under the chosen photo or video: the bar and its
 * percentage while uploading, a "failed, tap to retry" line on failure, nothing once uploaded.
 */
class UploadProgressView(private val binding: ActivityPublishBinding) {

    fun setProgress(progress: Int) {
        binding.avPublishProgress.isVisible = true
        binding.avPublishProgress.progress = progress
        binding.progressStr.isVisible = true
        binding.progressStr.text = "上传中 $progress%"
        binding.uploadFailureStr.isVisible = false
    }

    fun showFailure() {
        binding.avPublishProgress.isVisible = false
        binding.progressStr.isVisible = false
        binding.uploadFailureStr.isVisible = true
        binding.uploadFailureStr.text = "上传失败，点击重试"
    }

    fun showSuccess() {
        binding.avPublishProgress.isVisible = false
        binding.progressStr.isVisible = false
        binding.uploadFailureStr.isVisible = false
    }
}
