/*
 * Decides during splash, from a loaded config, whether to show an upgrade dialog instead of
 * continuing. handleConfig compares the config's numeric update version with the installed version
 * code and picks a forced or optional dialog, returning true only when a dialog was shown. In
 * optional mode the dialog's listener later calls goHome with the same config. The forced branch
 * sets no listener, so goHome is not passed on there.
 */
package cn.daltefen.ipshanghai.ui.splash.helper

import android.text.TextUtils
import cn.bratetia.android.utils.AppPackageHelper
import cn.daltefen.android.base.activity.BaseActivity
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.splash.SplashInterceptor
import cn.daltefen.ipshanghai.ui.upgrade.UpgradeAppFragment

class SplashUpgradeHelper : SplashInterceptor {

    override fun handleConfig(t: LoadConfigBody, activity: BaseActivity, goHome: (LoadConfigBody) -> Unit): Boolean {
        val localVersionName = AppPackageHelper.getVersionName()
        val androidVersion = t.androidVersion
        val updateVersionName = androidVersion?.updateVersion

        var showUpgrade = false
        var tipsForce = false
        var tipsWithVersion = ""

        // The update version must be a non-empty digit string. For example, "120" becomes 120 and
        // is compared with the installed version code, while "1.2.0" skips the check and the
        // method returns false.
        if (!updateVersionName.isNullOrEmpty() && TextUtils.isDigitsOnly(updateVersionName)) {
            val currentVersionCode = AppPackageHelper.getVersionCode()
            val targetVersionCode = updateVersionName!!.toInt()
            if (targetVersionCode > currentVersionCode) {
                // The code also requires a known local version name that differs from the config's
                // versionName, plus a non-empty download address.
                if (localVersionName != null && localVersionName != t.androidVersion?.versionName && !androidVersion?.downloadAddress.isNullOrEmpty()) {

                    // A null forcedUpgrade counts as forced, because only an explicit false
                    // reaches the optional branch.
                    if (t.androidVersion?.forcedUpgrade != false) {
                        showUpgrade = true
                        tipsForce = true
                    } else if (ProtoLoadConfigDataStore.leaveVersion != t.androidVersion?.versionName) {
                        showUpgrade = true
                        tipsWithVersion = t.androidVersion?.versionName ?: ""
                    }
                }
            }
            if (showUpgrade) {
                if (tipsForce) {
                    // Forced upgrade: the dialog cannot be dismissed to continue to the home page
                    UpgradeAppFragment.create(
                        0,
                        t.androidVersion?.downloadAddress ?: ""
                    ).show(activity.supportFragmentManager)
                } else {
                    UpgradeAppFragment.create(
                        1,
                        t.androidVersion?.downloadAddress ?: "",
                        t.androidVersion?.updateInfo ?: "",
                        tipsWithVersion
                    ).setUpgradeListener(UpgradeClosedCallback(goHome, t))
                        .show(activity.supportFragmentManager)
                }
                return true
            }
        }
        return false
    }

    /**
     * 升级弹窗关闭回调
     * @property goHome (LoadConfigBody) -> Unit
     * @property body LoadConfigBody
     */
    private class UpgradeClosedCallback(
        private val goHome: (LoadConfigBody) -> Unit,
        private val body: LoadConfigBody
    ) : UpgradeAppFragment.UpgradeListener {

        /**
         * Continues to home with the config captured when the optional dialog was created.
         */
        override fun onUpgradeConfirmed() {
            goHome(body)
        }
    }
}
