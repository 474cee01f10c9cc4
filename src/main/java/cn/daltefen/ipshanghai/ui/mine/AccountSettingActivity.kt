/*
 * Runs the account settings screen: a back-button action bar, the phone number and buttons for
 * phone binding, profile editing, account reset, password change and sign-out. Sign-out and
 * password change both ask first in a dialog. Confirming sign-out dismisses the dialog and hands
 * UserProfileController a success callback and an error callback. On success, an event goes out on
 * EventBus, this screen closes and the home page opens. On failure, a toast shows the returned
 * message.
 */
package cn.daltefen.ipshanghai.ui.mine

import immersion.ImmersionBarProxy as ActionBarProxy
import actionbar.SingleButtonActionBarProxy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import callback.ResultCallback
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityAccountSettingBinding
import cn.com.evderio.ningbo.databinding.DialogLayoutNoticeBinding
import cn.daltefen.ipshanghai.event.SignOutEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import router.RouterUtils

/**
 * des : 账号设置
 */
@Route(path = "/mine/account_setting_activity")
class AccountSettingActivity : ImmersionBarIPShanghaiBaseActivity() {

    private lateinit var binding: ActivityAccountSettingBinding

    private val controller: UserProfileController by lazy {
        UserProfileController()
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun createBarProxy(): ActionBarProxy {
        return SingleButtonActionBarProxy(baseBinding.actionBarContainerInclude).apply {
            setTitle(getString(R.string.account_setting_title))
            setOnButtonClickListener {
                onBackClick(it)
            }
            setButtonVisible(true)
        }
    }

    override fun init() {
        // Each button forwards to a private handler that receives the clicked view. None of the
        // handlers reads that view.
        binding.btnLoginOut.setOnClickListener { onLogoutClick(it) }
        binding.btnEditAccountInfo.setOnClickListener { onServiceClick(it) }
        binding.btnCloseAccount.setOnClickListener { onDeleteAccountClick(it) }
        binding.constraintLayout.setOnClickListener { onAuthClick(it) }
        binding.btnEditAccountPassword.setOnClickListener { onChangePasswordClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // The number is read on every resume, not in init, so a number changed on another screen
        // shows when the user comes back. If no user body is stored, the previous text stays. A
        // null mobile shows as empty.
        UserBodyDataStore.getUserBody()?.let {
            binding.txtPhoneNumber.text = it.mobile ?: ""
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onLogoutClick(view: View) {
        // Cancel only dismisses the dialog. Confirm dismisses it first and then starts the
        // sign-out request.
        val messageDialog = MessageDialogFragment(this)
        messageDialog.setMessage("确定要退出吗？")
        messageDialog.setNegativeText("温馨提示")
        messageDialog.addAction("取消") {
            onCancelLogout(messageDialog, it)
        }
        messageDialog.addButton("确认退出") {
            onConfirmLogout(messageDialog, it)
        }
        messageDialog.showWithTag(supportFragmentManager)
    }

    private fun onCancelLogout(messageDialog: MessageDialogFragment, view: View) {
        messageDialog.dismiss()
    }

    /**
     * 确认退出
     */
    private fun onConfirmLogout(messageDialog: MessageDialogFragment, view: View) {
        messageDialog.dismiss()
        controller.signOut(
            SignOutSuccessCallback(this),
            SignOutErrorCallback()
        )
    }

    private fun onAuthClick(view: View) {
        // Phone binding opens the authentication screen with TYPE_BIND_PHONE. The password flow
        // opens the same screen with TYPE_VERIFY.
        RouterUtils.openAuthentication(AuthenticationActivity.TYPE_BIND_PHONE)
    }

    private fun onServiceClick(view: View) {
        RouterUtils.openSettingUserBody()
    }

    private fun onDeleteAccountClick(view: View) {
        RouterUtils.openResetAccount()
    }

    private fun onChangePasswordClick(view: View) {
        // This local binding shadows the activity's field. The phone number is therefore read
        // through this.binding, taking whatever text onResume last set.
        val binding = DialogLayoutNoticeBinding.inflate(LayoutInflater.from(this))
        val messageDialog = NegativeDialogFragment.create()
        binding.noticeText.text = "将给手机${this.binding.txtPhoneNumber.text}发送验证码"
        binding.titleText.text = "修改密码需要身份验证"
        messageDialog.addButton("确定") {
            onChangeConfirm(messageDialog, it)
        }
        messageDialog.addAction("取消") {
            onChangeCancel(messageDialog, it)
        }
        // The inflated notice layout becomes the dialog body. Confirming opens verification and
        // then dismisses the dialog.
        messageDialog.registerView(binding.root)
        messageDialog.show(supportFragmentManager, "AccountSettingActivity")
    }

    private fun onChangeConfirm(messageDialog: NegativeDialogFragment, view: View) {
        RouterUtils.openAuthentication(AuthenticationActivity.TYPE_VERIFY)
        messageDialog.dismiss()
    }

    private fun onChangeCancel(messageDialog: NegativeDialogFragment, view: View) {
        messageDialog.dismiss()
    }

    /**
     * 退出成功
     */
    class SignOutSuccessCallback(private val activity: AccountSettingActivity) : SuccessCallback<Any?> {
        /**
         * This is a nested class, not an inner class, so it reaches the screen only through the
         * activity passed to its constructor. It shows a toast, posts SignOutEvent to EventBus
         * subscribers, finishes that activity, then opens home with argument 5.
         */
        override fun accept(o: Any?) {
            ToastHelper.showLongToast("退出成功")
            EventBus.getDefault().post(SignOutEvent())
            activity.finish()
            RouterUtils.openHome(5)
        }
    }

    /**
     * 退出失败
     */
    class SignOutErrorCallback : ResultCallback<String?, Boolean?> {
        /**
         * Shows the returned message, or a default failure text when msg is null. canUse is not
         * read, and the screen stays open.
         */
        override fun onResult(msg: String?, canUse: Boolean?) {
            ToastHelper.showShortToast(msg ?: "退出失败")
        }
    }
}
