/*
 * Wraps Glide with helpers that load a URL into an ImageView, each first checking that the view's
 * Context is not a destroyed Activity and returning without loading if it is. loadImage and
 * loadImageWithCallback keep the view's current drawable as the placeholder when it has one, so a
 * reused view keeps its old picture until the new one arrives. The callback variant hands the load
 * to a CallbackImageViewTarget. loadImageWithPlaceholders builds its options from resource ids, an
 * optional cache bypass and a size override, and draws through FitXyImageViewTarget.
 */
package cn.daltefen.ipshanghai.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.utils.imageloader.CallbackImageViewTarget
import cn.daltefen.ipshanghai.utils.imageloader.FitXyImageViewTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageLoader private constructor() {

    companion object {
        /**
         * Null counts as destroyed, an Activity reports its own state, and any other Context, such
         * as the Application, is treated as alive; Glide.with throws for a destroyed Activity, and
         * this check keeps such calls from reaching it.
         */
        private fun isContextDestroyed(context: Context?): Boolean {

            if (context == null) return true

            return if (context is Activity) {
                context.isDestroyed
            } else {
                false
            }
        }

        /**
         * Built once on first access under a lock, since the constructor is private.
         */
        private val instance: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageLoader() }

        fun loadImage(url: String?, img: ImageView) {
            if (isContextDestroyed(img.context)) return

            val drawable = img.drawable
            val options =
                if (drawable == null) RequestOptions().placeholder(R.drawable.x3)
                else RequestOptions().placeholder(drawable)
            Glide.with(img.context).asDrawable().load(url)
                .apply(options)
                .into(img)
        }

        fun loadImageWithCallback(
            url: String?,
            img: ImageView,
            callback: CallbackImageViewTarget.Callback
        ) {
            if (isContextDestroyed(img.context)) return

            val drawable = img.drawable
            val options =
                if (drawable == null) RequestOptions().placeholder(R.drawable.x3)
                else RequestOptions().placeholder(drawable)
            Glide.with(img.context).asDrawable().load(url)
                .apply(options)
                .into(CallbackImageViewTarget(img, url, callback))
        }

        /**
         * The CheckResult suppression covers calling placeholder, error and the other setters only
         * for their effect on options and discarding what they return.
         */
        @SuppressLint("CheckResult")
        fun loadImageWithPlaceholders(
            url: String?,
            img: ImageView,
            @DrawableRes placeholder: Int = R.drawable.z3,
            @DrawableRes error: Int = R.drawable.y3,
            width: Int = -1,
            height: Int = -1,
            cacheFlag: Int = 0,
        ) {
            if (isContextDestroyed(img.context)) return

            val options = RequestOptions()
            // Passing -1 for placeholder or error leaves that option unset.
            placeholder.let {
                if (it != -1) {
                    options.placeholder(it)
                }
            }
            error.let {
                if (it != -1) {
                    options.error(it)
                }
            }

            // Only the value 1 bypasses both the memory and disk caches; any other value keeps
            // Glide's defaults.
            if (cacheFlag == 1) {
                options.skipMemoryCache(true)
                options.diskCacheStrategy(DiskCacheStrategy.NONE)
            }

            options.override(width, height)
            Glide.with(img.context).asDrawable().load(url)
                .apply(options)
                .into(FitXyImageViewTarget(img, url))
        }

        /**
         * A null size becomes -1, the same value loadImageWithPlaceholders uses as its default
         * width and height.
         */
        fun unboxOrDefault(size: Int?): Int = size ?: -1

        /**
         * Gives the same result as unboxOrDefault.
         */
        fun safeSize(size: Int?): Int = unboxOrDefault(size)
    }
}
