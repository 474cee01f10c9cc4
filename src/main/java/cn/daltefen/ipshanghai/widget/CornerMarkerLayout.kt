/*
 * Declares an empty class, kept by @Keep, with no members or behaviour.
 */
package cn.daltefen.ipshanghai.widget

import androidx.annotation.Keep

@Keep
class CornerMarkerLayout {
}
