package callback;

/**
 * Told by the shared player (PublishCell) when any view's media starts, pauses, resumes or ends.
 */
public interface VideoStateCallback {
    void onPlayStart(boolean isVideo);

    void onPlayPause(boolean isVideo);

    void onPlayResume(boolean isVideo);

    void onPlayComplete(boolean isVideo);
}
