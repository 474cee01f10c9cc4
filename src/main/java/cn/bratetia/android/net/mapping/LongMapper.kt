package cn.bratetia.android.net.mapping

/**
 * Maps Long data; null data becomes 0.
 */
class LongMapper : ResponseMapper2<Long>() {
    override fun transform(value: Long?): Long = value ?: 0L
}
