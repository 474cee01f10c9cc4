/*
 * Publish state that reveals only the picture cover area on the publish screen.
 */
package publish.state

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

class PhotoState : PublishState {
    override fun show(rootBinding: ActivityPublishBinding) {
        rootBinding.picCoverRoot.isVisible = true
    }
}
