package callback;

/**
 * Told by the shared player (PublishCell) when a video view goes full screen (onShow) and when it
 * leaves full screen (onHide).
 */
public interface PlayerActionCallback {
    void onShow();

    void onHide();
}
