package event

/**
 * Events of the publish screen, posted on the EventBus and handed to each publish cell.
 */
sealed class PublishEvent {
    /** Uploaded image keys to load tag suggestions for. */
    class TagListEvent(val items: List<String>) : PublishEvent()

    object CoverReset : PublishEvent()

    object SubmitDone : PublishEvent()

    object RefreshEvent : PublishEvent()

    object Refresh : PublishEvent()

    object StateChanged : PublishEvent()

    object BackEvent : PublishEvent()

    object GroupSelected : PublishEvent()

    object ProgressChanged : PublishEvent()

    object ShowPicker : PublishEvent()

    object MaterialChanged : PublishEvent()

    class OpenPreview(val position: Int) : PublishEvent()

    class RemovePicture(val position: Int) : PublishEvent()
}
