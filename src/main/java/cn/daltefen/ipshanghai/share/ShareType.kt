package cn.daltefen.ipshanghai.share

import androidx.annotation.IntDef

/**
 * The share dialog kinds [ShareBuilder.createFragment] makes (its TYPE_* values).
 */
@IntDef(ShareBuilder.TYPE_MORE_CARD, ShareBuilder.TYPE_PREVIEW_CARD, ShareBuilder.TYPE_NORMAL)
@Retention(AnnotationRetention.SOURCE)
annotation class ShareType
