package cn.daltefen.ipshanghai.share

/**
 * Marks a share dialog type: ShareBuilder.TYPE_MORE_CARD, TYPE_PREVIEW_CARD or TYPE_NORMAL.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ShareType
