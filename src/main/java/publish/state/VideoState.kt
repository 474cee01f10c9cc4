package publish.state

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

class VideoState : PublishState {
    override fun show(rootBinding: ActivityPublishBinding) {
        // Shows the cover, its close button and its preview / change-cover row together; other
        // views reset beforehand.
        rootBinding.videoCover.isVisible = true
        rootBinding.videoCoverClose.isVisible = true
        rootBinding.videoOperationRoot.isVisible = true
    }
}
