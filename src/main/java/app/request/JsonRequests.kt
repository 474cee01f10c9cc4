/*
 * Collects key and value pairs in a map and turns them into a request body of Gson-serialised JSON
 * with the UTF-8 JSON media type. put and putAll return the builder so calls can chain.
 */
package app.request

import androidx.collection.ArrayMap
import cn.bratetia.android.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class JsonRequests {

    companion object MediaTypes {
        val jsonMediaType: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }

    class JsonParamsBuilder {
        private val params = ArrayMap<String, Any>()

        fun put(key: String, value: Any) = apply {
            // A repeated key replaces the earlier value, so the last put wins.
            params[key] = value
        }

        /** builder["key"] = value; a null value leaves the key out. */
        operator fun set(key: String, value: Any?) {
            if (value != null) params[key] = value
        }

        fun putAll(all: Map<String, Any>) = apply {
            params.putAll(all)
        }

        fun build(): RequestBody {
            return RequestBody.create(
                jsonMediaType,
                GsonUtils.toJson(params)!!
            )
        }
    }
}
