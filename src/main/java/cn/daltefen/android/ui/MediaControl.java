package cn.daltefen.android.ui;

/**
 * The controller side of a video view: showing and hiding the controls, their fade-out and the
 * progress polling. The player events default to nothing.
 */
public interface MediaControl {
    void show();

    void hide();

    void startFadeOut();

    void stopFadeOut();

    void startProgress();

    void stopProgress();

    void onRenderedFirstFrame();

    default void onLoadingChanged() {
    }

    default void onEnded() {
    }

    default void onStarted() {
    }
}
