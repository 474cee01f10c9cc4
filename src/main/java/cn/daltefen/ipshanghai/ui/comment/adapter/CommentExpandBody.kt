/*
 * Holds the label text for the reply list's trailing expand entry.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import androidx.annotation.Keep

@Keep
class CommentExpandBody {

    var expandContent: String? = null

}
