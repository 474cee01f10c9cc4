/*
 * Converts between JSON text and objects through one shared Gson instance that leaves HTML
 * characters unescaped. Lists are read by handing Gson a hand-built parameterized type that
 * describes a List of the given element class.
 */
package cn.bratetia.android.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonUtils {

    private val gson: Gson = GsonBuilder() // 不转义 html 字符
        .disableHtmlEscaping().create()

    /**
     * 返回一个对象
     */
    @JvmStatic
    fun <T> fromJson(json: String?, claxx: Class<T>?): T? {
        // Null or empty text gives null without calling Gson.
        return if (TextUtils.isEmpty(json)) null else gson.fromJson(json, claxx)
    }

    /**
     * 把对象转换成json
     */
    fun toJson(o: Any?): String? {
        // A null object gives an empty string rather than the JSON literal null.
        return if (o == null) "" else gson.toJson(o)
    }

    /**
     * 返回一个List< T >
     */
    fun <T> fromJsonList(json: String?, claxx: Class<T>): List<T>? {
        // Null or empty text gives null. Otherwise the text is read as a List whose elements are
        // claxx, for example a JSON array of two objects yields two instances.
        return if (TextUtils.isEmpty(json)) {
            null
        } else gson.fromJson(
            json,
            ParameterizedTypeImpl(
                claxx
            )
        )
    }

    /**
     * 定义类型对象，Gson在解析泛型对象这间接通过该字段进行属性赋值工作
     */
    private class ParameterizedTypeImpl<T>(var clazz: Class<T>) : ParameterizedType {
        /**
         * The single type argument, so Gson knows the element class.
         */
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }

        /**
         * No enclosing type, because List is top level.
         */
        override fun getOwnerType(): Type? {
            return null
        }

        /**
         * Kotlin's MutableList maps to java.util.List here, so Gson chooses its own List
         * implementation.
         */
        override fun getRawType(): Type {
            return MutableList::class.java
        }

    }
}
