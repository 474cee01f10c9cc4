/*
 * Connects Glide's startup to PaperGlideModule. The constructor creates one instance, and Glide's
 * configuration calls for options, components and manifest parsing are all forwarded to it. The
 * request manager factory makes Glide hand out the app's own request type.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import cn.daltefen.android.base.glide.module.PaperGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * Glide's annotation processor output for PaperGlideModule, kept in the source tree (like
 * AppGlideRequests and GlideHelper) because the app's request manager is AppGlideRequests, which
 * the processor would name GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final PaperGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new PaperGlideModule();
    // The discovery message is written only when the "Glide" tag is loggable at DEBUG level, so it
    // stays silent in normal runs.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: cn.daltefen.android.base.glide.module.PaperGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no discovered module class is excluded from registration.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Glide asks this factory for the manager of each lifecycle it tracks.
    return new GeneratedRequestManagerFactory();
  }
}
