package cn.daltefen.ipshanghai.utils

import android.os.Build

object SdkVersionUtils {

    /** Android 13 (API 33) or later, where media reads need their own permissions. */
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
