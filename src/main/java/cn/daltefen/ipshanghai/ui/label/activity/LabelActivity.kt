/*
 * Shows a tag's detail screen: it reads a contId extra, asks LabelController for the first page
 * and fills a two-column staggered grid through LabelAdapter. StateViewHelper switches between the
 * loading, empty, error and content views. Pull-to-refresh reloads the first page, and load-more
 * appends the next one. Both paths end in updateRefreshView, which enables load-more only while
 * the controller reports another page. Scrolling fades in the toolbar background and shows the
 * title once the list passes titleBarHeight. The share button uses the controller's shareInfo and
 * does nothing while it is null.
 */
package cn.daltefen.ipshanghai.ui.label.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ActivityLabelBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.act.helper.ShareDialogHelper
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.label.adpater.LabelAdapter
import cn.daltefen.ipshanghai.ui.label.controller.LabelController
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import cn.daltefen.ipshanghai.widget.smart.PaperMaterialHeader
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @des: 标签详情页面
 */
@Route(path = "/label/LabelActivity")
class LabelActivity : BaseImmersionActivity() {
    private lateinit var binding: ActivityLabelBinding
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to every page request.
     */
    private var contId: Long = 0
    private var scrollOffset = 0
    private var adapter: LabelAdapter? = null
    private val controller: LabelController = LabelController(lifecycle)
    private val stateHelper = StateViewHelper()
    private val shareHelperLazy by lazy {
        ShareDialogHelper()
    }
    /**
     * onCreate overwrites this with 82dp in pixels before any scroll event. It is both the divisor
     * for the toolbar fade and the offset at which the title appears.
     */
    private var titleBarHeight = 200

    override fun initImmersionBar() {
        applyImmersionBar(binding.toolbar.statusView)
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // contId and titleBarHeight must be set before initViews and loadPage, which read them.
        contId = intent.getLongExtra("contId", 0)
        titleBarHeight = ScreenUtils2.dpToPx(this, 82f)
        initViews()
        loadPage()
    }

    private fun isListEmpty(list: ArrayList<WaterfallFlowCardBody>?) = list.isNullOrEmpty()

    private fun updateRefreshView(refresh: Boolean) {
        if (refresh) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
        binding.smartRefresh.setEnableLoadMore(controller.hasNextPage())
    }

    private fun getShareHelper(): ShareDialogHelper {
        return shareHelperLazy
    }

    private fun createAdapter(
        list: ArrayList<WaterfallFlowCardBody>,
        body: TagBody?,
        hasNextPage: Boolean
    ) {
        adapter = LabelAdapter(list, body, hasNextPage)
    }

    /**
     * refresh=false is the first load or a retry, which reports loading, empty and error states
     * through the state view. refresh=true keeps the current screen and reports errors only as a
     * toast.
     */
    private fun loadPage(refresh: Boolean = false) {
        if (!refresh) {
            stateHelper.showLoading()
        }
        controller.refreshPage(contId, { list, body ->
            binding.toolbar.title.text = body?.name
            if (!refresh) {
                // On the first load an empty or null list shows the empty state instead of an
                // empty grid.
                if (isListEmpty(list)) {
                    stateHelper.showEmpty()
                } else {
                    // isListEmpty returned false, so list is non-null here.
                    bindData(list!!, body)
                    stateHelper.showContent()
                }
            } else {
                // On refresh a null list keeps the current content.
                if (list != null) {
                    bindData(list, body)
                }
            }
            updateRefreshView(refresh)
        }, {
            // The refresh listener turned load-more off, so this failure path restores it from
            // hasNextPage, just as updateRefreshView does on success.
            binding.smartRefresh.finishRefresh(false)
            binding.smartRefresh.setEnableLoadMore(controller.hasNextPage())
            if (!refresh) {
                stateHelper.showError(it)
            } else {
                it?.message?.let { it1 -> ToastHelper.showShortToast(it1) }
            }
        })
    }

    private fun initStateView() {
        val stateView = binding.stateView
        stateHelper.bind(
            stateView,
            back = { finish() },
            retry = { loadPage() })
    }

    private fun initViews() {
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.toolbar.shareButton.setOnClickListener {
            val shareBody = controller.shareInfo
            shareBody ?: return@setOnClickListener
            getShareHelper().showShare(shareBody, supportFragmentManager)
        }
        val smartRefresh = binding.smartRefresh
        smartRefresh.setRefreshHeader(PaperMaterialHeader(this))
        smartRefresh.setOnRefreshListener {
            // Load-more stays off while the first page reloads. It is turned back on by
            // updateRefreshView or by the error callback in loadPage.
            smartRefresh.setEnableLoadMore(false)
            loadPage(true)
        }
        smartRefresh.setOnLoadMoreListener {
            loadMore()
        }
        // Load-more starts disabled until the first page result reports whether a next page
        // exists.
        smartRefresh.setEnableLoadMore(false)
        // 添加滚动监听
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                // The offset is clamped to the range 0 to 1. For example, with titleBarHeight 246
                // an offset of 123 gives alpha 0.5. An offset of 300 is clamped to 1 and also
                // makes the title visible.
                var alpha: Float = scrollOffset / titleBarHeight.toFloat()
                if (alpha > 1f) {
                    alpha = 1f
                } else if (alpha < 0f) {
                    alpha = 0f
                }
                binding.toolbar.topView.alpha = alpha
                binding.toolbar.statusView.alpha = alpha
                binding.toolbar.title.visibility =
                    if (titleBarHeight <= scrollOffset) View.VISIBLE else View.GONE
            }
        })
        initStateView()
    }

    private fun bindData(list: ArrayList<WaterfallFlowCardBody>, body: TagBody?) {
        // The adapter and layout manager are created only on the first bound result. Later results
        // replace the adapter's data through setData.
        if (adapter == null) {
            createAdapter(list, body, controller.hasNextPage())
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            recyclerView.adapter = adapter
        } else {
            adapter!!.setData(list, body, controller.hasNextPage())
        }
    }

    private fun loadMore() {
        // A non-null list is appended to the existing adapter, while a null list leaves the grid
        // unchanged. Either way, load-more is finished and re-enabled from hasNextPage.
        controller.loadNextPage(contId, { list, _ ->
            if (list != null) {
                adapter!!.appendItems(list, controller.hasNextPage())
            }
            updateRefreshView(false)
        }, {
            binding.smartRefresh.finishLoadMore(false)
            // Refresh is switched back on after a failed load-more.
            binding.smartRefresh.setEnableRefresh(true)
            it?.message?.let { it1 -> ToastHelper.showShortToast(it1) }
        })
    }
}
