/*
 * Base bottom-sheet dialog fragment that stretches its sheet to full height and keeps it from
 * being dragged. onStart sizes the sheet container, then posts setupBottomSheet so the behavior is
 * read once the view is attached. The callback registered there snaps drags back to collapsed and
 * dismisses when the sheet is hidden. Subclasses register Rx subscriptions through addDisposable,
 * and the composite disposes them when the dialog is dismissed.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.PaperBottomSheetDialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseDialogFragment : PaperBottomSheetDialogFragment() {
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val disposables = CompositeDisposable()
    /**
     * Returns its argument so a subscription can be wrapped inline; clear() in onDismiss disposes
     * it and leaves the composite usable for later adds.
     */
    fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }
    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                LogUtils.debug("slideOffset：$slideOffset")
            }
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                when (newState) {
                    // The !! holds because this callback is only registered in setupBottomSheet,
                    // after the field has been assigned.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Dragging is not allowed: snap back to the collapsed state
                        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                }
                LogUtils.debug("BottomSheetBehavior.STATE_DRAGGING：${BottomSheetBehavior.STATE_DRAGGING}")
            }
        }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Sizes the material sheet container to fill the dialog; with peekHeight set to the
            // screen height in setupBottomSheet, the collapsed state shows the whole sheet.
            dialog.findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
        val view = view!!
        // Posted so the behavior is looked up after the content view sits inside the sheet;
        // view.parent is that sheet, and its CoordinatorLayout params carry the
        // BottomSheetBehavior.
        view.post {
            setupBottomSheet(view)
        }
    }
    private fun setupBottomSheet(view: View) {
        val bottomSheet = view.parent as View
        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        bottomSheetBehavior = params.behavior as BottomSheetBehavior<View>?
        bottomSheetBehavior?.let { behavior ->
            behavior.setBottomSheetCallback(bottomSheetCallback)
            behavior.isDraggable = false
            behavior.peekHeight = ScreenUtils2.getScreenHeight()
        }
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }
}
