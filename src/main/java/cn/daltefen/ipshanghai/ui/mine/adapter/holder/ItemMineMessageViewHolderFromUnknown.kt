/*
 * Binds a message whose type has no action, showing title, time, summary and unread dot the same
 * way as the main message holder. A tap only shows a toast that the jump is unsupported, reports
 * the position to the caller and marks the message read.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter.holder

import android.view.View
import cn.com.evderio.ningbo.databinding.ItemMineMessageViewHolderFromUnknownBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.utils.ToastHelper
import java.text.SimpleDateFormat
import java.util.Locale

class ItemMineMessageViewHolderFromUnknown(binding: ItemMineMessageViewHolderFromUnknownBinding) :
    ViewBindingViewHolder<ItemMineMessageViewHolderFromUnknownBinding>(binding) {

    fun bind(messageBody: MessageBody, position: Int, method: (position: Int) -> Unit) {
        binding.mTxtMessageTitle.text = messageBody.title
        binding.mTxtMessageTime.text = kotlin.run {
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
        binding.mViewRead.visibility = if ("0" == messageBody.redDot) View.INVISIBLE else View.VISIBLE
        // Set again on every bind, replacing the previous listener, so it captures the current
        // message and position.
        itemView.setOnClickListener {
            ToastHelper.showShortToast("暂不支持的消息跳转")
            method.invoke(position)
            // Clearing redDot in the model as well as the view keeps the dot hidden when this row
            // is bound again.
            messageBody.redDot = "0"
            binding.mViewRead.visibility = View.INVISIBLE
        }
    }
}
