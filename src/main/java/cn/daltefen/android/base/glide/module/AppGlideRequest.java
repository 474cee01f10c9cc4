/*
 * Wraps Glide's RequestBuilder so that every chained option, listener, thumbnail and load call
 * returns an AppGlideRequest rather than the base builder type, keeping one typed chain from the
 * request manager to the target. Each method passes its arguments to the same-named parent method
 * and casts the builder it gets back. The cast relies on the parent returning either this object
 * or a copy made through clone, which keeps the runtime class. All option state lives in the
 * inherited builder, so call order matters: a later setting of the same option replaces an earlier
 * one.
 */
package cn.daltefen.android.base.glide.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Contains all public methods from {@link RequestBuilder<TranscodeType>}, all options from
 * {@link com.bumptech.glide.request.RequestOptions} and all generated options from
 * {@link com.bumptech.glide.annotation.GlideOption} in annotated methods in
 * {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * <p>Generated code, do not modify.
 *
 * @see RequestBuilder<TranscodeType>
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
    "unused",
    "deprecation"
})
public class AppGlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Copies another builder's model and options while switching the result type, so a download
  // request can start from everything already set on this one.
  AppGlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  // Builds a new request bound to the given Glide instance and request manager; the manager's
  // lifecycle decides when the load is paused or cleared.
  AppGlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager ,transcodeClass, context);
  }

  // Overrides the parent hook behind download-only requests so that they also come back as this
  // subclass, with a File result.
  @Override
  @CheckResult
  @NonNull
  protected AppGlideRequest<File> getDownloadOnlyRequest() {
    // The copy keeps this builder's state, and apply then layers the download-only options on top,
    // so those override any conflicting option set earlier.
    return new AppGlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see AppGlideOptions#sizeMultiplier(float)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Scales the target size by a factor from 0 to 1. For example, 0.5 on a 200 by 100 target
    // loads 100 by 50. As in every method here, the cast only narrows the type the parent
    // declares.
    return (AppGlideRequest<TranscodeType>) super.sizeMultiplier(value);
  }

  /**
   * @see AppGlideOptions#useUnlimitedSourceGeneratorsPool(boolean)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    // When true, source fetches run on an unbounded thread pool instead of the bounded default.
    return (AppGlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * @see AppGlideOptions#useAnimationPool(boolean)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (AppGlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  /**
   * @see AppGlideOptions#onlyRetrieveFromCache(boolean)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // When true, the request never goes to the source: it completes from the memory or disk cache
    // or fails.
    return (AppGlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  /**
   * @see AppGlideOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppGlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  /**
   * @see AppGlideOptions#priority(Priority)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (AppGlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * @see AppGlideOptions#placeholder(Drawable)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // The placeholder shows while the load runs; the Drawable and resource-id overloads set the
    // same option.
    return (AppGlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * @see AppGlideOptions#placeholder(int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
    return (AppGlideRequest<TranscodeType>) super.placeholder(id);
  }

  /**
   * @see AppGlideOptions#fallback(Drawable)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // The fallback shows when the model is null, while error, just below, shows when a non-null
    // load fails.
    return (AppGlideRequest<TranscodeType>) super.fallback(drawable);
  }

  /**
   * @see AppGlideOptions#fallback(int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> fallback(@DrawableRes int id) {
    return (AppGlideRequest<TranscodeType>) super.fallback(id);
  }

  /**
   * @see AppGlideOptions#error(Drawable)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (AppGlideRequest<TranscodeType>) super.error(drawable);
  }

  /**
   * @see AppGlideOptions#error(int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> error(@DrawableRes int id) {
    return (AppGlideRequest<TranscodeType>) super.error(id);
  }

  /**
   * @see AppGlideOptions#theme(Resources.Theme)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (AppGlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * @see AppGlideOptions#skipMemoryCache(boolean)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    // When true, the result is neither read from nor written to the memory cache; the disk cache
    // is unaffected.
    return (AppGlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  /**
   * @see AppGlideOptions#override(int, int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the decode size in pixels instead of measuring the target view. The single-argument
    // form at the next method uses one value for both sides, so 300 gives 300 by 300.
    return (AppGlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * @see AppGlideOptions#override(int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> override(int size) {
    return (AppGlideRequest<TranscodeType>) super.override(size);
  }

  /**
   * @see AppGlideOptions#signature(Key)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> signature(@NonNull Key key) {
    // The key becomes part of the cache key, so changing it makes earlier cached results miss.
    return (AppGlideRequest<TranscodeType>) super.signature(key);
  }

  /**
   * @see AppGlideOptions#set(Option<Y>, Y)
   */
  @NonNull
  @CheckResult
  public <Y> AppGlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
    // Stores one typed option value that loaders and decoders can read; setting the same option
    // again replaces the value.
    return (AppGlideRequest<TranscodeType>) super.set(option, y);
  }

  /**
   * @see AppGlideOptions#decode(Class<?>)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (AppGlideRequest<TranscodeType>) super.decode(clazz);
  }

  /**
   * @see AppGlideOptions#encodeFormat(Bitmap.CompressFormat)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (AppGlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  /**
   * @see AppGlideOptions#encodeQuality(int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
    // Quality from 0 to 100, used when bitmaps are encoded in the format chosen by encodeFormat.
    return (AppGlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  /**
   * @see AppGlideOptions#frame(long)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
    // Chooses which frame to extract when the model is a video; the value cannot be negative.
    return (AppGlideRequest<TranscodeType>) super.frame(value);
  }

  /**
   * @see AppGlideOptions#format(DecodeFormat)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    return (AppGlideRequest<TranscodeType>) super.format(format);
  }

  /**
   * @see AppGlideOptions#disallowHardwareConfig()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> disallowHardwareConfig() {
    return (AppGlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * @see AppGlideOptions#downsample(DownsampleStrategy)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (AppGlideRequest<TranscodeType>) super.downsample(strategy);
  }

  /**
   * @see AppGlideOptions#timeout(int)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
    // Timeout for fetching the source; the annotation rules out negative values.
    return (AppGlideRequest<TranscodeType>) super.timeout(value);
  }

  /**
   * @see AppGlideOptions#optionalCenterCrop()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants skip resource types that have no matching transformation. The plain
    // variants, such as centerCrop below, fail for those types.
    return (AppGlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * @see AppGlideOptions#centerCrop()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> centerCrop() {
    return (AppGlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * @see AppGlideOptions#optionalFitCenter()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> optionalFitCenter() {
    return (AppGlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * @see AppGlideOptions#fitCenter()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> fitCenter() {
    return (AppGlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * @see AppGlideOptions#optionalCenterInside()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> optionalCenterInside() {
    return (AppGlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * @see AppGlideOptions#centerInside()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> centerInside() {
    return (AppGlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * @see AppGlideOptions#optionalCircleCrop()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> optionalCircleCrop() {
    return (AppGlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * @see AppGlideOptions#circleCrop()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> circleCrop() {
    // Crops to a circle; unlike the other crops, corners outside the circle become transparent.
    return (AppGlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * @see AppGlideOptions#transform(Transformation<Bitmap>)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppGlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * @see AppGlideOptions#transform(Transformation<Bitmap>[])
   */
  @NonNull
  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "varargs"
  })
  public AppGlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are combined into one and run in argument order, so each works on
    // the previous one's output.
    return (AppGlideRequest<TranscodeType>) super.transform(transformations);
  }

  /**
   * @see AppGlideOptions#transforms(Transformation<Bitmap>[])
   */
  @Deprecated
  @NonNull
  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "varargs"
  })
  public AppGlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Deprecated alias that goes straight to the parent's multi-transformation form.
    return (AppGlideRequest<TranscodeType>) super.transforms(transformations);
  }

  /**
   * @see AppGlideOptions#optionalTransform(Transformation<Bitmap>)
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (AppGlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  /**
   * @see AppGlideOptions#optionalTransform(Class<Y>, Transformation<Y>)
   */
  @NonNull
  @CheckResult
  public <Y> AppGlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz,
      @NonNull Transformation<Y> transformation) {
    // Limits the transformation to resources of the given class; other classes are left untouched.
    return (AppGlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
  }

  /**
   * @see AppGlideOptions#transform(Class<Y>, Transformation<Y>)
   */
  @NonNull
  @CheckResult
  public <Y> AppGlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz,
      @NonNull Transformation<Y> transformation) {
    return (AppGlideRequest<TranscodeType>) super.transform(clazz, transformation);
  }

  /**
   * @see AppGlideOptions#dontTransform()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> dontTransform() {
    // Drops every transformation set earlier in the chain, including the defaults that would come
    // from an ImageView's scale type.
    return (AppGlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * @see AppGlideOptions#dontAnimate()
   */
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> dontAnimate() {
    // Turns off the transition between placeholder and result, so the result appears at once.
    return (AppGlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * @see AppGlideOptions#lock()
   */
  @NonNull
  public AppGlideRequest<TranscodeType> lock() {
    // Freezes the options. Unless autoClone is on, a later setter on this builder throws instead
    // of changing it.
    return (AppGlideRequest<TranscodeType>) super.lock();
  }

  /**
   * @see AppGlideOptions#autoClone()
   */
  @NonNull
  public AppGlideRequest<TranscodeType> autoClone() {
    // Later setters act on a fresh copy, so a shared locked builder stays as it is and only the
    // returned builder carries the change; that is why the returned value must be used.
    return (AppGlideRequest<TranscodeType>) super.autoClone();
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    // Merges the given options into this builder; values set in the argument replace matching
    // values already here.
    return (AppGlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    // Sets how the finished resource is animated into the target.
    return (AppGlideRequest<TranscodeType>) super.transition(options);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
    // Replaces every listener registered so far, and null clears them. addListener, next, appends
    // instead.
    return (AppGlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
    return (AppGlideRequest<TranscodeType>) super.addListener(listener);
  }

  @Override
  @NonNull
  public AppGlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
    // The given request runs only if this one fails; null removes an error request set earlier.
    return (AppGlideRequest<TranscodeType>) super.error(builder);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> error(Object o) {
    // Reuses this builder's settings to load the given model as the error request when the main
    // load fails.
    return (AppGlideRequest<TranscodeType>) super.error(o);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
    // The thumbnail request runs alongside the main one, and its result is shown until the main
    // result arrives.
    return (AppGlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  @Override
  @NonNull
  @CheckResult
  @SafeVarargs
  @SuppressWarnings("varargs")
  public final AppGlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
    // The method is final because SafeVarargs is allowed only on methods that cannot be
    // overridden.
    return (AppGlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
    return (AppGlideRequest<TranscodeType>) super.thumbnail(list);
  }

  @Override
  @Deprecated
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads a scaled copy of the same model as the thumbnail; 0.25 on a 400 by 400 target loads
    // 100 by 100.
    return (AppGlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable Object o) {
    // Each load overload sets the model. Its type decides which registered loader fetches it, and
    // setting a new model replaces the earlier one.
    return (AppGlideRequest<TranscodeType>) super.load(o);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    // Bitmap and Drawable models are already in memory, so the parent turns off disk caching for
    // them.
    return (AppGlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (AppGlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable String string) {
    return (AppGlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (AppGlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable File file) {
    return (AppGlideRequest<TranscodeType>) super.load(file);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer id) {
    // The Integer is a raw or drawable resource id, resolved against the request's context.
    return (AppGlideRequest<TranscodeType>) super.load(id);
  }

  @Override
  @Deprecated
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable URL url) {
    // Deprecated overload kept for URL models; it passes the URL on unchanged.
    return (AppGlideRequest<TranscodeType>) super.load(url);
  }

  @Override
  @NonNull
  @CheckResult
  public AppGlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
    return (AppGlideRequest<TranscodeType>) super.load(bytes);
  }

  @Override
  @CheckResult
  public AppGlideRequest<TranscodeType> clone() {
    // Returns an independent copy whose later changes do not affect this builder; the cast holds
    // because clone keeps the runtime class.
    return (AppGlideRequest<TranscodeType>) super.clone();
  }
}
