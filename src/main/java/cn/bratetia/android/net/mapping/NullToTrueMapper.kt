/*
 * Turns a null Boolean into true and passes true or false through unchanged, using one eagerly
 * created instance.
 */
package cn.bratetia.android.net.mapping

class NullToTrueMapper : ResponseMapper2<Boolean>() {
    companion object {
        private val INSTANCE = NullToTrueMapper()

        val instance: NullToTrueMapper
            get() = INSTANCE
    }

    override fun transform(value: Boolean?): Boolean? {
        return value ?: true
    }
}
