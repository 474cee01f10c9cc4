/*
 * Sets up process-wide defaults and SDKs for the app. The init block runs when the object is
 * constructed, before attachBaseContext. It registers SmartRefreshLayout's default behaviour,
 * header and footer, and it sets up the video player. attachBaseContext installs MultiDex.
 * onCreate then stores the context, registers activity tracking and logging, and pre-initialises
 * Umeng. It starts push and MobLink only after the user has agreed on the splash screen. Finally
 * it initialises routing, networking, Stetho and StarrySky.
 */
package cn.daltefen.ipshanghai

import android.content.Context
import androidx.multidex.MultiDex
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.push.UmengPushHelper
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import cn.daltefen.ipshanghai.ui.work.utils.VideoPlayerHelper
import cn.daltefen.ipshanghai.utils.ActivityStackManager
import cn.daltefen.ipshanghai.utils.AppInitializer
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.smart.PaperClassicsFooter
import cn.daltefen.ipshanghai.widget.smart.PaperRefreshHeader
import cn.daltefen.paper.lib.network.NetworkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.stetho.Stetho
import com.lzx.starrysky.StarrySky
import com.mob.MobApplication
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import router.RouterUtils

class App : MobApplication() {

    companion object {
        @JvmField
        var isDebug: Boolean = false

        /**
         * Stays null until onCreate runs, so code that runs earlier sees null here.
         */
        var appContext: Context? = null

        /**
         * Defaults to "aigc_h5" until setH5Channel replaces it.
         */
        var aigcTag: String = "aigc_h5"

        /** The AI drawing page's channel, from the start-up config's aiGcKey. */
        fun setH5Channel(channel: String) {
            aigcTag = channel
        }
    }

    init {
        // This initializer runs for each SmartRefreshLayout. Settings made on a particular layout
        // override it.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, refreshLayout ->
            refreshLayout.setEnableAutoLoadMore(true)//全局设置（优先级最低）
            refreshLayout.setEnableOverScrollDrag(false)
            refreshLayout.setEnableOverScrollBounce(true)
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
            refreshLayout.setEnableScrollContentWhenRefreshed(true)
            // Lets the footer be pulled up to four times its own height.
            refreshLayout.setFooterMaxDragRate(4f)
            refreshLayout.setFooterHeight(45f)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, refreshLayout ->
            refreshLayout.setEnableHeaderTranslationContent(true)
            PaperRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> PaperClassicsFooter(context) }


        // Runs during construction, before the application has a base context.
        VideoPlayerHelper.setupPlayer()

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by the later initialisation.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // appContext is set first so the initialisers below can read it.
        appContext = this
        ActivityUtils.init(this)
        ActivityStackManager.register(this)
        LogUtils.init(isDebug, this)
        //预初始化友盟sdk
        UMConfigure.preInit(this, UmengPushHelper.umengAppKey, UmengPushHelper.channel)
        // Push and deep-link SDKs are initialised only once consent is recorded. Before that, only
        // the Umeng pre-init above runs.
        if (SplashActivity.isAgreed()) {
            UmengPushHelper.initialize(this)
            MobLinkInitializer.init(this)
        }
        // ARouter
        RouterUtils.registerRoutes()
        ARouter.init(this)
        AppInitializer.init(this)
        ToastHelper.cancelToast()
        //网络配置
        NetworkManager.instance.init(this)
        //初始化数据库调试
        Stetho.initializeWithDefaults(this)
        //初始化 StarrySky
        StarrySky.init(this).apply()

    }
}
