package cn.daltefen.ipshanghai.ui.base

import android.os.Bundle
import android.view.View
import cn.com.evderio.ningbo.databinding.LayoutImmersionBarIpshanghaiBaseActivityBinding
import immersion.ImmersionBarProxy

/**
 * 目前该类仅作为沉浸式基础类
 */
abstract class ImmersionBarIPShanghaiBaseActivity : BaseImmersionActivity() {

    /**
     * 内容区域容器binding
     */
    protected lateinit var baseBinding: LayoutImmersionBarIpshanghaiBaseActivityBinding

    /**
     * 沉浸式代理
     */
    protected lateinit var barProxy: ImmersionBarProxy

    /**
     * 创建内容区域view
     */
    abstract fun createContentView(savedInstanceState: Bundle?): View

    /**
     * 创建沉浸式代理
     */
    abstract fun createBarProxy(): ImmersionBarProxy

    /**
     * 初始化操作
     */
    abstract fun init()

    /**
     * baseBinding must be assigned before the child view is added into actionContentContainer.
     */
    override fun initContentView(savedInstanceState: Bundle?) {
        baseBinding = LayoutImmersionBarIpshanghaiBaseActivityBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)

        baseBinding.actionContentContainer.addView(createContentView(savedInstanceState))
    }
    /**
     * createBarProxy runs after super.onCreate, and init runs after barProxy is assigned, so init
     * may use barProxy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barProxy = createBarProxy()
        init()
    }
}
