/*
 * Binds a message row in the mine section and turns a tap into an action chosen by the message's
 * objType and optType pair. bind stores the position, callback and message that the click listener
 * set up in init reads later. Work items are opened, or sent to the publish screen after a
 * link-type check and a login check. Collections are opened, or edited in a dialog whose result is
 * written back to the message and posted through MessageApi.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter.holder

import android.util.ArrayMap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import api2.MessageApi
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemMineMessageViewHolderBinding
import cn.bratetia.android.utils.DateUtils
import cn.bratetia.android.utils.GsonUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupDialogFragment
import cn.daltefen.ipshanghai.utils.ToastHelper
import app.request.JsonRequests
import router.RouterUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ItemMineMessageViewHolder(binding: ItemMineMessageViewHolderBinding) :
    ViewBindingViewHolder<ItemMineMessageViewHolderBinding>(binding) {
    /**
     * Filled by bind together with message and onClickCallback; before any bind, both of those are
     * null, so a tap only hides the dot.
     */
    private var position = -1
    private var message: MessageBody? = null
    private var onClickCallback: ((position: Int) -> Unit)? = null
    private var dialog: MessageDialogFragment? = null

    init {
        itemView.setOnClickListener {
            // Only the view is hidden here and the stored redDot is left as it is, so the next
            // bind sets the dot again from the data.
            binding.mViewRead.visibility = View.INVISIBLE
            onClickCallback?.invoke(position)
            message?.also {
                // Example: objType 1 with optType 2 takes the publish path, while a pair not
                // listed here, such as 2 with 1, does nothing beyond the dot and the callback.
                when (it.objType) {
                    1 -> when (it.optType) {
                        1 -> {
                            val args = ArrayMap<String, Any>()
                            args["contId"] = it.objId
                            RouterUtils.route(it.linkType, args)
                        }

                        2 -> {
                            // A false result ends the tap with the notice dialog on screen and no
                            // navigation.
                            if (!checkLinkAndShowDialog(it)) return@setOnClickListener
                            val map = HashMap<String, Long>()
                            map["materialId"] = it.objId
                            // The publish screen receives a JSON object with a single materialId
                            // key, for example {"materialId":42} for objId 42.
                            val jsonStr = GsonUtils.toJson(map)
                            if (jsonStr.isNullOrEmpty()) {
                                return@setOnClickListener
                            }
                            LoginHelper.instance.checkLogin {
                                RouterUtils.openPublish(jsonStr)
                            }
                        }
                    }

                    2 -> when (it.optType) {
                        3 -> {
                            val args = ArrayMap<String, Any>()
                            args["contId"] = it.objId
                            RouterUtils.route(it.linkType, args)
                        }

                        4 -> {
                            // Assumes the row's context is an AppCompatActivity; any other context
                            // makes this cast throw.
                            val activity = binding.root.context as AppCompatActivity
                            NewGroupDialogFragment.newInstance(
                                "编辑合辑",
                                it.materialTitle,
                                it.materialAbstractInfo
                            ).setListener(object : NewGroupDialogFragment.NewGroupConfirmListener {
                                override fun onConfirm(content: String, desc: String) {
                                    // Writing the edits into the cached message makes a later tap
                                    // prefill the dialog with them, and this happens before the
                                    // request and whatever its outcome.
                                    message?.also { mess ->
                                        mess.materialTitle = content
                                        mess.materialAbstractInfo = desc
                                    }
                                    updateGroup(content, it.objId, desc)
                                }
                            }).showDialog(activity.supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every rebind, replacing the position, callback and message that the tap handler
     * reads, then fills the views.
     */
    fun bind(messageBody: MessageBody, position: Int, method: (position: Int) -> Unit) {
        onClickCallback = method
        this.position = position
        this.message = messageBody
        binding.mTxtMessageTitle.text = messageBody.title
        binding.mTxtMessageTime.text = kotlin.run {
            // Example: a createTime on the current day shows the today prefix plus hour and
            // minute, such as 09:05; any other day uses DateUtils' default format.
            if (DateUtils.isToday(messageBody.createTime)) {
                "今天 ${
                    DateUtils.formatDate(
                        messageBody.createTime,
                        SimpleDateFormat("HH:mm", Locale.getDefault())
                    )
                }"
            } else {
                DateUtils.formatDate(messageBody.createTime)
            }
        }
        binding.mTxtMessage.text = messageBody.summary
        // Only the exact string "0" hides the dot; null or any other value shows it.
        binding.mViewRead.visibility = if ("0" == messageBody.redDot) View.INVISIBLE else View.VISIBLE
        // Uses the same objType and optType pairs as the tap handler; blank text marks a pair that
        // a tap does not act on.
        binding.mTxtOperation.text = when (messageBody.objType) {
            1 -> when (messageBody.optType) {
                1 -> "查看作品"
                2 -> "修改作品"
                else -> ""
            }

            2 -> when (messageBody.optType) {
                3 -> "查看合辑"
                4 -> "修改合辑"
                else -> ""
            }

            else -> ""
        }
    }

    // Shows a notice dialog and returns false for link types other than 1 and 7
    private fun checkLinkAndShowDialog(data: MessageBody): Boolean {
        // Types 9 and 10 share one notice text, 8 and 11 share another, and every other type gets
        // a third.
        if (data.linkType != 1 && data.linkType != 7) {
            val message = when (data.linkType) {
                9, 10 -> itemView.context.resources.getString(R.string.h)
                8, 11 -> itemView.context.resources.getString(R.string.j)
                else -> itemView.context.resources.getString(R.string.n1)
            }
            // The added button dismisses through the dialog field, which is read only when the
            // button is pressed, after this chain has assigned it.
            dialog = MessageDialogFragment(itemView.context).apply {
                setNegativeTextRes(R.string.o1)
                setSingleButton()
                setMessage(message)
            }
                .addButton(itemView.context.resources.getString(R.string.I0)) {
                    dialog?.dismiss()
                }
                .showWithTag((itemView.context as AppCompatActivity).supportFragmentManager)
            return false
        }
        return true
    }

    /**
     * Sends title, abstractInfo and groupId. Only an error is shown, as a toast.
     */
    private fun updateGroup(content: String, groupId: Long, desc: String) {
        // The success handler is empty, so the row keeps the text set locally.
        MessageApi.postLike(
            JsonRequests.JsonParamsBuilder()
                .put("title", content)
                .put("abstractInfo", desc)
                .put("groupId", groupId)
                .build()
        ).subscribe({}, { error -> error.message?.let { ToastHelper.showShortToast(it) } })
    }
}
