@file:JvmName("WebSettingsConfig")

package websettings

import android.webkit.WebSettings

/**
 * The settings every in-app page needs: JavaScript for the pages' bridge, DOM storage, pages laid
 * out to the screen width at 100% text zoom, and http images inside https pages.
 */
fun WebSettings.configure() {
    javaScriptEnabled = true
    domStorageEnabled = true
    useWideViewPort = true
    loadWithOverviewMode = true
    textZoom = 100
    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
}

fun WebSettings.applySettings() = configure()

fun WebSettings.applyDefaultSettings() = configure()
