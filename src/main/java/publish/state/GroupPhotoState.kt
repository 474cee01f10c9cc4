/*
 * Publish state that reveals only the group-picture scroll area on the publish screen.
 */
package publish.state

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

class GroupPhotoState : PublishState {
    override fun show(rootBinding: ActivityPublishBinding) {
        rootBinding.groupPictureScroll.isVisible = true
    }
}
