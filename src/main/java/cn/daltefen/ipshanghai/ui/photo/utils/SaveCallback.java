package cn.daltefen.ipshanghai.ui.photo.utils;

/**
 * Told when saving an image starts, whether it succeeded, and then that it is over.
 */
public interface SaveCallback {
    void onStart();

    void onResult(boolean success);

    void onComplete();
}
