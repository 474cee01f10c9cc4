/*
 * Implements ImageLoader on top of Glide, reached through GlideHelper. Display calls build a
 * drawable request with DisplayOptions applied. Failures go to the options' error listener, and
 * the drawable goes to a custom ImageViewTarget that sets the final scale type and fires the
 * success listener. The download methods block on a FutureTarget and return null on any failure,
 * so they must run off the main thread. saveImage chains them: download on the io scheduler, copy
 * into MediaStore or a plain file by API level, then a scan and the callback on the main thread.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import cn.bratetia.android.utils.ActivityUtils;
import cn.bratetia.android.utils.FileSizes;
import cn.bratetia.android.utils.LogUtils;
import cn.daltefen.android.base.glide.module.GlideHelper;
import cn.daltefen.ipshanghai.utils.MediaStoreUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void trimMemory(int level) {
        GlideHelper.getGlide(ActivityUtils.getApplication()).trimMemory(level);
    }

    @Override
    public void clearMemory() {
        GlideHelper.getGlide(ActivityUtils.getApplication()).clearMemory();
    }

    @Override
    public void displayResource(@DrawableRes int resId, ImageView view, DisplayOptions options) {
        Context context = view.getContext();
        // When the check fails no request is made and the view keeps whatever it showed before.
        if (ContextChecker.isValid(context)) {
            GlideHelper.getRetrieverForContext(context).asDrawable().load(resId).apply(options).into(view);
        }
    }

    @WorkerThread
    @Override
    public File downloadFile(@NonNull String url) {
        // asFile() resolves the request to a File instead of a decoded image, and submit() starts
        // it without binding it to a view.
        FutureTarget<File> target = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).asFile().load(url).submit();
        File result = null;
        try {
            // get() blocks until the request finishes; any failure, interruption included, is
            // printed and leaves result null.
            result = target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing after get(), whether or not it succeeded, releases the request held by the
        // target.
        GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).clear(target);
        return result;
    }

    /**
     * Example: timeoutSeconds 15 becomes a 15,000 ms request timeout.
     */
    @WorkerThread
    @Override
    public File downloadFileWithTimeout(@NonNull String url, @IntRange(from = 0) int timeoutSeconds) {
        // Same as downloadFile, with timeoutSeconds converted to milliseconds for the request's timeout option.
        FutureTarget<File> target = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).asFile().load(url).timeout(timeoutSeconds * 1000).submit();
        File result = null;
        try {
            result = target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).clear(target);
        return result;
    }

    private void writeImageToDirectory(String url, String directory, ObservableEmitter<Uri> emitter) throws Exception {
        // Runs on the io scheduler, so the blocking download is allowed here; the file name is the
        // URL's last path segment, e.g. a path ending /img/p1.jpg gives p1.jpg.
        File file = downloadFile(url);
        String name = Uri.parse(url).getLastPathSegment();
        Uri uri = null;

        // From API level Q the image goes through a MediaStore entry for directory; older versions
        // treat directory as a filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStoreUtils.insertImage(ActivityUtils.getApplication(), name, directory);
            // In both branches uri stays or becomes null when the download or the copy fails.
            boolean result = file != null && MediaStoreUtils.copyFileToUri(file.getAbsolutePath(), uri);
            uri = result ? uri : null;
            emitter.onNext(uri);
        } else {
            File destFile = new File(directory, name);
            if (file != null) {
                FileSizes.createOrExistsFile(destFile);
                if (FileSizes.copyFile(file, destFile, () -> isAlwaysTrue())) {
                    uri = Uri.fromFile(destFile);
                }
            }
            emitter.onNext(uri);
        }
        emitter.onComplete();
    }

    /**
     * Success means a non-null Uri, which is passed to MediaPickUtils.scanFile; onResult then
     * onComplete follow in that order for both outcomes.
     */
    private static void onSaveFinished(SaveCallback callback, Uri uri) throws Exception {
        boolean result = uri != null;
        if (result) {
            MediaPickUtils.scanFile(ActivityUtils.getApplication(), uri);
        }
        callback.onResult(result);
        callback.onComplete();
    }

    @Override
    public Disposable saveImage(@NonNull String directory, @NonNull String url, @NonNull SaveCallback callback) {
        // onStart runs synchronously on the caller's thread before subscription. RxJava 2 turns a
        // null onNext value into an error, so a failed save reaches the error consumer, which
        // calls onSaveFinished with null; disposing the returned Disposable first suppresses the
        // callbacks.
        callback.onStart();
        // 保存失败时（含空结果）也要回调结果
        return Observable.<Uri>create(emitter -> writeImageToDirectory(url, directory, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> onSaveFinished(callback, uri), throwable -> onSaveFinished(callback, null));
    }

    @Override
    public void displayUrl(String url, ImageView view, DisplayOptions options) {
        // FIT_CENTER counts as unset: the view's current scale type is copied into options, and
        // any other value is pushed to the view. Example: a CENTER_CROP view with options left at
        // FIT_CENTER leaves options at CENTER_CROP.
        if (options.getScaleType() == ImageView.ScaleType.FIT_CENTER) {//当未主动设置时采用默认的
            options.setScaleType(view.getScaleType());
        } else {//否则以设值为准
            view.setScaleType(options.getScaleType());
        }
        // When shouldApplyScaleType() is true the view shows FIT_XY while loading, and setResource
        // switches it to the options' scale type once a drawable arrives.
        if (options.shouldApplyScaleType()) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // ImageLoadUtils.isNetworkAllowed() returns true as shown, so loadInto runs for every
        // call.
        if (options.isLoadFromLocal() || ImageLoadUtils.isNetworkAllowed()) {
            loadInto(url, view, options);
        } else {
            LogUtils.debug("no image");
        }
    }

    @Override
    public void displayUri(Uri uri, ImageView view, DisplayOptions options) {
        view.setVisibility(View.VISIBLE);
        Context context = view.getContext();
        if (ContextChecker.isValid(context)) {
            GlideHelper.getRetrieverForContext(context).asDrawable().load(uri).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (options.getErrorListener() != null) {
                        options.getErrorListener().onError();
                    }
                    // Returning false lets Glide go on with its own failure handling on the
                    // target; the matching false in onResourceReady lets setResource receive the
                    // drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new ImageViewTarget<Drawable>(view) {
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    view.setImageDrawable(resource);
                    // setResource can receive null, for example when the request is cleared, so
                    // the scale type and success listener wait for a real drawable.
                    if (resource != null && options.shouldApplyScaleType()) {
                        view.setScaleType(options.getScaleType());
                    }
                    if (resource != null && options.getSuccessListener() != null) {
                        options.getSuccessListener().onSuccess();
                    }
                }
            });
            if (options.getClickListener() != null) {
                view.setOnClickListener(options.getClickListener());
            }
        }
    }

    /**
     * Same request setup as displayUri but with the URL string as the model; protected so a
     * subclass can change how URLs load.
     */
    protected void loadInto(String url, ImageView view, DisplayOptions options) {
        view.setVisibility(View.VISIBLE);
        Context context = view.getContext();
        if (ContextChecker.isValid(context)) {
            GlideHelper.getRetrieverForContext(context).asDrawable().load(url).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (options.getErrorListener() != null) {
                        options.getErrorListener().onError();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new ImageViewTarget<Drawable>(view) {
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    view.setImageDrawable(resource);
                    if (resource != null && options.shouldApplyScaleType()) {
                        view.setScaleType(options.getScaleType());
                    }
                    if (resource != null && options.getSuccessListener() != null) {
                        options.getSuccessListener().onSuccess();
                    }
                }
            });
            if (options.getClickListener() != null) {
                view.setOnClickListener(options.getClickListener());
            }
        }
    }

    private static boolean isAlwaysTrue() {
        return true;
    }
}
