package cn.daltefen.ipshanghai.ui.photo.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options for {@link ImageLoader2}, plus how to show the image: the scale type to
 * apply once it is loaded (FIT_CENTER, the default, keeps the view's own), whether it is a local
 * file (loaded even when images are off), and listeners for success, failure and taps.
 */
public class DisplayOptions extends RequestOptions {

    public interface SuccessListener {
        void onSuccess();
    }

    public interface ErrorListener {
        void onError();
    }

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean applyScaleType;
    private boolean loadFromLocal;
    private SuccessListener successListener;
    private ErrorListener errorListener;
    private View.OnClickListener clickListener;

    /** These options, once set up. */
    public DisplayOptions build() {
        return this;
    }

    public DisplayOptions setPlaceHolder(@DrawableRes int resId) {
        placeholder(resId);
        return this;
    }

    /** Whether the image is kept in the memory cache. */
    public DisplayOptions setCacheable(boolean cacheable) {
        skipMemoryCache(!cacheable);
        return this;
    }

    public DisplayOptions cacheOnDisk(boolean cacheOnDisk) {
        diskCacheStrategy(cacheOnDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        return this;
    }

    /** A video thumbnail is a frame written to a local file. */
    public DisplayOptions setVideoThumb(boolean videoThumb) {
        loadFromLocal = videoThumb;
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public DisplayOptions setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScaleType = scaleType != ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public boolean shouldApplyScaleType() {
        return applyScaleType;
    }

    public boolean isLoadFromLocal() {
        return loadFromLocal;
    }

    /** Run as the load is set up, right before the display call these options go to. */
    public DisplayOptions setOnStartAction(Runnable action) {
        action.run();
        return this;
    }

    /** Run once the image is shown. */
    public DisplayOptions setOnFinishAction(Runnable action) {
        successListener = action::run;
        return this;
    }

    public SuccessListener getSuccessListener() {
        return successListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
