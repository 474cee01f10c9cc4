/*
 * Turns a material id into a download dialog: each public entry point either asks the controller
 * for the material's data and then opens DownLoadDialogFragment with the returned URL, a buy
 * dialog or a purchase result dialog, or, in downloadAttach's case, opens the download dialog
 * straight from the given body. downloadWithPermission and downloadAttach request storage
 * permission first. When permission is refused, a permanent denial leads to an alert that can open
 * the app settings, and any other refusal gives a short toast. buyMaterialDownload feeds back into
 * downloadMaterial with checkBuy set to true once the user confirms the purchase, so the result
 * dialog and its download button come from downloadMaterialCore's callbacks. All dialogs are shown
 * on the activity's supportFragmentManager.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import cn.com.evderio.ningbo.R
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.android.base.activity.BaseActivity
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.ui.dialog.loading.LoadingFragment
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.dialog.BuyWorksDialogFragment
import cn.daltefen.ipshanghai.ui.work.dialog.BuyWorksResultDialogFragment
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions

/**
 * 素材下载逻辑：权限校验、直接下载、购买后下载。
 */
class DownloadHelper(
    val activity: BaseActivity,
    val controller: DownLoadController,
) {

    /**
     * 拉取素材下载地址并弹出下载框，[checkBuy] 为 true 时先展示购买结果。
     */
    fun downloadMaterial(
        materialId: Long,
        type: Int,
        name: String? = null,
        label: String? = null,
        attachId: Long = 0L,
        checkBuy: Boolean = false,
    ) {
        // Plain forwarder; downloadMaterialCore repeats the same defaults, so callers that omit
        // attachId and checkBuy get 0L and false.
        downloadMaterialCore(materialId, type, name, label, attachId, checkBuy)
    }

    /**
     * 申请存储权限后下载 demo 文件
     */
    fun downloadWithPermission(
        materialId: Long,
        type: Int,
        name: String? = null,
        label: String? = null,
    ) {
        // The controller request is made only from the granted branch of this callback; on refusal
        // nothing is fetched.
        requestPermissions(activity, "3") { isGranted ->
            if (isGranted) {
                downloadDemo(materialId, type, name, label)
            } else {
                // Checked only after a refusal, against every permission from
                // getStoragePermissions spread as varargs; the alert's positive button opens this
                // app's own settings page so the user can grant it there.
                val permanent =
                    PermissionUtils.isPermanentlyDenied(activity, *getStoragePermissions())
                if (permanent) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.r1)
                        .setMessage(R.string.u1)
                        .setPositiveButton(R.string.v0) { dialog, _ ->
                            dialog.dismiss()
                            AppPackageHelper.openAppSettings(AppPackageHelper.getPackageName())
                        }
                        .setNegativeButton(R.string.v) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    // A refusal that is not permanent only toasts, so a later call to this method
                    // asks again.
                    ToastHelper.showShortResToast(R.string.l0)
                }
            }
        }
    }

    /**
     * 直接下载源文件
     */
    fun downloadAttach(body: AttachBody) {
        // Unlike the other entry points, no controller request is made: the body's originSrc goes
        // straight to the download dialog with a null second argument and the body's name as file
        // name.
        requestPermissions(activity, "3") { isGranted ->
            if (isGranted) {
                DownLoadDialogFragment.show(
                    activity.supportFragmentManager,
                    body.originSrc,
                    null,
                    fileName = body.name
                )
            } else {
                // Same denial handling as in downloadWithPermission, repeated here.
                val permanent =
                    PermissionUtils.isPermanentlyDenied(activity, *getStoragePermissions())
                if (permanent) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.r1)
                        .setMessage(R.string.u1)
                        .setPositiveButton(R.string.v0) { dialog, _ ->
                            dialog.dismiss()
                            AppPackageHelper.openAppSettings(AppPackageHelper.getPackageName())
                        }
                        .setNegativeButton(R.string.v) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    ToastHelper.showShortResToast(R.string.l0)
                }
            }
        }
    }

    /**
     * 获取素材下载地址，[checkBuy] 为 true 时先弹出购买结果弹窗
     */
    private fun downloadMaterialCore(
        materialId: Long,
        type: Int,
        name: String?,
        label: String?,
        attachId: Long = 0L,
        checkBuy: Boolean = false,
    ) {
        // The first callback receives a possibly null work, the second the error; checkBuy decides
        // which dialog each path shows.
        controller.downloadAttachmentSource(
            materialId,
            attachId,
            { work ->
                if (checkBuy) {
                    // If work is null, nothing is shown. The download does not start on its own:
                    // it starts only when the user taps the result dialog button. A null
                    // materialUrl skips the download; no empty check is made here.
                    work?.let {
                        val buyWorksResultDialog = BuyWorksResultDialogFragment(activity)
                        // The download is the button's action, so it runs only on tap, and the
                        // result dialog is dismissed before the download dialog opens.
                        buyWorksResultDialog.addButton(activity.getString(R.string.f0)) {
                            buyWorksResultDialog.dismiss()
                            work.materialUrl?.let { url ->
                                DownLoadDialogFragment.show(
                                    activity.supportFragmentManager,
                                    url,
                                    work.suffix,
                                    type,
                                    name,
                                    label,
                                    1
                                )
                            }
                        }
                        // The success path puts result_buy = true in the arguments while the error
                        // path below puts false, so one dialog class serves both outcomes.
                        val bundle2 = Bundle()
                        bundle2.putBoolean("result_buy", true)
                        buyWorksResultDialog.arguments = bundle2
                        buyWorksResultDialog.show(activity.supportFragmentManager)
                    }
                } else {
                    // Without checkBuy the download opens at once; a null work, a null URL or an
                    // empty URL all skip it silently, e.g. materialUrl = "" fails takeIf and no
                    // dialog appears.
                    work?.materialUrl?.takeIf { it.isNotEmpty() }?.let {
                        DownLoadDialogFragment.show(
                            activity.supportFragmentManager,
                            it,
                            work.suffix,
                            type,
                            name,
                            label,
                            1
                        )
                    }
                }
            },
            { error ->
                if (error is ApiException && error.code == 10318 && checkBuy) {
                    // 购买结果为失败时展示结果弹窗
                    val buyWorksResultDialog = BuyWorksResultDialogFragment(activity)
                    // The button gets a null action, so no download is attached to this failure
                    // dialog.
                    buyWorksResultDialog.addButton(activity.getString(R.string.I0), null)
                    val bundle = Bundle()
                    bundle.putBoolean("result_buy", false)
                    buyWorksResultDialog.arguments = bundle
                    buyWorksResultDialog.show(activity.supportFragmentManager)

                } else {
                    // Any other error, or code 10318 while checkBuy is false, only toasts its
                    // message; a null error or null message shows nothing.
                    error?.message?.let { ToastHelper.showShortToast(it) }
                }
            }
        )
    }

    /**
     * 下载demo
     */
    private fun downloadDemo(
        materialId: Long,
        type: Int,
        name: String?,
        label: String?
    ) {
        // Demo downloads use controller.downloadMaterial with no attach id and read demoUrl rather
        // than materialUrl; the dialog call also leaves out the trailing 1 that the other download
        // paths pass.
        controller.downloadMaterial(
            materialId,
            { work ->
                work?.demoUrl?.takeIf { it.isNotEmpty() }?.let {
                    DownLoadDialogFragment.show(
                        activity.supportFragmentManager,
                        it,
                        work.suffix,
                        type,
                        name,
                        label
                    )
                }
            },
            {
                // The error value is ignored, so every failure shows the same resource toast.
                ToastHelper.showShortResToast(R.string.f1)
            }
        )
    }

    /**
     * 已购买则直接下载原文件，否则弹出购买弹窗
     */
    fun buyMaterialDownload(
        materialId: Long,
        type: Int,
        name: String?,
        label: String?,
        attachId: Long = 0L,
        onFinish: () -> Unit
    ) {
        // onFinish runs first in both callbacks, so the caller's cleanup happens whatever the
        // outcome.
        controller.downloadAttachment(
            materialId,
            attachId,
            { work ->
                onFinish()
                // The comparison with true is needed because the safe call makes the value
                // nullable; a non-null work whose hasBuy is null or false falls to the buy dialog,
                // and a null work shows nothing.
                if (work?.hasBuy == true) {
                    work.materialUrl?.takeIf { it.isNotEmpty() }?.let {
                        DownLoadDialogFragment.show(
                            activity.supportFragmentManager,
                            it,
                            work.suffix,
                            type,
                            name,
                            label,
                            1
                        )
                    }
                } else if (work != null) {
                    // The buy dialog is built from the work's empowerPricePoint and userPoint.
                    val buyWorksDialog = BuyWorksDialogFragment.newInstance(
                        activity,
                        work.empowerPricePoint,
                        work.userPoint
                    )

                    buyWorksDialog.addAction(activity.getString(R.string.v), null)
                    // Confirming re-enters downloadMaterial with checkBuy = true, which fetches
                    // downloadAttachmentSource and then shows the purchase result dialog; the buy
                    // dialog is dismissed right after that request starts, not after it returns.
                    buyWorksDialog.addButton(activity.getString(R.string.N)) {
                        downloadMaterial(materialId, type, name, label, attachId, true)
                        buyWorksDialog.dismiss()
                    }
                    buyWorksDialog.show(activity.supportFragmentManager)
                }
            },
            { error ->
                onFinish()
                error?.message?.let { ToastHelper.showShortToast(it) }
            }
        )
    }

    /**
     * Shows at most one LoadingFragment: when find already returns an instance, repeated calls add
     * nothing.
     */
    fun showLoading2() {
        LogUtils.debug("showLoading()")
        val fm = activity.supportFragmentManager
        if (LoadingFragment.find(fm) == null) {
            val loadingFragment = LoadingFragment.newInstance(false)
            LoadingFragment.show(fm, loadingFragment)
        }
    }

    private fun hideLoading2() {
        LogUtils.debug("hideLoading()")
        val fm = activity.supportFragmentManager
        // When find returns null there is nothing to dismiss and the call ends.
        LoadingFragment.find(fm)?.let { LoadingFragment.dismiss(it) }
    }
}
