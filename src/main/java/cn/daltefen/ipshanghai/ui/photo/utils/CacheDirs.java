/*
 * Resolves a cache root and a files root once at class load, hands out named subdirectories under
 * them, builds PublishUploader instances over some of those directories on first use, and converts
 * objects to and from JSON with Gson for either a PublishUploader or a plain file. The static
 * block needs ActivityUtils.getApplication() to return the application before the class is first
 * touched. Each cache getter calls its directory getter first, so the folder is created, where
 * possible, before the cache is built.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.os.Environment;

import cn.bratetia.android.utils.ActivityUtils;
import cn.bratetia.android.utils.FileSizes;
import cn.bratetia.android.utils.PublishUploader;

import com.google.gson.Gson;

import java.io.File;

public class CacheDirs {

    /**
     * Volatile so the unlocked null check in each cache getter sees a fully built instance that
     * another thread published inside the lock.
     */
    private static volatile PublishUploader adCache;//广告缓存
    private volatile static PublishUploader articleCache; //文章缓存
    private volatile static PublishUploader privacyCache; //隐私数据缓存
    private volatile static PublishUploader shareCache; //分享缓存
    private volatile static PublishUploader tempCache; //临时缓存
    /**
     * Filled by their getters on first call; they are not volatile, so racing first calls may each
     * assign an equal File for the same path.
     */
    private static File adDir; //广告缓存目录
    private static File articleDir; //文章缓存目录
    private static File crashDir; //应用奔溃目录
    private static File jsonDir; //json缓存目录
    private static File offlineDir; //离线缓存目录
    private static File privacyDir; //隐私数据目录
    private static File shareDir; //分享目录
    private static File tempDir; //临时缓存目录
    private static File cacheRoot; //cache目录
    private static File filesRoot; //files目录
    private static File sortDir; //分类目录
    private static File htmlDir; //H5目录
    private static File htmlDebugDir; //H5调试目录

    public static final int MAX_COUNT = 500;//文件缓存数量
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes; the 100 MB constant is 104,857,600, well inside int
     * range.
     */
    public static final int SIZE_20_MB = 20 * 1024 * 1024;//广告缓存的文件最大大小
    public static final int SIZE_30_MB = 30 * 1024 * 1024;//分享用的文件最大大小
    public static final int SIZE_100_MB = 100 * 1024 * 1024;//隐私数据和临时缓存的文件最大大小

    static {
        // Internal directories are assigned first so both roots stay usable when external storage
        // is unmounted or unavailable.
        cacheRoot = ActivityUtils.getApplication().getCacheDir();
        filesRoot = ActivityUtils.getApplication().getFilesDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { // 判断是否具有外部可读写存储空间
            File cacheRootTemp = ActivityUtils.getApplication().getExternalCacheDir();
            // getExternalCacheDir() can return null when shared storage is unavailable, so the
            // swap needs a path that is non-null and already exists.
            if (cacheRootTemp != null && cacheRootTemp.exists()) {
                cacheRoot = cacheRootTemp;
            }
            File fileRootTemp = ActivityUtils.getApplication().getExternalFilesDir(null);
            if (fileRootTemp != null && fileRootTemp.exists()) {
                filesRoot = fileRootTemp;
            }
        }
    }

    /**
     * Reads the field instead of calling getHtmlDebugDir(), so it reports false until that getter
     * has run once, and it never creates the folder itself.
     */
    public static boolean isHtmlDebugDirExists() {
        return htmlDebugDir != null && htmlDebugDir.exists();
    }

    /**
     * Builds the File once but checks existence on every call, so a folder removed at runtime is
     * recreated; a failing mkdirs() is ignored and the File is returned anyway.
     */
    public static File getAdDir() {
        if (adDir == null) {
            adDir = new File(cacheRoot, "ad");
        }
        if (!adDir.exists()) {
            adDir.mkdirs();
        }
        return adDir;
    }

    public synchronized static PublishUploader getAdCache() {
        if (adCache == null) {
            synchronized (CacheDirs.class) {
                if (adCache == null) {
                    // SIZE_20_MB is the size argument and Integer.MAX_VALUE the count argument;
                    // the article cache reverses this pairing, passing Integer.MAX_VALUE and
                    // MAX_COUNT (500).
                    adCache = PublishUploader.create(getAdDir(), SIZE_20_MB, Integer.MAX_VALUE);
                }
            }
        }
        return adCache;
    }

    public static File getArticleDir() {
        if (articleDir == null) {
            articleDir = new File(cacheRoot, "article");
        }
        if (!articleDir.exists()) {
            articleDir.mkdirs();
        }
        return articleDir;
    }

    public static PublishUploader getArticleCache() {
        if (articleCache == null) {
            synchronized (CacheDirs.class) {
                if (articleCache == null) {
                    articleCache = PublishUploader.create(getArticleDir(), Integer.MAX_VALUE, MAX_COUNT);
                }
            }
        }
        return articleCache;

    }

    public static File getCrashDir() {
        if (crashDir == null) {
            crashDir = new File(cacheRoot, "crash");
        }
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        return crashDir;
    }

    public static File getJsonDir() {
        if (jsonDir == null) {
            jsonDir = new File(cacheRoot, "json");
        }
        if (!jsonDir.exists()) {
            jsonDir.mkdirs();
        }
        return jsonDir;
    }

    public static File getOfflineDir() {
        if (offlineDir == null) {
            offlineDir = new File(cacheRoot, "offline");
        }
        if (!offlineDir.exists()) {
            offlineDir.mkdirs();
        }
        return offlineDir;
    }

    public synchronized static PublishUploader getPrivacyCache() {
        if (privacyCache == null) {
            synchronized (CacheDirs.class) {
                if (privacyCache == null) {
                    // Built over a folder under filesRoot rather than cacheRoot, with SIZE_100_MB
                    // and a count argument of 1.
                    privacyCache = PublishUploader.create(getPrivacyDir(), SIZE_100_MB, 1);
                }
            }
        }
        return privacyCache;
    }

    public static File getPrivacyDir() {
        if (privacyDir == null) {
            privacyDir = new File(filesRoot, "privacy");
        }
        if (!privacyDir.exists()) {
            privacyDir.mkdirs();
        }
        return privacyDir;
    }

    public static File getShareDir() {
        if (shareDir == null) {
            shareDir = new File(cacheRoot, "share");
        }
        if (!shareDir.exists()) {
            shareDir.mkdirs();
        }
        return shareDir;
    }

    public static PublishUploader getShareCache() {
        if (shareCache == null) {
            synchronized (CacheDirs.class) {
                if (shareCache == null) {
                    shareCache = PublishUploader.create(getShareDir(), SIZE_30_MB, Integer.MAX_VALUE);
                }
            }
        }
        return shareCache;

    }

    public static File getSkinDir() {
        // Builds a new File on every call instead of keeping it in a field.
        File skinDir = new File(filesRoot, "skin");
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        return skinDir;
    }

    public static File getSortDir() {
        if (sortDir == null) {
            sortDir = new File(filesRoot, "sort");
        }
        if (!sortDir.exists()) {
            sortDir.mkdirs();
        }
        return sortDir;
    }

    public static File getTempDir() {
        if (tempDir == null) {
            tempDir = new File(cacheRoot, "temp");
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    public static PublishUploader getTempCache() {
        if (tempCache == null) {
            synchronized (CacheDirs.class) {
                if (tempCache == null) {
                    tempCache = PublishUploader.create(getTempDir(), SIZE_100_MB, Integer.MAX_VALUE);
                }
            }
        }
        return tempCache;
    }

    public static File getHtmlDebugDir() {
        if (htmlDebugDir == null) {
            // html, html_debug, privacy, sort and skin live under filesRoot; the other folders
            // live under cacheRoot.
            htmlDebugDir = new File(filesRoot, "html_debug");
        }
        if (!htmlDebugDir.exists()) {
            htmlDebugDir.mkdirs();
        }
        return htmlDebugDir;
    }


    public static File getHtmlDir() {
        if (htmlDir == null) {
            htmlDir = new File(filesRoot, "html");
        }
        if (!htmlDir.exists()) {
            htmlDir.mkdirs();
        }
        return htmlDir;
    }

    public static <T> void putToCache(PublishUploader cache, String key, T value) {
        // Uses the runtime class of value, so fields declared in a subclass are serialized too; a
        // null value throws NullPointerException at getClass().
        String json = new Gson().toJson(value, value.getClass());
        cache.put(key, json);
    }


    public static <T> T getFromCache(PublishUploader cache, String key, Class<T> clazz) {
        // If getAsString returns null, Gson's fromJson returns null as well, so callers must
        // handle a null object.
        String json = cache.getAsString(key);
        return new Gson().fromJson(json, clazz);
    }

    public static <T> void writeJson(File file, T value) {
        String json = new Gson().toJson(value, value.getClass());
        FileSizes.writeString(file, json);
    }

    public static <T> T readJson(File file, Class<T> clazz) {
        // Inverse of writeJson; a null string from FileSizes.readString likewise gives a null
        // result.
        String json = FileSizes.readString(file);
        return new Gson().fromJson(json, clazz);
    }
}
