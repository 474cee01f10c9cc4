/*
 * Holds a pop-up web entry's URL and its media, close and key-event codes as strings that default
 * to empty, plus helpers that match those codes against fixed values.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop

import android.text.TextUtils

class WebOnPopBean {

    var url = ""
    var media_type = ""
    var close_type = ""
    var key_event = ""

    object Utils {
        /**
         * 是否展示超链接运营位
         */
        fun isShowEvent(keyEvent: String?): Boolean {
            // Any value other than "0" or "1", null included, makes both event checks false.
            return TextUtils.equals(keyEvent, "0")
        }

        /**
         * 是否隐藏超链接运营位
         */
        fun isHideEvent(keyEvent: String?): Boolean {
            return TextUtils.equals(keyEvent, "1")
        }

        /**
         * 是否不展示左上角的关闭页面图标
         */
        fun isNotShowCloseIcon(closeType: String?): Boolean {
            return TextUtils.equals(closeType, "0")
        }

    }
}
