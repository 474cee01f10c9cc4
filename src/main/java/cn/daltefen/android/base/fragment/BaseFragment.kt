/*
 * Empty open base over the AndroidX Fragment, adding no behavior of its own.
 */
package cn.daltefen.android.base.fragment

import androidx.fragment.app.Fragment

open class BaseFragment: Fragment()
