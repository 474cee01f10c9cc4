package cn.daltefen.ipshanghai.config

import android.content.Context
import cn.bratetia.android.utils.GsonUtils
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

    fun loadOrgJson(context: Context): OrgJsonBody {
        // Once a body is cached, later calls return it without reading the asset again.
        return cachedBody ?: let {
            val sb = StringBuilder()
            try {
                val inputStream = context.assets.open("org_json.json")
                val bufReader = BufferedReader(InputStreamReader(inputStream))
                var line = bufReader.readLine()
                while (line != null) {
                    sb.append(line)
                    line = bufReader.readLine()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Partial text is discarded and "{}" used, so a missing or unreadable asset still
                // parses to an empty body.
                sb.delete(0, sb.length)
                sb.append("{}")
            }
            GsonUtils.fromJson(sb.toString(), OrgJsonBody::class.java).also {
                cachedBody = it
            }!!
        }

    }
}
