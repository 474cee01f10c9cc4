/*
 * Static shortcuts over Glide's static API, each forwarding to one Glide call. The getRetriever
 * methods cast the RequestManager from Glide.with to AppGlideRequests, which succeeds only when
 * Glide is set up to return that type and otherwise throws ClassCastException. The initialize and
 * tear-down methods change Glide's shared singleton and are marked for test use.
 */
package cn.daltefen.android.base.glide.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

    private GlideHelper() {

    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Glide.get creates the shared instance on the first call and returns that same instance
        // afterward.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns null when Glide cannot obtain a cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initializeGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initializeGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // After tear-down, the next getGlide call creates a new instance.
        Glide.tearDown();
    }

    @NonNull
    public static AppGlideRequests getRetrieverForActivity(@NonNull Activity activity) {
        return (AppGlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static AppGlideRequests getRetrieverForFragment(@NonNull Fragment fragment) {
        // Takes the framework android.app.Fragment, not the AndroidX one handled by
        // getRetrieverForSupportFragment.
        return (AppGlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static AppGlideRequests getRetrieverForContext(@NonNull Context context) {
        return (AppGlideRequests) Glide.with(context);
    }

    @NonNull
    public static AppGlideRequests getRetrieverForView(@NonNull View view) {
        // Glide ties the requests to the lifecycle of the fragment or activity that contains the
        // view.
        return (AppGlideRequests) Glide.with(view);
    }

    @NonNull
    public static AppGlideRequests getRetrieverForSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (AppGlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static AppGlideRequests getRetrieverForFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
        return (AppGlideRequests) Glide.with(fragmentActivity);
    }
}
