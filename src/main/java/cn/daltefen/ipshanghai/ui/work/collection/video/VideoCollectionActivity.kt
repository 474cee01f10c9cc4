/*
 * Shows a paginated video collection whose id arrives as the "contId" intent extra. onCreate wires
 * the listeners and then requests the first page through GroupDetailController. A successful load
 * stores the detail, builds or refreshes the adapter, and hands the page to applyPage, which
 * decides whether pull-to-refresh and load-more are enabled. The shared fields page, detail and
 * adapter are set by that first load, and later paging, sharing and favoriting depend on them.
 * Scrolling compares the accumulated offset against a height reported by the adapter to show or
 * hide the toolbar title.
 */
package cn.daltefen.ipshanghai.ui.work.collection.video

import tracker.EventTracker
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.HeightListener
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityVideoCollectionBinding
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.collection.video.adapter.VideoCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/work/collection/VideoCollectionActivity")
class VideoCollectionActivity : BaseImmersionActivity() {

    private lateinit var binding: ActivityVideoCollectionBinding

    /**
     * Replaced in onCreate by the intent extra, which becomes 0 when the extra is absent.
     */
    private var contId: Long = 197L

    private val controller by lazy {
        GroupDetailController()
    }
    private val shareHelper by lazy {
        ShareWorksHelper()
    }
    private val favoriteController by lazy {
        FavoriteController(lifecycle)
    }
    /**
     * Share and favorite both read this and do nothing while it is still null.
     */
    private var detail: GroupDetailBody? = null // groupDetail

    private var adapter: VideoCollectionAdapter? = null

    private val stateHelper = StateViewHelper()

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityVideoCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contId = intent.getLongExtra("contId", 0)
        // Must run before loadCollection, because it binds stateHelper to the view that
        // showLoading uses.
        setupListeners()
        loadCollection()
    }

    override fun onResume() {
        super.onResume()
        val analysis: MutableMap<String, String> = HashMap()
        analysis["type"] = ("视频")
        EventTracker.trackEvent("16", analysis)
    }

    override fun initImmersionBar() {
        applyImmersionBar(binding.toolbar.topBar)
    }

    /**
     * 第一页数据的请求
     */
    private fun loadCollection(refresh: Boolean = false) {
        // A pull-to-refresh keeps the current content visible; only an initial or retry load shows
        // the loading overlay.
        if (!refresh) {
            stateHelper.showLoading()
        }
        // On refresh even a null body is passed to setDetail; on an initial load a null body shows
        // the empty state instead.
        controller.loadFirstPage(contId, { detail: GroupDetailBody? ->
            if (refresh) {
                setDetail(detail)
            } else {
                if (isNullBody(detail)) {
                    stateHelper.showEmpty()
                } else {
                    setDetail(detail)
                    stateHelper.showContent()
                }
            }
            applyPage(refresh, detail?.page)
        }, { exception: Throwable? ->
            binding.smartRefresh.finishRefresh(false)
            binding.smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
            // A refresh failure only toasts the message if there is one; an initial failure shows
            // the error state, whose retry calls loadCollection again.
            if (refresh) {
                if (exception != null) {
                    exception.message?.let { ToastHelper.showShortToast(it) }
                }
            } else {
                stateHelper.showError(exception)
            }
        })
    }

    private fun setupStateView() {
        stateHelper.bind(
            binding.stateView,
            false,
            { finish() }
        ) { loadCollection() }
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.toolbar.shareButton.setOnClickListener{
            // Nothing happens until detail and its shareInfo exist; the size and type are written
            // into that same object before sharing.
            var shareInfo = detail?.shareInfo ?: return@setOnClickListener
            shareInfo.width = 16
            shareInfo.height = 9
            shareInfo.shareType = 6
            shareHelper.share(shareInfo, supportFragmentManager)
        }
        // Refresh and load-more each disable the other while running, and applyPage turns both
        // back on.
        binding.smartRefresh.setOnRefreshListener {
            binding.smartRefresh.setEnableLoadMore(false)
            loadCollection(true)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            binding.smartRefresh.setEnableRefresh(false)
            loadNextPage()
        }
        // Both stay off until the first page has loaded.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setEnableRefresh(false)
        binding.toolbar.collectButton.setOnClickListener { _: View? ->
            LoginHelper.instance
                .checkLogin { requestFavorite() }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Title alpha is a step, not a fade: with a threshold of 200, an offset of 150
                // gives 0 and an offset of 250 gives 1.
                scrollOffset += dy
                binding.toolbar.title.alpha = (if (titleThreshold > scrollOffset) 0 else 1).toFloat()
            }
        })
        setupStateView()
    }

    /**
     * Stays at 200 until the adapter's HeightListener reports a height.
     */
    private var titleThreshold = 200

    private var scrollOffset = 0



    private fun loadNextPage() {
        // Relies on page and adapter being set, since load-more is only enabled from a stored page
        // whose hasNext is true.
        controller.loadPage(contId, page!!.nextPageNum, { detail: GroupDetailBody? ->
            adapter!!.appendGroupDetail(detail)
            applyPage(false, detail?.page)
        }) {
            // On failure the load-more spinner stops as failed and refresh is re-enabled;
            // load-more stays on, so the user can retry.
            binding.smartRefresh.finishLoadMore(false)
            binding.smartRefresh.setEnableRefresh(true)
        }
    }

    private fun setDetail(groupDetail: GroupDetailBody?) {
        detail = groupDetail
        binding.toolbar.title.text = groupDetail?.title
        // The title is hidden again on every update and reappears on the next scroll past the
        // threshold.
        binding.toolbar.title.alpha = 0f
        updateFavoriteIcon(detail?.hasFavorite ?: false)
        // The first successful load creates the adapter and attaches it with a vertical list;
        // later loads replace its data.
        adapter.let {
            if (it == null) {
                initAdapter(groupDetail)
                val rv = binding.recyclerView
                rv.layoutManager = LinearLayoutManager(this)
                rv.adapter = adapter
            } else {
                it.setGroupDetail(groupDetail)
            }
        }
    }

    fun updateFavoriteIcon(isCollection: Boolean, defResourceId: Int = R.drawable.z2) {
        binding.toolbar.collectButton.setImageResource(
            if (isCollection) {
                R.drawable.m0
            } else {
                defResourceId
            }
        )
    }

    private var page: PageBody<CollectionCardBody>? = null

    /**
     * A null page or a false hasNext disables load-more.
     */
    private fun applyPage(refresh: Boolean, nextPage: PageBody<CollectionCardBody>?) {
        this.page = nextPage
        if (refresh) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
    }

    fun initAdapter(groupDetail: GroupDetailBody?) {
        adapter = VideoCollectionAdapter(groupDetail)
        adapter!!.heightListener = HeightListener { height: Int ->
            titleThreshold = height
        }
    }

    private fun requestFavorite() {
        // Does nothing until the detail has loaded.
        val groupDetail = detail ?: return
        // The state captured before the request picks the toasts and is the value flipped on
        // success.
        val hasFavorite = groupDetail.hasFavorite
        favoriteController.setFavorite(contId, 2, hasFavorite,
            {
                ToastHelper.showLongResToast(if (hasFavorite) R.string.x else R.string.n0)
                groupDetail.hasFavorite = !hasFavorite
                updateFavoriteIcon(!hasFavorite)
            }) { ToastHelper.showShortResToast(if (hasFavorite) R.string.m0 else R.string.y) }
    }


    /**
     * Only a null body counts as empty; a body with no items still shows content.
     */
    private fun isNullBody(body: GroupDetailBody?): Boolean {
        return body == null
    }
}
