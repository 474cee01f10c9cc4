package cn.daltefen.ipshanghai.ui.advertise.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web page layer of the boot ad's layout.
 */
class AdvertiseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
