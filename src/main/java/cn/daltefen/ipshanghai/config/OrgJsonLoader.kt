package cn.daltefen.ipshanghai.config

import android.content.Context
import cn.bratetia.android.utils.GsonUtils
import cn.daltefen.ipshanghai.network.helper.ApiHost
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * orgJson的加载器
 */
class OrgJsonLoader {
    companion object {
        private val lazyInstance: OrgJsonLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OrgJsonLoader()
        }

        val instance: OrgJsonLoader
            get() = lazyInstance
    }

    private var cachedBody: OrgJsonBody? = null

    // The API address the cached body's pages were put under (they follow the ips.api.base setting).
    private var cachedBaseUrl: String? = null

    fun loadOrgJson(context: Context): OrgJsonBody {
        // Once a body is cached, later calls return it without reading the asset again, while the
        // API address stays the same.
        return cachedBody?.takeIf { cachedBaseUrl == ApiHost.getBaseUrl() } ?: let {
            val sb = StringBuilder()
            try {
                val inputStream = context.assets.open("org_json.json")
                BufferedReader(InputStreamReader(inputStream)).use { bufReader ->
                    var line = bufReader.readLine()
                    while (line != null) {
                        sb.append(line)
                        line = bufReader.readLine()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Partial text is discarded and "{}" used, so a missing or unreadable asset still
                // parses to an empty body.
                sb.delete(0, sb.length)
                sb.append("{}")
            }
            // The agreement pages lie under the API's address: the setting that moves it moves them.
            cachedBaseUrl = ApiHost.getBaseUrl()
            GsonUtils.fromJson(sb.toString().replace(ApiHost.PROD_COMMON_URL, cachedBaseUrl!!), OrgJsonBody::class.java).also {
                cachedBody = it
            }!!
        }

    }
}
