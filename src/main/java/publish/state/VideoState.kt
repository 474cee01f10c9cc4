package publish.state

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

class VideoState : PublishState {
    override fun show(rootBinding: ActivityPublishBinding) {
        // Shows the cover and its close button together; other views reset beforehand.
        rootBinding.videoCover.isVisible = true
        rootBinding.videoCoverClose.isVisible = true
    }
}
