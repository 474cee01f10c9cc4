package publish.state

import cn.com.evderio.ningbo.databinding.ActivityPublishBinding

/**
 * The views one kind of publishing (photo, picture set, video) reveals on the publish screen.
 */
fun interface PublishState {
    fun show(rootBinding: ActivityPublishBinding)
}
