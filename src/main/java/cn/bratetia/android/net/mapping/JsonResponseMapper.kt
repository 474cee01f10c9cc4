/*
 * Replaces a null JSONObject with one empty JSONObject that every call shares, so callers never
 * get null; the single mapper instance is created lazily under synchronization.
 */
package cn.bratetia.android.net.mapping

import org.json.JSONObject

class JsonResponseMapper : ResponseMapper2<JSONObject>() {
    companion object {
        private val emptyObject = JSONObject()

        private val instanceLazy: Lazy<JsonResponseMapper> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { JsonResponseMapper() }

        val instance: JsonResponseMapper
            get() = instanceLazy.value
    }

    override fun transform(value: JSONObject?): JSONObject {
        return value ?: emptyObject
    }
}
