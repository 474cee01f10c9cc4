/*
 * Specializes Glide's request manager so the builders and options it hands out are this module's
 * own subtypes, letting callers chain module-specific methods without casts. as() is the one place
 * that constructs a builder. The asBitmap, asDrawable, asFile, asGif, download and load overrides
 * call the base implementations, which in Glide build their requests through as(), so the
 * narrowing casts hold. setRequestOptions wraps plain options the same way, and the default-option
 * and listener methods only narrow the return type of the base call.
 */
package cn.daltefen.android.base.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class AppGlideRequests extends RequestManager {

    public AppGlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options already of the module type are stored as given; any other RequestOptions is
        // applied onto a fresh AppGlideOptions, so the manager's stored defaults keep the module
        // type.
        if (toSet instanceof AppGlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppGlideOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public AppGlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The base method returns this manager, so the cast only narrows the type for chaining.
        return (AppGlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public synchronized AppGlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toApply) {
        // The base merges toApply into the current defaults and returns this manager, so the cast
        // cannot fail.
        return (AppGlideRequests) super.applyDefaultRequestOptions(toApply);
    }

    @NonNull
    @Override
    public synchronized AppGlideRequests setDefaultRequestOptions(@NonNull RequestOptions toSet) {
        // Replaces the defaults outright rather than merging them, and the base routes through
        // setRequestOptions above, so the module options type is kept.
        return (AppGlideRequests) super.setDefaultRequestOptions(toSet);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppGlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here, built with this manager, its Glide instance and its
        // context, so requests follow this manager's lifecycle and default options.
        return new AppGlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Bitmap> asBitmap() {
        // The base asBitmap calls as(Bitmap.class) and applies bitmap options to the result, so
        // the object is the AppGlideRequest created above.
        return (AppGlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> asDrawable() {
        return (AppGlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<File> asFile() {
        return (AppGlideRequest<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<GifDrawable> asGif() {
        // Same pattern as asBitmap: the base calls as(GifDrawable.class) and adds GIF options, and
        // the cast depends on that delegation.
        return (AppGlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<File> download(@Nullable Object model) {
        // The base starts from downloadOnly(), which is itself built through as(File.class).
        return (AppGlideRequest<File>) super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<File> downloadOnly() {
        return (AppGlideRequest<File>) super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload below is the base asDrawable().load(...), so every cast depends on
        // asDrawable returning the builder made by as().
        return (AppGlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (AppGlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable Uri uri) {
        return (AppGlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable File file) {
        return (AppGlideRequest<Drawable>) super.load(file);
    }

    /**
     * Marked as both a drawable and a raw resource id, because the base overload accepts either
     * kind of Android resource.
     */
    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppGlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable Object model) {
        return (AppGlideRequest<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable String string) {
        return (AppGlideRequest<Drawable>) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable URL url) {
        return (AppGlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<Drawable> load(@Nullable byte[] model) {
        return (AppGlideRequest<Drawable>) super.load(model);
    }
}
