package cn.daltefen.ipshanghai.ui.publish.cell

/**
 * A publish cell whose files may still be uploading when the user submits.
 */
interface SubmitCallback {
    /**
     * True when the submit must wait: the cell then shows why (a progress dialog or a message),
     * and posts SubmitDone if the submit may go on by itself.
     */
    fun checkBeforeSubmit(): Boolean

    /** The publish screen is closing. */
    fun onRelease() {}
}
