/*
 * Empty open base over AppCompatDialogFragment, adding no behavior of its own.
 */
package cn.daltefen.android.base.fragment

import androidx.appcompat.app.AppCompatDialogFragment

open class BaseDialogFragment: AppCompatDialogFragment()
