/*
 * Connects the buttons of the toolbar share menu to a ShareListener, and does all of that work in
 * the constructor. The concrete type of shareProxy decides which listener is used, and the preview
 * dialog also swaps the copy-link button for a save button. Saving to local storage first asks for
 * permissions. When they are refused, consumer0 is notified, and then either a dialog offering the
 * app settings or a toast is shown, depending on whether the refusal is permanent.
 */
package cn.daltefen.ipshanghai.share

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import callback.ShareCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogFragmentToolbarShareMenuBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.ipshanghai.share.listener.ShareListener
import cn.daltefen.ipshanghai.share.listener.ShareMoreListener
import cn.daltefen.ipshanghai.share.listener.ShareNormalListener
import cn.daltefen.ipshanghai.share.listener.ShareSingleListener
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions

class ShareMenuController(binding: DialogFragmentToolbarShareMenuBinding, shareProxy: ShareProxy, consumer0: ShareCallback) {
    private val shareListener: ShareListener

    /**
     * Returns true only when both read and write external storage permissions are granted; if
     * either is missing it returns false.
     */
    private fun hasStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Picks the listener by runtime type, so a proxy of any other class fails construction with a
     * RuntimeException.
     */
    init {
        shareListener = when (shareProxy) {
            is ShareMoreCardDialogFragment -> {
                LogUtils.debug("ShareMoreListener")
                ShareMoreListener(shareProxy, consumer0)
            }
            is SharePreviewCardDialogFragment -> {
                LogUtils.debug("ShareSingleListener")
                // The preview dialog offers saving instead of copying a link; the other two proxy
                // types keep the layout's default visibility.
                binding.linkButton.visibility = View.GONE
                binding.saveLocalButton.visibility = View.VISIBLE
                ShareSingleListener(shareProxy, consumer0)
            }
            is ShareNormalDialogFragment -> {
                LogUtils.debug("ShareNormalListener")
                ShareNormalListener(shareProxy, consumer0)
            }
            else -> throw RuntimeException("参数错误，fragmentProxy:${shareProxy::class.simpleName}")
        }

        binding.linkButton.setOnClickListener {
            LogUtils.debug("binding.linkButton")
            shareListener.onClickCopyLink()
        }
        binding.sinaButton.setOnClickListener {
            LogUtils.debug("binding.sinaButton")
            shareListener.onClickSina()
        }
        binding.wechatButton.setOnClickListener {
            LogUtils.debug("binding.wechatButton")
            shareListener.onClickWechat()
        }
        binding.wechatFriendButton.setOnClickListener {
            LogUtils.debug("binding.wechatFriendButton")
            shareListener.onClickWechatMoments()
        }
        binding.saveLocalButton.setOnClickListener {
            LogUtils.debug("binding.saveLocalButton")
            // A permission request needs a hosting activity, so only a dialog-fragment proxy can
            // save; any other proxy just shows the failure toast.
            if (shareProxy is AppCompatDialogFragment) {
                // The callback's flag is force-unwrapped, so it must not be null when permissions
                // are reported.
                requestPermissions(shareProxy.requireActivity(), "3") { allGranted ->
                    if (allGranted!!) {
                        shareListener.saveLocal()
                    } else {
                        // The callback is told about the refusal before any dialog or toast is
                        // shown.
                        consumer0.accept()
                        ActivityUtils.topActivity?.let { topActivity ->
                            if (!topActivity.isFinishing) {
                                // Permanent denial means the system will not prompt again, so the
                                // dialog sends the user to the app settings instead.
                                if (PermissionUtils.isPermanentlyDenied(topActivity, *getStoragePermissions())) {
                                    AlertDialog.Builder(topActivity)
                                        .setTitle(R.string.s1)
                                        .setMessage(R.string.u1)
                                        .setPositiveButton(R.string.v0) { dialog, _ ->
                                            dialog.dismiss()
                                            AppPackageHelper.openAppSettings(AppPackageHelper.getPackageName())
                                        }
                                        .setNegativeButton(R.string.v) { dialog, _ ->
                                            dialog.dismiss()
                                        }.show()
                                } else {
                                    ToastHelper.showShortResToast(R.string.l0)
                                }
                                // Leaving here stops the toast below from also appearing; that
                                // later toast runs only when there is no top activity or it is
                                // finishing.
                                return@requestPermissions
                            }
                        }
                        ToastHelper.showShortResToast(R.string.l0)
                    }
                }
            } else {
                ToastHelper.showShortToast("保存失败")
            }
        }
    }

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
