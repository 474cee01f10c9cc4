/*
 * Shows the user's downloads as a two-column staggered grid with pull-to-refresh and load-more.
 * The controller fetches first or next pages and answers through three lazily built callbacks,
 * each of which first stops any running refresh or load-more animation. A state page helper covers
 * the grid until content arrives and offers a retry. The binding is inflated in createContentView,
 * and every lazy member reads it, so they must not be touched before that.
 */
package cn.daltefen.ipshanghai.ui.mine

import immersion.ImmersionBarProxy as ActionBarProxy
import actionbar.SingleButtonActionBarProxy

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import callback.ErrorConsumer
import callback.SuccessCallback

import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMyDownloadsBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.mine.adapter.MineDownloadsAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MineDownloadsController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar

import com.alibaba.android.arouter.facade.annotation.Route

import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/mine/mine_downloads_activity")
class MineDownloadsActivity : ImmersionBarIPShanghaiBaseActivity() {
    private lateinit var binding: ActivityMyDownloadsBinding
    /**
     * Retry goes through loadData(false), so the helper is switched to state 2 again before the
     * first page is requested anew.
     */
    private val stateHelper by lazy {
        StatePageHelper(
            this@MineDownloadsActivity,
            binding.stateView
        ).apply { setRetryListener { loadData(false) } }
    }
    private val controller by lazy { MineDownloadsController() }
    private val adapter by lazy { MineDownloadsAdapter() }
    /**
     * An r of 1 marks a first-page result and replaces the items, while any other r appends them.
     * A null or empty list with r of 1 shows error state 1 and leaves the adapter untouched; with
     * r of 2 it shows content and appends nothing. Load-more stays enabled when v is null or true
     * and is turned off only by an explicit false.
     */
    private val listConsumer by lazy {
        object : ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean, Int> {
            override fun accept(t: ArrayList<WaterfallFlowCardBody>?, v: Boolean?, r: Int?) {
                finishRefreshing()
                binding.smartRefresh.setEnableLoadMore(v != false)
                if (t.isNullOrEmpty() && r == 1) {
                    stateHelper.setErrorMessage(1)
                } else {
                    stateHelper.showContent()
                    if (r == 1) {
                        adapter.replaceItems(t, v)
                    } else {
                        adapter.appendItems(t, v)
                    }
                }
            }
        }
    }

    /**
     * Only toasts the message, using an empty string for null, and stops the animations; the state
     * page and the load-more flag stay as they were.
     */
    private val errorConsumer by lazy {
        SuccessCallback<String> { t ->
            ToastHelper.showShortToast(t ?: "")
            finishRefreshing()
        }
    }

    /**
     * When r is 1 the grid has nothing to fall back on, so the state page shows error 0; for later
     * pages the loaded items stay visible and the message is toasted instead.
     */
    private val loadConsumer by lazy {
        object : ErrorConsumer<String, Boolean, Int> {
            override fun accept(t: String?, v: Boolean?, r: Int?) {
                finishRefreshing()
                binding.smartRefresh.setEnableLoadMore(v != false)
                if (r == 1) {
                    stateHelper.setErrorMessage(0)
                } else {
                    ToastHelper.showShortToast(t ?: "")
                }
            }
        }
    }

    /**
     * Refresh and load-more are checked separately so that only the animation actually running is
     * finished.
     */
    private fun finishRefreshing() {
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh()
        }
        if (binding.smartRefresh.isLoading) {
            binding.smartRefresh.finishLoadMore()
        }
    }

    /**
     * A pull-to-refresh skips the state change because the refresh header already shows progress
     * over the current items, while first open and retry switch the helper to state 2.
     */
    private fun loadData(isRefresh: Boolean) {
        if (!isRefresh) {
            stateHelper.setErrorMessage(2)
        }
        controller.loadFirstPage(errorConsumer, loadConsumer, listConsumer)
    }

    override fun createBarProxy(): ActionBarProxy {
        return SingleButtonActionBarProxy(baseBinding.actionBarContainerInclude).apply {
            setTitle(getString(R.string.c3))
            setOnButtonClickListener { finish() }
            setButtonVisible(true)
        }
    }

    override fun init() {
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        // The 11 dp and 10 dp gaps are converted to pixels for the current screen.
        binding.recyclerView.addItemDecoration(
            TransparentStaggeredDecoration(
                this@MineDownloadsActivity,
                SPAN_COUNT,
                ScreenUtils2.dpToPx(this, 11f),
                ScreenUtils2.dpToPx(this, 10f)
            )
        )
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // onRefresh reloads the first page and onLoadMore asks the controller for the next page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Next-page results reuse the same callbacks, so listConsumer appends them unless
                // r is 1.
                controller.loadNextPage(errorConsumer, loadConsumer, listConsumer)
            }
        })
        loadData(false)
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        // Runs before init, which reads the binding straight away.
        binding = ActivityMyDownloadsBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
