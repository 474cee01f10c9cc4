/*
 * Exposes a static, Java-callable check that returns PlayerUtils.isAvailable for the given
 * context.
 */
package cn.daltefen.ipshanghai.ui.work.media

import android.content.Context
import com.bratetia.player.util.PlayerUtils
import kotlin.jvm.JvmStatic

object PlayerSupport {
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        return PlayerUtils.isAvailable(context)
    }
}
