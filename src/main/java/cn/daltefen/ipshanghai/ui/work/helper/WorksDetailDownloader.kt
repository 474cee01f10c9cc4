/*
 * Routes a download request from a works detail screen to DownloadHelper. downloadWorks nests the
 * storage permission request inside LoginHelper's checkLogin block, and only after a grant looks
 * at the body's empowerType. Works that need purchase go through buyMaterialDownload, works that
 * need authorization open the detail dialog, and the rest call downloadMaterial directly.
 * downloadMaterialFromDetail has no login step and leaves the permission request to
 * downloadWithPermission.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.android.base.activity.BaseActivity
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions

/**
 * 作品详情页下载逻辑：登录、权限校验后按授权类型下载。
 */
object WorksDetailDownloader {

    /**
     * 登录、权限校验后按[bodyData]的授权类型选择下载方式。
     */
    fun downloadWorks(
        activity: BaseActivity,
        downloadHelper: DownloadHelper,
        worksDetailHelper: WorksDetailHelper,
        bodyData: WorksDetailBody?,
        view: View,
        detailSource: Int
    ) {
        // The permission request sits in the block passed to checkLogin, so it is reached only
        // when that block is invoked.
        LoginHelper.instance.checkLogin {
            requestPermissions(activity, "3") { isGranted ->
                if (isGranted) {
                    // A null bodyData makes a granted permission end without any action.
                    bodyData?.let {
                        if (AdUtils.needsPurchase(it.empowerType)) {
                            // The view is made unclickable before the request and re-enabled in
                            // onFinish, which buyMaterialDownload calls on both success and error,
                            // so repeated taps cannot start parallel lookups.
                            view.isClickable = false
                            downloadHelper.buyMaterialDownload(
                                it.materialId,
                                detailSource,
                                null,
                                null
                            ) { view.isClickable = true }
                        } else if (AdUtils.needsAuthorization(it.empowerType)) {
                            // Works sold by contact open the detail dialog instead of starting a
                            // download here.
                            worksDetailHelper.showDetailDialog(activity, it)
                        } else {
                            // Default arguments apply: attachId 0L and checkBuy false, so no
                            // purchase result dialog is shown.
                            downloadHelper.downloadMaterial(it.materialId, detailSource)
                        }
                    }
                } else {
                    // Same permanent-denial alert and fallback toast as in DownloadHelper.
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
    }

    /**
     * 作品详情下载UI交互
     */
    fun downloadMaterialFromDetail(
        downloadHelper: DownloadHelper,
        bodyData: WorksDetailBody?,
        detailSource: Int
    ) {
        bodyData?.let {
            // Only materialId and detailSource are passed, so name and label stay null.
            downloadHelper.downloadWithPermission(it.materialId, detailSource)
        }
    }
}
