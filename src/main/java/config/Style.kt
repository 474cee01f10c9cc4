package config

import android.content.Context
import android.view.View

/**
 * Builds the view a toast shows when no layout has been set.
 */
interface Style<V : View> {
    fun createView(context: Context?): V?
}
