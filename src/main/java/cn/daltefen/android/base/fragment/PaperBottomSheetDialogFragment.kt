/*
 * Open base over the Material BottomSheetDialogFragment, adding no behavior of its own.
 */
package cn.daltefen.android.base.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class PaperBottomSheetDialogFragment : BottomSheetDialogFragment()
