package cn.daltefen.ipshanghai.ui.mine.onekeylogin

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import cn.com.evderio.ningbo.databinding.DialogConflictPhoneBinding
import cn.daltefen.ipshanghai.data.UserBody

/**
 * Shown when this device's number is already bound to another account: bind it to the new
 * account anyway, or log in to the account it is bound to. Either choice closes the dialog.
 */
class DialogConflict(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private val binding = DialogConflictPhoneBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.positiveButton.text = "绑定新账号"
        binding.negativeButton.text = "登录原账号"
        binding.closeButton.setOnClickListener { dismiss() }
    }

    fun setUserBody(userBody: UserBody) {
        binding.contentText.text = "该手机号已绑定账号「${userBody.nickName.orEmpty()}」"
    }

    fun setOnBindNewClickListener(listener: () -> Unit) {
        binding.positiveButton.setOnClickListener {
            dismiss()
            listener()
        }
    }

    fun setOnLoginOriginalClickListener(listener: () -> Unit) {
        binding.negativeButton.setOnClickListener {
            dismiss()
            listener()
        }
    }
}
