/*
 * Type and title pair with a mutable select flag, default false.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class EmpowerTypeBody(
    var type: String? = null,
    var title: String? = null,
    var select: Boolean = false
)
