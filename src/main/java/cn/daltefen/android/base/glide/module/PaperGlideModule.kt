/*
 * Glide application module, found through the GlideModule annotation. applyOptions keeps the
 * default AppGlideModule setup by calling super first, then builds request options that skip the
 * memory cache and use disk strategy ALL.
 */
package cn.daltefen.android.base.glide.module

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class PaperGlideModule : AppGlideModule() {

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        //自定义缓存方法
        RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}
