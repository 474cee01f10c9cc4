/*
 * Lists the collection choices for caching, with HASH_MAP returned as the default through the
 * companion.
 */
package cachemode

/**
 * 缓存使用的集合类型
 */
enum class CacheMode {

    /**
     * 使用 [android.util.SparseArray]
     */
    SPARSE_ARRAY,

    /**
     * 使用 [java.util.HashMap]
     */
    HASH_MAP,

    /**
     * 不使用集合类型进行缓存
     */
    NO_CACHE;

    companion object {

        private val DEFAULT: CacheMode = HASH_MAP

        fun getDefault(): CacheMode {
            return DEFAULT
        }
    }

}
