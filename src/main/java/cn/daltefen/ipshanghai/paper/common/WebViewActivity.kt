/*
 * Shows a web page in an activity routed at "/common/web_view_activity". The page address comes
 * from the intent's "url" extra and the bar title from its "title" extra. createContentView
 * inflates the binding, init configures and loads the WebView, and onDestroy destroys it. The bar
 * button only closes the screen.
 */
package cn.daltefen.ipshanghai.paper.common

import immersion.ImmersionBarProxy as BarProxy
import actionbar.SingleButtonActionBarProxy as SingleButtonImgBarProxy
import android.os.Bundle
import android.view.View
import cn.com.evderio.ningbo.databinding.ActivityWebViewBinding
import cn.daltefen.android.base.widget.WebViewSettings
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import websettings.applyDefaultSettings

@Route(path = "/common/web_view_activity")
class WebViewActivity : ImmersionBarIPShanghaiBaseActivity() {

    /**
     * This is assigned only in createContentView, so reading it in init or onDestroy before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWebViewBinding

    override fun createBarProxy(): BarProxy {
        return SingleButtonImgBarProxy(baseBinding.actionBarContainerInclude).apply {
            setTitle(intent.getStringExtra("title") ?: "")
            setOnButtonClickListener { finish() }
            setButtonVisible(true)
        }
    }

    override fun init() {
        WebViewSettings.setupWebView(this, binding.webView)

        // This runs after setupWebView, so any setting that both calls touch keeps the value
        // applied here.
        binding.webView.settings.applyDefaultSettings()
        binding.webView.loadUrl(
            intent.getStringExtra("url") ?: ""
        )
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }
}
