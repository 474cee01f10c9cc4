package cn.daltefen.ipshanghai.ui.mine

import immersion.ImmersionBarProxy as ActionBarProxy
import actionbar.SingleButtonActionBarProxy
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import callback.ResultCallback
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityAboutBinding
import cn.bratetia.android.utils.AppPackageHelper
import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import cn.daltefen.ipshanghai.utils.ChannelUtils
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import router.RouterUtils

/**
 * des : 关于我们页
 */
@Route(path = "/mine/about_activity")
class AboutActivity : ImmersionBarIPShanghaiBaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    private val controller: AboutController by lazy {
        AboutController()
    }

    /**
     * This is first created inside loadAboutUs, after binding is inflated. Its retry listener runs
     * the whole request again.
     */
    private val mSimpleStateProxy: StatePageHelper by lazy {
        StatePageHelper(this, binding.stateView).apply {
            setRetryListener {
                loadAboutUs()
            }
        }
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun createBarProxy(): ActionBarProxy {
        return SingleButtonActionBarProxy(baseBinding.actionBarContainerInclude).apply {
            setTitle(getString(R.string.about_us_title))
            setOnButtonClickListener {
                onBackClick(it)
            }
            setButtonVisible(true)
        }
    }

    override fun init() {
        // This lets the about text scroll inside its TextView. For the version line, non-preview
        // channels show the version name alone, e.g. 2.3.0. Other channels get ".12" appended,
        // e.g. 2.3.0.12.
        binding.txtAboutUs.movementMethod = ScrollingMovementMethod.getInstance()
        binding.txtAppVersion.text =
            if (ChannelUtils.isNotPreviewChannel()) "当前版本：${AppPackageHelper.getVersionName()}" else
                "当前版本：${AppPackageHelper.getVersionName()}.12"
        loadAboutUs()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun loadAboutUs() {
        // The state helper is given error message 2 before each request and 0 from the failure
        // callback.
        mSimpleStateProxy.setErrorMessage(2)
        controller.getAboutUs(object : SuccessCallback<AboutUsBody?> {
            override fun accept(body: AboutUsBody?) {
                mSimpleStateProxy.showContent()
                binding.txtAboutUs.text =
                    HtmlCompat.fromHtml(body?.aboutUs ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvCopyright.text = body?.copyright
                binding.tvIcp.text = body?.filing
                // The click listener captures this body, so a later successful load replaces it
                // with the newer link.
                binding.tvIcp.setOnClickListener {
                    RouterUtils.openLink(
                        link = body?.filingLink,
                    )
                }
                // The filing icon is hidden when the link is null or empty. The filing text keeps
                // its click listener either way.
                binding.ivIcp.visibility =
                    if (body?.filingLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }, object : ResultCallback<String?, Boolean?> {
            override fun onResult(msg: String?, canUse: Boolean?) {
                mSimpleStateProxy.setErrorMessage(0)
            }
        })
    }
}
