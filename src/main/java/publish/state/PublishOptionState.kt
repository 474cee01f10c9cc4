/*
 * Drives view visibility on the publish screen for the media-type choice. showSelectOptions shows
 * the picture, video and group-picture buttons and hides every preview, progress and failure view.
 * applySelection runs that reset, lets the attached PublishState reveal its own views, then hides
 * the three buttons.
 */
package publish.state

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

class PublishOptionState(rootView: ActivityPublishBinding) {

    var rootBinding: ActivityPublishBinding = rootView

    var listener: PublishState? = null

    fun attachListener(listener: PublishState?) {
        this.listener = listener
    }

    private fun hideMediaViews() {
        with(rootBinding) {
            pic.isVisible = false
            video.isVisible = false
            groupPic.isVisible = false
        }
    }

    /**
     * 展示发布选项
     */
    fun showSelectOptions() {
        with(rootBinding) {
            pic.isVisible = true
            video.isVisible = true
            groupPic.isVisible = true

            videoCover.isVisible = false
            videoCoverClose.isVisible = false
            picCoverRoot.isVisible = false
            videoOperationRoot.isVisible = false
            groupPictureScroll.isVisible = false
            avPublishProgress.isVisible = false
            progressStr.isVisible = false
            uploadFailureStr.isVisible = false
        }
    }

    fun applySelection() {
        showSelectOptions()
        // With no listener attached nothing is revealed, so every view touched here ends hidden.
        listener?.show(rootBinding)
        hideMediaViews()
    }
}
