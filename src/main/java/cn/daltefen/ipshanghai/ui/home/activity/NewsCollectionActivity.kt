/*
 * Shows a vertical, refreshable list of news collection cards and sends every request through
 * NewsCollectionController. The initial load, retry and pull-to-refresh call controller.refresh,
 * while pull-up calls controller.loadMore. Both report into the same two shared callbacks, which
 * first stop any running refresh or load-more animation. The success callback replaces or appends
 * items according to its tag, and the error callback shows either a toast or the state page
 * depending on whether the adapter already holds items.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityNewsCollectionBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.activity.adapter.NewsCollectionAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.NewsCollectionController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import actionbar.SingleButtonActionBarProxy as ActionBarProxy
import actionbar.SingleButtonActionBarProxy as ActionBarProxyBuilder
import callback.ErrorConsumer
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/home/news_collection_activity")
class NewsCollectionActivity : ImmersionBarIPShanghaiBaseActivity() {

    /**
     * Assigned in createContentView; every member that reads binding, including the lazy helpers
     * and callbacks, must run after that.
     */
    private lateinit var binding: ActivityNewsCollectionBinding

    private val controller by lazy {
        NewsCollectionController()
    }

    /**
     * Lazy because binding.stateView exists only after createContentView has inflated the binding;
     * touching this earlier would fail on the uninitialised lateinit binding.
     */
    private val statePageHelper by lazy {
        StatePageHelper(this, binding.stateView).apply {
            setRetryListener {
                // 点击重试
                loadData(false)
            }
        }
    }

    private val adapter by lazy {
        NewsCollectionAdapter()
    }

    /**
     * Shared by refresh and load-more, so the same instance decides replace versus append from
     * noticeTag rather than from which call was made.
     */
    private val waterfallCallback by lazy {
        ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean?, Int?> { item, end, noticeTag ->
            // 结束刷新加载
            finishRefreshAndLoad()

            // Only an explicit false disables load-more; true or null leave it enabled.
            if (end == false) {
                binding.smartRefresh.setEnableLoadMore(false)
            } else {
                binding.smartRefresh.setEnableLoadMore(true)
            }

            // An empty result counts as empty only on a refresh (tag 1); an empty load-more page
            // still shows content and appends nothing.
            if (item.isNullOrEmpty() && noticeTag == 1) {
                // 刷新
                // list数据为空
                statePageHelper.setErrorMessage(1)
            } else {
                statePageHelper.showContent()
                // Any tag other than 1, including null, is treated as a load-more page and
                // appended.
                when (noticeTag) {
                    1 -> {
                        // 刷新
                        // 更新数据
                        adapter.replaceItems(item, end)
                    }
                    else -> {
                        // 加载更多
                        adapter.appendItems(item, end)
                    }
                }
            }
        }
    }

    /**
     * Errors never clear the list: with items already shown the user only gets a toast, so a
     * failed load-more keeps earlier pages visible.
     */
    private val errorCallback by lazy {
        ErrorConsumer<String, Boolean?, Int?> { error, _, _ ->
            // 结束刷新加载
            finishRefreshAndLoad()

            if (adapter.itemCount > 0) {
                // Falls back to a fixed message when the error text is null.
                ToastHelper.showShortToast(error ?: "请求失败，请稍后重试")
            } else {
                statePageHelper.setErrorMessage(0)
            }
        }
    }

    /**
     * Each finish call runs only when its matching animation is active, so one callback can close
     * whichever gesture started the request.
     */
    private fun finishRefreshAndLoad() {
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh()
        }
        if (binding.smartRefresh.isLoading) {
            binding.smartRefresh.finishLoadMore()
        }
    }

    private fun loadData(onRefresh: Boolean) {
        // The initial load and retry pass false and set the state page before requesting;
        // pull-to-refresh passes true and leaves the current page untouched.
        if (!onRefresh) {
            statePageHelper.setErrorMessage(2)
        }
        controller.refresh(waterfallCallback, errorCallback)
    }

    override fun createBarProxy(): ActionBarProxy {
        return ActionBarProxyBuilder(baseBinding.actionBarContainerInclude).apply {
            setTitle(getString(R.string.z2))
            setLeftClickListener {
                finish()
            }
            setLeftVisible(true)
        }
    }

    override fun init() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@NewsCollectionActivity,
                RecyclerView.VERTICAL,
                false
            )

            addItemDecoration(
                TransparentDecoration(
                    this@NewsCollectionActivity,
                    RecyclerView.VERTICAL,
                    ScreenUtils2.dpToPx(this@NewsCollectionActivity, 8f)
                )
            )
            adapter = this@NewsCollectionActivity.adapter
        }

        // Both gestures share waterfallCallback and errorCallback, so their results are handled by
        // the same code paths.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 上拉加载数据
                controller.loadMore(waterfallCallback, errorCallback)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 下拉刷新数据
                loadData(true)
            }
        })

        // Runs after the listener and adapter are attached, so the first result has a list to
        // fill.
        loadData(false)
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    /**
     * Inflates the binding that the lateinit field and the lazy state page helper depend on.
     */
    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityNewsCollectionBinding.inflate(layoutInflater)
        return binding.root
    }
}
