/*
 * Holds the parameters of a MobLink scene as a Parcelable value that can be passed between Android
 * components. fromScene builds one from a scene's params map, looking each value up by a string
 * key that the companion exposes through its key functions. Most values are converted to strings,
 * wapEvent is kept as a map and isComment as a flag.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.os.Parcelable
import androidx.annotation.Keep
import com.mob.moblink.Scene
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LinkBody @JvmOverloads constructor(
    var contType: String? = null,
    var optType: String? = null,
    var contId: String? = null,
    var cid: String? = null,
    var source: String? = null,
    var wapEvent: HashMap<String, String>? = null,
    var linkType: Int? = 0,
    var actionValue: String? = null,
    var forwardType: String? = "",
    var forwardId: String? = "",
    var isComment: Boolean = false
) : Parcelable {
    companion object {
        private val KEY_CONT_TYPE = "contType"

        private val KEY_OPT_TYPE = "optType"

        private val KEY_CONT_ID = "contId"

        private val KEY_CID = "cid"

        private val KEY_SOURCE = "source"

        private val KEY_WAP_EVENT = "wapEvent"

        private val FORWARD_TYPE = "forwardType"

        private val FORWARD_ID = "forwardId"

        private val IS_COMMENT_PUSH = "isCommentPush"

        /**
         * Starts from a default LinkBody and overwrites fields from params. linkType and
         * actionValue are never read, so they keep 0 and null. An absent forwardType or forwardId
         * key yields null, not the "" constructor default.
         */
        fun fromScene(scene: Scene): LinkBody = LinkBody().also { linkBody ->
            val params = scene.params
            linkBody.contType = params[keyContType()]?.toString()
            linkBody.optType = params[keyOptType()]?.toString()
            linkBody.contId = params[keyContId()]?.toString()
            linkBody.cid = params[keyCid()]?.toString()
            linkBody.source = params[keySource()]?.toString()
            // The safe cast checks only that the value is a HashMap, because generic types are
            // erased. Any other type yields null.
            linkBody.wapEvent = params[keyWapEvent()] as? HashMap<String, String>
            linkBody.forwardType = params[keyForwardType()]?.toString()
            linkBody.forwardId = params[keyForwardId()]?.toString()
            // A missing or null value falls back to false.
            linkBody.isComment = params[keyIsCommentPush()] as Boolean? ?: false
        }

        fun keyContType(): String = KEY_CONT_TYPE

        fun keyOptType(): String = KEY_OPT_TYPE

        fun keyContId(): String = KEY_CONT_ID

        fun keyCid(): String = KEY_CID

        fun keySource(): String = KEY_SOURCE

        fun keyWapEvent(): String = KEY_WAP_EVENT

        fun keyForwardType(): String = FORWARD_TYPE

        fun keyForwardId(): String = FORWARD_ID

        fun keyIsCommentPush(): String = IS_COMMENT_PUSH
    }

    /**
     * Lists every constructor property except isComment.
     */
    override fun toString(): String {
        return "LinkBody(contType=$contType, optType=$optType, contId=$contId, cid=$cid, source=$source, wapEvent=$wapEvent, linkType=$linkType, actionValue=$actionValue, forwardType=$forwardType, forwardId=$forwardId)"
    }
}
