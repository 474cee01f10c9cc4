package cn.daltefen.android.base.widget.state

import androidx.annotation.IntDef

/**
 * The state views a StateView holds: 0 error, 1 empty, 2 loading.
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class StateMenu
