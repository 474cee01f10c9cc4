/*
 * Exposes methods that page JavaScript calls on a WebView: one parses a JSON download request,
 * asks the top activity for storage permission and saves the image, and the other parses a JSON
 * link command and routes it after a short delay. Bridge calls arrive on a WebView background
 * thread, so UI work such as permission requests and toasts is posted to the main thread. The
 * object registers itself on the given lifecycle at construction, so onDestroy disposes pending
 * image saves when that lifecycle ends.
 */
package cn.daltefen.ipshanghai.ui.web

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.GsonUtils
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.logger.PermissionUtils
import cn.bratetia.toast.ToastUtils
import cn.daltefen.ipshanghai.data.H5DownloadBody
import cn.daltefen.ipshanghai.data.WebLinkBody
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2
import cn.daltefen.ipshanghai.ui.photo.utils.SaveCallback
import cn.daltefen.ipshanghai.utils.FileHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import cn.daltefen.ipshanghai.utils.click.ClickUtils

import app.util.postDelayed
import app.util.runOnMainThread

import router.RouterUtils

import io.reactivex.disposables.CompositeDisposable

/**
 * WebView的JS交互
 *
 */
open class BaseJsInterface(lifecycle: Lifecycle) : LifecycleObserver {
    /**
     * Collects the subscription of every image save started by downloadImage, so all of them can
     * be disposed together in onDestroy.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    init {
        // Registering here is what makes onDestroy run, so the host must pass the lifecycle the
        // bridge should live and die with.
        lifecycle.addObserver(this)
    }

    @JavascriptInterface
    open fun downloadInfo(json: String?) {
        val body = GsonUtils.fromJson(json, H5DownloadBody::class.java)
        // A missing, null or blank url shows the failure toast and stops, before any permission is
        // asked.
        if (body?.url == null || body.url.isNullOrBlank()) {
            ToastUtils.showToast("下载失败，请稍后重试")
            return
        }
        // The permission request and the rationale dialog need a foreground activity; without one
        // the download request is silently dropped.
        val activity = ActivityUtils.topActivity
        if (body == null || activity == null) {
            return
        }
        // The request is moved to the main thread because this method runs on the WebView's bridge
        // thread.
        ActivityUtils.runOnMainThread {
            requestStoragePermission(activity, body)
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission(activity: Activity, body: H5DownloadBody) {
        // The grant result arrives in the callback, and the flow continues in onPermissionResult
        // with the same body and activity.
        requestPermissions(activity, "3") { isGranted ->
            onPermissionResult(body, activity, isGranted)
        }
    }

    private fun onPermissionResult(body: H5DownloadBody, activity: Activity, isGranted: Boolean) {
        if (isGranted) {
            // 权限授予
            body.url?.let { downloadImage(it) }
            return
        }

        // 用户拒绝授权 判断是否需要展示提示框
        val shouldShow = PermissionUtils.shouldShowRationale(activity, *getStoragePermissions())
        if (shouldShow) {
            val dialog = AlertDialog.Builder(activity).setTitle(R.string.r1)
                .setMessage(R.string.u1)
                .setPositiveButton(R.string.v0) { d, _ ->
                    onSettingsConfirmed(d)
                }.setNegativeButton(R.string.v) { d, _ ->
                    onSettingsCancelled(d)
                }
            dialog.show()
        } else {
            ToastHelper.showShortResToast(R.string.l0)
        }
    }

    private fun onSettingsConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        val pkgName = AppPackageHelper.getPackageName()
        // Opens the system settings page for this app's own package so the user can grant the
        // permission by hand.
        AppPackageHelper.openAppSettings(pkgName)
    }

    private fun onSettingsCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * 下载完成后根据结果设置不同的提示
     */
    private fun downloadImage(url: String) {
        // The image is written under FileHelper.appPicturesPath, and the returned disposable is
        // kept so it can be cancelled on destroy.
        val disposable = ImageLoader2.getInstance().saveImage(FileHelper.appPicturesPath, url,
                object : SaveCallback {
                    override fun onStart() {}
                    override fun onComplete() {}
                    override fun onResult(success: Boolean) {
                        // The result is posted to the main thread before the success or failure
                        // toast is shown.
                        ActivityUtils.runOnMainThread {
                            showSaveResult(success)
                        }
                    }

                    private fun showSaveResult(success: Boolean) {
                        if (success) {
                            ToastUtils.showToast(R.string.e0)
                        } else {
                            ToastUtils.showToast(R.string.a0)
                        }
                    }
                })
        disposables.add(disposable)
    }

    @JavascriptInterface
    open fun newsClicked(command: String) {
        // Repeated taps carrying the same command string within ClickUtils' fast-click window are
        // ignored.
        if (ClickUtils.isFastClick(command)) {
            return
        }

        LogUtils.debug("newsClicked , command:$command")
        // Routing is deferred by 300 ms after the click is logged.
        ActivityUtils.postDelayed({
            handleNewsClick(command)
        }, 300L)
    }

    private fun handleNewsClick(cmd: String) {
        val linkBody = GsonUtils.fromJson(cmd, WebLinkBody::class.java)
        // Only links with real content are routed: contId "0" with forwardType 0 is ignored, while
        // contId "0" with forwardType 1, or contId "12" with any type, is opened.
        if (linkBody != null && (!TextUtils.equals(linkBody.contId, "0") || linkBody.forwardType != 0)) {
            RouterUtils.openWebLink(linkBody)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        LogUtils.info("onDestroy")
        // clear() disposes every pending save and leaves the container usable if more saves are
        // added later.
        disposables.clear()
    }
}
