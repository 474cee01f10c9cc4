package cn.bratetia.android.net.mapping

/**
 * Maps String data; null data becomes "".
 */
class StringMapper : ResponseMapper2<String>() {
    override fun transform(value: String?): String = value ?: ""
}
