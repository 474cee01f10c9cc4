/*
 * Process-wide facade created lazily with double-checked locking, forwarding every display, save
 * and download call to a GlideImageLoader through the ImageLoader interface. Overloads without
 * options pass a fresh DisplayOptions, and the static factories build preset options for callers.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.AdInfo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 图片加载器引擎, 持有具体实现类
 */
public class ImageLoader2 {

    /**
     * Volatile so the unlocked check in getInstance() sees a fully constructed instance.
     */
    private volatile static ImageLoader2 instance;
    /**
     * Fixed at construction; every forwarding method uses this one implementation.
     */
    private final ImageLoader loader;

    private ImageLoader2() {
        loader = new GlideImageLoader();
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public void displayUrl(String url, ImageView view, int placeHolder) {
        // Routes through the options overload so the placeholder travels inside a new
        // DisplayOptions.
        displayUrl(url, view, new DisplayOptions().setPlaceHolder(placeHolder));
    }

    public void displayUrl(String url, ImageView view) {
        loader.displayUrl(url, view, new DisplayOptions());
    }

    public void displayUrl(String url, ImageView view, DisplayOptions options) {
        loader.displayUrl(url, view, options);
    }

    public void displayUri(Uri uri, ImageView view, DisplayOptions options) {
        loader.displayUri(uri, view, options);
    }

    public void displayUri(Uri uri, ImageView view) {
        loader.displayUri(uri, view, new DisplayOptions());
    }

    public void displayResource(@DrawableRes int resId, ImageView view) {
        loader.displayResource(resId, view, new DisplayOptions());
    }

    public void displayResource(@DrawableRes int resId, ImageView view, DisplayOptions options) {
        loader.displayResource(resId, view, options);
    }

    public Disposable saveImage(@NonNull String directory, @NonNull String url, @NonNull SaveCallback callback) {
        return loader.saveImage(directory, url, callback);
    }

    public File getCachedFile(String url) {
        // Glide's Util.assertBackgroundThread() throws when called on the main thread, since
        // downloadFile blocks until the file is ready; null comes back on failure.
        Util.assertBackgroundThread();
        return loader.downloadFile(url);
    }

    public static DisplayOptions defaultOptions() {
        // Caching on and FIT_XY; fitXyAdOptions and adOptions build the same settings.
        return new DisplayOptions().setCacheable(true).setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static DisplayOptions noCacheOptions() {
        // DiskCacheStrategy.NONE keeps the loaded result out of Glide's disk cache.
        return (DisplayOptions) new DisplayOptions().setCacheable(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }


    public static DisplayOptions fitXyAdOptions(AdInfo adInfo) {
        return new DisplayOptions().setCacheable(true).setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static DisplayOptions matrixAdOptions(AdInfo adInfo) {
        // Same as the FIT_XY presets except the view is given MATRIX scaling.
        return new DisplayOptions().setCacheable(true).setScaleType(ImageView.ScaleType.MATRIX);
    }

    public static DisplayOptions adOptions(AdInfo adInfo) {
        return new DisplayOptions().setCacheable(true).setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
