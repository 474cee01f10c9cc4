package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

/**
 * H5沉浸的状态栏部分bean
 * @param bar 是否沉浸
 * @param up 顶上还是压上
 */
@Keep
data class H5StatusBarBean(val bar: Boolean, val up: Boolean)
