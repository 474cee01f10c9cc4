package cn.daltefen.android.base.widget.state

import androidx.annotation.IntDef

/**
 * The state a page shows in place of its content: 0 error, 1 empty, 2 loading (as StateMenu).
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class StateRes
