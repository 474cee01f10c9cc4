package cn.bratetia.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

object AppMarketOpener {
    //三星标识
    private const val SAMSUNG_BRAND = "samsung"

    /**
     * A null current package name becomes an empty string, so the call returns early and does
     * nothing.
     */
    fun openAppStorePage(context: Context, appPkg: String = AppPackageHelper.currentPackageName() ?: "") {
        try {
            if(TextUtils.isEmpty(appPkg)){
                return
            }
            val uri: Uri
            val intent: Intent
            // The brand must equal "samsung" exactly.
            if (android.text.TextUtils.equals(Build.BRAND, SAMSUNG_BRAND) && AppPackageHelper.isPackageInstalled(
                    "com.sec.android.app.samsungapps")) {
                uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appPkg)
                intent = Intent()
                intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
                intent.data = uri
            } else {
                uri = Uri.parse("market://details?id=" + appPkg)
                intent = Intent(Intent.ACTION_VIEW, uri)
                // The flag lets a non-activity context start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
