/*
 * Shows the user's collected cards in a two-column staggered grid with pull-to-refresh and
 * load-more. init wires the list and the refresh layout, then calls loadData(false), which asks
 * the controller for the first page. Results come back through three lazy callbacks: loadCallback
 * carries items, stateCallback carries failures and refreshCallback carries a message. Each of
 * them first stops any running refresh or load animation. Every lazy that reads binding needs
 * createContentView to have assigned it first, or the lateinit read throws.
 */
package cn.daltefen.ipshanghai.ui.mine

import actionbar.SingleButtonActionBarProxy as ActionBarBuilder
import immersion.ImmersionBarProxy as ActionBarProxy
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.ErrorConsumer
import callback.ShareCallback
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityMyCollectionBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.mine.adapter.MineCollectionAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MineCollectionController
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/mine/mine_collection_activity")
class MineCollectionActivity : ImmersionBarIPShanghaiBaseActivity() {

    /**
     * Assigned in createContentView; the lazy helpers and callbacks below all read it.
     */
    private lateinit var binding: ActivityMyCollectionBinding

    /**
     * Builds the single-button bar on the base layout's bar container; the back button closes the
     * screen.
     */
    override fun createBarProxy(): ActionBarProxy = ActionBarBuilder(
        baseBinding.actionBarContainerInclude
    ).apply {
        setTitle(getString(R.string.b3))
        setBackClickListener {
            finish()
        }
        build(true)
    }

    /**
     * The retry action reloads with refresh=false, so the loading state is shown again before the
     * request.
     */
    private val state: StatePageHelper by lazy {
        val activity = this
        StatePageHelper(activity, binding.stateView).apply {
            setRetryListener {
                activity.loadData(false)
            }
        }
    }

    private val controller by lazy { MineCollectionController() }

    /**
     * Receives emptyCallback so the adapter can report when its list shrinks; reading adapter
     * forces that lazy too.
     */
    private val adapter: MineCollectionAdapter by lazy {
        val activity = this
        MineCollectionAdapter(activity.emptyCallback)
    }

    /**
     * Stops the refresh and the load-more indicators only when each one is running, so any
     * callback can call it.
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
     * Receives a page of cards from the controller, plus the noMore flag and an error code.
     */
    private val loadCallback by lazy {
        val activity = this
        object : ErrorConsumer<ArrayList<WaterfallFlowCardBody>, Boolean, Int> {
            override fun accept(
                data: ArrayList<WaterfallFlowCardBody>?,
                noMore: Boolean?,
                errorCode: Int?
            ) {
                activity.finishRefreshing()
                val canNext = noMore == false
                if (canNext) {
                    activity.binding.smartRefresh.setEnableLoadMore(false)
                } else {
                    activity.binding.smartRefresh.setEnableLoadMore(true)
                }
                // An empty or null page with code 1 switches to state 1 and leaves the adapter
                // untouched.
                if (data.isNullOrEmpty() && errorCode != null && errorCode == 1) {
                    activity.state.setErrorMessage(1)
                    return
                }
                activity.state.showContent()
                // Any code other than 1, null included, appends the page; code 1 with data
                // replaces the list. For example, code 1 with three cards shows exactly those
                // three.
                if (errorCode == null || errorCode != 1) {
                    activity.adapter.appendItems(data, noMore)
                } else {
                    activity.adapter.replaceItems(data, noMore)
                }
            }
        }
    }

    /**
     * Shows the controller's message as a toast (empty text when null) and stops the indicators.
     */
    private val refreshCallback by lazy {
        val activity = this
        object : SuccessCallback<String> {
            override fun accept(msg: String?) {
                ToastHelper.showShortToast(msg.orEmpty())
                activity.finishRefreshing()
            }
        }
    }

    /**
     * Handles failed loads, with the same load-more toggling as loadCallback.
     */
    private val stateCallback by lazy {
        val activity = this
        object : ErrorConsumer<String, Boolean, Int> {
            override fun accept(
                errorMsg: String?,
                noMore: Boolean?,
                errorCode: Int?
            ) {
                activity.finishRefreshing()
                val canNext = noMore == false
                if (canNext) {
                    activity.binding.smartRefresh.setEnableLoadMore(false)
                } else {
                    activity.binding.smartRefresh.setEnableLoadMore(true)
                }
                // Code 1 switches to state 0 with no toast; any other code only toasts the
                // message.
                if (errorCode != null && errorCode == 1) {
                    activity.state.setErrorMessage(0)
                    return
                }
                ToastHelper.showShortToast(errorMsg.orEmpty())
            }
        }
    }

    /**
     * Called by the adapter; when its item count drops to exactly 1, the page switches to state 1.
     */
    private val emptyCallback by lazy {
        val activity = this
        object : ShareCallback {
            override fun invoke() {
                if (activity.adapter.itemCount == 1) {
                    activity.state.setErrorMessage(1)
                }
            }
        }
    }

    /**
     * A pull-to-refresh passes true and keeps the current content visible; the first load and
     * retry pass false and show state 2 first.
     */
    private fun loadData(refresh: Boolean) {
        if (!refresh) {
            state.setErrorMessage(2)
        }
        // Both kinds of load go through loadFirstPage; only the state-page step above differs.
        controller.loadFirstPage(refreshCallback, stateCallback, loadCallback)
    }

    /**
     * Order matters here: decoration, layout manager and adapter are set before the first load, so
     * results have a list to land in.
     */
    override fun init() {
        // Spacing is 11 dp and 10 dp converted to pixels, spread across SPAN_COUNT columns.
        binding.recyclerView.addItemDecoration(TransparentStaggeredDecoration(this,SPAN_COUNT, ScreenUtils2.dpToPx(this, 11f),ScreenUtils2.dpToPx(this, 10f)))
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            // Load-more asks for the next page and sends it through the same three callbacks.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                controller.loadNextPage(refreshCallback, stateCallback, loadCallback)
            }
        })
        loadData(false)
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    /**
     * Inflates the view binding; this must run before init because init and the lazies use
     * binding.
     */
    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityMyCollectionBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {

        /**
         * Column count shared by the decoration and the layout manager; the two must agree.
         */
        private const val SPAN_COUNT = 2
    }
}
