/*
 * Open PopupWindow subclass that adds no members and only passes the context to PopupWindow.
 */
package cn.daltefen.ipshanghai.ui.popup.base

import android.content.Context
import android.widget.PopupWindow

open class BasePopupWindow(context: Context?) : PopupWindow(context) {


}
