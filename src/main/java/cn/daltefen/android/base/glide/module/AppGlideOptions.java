/*
 * Request options whose every configuring call returns AppGlideOptions instead of the base type,
 * so chains started from these static factories keep this class. Each factory either builds a
 * fresh instance and applies one setting, or returns one static instance. The argument-free
 * transforms and noAnimation use the static instance, built on first use and set to auto-clone.
 * Every override delegates to RequestOptions and casts the result, which is this object or a clone
 * of it. Because auto-cloned options return a copy on change, callers must use each method's
 * return value.
 */
package cn.daltefen.android.base.glide.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class AppGlideOptions extends RequestOptions implements Cloneable {
  /**
   * Instances shared by the argument-free factories below. Each stays null until its factory's
   * first call and is then returned to every later caller.
   */
  private static AppGlideOptions fitCenterTransform0;

  private static AppGlideOptions centerInsideTransform1;

  private static AppGlideOptions centerCropTransform2;

  private static AppGlideOptions circleCropTransform3;

  private static AppGlideOptions noTransformation4;

  private static AppGlideOptions noAnimation5;

  /**
   * @see RequestOptions#sizeMultiplierOf(float)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Each factory taking an argument builds a new instance, so nothing is shared; e.g.
    // sizeMultiplierOf(0.5f) with a 400 × 300 target loads at 200 × 150.
    return new AppGlideOptions().sizeMultiplier(value);
  }

  /**
   * @see RequestOptions#diskCacheStrategyOf(DiskCacheStrategy)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    // Controls which of the source data and the decoded, transformed resource are written to the
    // disk cache.
    return new AppGlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * @see RequestOptions#priorityOf(Priority)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions priorityOf(@NonNull Priority priority) {
    return new AppGlideOptions().priority(priority);
  }

  /**
   * @see RequestOptions#placeholderOf(Drawable)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions placeholderOf(@Nullable Drawable drawable) {
    return new AppGlideOptions().placeholder(drawable);
  }

  /**
   * @see RequestOptions#placeholderOf(int)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions placeholderOf(@DrawableRes int id) {
    return new AppGlideOptions().placeholder(id);
  }

  /**
   * @see RequestOptions#errorOf(Drawable)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions errorOf(@Nullable Drawable drawable) {
    return new AppGlideOptions().error(drawable);
  }

  /**
   * @see RequestOptions#errorOf(int)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions errorOf(@DrawableRes int id) {
    return new AppGlideOptions().error(id);
  }

  /**
   * @see RequestOptions#skipMemoryCacheOf(boolean)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    // Skipping the memory cache leaves disk caching as set by diskCacheStrategy.
    return new AppGlideOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * @see RequestOptions#overrideOf(int, int)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions overrideOf(int width, int height) {
    return new AppGlideOptions().override(width, height);
  }

  /**
   * @see RequestOptions#overrideOf(int)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions overrideOf(int size) {
    // One value for both sides: overrideOf(200) asks for the same 200 × 200 as overrideOf(200,
    // 200).
    return new AppGlideOptions().override(size);
  }

  /**
   * @see RequestOptions#signatureOf(Key)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions signatureOf(@NonNull Key key) {
    // The key becomes part of the cache key, so a new key makes results cached under the old one
    // miss.
    return new AppGlideOptions().signature(key);
  }

  /**
   * @see RequestOptions#fitCenterTransform()
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions fitCenterTransform() {
    // autoClone is applied before storing. A caller chaining further settings gets a changed copy,
    // and the shared instance keeps only fit-center.
    if (AppGlideOptions.fitCenterTransform0 == null) {
      AppGlideOptions.fitCenterTransform0 =
          new AppGlideOptions().fitCenter().autoClone();
    }
    return AppGlideOptions.fitCenterTransform0;
  }

  /**
   * @see RequestOptions#centerInsideTransform()
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions centerInsideTransform() {
    if (AppGlideOptions.centerInsideTransform1 == null) {
      AppGlideOptions.centerInsideTransform1 =
          new AppGlideOptions().centerInside().autoClone();
    }
    return AppGlideOptions.centerInsideTransform1;
  }

  /**
   * @see RequestOptions#centerCropTransform()
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions centerCropTransform() {
    if (AppGlideOptions.centerCropTransform2 == null) {
      AppGlideOptions.centerCropTransform2 =
          new AppGlideOptions().centerCrop().autoClone();
    }
    return AppGlideOptions.centerCropTransform2;
  }

  /**
   * @see RequestOptions#circleCropTransform()
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions circleCropTransform() {
    if (AppGlideOptions.circleCropTransform3 == null) {
      // Same lazy pattern as the other cached factories, here for the circular crop.
      AppGlideOptions.circleCropTransform3 =
          new AppGlideOptions().circleCrop().autoClone();
    }
    return AppGlideOptions.circleCropTransform3;
  }

  /**
   * @see RequestOptions#bitmapTransform(Transformation)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Not cached, since the result depends on the transformation given.
    return new AppGlideOptions().transform(transformation);
  }

  /**
   * @see RequestOptions#noTransformation()
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions noTransformation() {
    if (AppGlideOptions.noTransformation4 == null) {
      AppGlideOptions.noTransformation4 =
          new AppGlideOptions().dontTransform().autoClone();
    }
    return AppGlideOptions.noTransformation4;
  }

  /**
   * @see RequestOptions#option(Option, T)
   */
  @CheckResult
  @NonNull
  public static <T> AppGlideOptions option(@NonNull Option<T> option, @NonNull T t) {
    // Sets any Option key, covering settings that have no named factory.
    return new AppGlideOptions().set(option, t);
  }

  /**
   * @see RequestOptions#decodeTypeOf(Class)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return new AppGlideOptions().decode(clazz);
  }

  /**
   * @see RequestOptions#formatOf(DecodeFormat)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions formatOf(@NonNull DecodeFormat format) {
    return new AppGlideOptions().format(format);
  }

  /**
   * @see RequestOptions#frameOf(long)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions frameOf(@IntRange(from = 0) long value) {
    // The value is a frame time in microseconds, used when decoding a still from a video.
    return new AppGlideOptions().frame(value);
  }

  /**
   * @see RequestOptions#downsampleOf(DownsampleStrategy)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new AppGlideOptions().downsample(strategy);
  }

  /**
   * @see RequestOptions#timeoutOf(int)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions timeoutOf(@IntRange(from = 0) int value) {
    // Timeout in milliseconds for the HTTP requests behind a load.
    return new AppGlideOptions().timeout(value);
  }

  /**
   * @see RequestOptions#encodeQualityOf(int)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
    return new AppGlideOptions().encodeQuality(value);
  }

  /**
   * @see RequestOptions#encodeFormatOf(CompressFormat)
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new AppGlideOptions().encodeFormat(format);
  }

  /**
   * @see RequestOptions#noAnimation()
   */
  @CheckResult
  @NonNull
  public static AppGlideOptions noAnimation() {
    // Last of the cached factories; its shared instance disables transition animations.
    if (AppGlideOptions.noAnimation5 == null) {
      AppGlideOptions.noAnimation5 =
          new AppGlideOptions().dontAnimate().autoClone();
    }
    return AppGlideOptions.noAnimation5;
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Every override below calls the RequestOptions version and casts. That method returns this
    // or, with auto-clone on, a clone that keeps this runtime class, so the cast holds and the
    // chain keeps this type.
    return (AppGlideOptions) super.sizeMultiplier(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (AppGlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions useAnimationPool(boolean flag) {
    return (AppGlideOptions) super.useAnimationPool(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions onlyRetrieveFromCache(boolean flag) {
    // With the flag set, a load fails instead of fetching from the source when nothing is cached.
    return (AppGlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppGlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions priority(@NonNull Priority priority) {
    return (AppGlideOptions) super.priority(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions placeholder(@Nullable Drawable drawable) {
    return (AppGlideOptions) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions placeholder(@DrawableRes int id) {
    return (AppGlideOptions) super.placeholder(id);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions fallback(@Nullable Drawable drawable) {
    // The fallback shows when the model to load is null, as distinct from the error drawable,
    // which shows when a load fails.
    return (AppGlideOptions) super.fallback(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions fallback(@DrawableRes int id) {
    return (AppGlideOptions) super.fallback(id);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions error(@Nullable Drawable drawable) {
    return (AppGlideOptions) super.error(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions error(@DrawableRes int id) {
    return (AppGlideOptions) super.error(id);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions theme(@Nullable Resources.Theme theme) {
    // Theme used when resolving drawable resource IDs such as the placeholder.
    return (AppGlideOptions) super.theme(theme);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions skipMemoryCache(boolean skip) {
    return (AppGlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions override(int width, int height) {
    // Loads at exactly width × height pixels instead of the target view's measured size.
    return (AppGlideOptions) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions override(int size) {
    return (AppGlideOptions) super.override(size);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions signature(@NonNull Key key) {
    return (AppGlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  public AppGlideOptions clone() {
    // super.clone keeps the runtime class, so the result is an AppGlideOptions; the method carries
    // no @NonNull.
    return (AppGlideOptions) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> AppGlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    // The value's type must match the Option's type parameter Y.
    return (AppGlideOptions) super.set(option, y);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions decode(@NonNull Class<?> clazz) {
    // Sets the resource class the load decodes to.
    return (AppGlideOptions) super.decode(clazz);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (AppGlideOptions) super.encodeFormat(format);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    return (AppGlideOptions) super.encodeQuality(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions frame(@IntRange(from = 0) long value) {
    return (AppGlideOptions) super.frame(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions format(@NonNull DecodeFormat format) {
    // Sets the preferred bitmap config for decoding; the decoder may still pick another.
    return (AppGlideOptions) super.format(format);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions disallowHardwareConfig() {
    // Stops decoding into hardware bitmaps, whose pixels cannot be read or drawn on software
    // canvases.
    return (AppGlideOptions) super.disallowHardwareConfig();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppGlideOptions) super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions timeout(@IntRange(from = 0) int value) {
    return (AppGlideOptions) super.timeout(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions optionalCenterCrop() {
    // The optional variants mark the transformation as not required, so a resource type it can't
    // handle passes through unchanged instead of failing the load. The plain variants below
    // require it.
    return (AppGlideOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions centerCrop() {
    return (AppGlideOptions) super.centerCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions optionalFitCenter() {
    return (AppGlideOptions) super.optionalFitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions fitCenter() {
    return (AppGlideOptions) super.fitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions optionalCenterInside() {
    return (AppGlideOptions) super.optionalCenterInside();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions centerInside() {
    return (AppGlideOptions) super.centerInside();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions optionalCircleCrop() {
    return (AppGlideOptions) super.optionalCircleCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions circleCrop() {
    return (AppGlideOptions) super.circleCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppGlideOptions) super.transform(transformation);
  }

  @Override
  @SafeVarargs
  @SuppressWarnings("varargs")
  @NonNull
  @CheckResult
  public final AppGlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (AppGlideOptions) super.transform(transformations);
  }

  @Override
  @SafeVarargs
  @SuppressWarnings("varargs")
  @Deprecated
  @NonNull
  @CheckResult
  public final AppGlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Kept, with its deprecation, so this entry point also returns this class.
    return (AppGlideOptions) super.transforms(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (AppGlideOptions) super.optionalTransform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> AppGlideOptions optionalTransform(@NonNull Class<Y> clazz,
      @NonNull Transformation<Y> transformation) {
    return (AppGlideOptions) super.optionalTransform(clazz, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> AppGlideOptions transform(@NonNull Class<Y> clazz,
      @NonNull Transformation<Y> transformation) {
    // Registers the transformation for resource class clazz only, and marks it required like the
    // other plain transforms.
    return (AppGlideOptions) super.transform(clazz, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions dontTransform() {
    // Clears all transformations set so far.
    return (AppGlideOptions) super.dontTransform();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions dontAnimate() {
    // Disables transitions such as cross-fades for loads using these options.
    return (AppGlideOptions) super.dontAnimate();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies in the settings the other options have changed; with auto-clone on, the merge lands
    // in a copy.
    return (AppGlideOptions) super.apply(options);
  }

  @Override
  @NonNull
  public AppGlideOptions lock() {
    // No @CheckResult here or on autoClone: both flag this object and return it rather than a
    // copy. After lock, further changes throw IllegalStateException.
    return (AppGlideOptions) super.lock();
  }

  @Override
  @NonNull
  public AppGlideOptions autoClone() {
    // After this call, any change returns a modified copy and leaves this object untouched, which
    // the cached instances above rely on.
    return (AppGlideOptions) super.autoClone();
  }
}
