/*
 * Shows centered toasts through ToastUtils; each method first sets the layout and gravity, then
 * shows a string resource or a literal message. The short and long variants differ only in the
 * layout they pass, and the custom variants take the layout from the caller. Because the layout is
 * set right before each show, one call's layout does not carry over to the next.
 */
package cn.daltefen.ipshanghai.utils

import android.view.Gravity
import androidx.annotation.LayoutRes
import cn.com.evderio.ningbo.R
import cn.bratetia.toast.ToastUtils

object ToastHelper {

    fun cancelToast() {
        ToastUtils.cancel(null)
    }

    /**
     * 显示 短吐司
     *
     * @param stringRes 资源id
     */
    fun showShortResToast(stringRes: Int) {
        with(ToastUtils) {
            setView(R.layout.Z3)
            setGravity(Gravity.CENTER)
            showRes(stringRes)
        }
    }

    /**
     * Behaves exactly like showShortResToast.
     */
    fun showResToast(stringRes: Int) = showShortResToast(stringRes)

    /**
     * 显示 短吐司
     */
    fun showShortToast(message: String) {
        with(ToastUtils) {
            setView(R.layout.Z3)
            setGravity(Gravity.CENTER)
            show(message)
        }
    }

    /**
     * 显示 长吐司
     *
     * @param stringRes 资源id
     */
    fun showLongResToast(stringRes: Int) {
        with(ToastUtils) {
            setView(R.layout.Y3)
            setGravity(Gravity.CENTER)
            showRes(stringRes)
        }
    }

    /**
     * 显示 长吐司
     */
    fun showLongToast(message: String) {
        with(ToastUtils) {
            setView(R.layout.Y3)
            setGravity(Gravity.CENTER)
            show(message)
        }
    }

    /**
     * 显示 自定义layout
     *
     * 居中显示
     */
    fun showCustomLayoutToast(@LayoutRes layoutResId: Int) {
        with(ToastUtils) {
            setView(layoutResId)
            setGravity(Gravity.CENTER)
            // Passes an empty message, leaving any visible content to the layout itself.
            show("")
        }
    }

    /**
     * 显示 自定义layout
     *
     * 居中显示
     */
    fun showCustomLayoutMessageToast(
        @LayoutRes layoutResId: Int,
        message: String,
    ) {
        with(ToastUtils) {
            setView(layoutResId)
            setGravity(Gravity.CENTER)
            show(message)
        }
    }
}
