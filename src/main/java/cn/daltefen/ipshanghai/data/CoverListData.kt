/*
 * Pairs a list of Bitmaps with one layout id.
 */
package cn.daltefen.ipshanghai.data

import android.graphics.Bitmap

data class CoverListData (
    val datas: ArrayList<Bitmap>,
    val layoutId: Int
)
