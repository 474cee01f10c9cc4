package cn.daltefen.ipshanghai.widget.gray

/**
 * A view that can draw its content in gray, at the level the config's blackAndWhiteMode sets.
 */
interface GrayController {

    /**
     * Re-reads the gray level from the config; 0 means gray is off.
     */
    fun refreshLevel(): Int

    val isGray: Boolean

    fun close()

    fun open()
}
