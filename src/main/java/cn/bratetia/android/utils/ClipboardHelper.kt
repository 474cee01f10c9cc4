package cn.bratetia.android.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardHelper {

    @JvmStatic
    fun copy(text: CharSequence?) {
        val clipboard = ActivityUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun copyText(text: CharSequence?) = copy(text)
}

fun copy(text: CharSequence?) = ClipboardHelper.copy(text)

fun copyText(text: CharSequence?) = ClipboardHelper.copy(text)
