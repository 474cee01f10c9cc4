/*
 * Open subclass of PaperBottomSheetDialogFragment that adds no members of its own.
 */
package cn.daltefen.android.base.fragment.immersion

import cn.daltefen.android.base.fragment.PaperBottomSheetDialogFragment

open class ImmersionBottomSheetDialogFragment : PaperBottomSheetDialogFragment()
