/*
 * The operations an image engine provides: trimming and clearing memory, showing a resource, URL
 * or Uri in an ImageView with DisplayOptions, downloading a URL to a File, and saving an image
 * with progress through SaveCallback.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.io.File;

import io.reactivex.disposables.Disposable;

/**
 * The image engine behind {@link ImageLoader2}: shows URLs, Uris and resources in views, saves and
 * downloads images.
 */
public interface ImageLoader {
    void trimMemory(int level);

    void clearMemory();

    void displayResource(@DrawableRes int resId, ImageView view, DisplayOptions options);

    File downloadFile(@NonNull String url);

    File downloadFileWithTimeout(@NonNull String url, @IntRange(from = 0) int timeoutSeconds);

    /**
     * The returned Disposable lets the caller cancel the save.
     */
    Disposable saveImage(@NonNull String directory, @NonNull String url, @NonNull SaveCallback callback);

    void displayUrl(String url, ImageView view, DisplayOptions options);

    void displayUri(Uri uri, ImageView view, DisplayOptions options);
}
