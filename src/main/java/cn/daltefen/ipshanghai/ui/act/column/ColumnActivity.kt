/*
 * Shows one node's cards in a two-column staggered list with pull-to-refresh and load-more,
 * reading nodeId and activityId from the launching intent, where both default to 0. Paging state
 * lives in NodeListController, which is tied to this lifecycle. loadNodeList asks it for the first
 * page and loadMore for the next, and every callback ends in finishLoading, which stops the
 * gesture and re-arms refresh and load-more. The ColumnAdapter is created from the first real body
 * and reused afterwards, so a refresh replaces its items in place.
 */
package cn.daltefen.ipshanghai.ui.act.column

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ActivityColumnBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsEmptyBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsErrorBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.ui.act.column.adapter.ColumnAdapter
import cn.daltefen.ipshanghai.ui.act.column.controller.NodeListController
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import immersion.ImmersionBarProxy as BarProxy
import actionbar.SingleButtonActionBarProxy as SingleButtonImgBarProxy

@Route(path = "/act/column_activity")
class ColumnActivity : ImmersionBarIPShanghaiBaseActivity() {

    /**
     * Created on first use and kept for the activity's life; loadNextPage takes no page argument,
     * so the controller holds the paging position between calls.
     */
    private val controller by lazy { NodeListController(lifecycle) }

    private var nodeId: Long = 0L
    private var activityId: Long = 0L

    lateinit var binding: ActivityColumnBinding
    private var adapter: ColumnAdapter? = null

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityColumnBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createBarProxy(): BarProxy {
        return SingleButtonImgBarProxy(baseBinding.actionBarContainerInclude).apply {
            setTitle("")
            setLeftClickListener {
                finish()
            }
            setLeftVisible(true)
        }
    }

    override fun init() {
        nodeId = intent.getLongExtra("nodeId", 0L)
        activityId = intent.getLongExtra("activityId", 0L)

        initViews()
        loadNodeList(false)
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    private fun initViews() {
        bindRefreshListeners()
        initStateViews()
    }

    private fun bindRefreshListeners() {
        binding.smartRefresh.apply {
            // refresh listener
            setOnRefreshListener {
                loadNodeList(true)
                // The refresh handler turns load-more off here; finishLoading sets it again from
                // controller.hasNextPage().
                setEnableLoadMore(false)
            }
            // load-more listener
            setOnLoadMoreListener {
                // The load-more handler turns refresh off here; finishLoading always turns it back on.
                setEnableRefresh(false)
                loadMore()
            }
        }
    }

    private fun initStateViews() {
        val loadingBinding = LayoutStateComponentsLoadingBinding.inflate(layoutInflater)
        val errorBinding = LayoutStateComponentsErrorBinding.inflate(layoutInflater)
        val emptyBinding = LayoutStateComponentsEmptyBinding.inflate(layoutInflater)

        // Tapping the error view retries as a fresh load, so the loading state comes back.
        errorBinding.root.setOnClickListener {
            loadNodeList(false)
        }
        binding.stateView.attachViews(
            errorBinding.root,
            emptyBinding.root,
            loadingBinding.root
        )
    }

    /**
     * With isRefresh false (first open or error retry) the loading view is shown; a
     * pull-to-refresh keeps the current content visible while the request runs.
     */
    private fun loadNodeList(isRefresh: Boolean) {
        if (!isRefresh) {
            binding.stateView.showLoading()
        }
        // Both the first load and pull-to-refresh end through the refresh branch of finishLoading,
        // whichever one started them.
        controller.loadFirstPage(
            nodeId = nodeId,
            onSuccess = { body, fallback ->
                if (fallback == true) {
                    // A fallback result only supplies the node name; the empty view appears unless
                    // this was a refresh, in which case the items already on screen stay.
                    barProxy.setTitle(body?.nodeName.orEmpty())
                    if (!isRefresh) {
                        binding.stateView.showEmpty()
                    }
                } else {
                    showNodeBody(body!!)
                    binding.stateView.resetStates()
                }
                finishLoading(true, true)
            },
            onError = {
                binding.stateView.showError()
                finishLoading(true, false)
            }
        )
    }

    private fun loadMore() {
        // A null body appends nothing but still ends the load-more gesture; an error that has a
        // message is shown as a toast, and the list is left as it is.
        controller.loadNextPage(
            onSuccess = { body, _ ->
                if (body != null) {
                    adapter!!.appendPage(body)
                }
                finishLoading(false, true)
            },
            onError = {
                it?.message?.let { message ->
                    ToastHelper.showShortToast(message)
                }
                finishLoading(false, false)
            }
        )
    }

    private fun showNodeBody(body: NodeListBody) {
        barProxy.setTitle(body.nodeName)
        if (adapter == null) {
            setupAdapter(body)
        } else {
            adapter!!.applyBodyItems(body)
        }
    }

    private fun setupAdapter(body: NodeListBody) {
        adapter = ColumnAdapter(body, activityId)
        binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Qualified because inside apply a plain adapter names the RecyclerView's own
            // property.
            adapter = this@ColumnActivity.adapter
        }
    }

    /**
     * isRefresh picks which SmartRefresh gesture to end, and isSuccess is passed through to it.
     * Refresh is then always re-enabled, undoing the load-more handler. Load-more is enabled only
     * while the controller reports another page, so reaching the last page disables it.
     */
    private fun finishLoading(isRefresh: Boolean, isSuccess: Boolean) {
        if (isRefresh) {
            binding.smartRefresh.finishRefresh(isSuccess)
        } else {
            binding.smartRefresh.finishLoadMore(isSuccess)
        }

        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadMore(controller.hasNextPage())
    }
}
