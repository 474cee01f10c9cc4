/*
 * Converts between stored type codes and EmpowerTypeBody lists, and provides queue-style helpers
 * that take the head of a mutable list.
 */
package cn.daltefen.ipshanghai.utils

import cn.daltefen.ipshanghai.data.EmpowerTypeBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore

object DataUtils {
    /**
     * Splits the stored comma-separated codes and skips blank entries. Codes other than 1, 2 or 3
     * are dropped, and duplicates are kept in order. A null store value yields an empty list. Each
     * entry starts unselected.
     */
    fun parseEmpowerTypes(): ArrayList<EmpowerTypeBody> {
        val empowerTypesString = ProtoLoadConfigDataStore.empowerTypeList
        val list = arrayListOf<EmpowerTypeBody>()
        empowerTypesString?.split(",")
            ?.filter { it.isNotBlank() }
            ?.forEach {
                val empowerTypeBody = when (it) {
                    "1" -> EmpowerTypeBody(it, "公益免费", false)
                    "2" -> EmpowerTypeBody(it, "指定价格", false)
                    "3" -> EmpowerTypeBody(it, "联系购买", false)
                    else -> null
                }
                empowerTypeBody?.let {
                    list.add(empowerTypeBody)
                }
            }
        return list
    }

    /**
     * Returns the type codes of selected entries, in list order. A null list gives an empty
     * result.
     */
    fun getSelectedTypes(list: List<EmpowerTypeBody>?): ArrayList<String> {
        val authorizationForm = arrayListOf<String>()
        list?.filter { it.select && it.type != null }
            ?.forEach {
                authorizationForm.add(it.type!!)
            }
        return authorizationForm
    }

    /**
     * Returns null instead of throwing on an empty list.
     */
    inline fun <T> MutableList<T>.removeFirst(): T? = if (isEmpty()) null else removeAt(0)

    /** Takes the head of a queue: [removeFirst] under the names the upload loops call it by. */
    fun <T> pollFirst(list: MutableList<T>): T? = list.removeFirst()

    /**
     * Unlike pollFirst, this throws IndexOutOfBoundsException on an empty list.
     */
    fun <T> takeFirst(list: MutableList<T>): T = list.removeAt(0)
}
