/*
 * Shows one image collection. On create it reads the collection id from the launching intent,
 * loads the first page through GroupDetailController and binds the result into a RecyclerView
 * adapter; later pages are appended through loadPage. A SmartRefreshLayout drives pull-to-refresh
 * and load-more. Both start disabled, and onPageLoaded turns them back on, enabling load-more only
 * when the current page reports hasNext. The page field holds the last loaded PageBody, and
 * loadNextPage reads the next page number from it. Summed scroll offsets are compared with a
 * height reported by the adapter to show or hide the toolbar title, and the favorite and share
 * actions use the last bound groupDetail.
 */
package cn.daltefen.ipshanghai.ui.work.collection.image

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityImageCollectionBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.collection.image.adapter.ImageCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import callback.HeightListener
import tracker.EventTracker

@Route(path = "/work/collection/ImageCollectionActivity")
class ImageCollectionActivity : BaseImmersionActivity() {
    private lateinit var binding: ActivityImageCollectionBinding

    /**
     * Overwritten in onCreate by the "contId" extra, which falls back to 0 when the intent lacks
     * it.
     */
    private var collectionId: Long = 197L
    private var adapter: ImageCollectionAdapter? = null
    /**
     * Set only by onPageLoaded. Load-more is enabled only when this is non-null with hasNext,
     * which is what makes the !! in loadNextPage reachable.
     */
    private var page: PageBody<*>? = null
    private var groupDetail: GroupDetailBody? = null
    private val stateHelper = StateViewHelper()
    private val collectionController: GroupDetailController by lazy { GroupDetailController() }
    private val favoriteController: FavoriteController by lazy { FavoriteController(lifecycle) }
    private val shareWorksHelper: ShareWorksHelper by lazy { ShareWorksHelper() }

    /**
     * Scroll threshold for showing the toolbar title. It starts at 200 and is replaced by whatever
     * the adapter's HeightListener reports.
     */
    private var maxScrollHeight = 200
    /**
     * Running total of the vertical dy deltas, used as the list's distance from the top.
     */
    private var scrollHeight = 0

    override fun initImmersionBar() {
        applyImmersionBar(binding.toolbar.topBar)
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityImageCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionId = intent.getLongExtra("contId", 0)
        setupListeners()
        loadData()
    }

    // region Setup

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }
        binding.toolbar.shareButton.setOnClickListener { onShareClick(it) }

        val smartRefresh = binding.smartRefresh
        smartRefresh.setOnRefreshListener { onRefresh(smartRefresh, it) }
        smartRefresh.setOnLoadMoreListener { onLoadMore(smartRefresh, it) }
        // Both gestures stay off until onPageLoaded enables them after a first successful load, so
        // neither can fire before page exists.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setEnableRefresh(false)

        binding.toolbar.collectButton.setOnClickListener { onFavoriteClick(it) }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollHeight += dy
                LogUtils.debug("addOnScrollListener, scrollHeight:$scrollHeight ,maxScrollHeight:$maxScrollHeight ")
                // Example: with the threshold at 200, an offset of 150 keeps the title
                // transparent, while 200 or more makes it fully opaque.
                binding.toolbar.title.alpha = if (maxScrollHeight > scrollHeight) 0F else 1F
            }
        })

        setupStateView()
    }

    private fun setupStateView() {
        stateHelper.bind(
            stateView = binding.stateView,
            back = { finish() },
            retry = { loadData() },
        )
    }

    private fun setupAdapter(detail: GroupDetailBody?) {
        adapter = ImageCollectionAdapter(detail)
        // The reported height becomes maxScrollHeight, so the title switch point follows the
        // adapter's layout.
        adapter?.heightListener = object : HeightListener {
            override fun onHeightChanged(i: Int) {
                maxScrollHeight = i
                LogUtils.debug("TitleChangeListener:$i")

            }
        }
    }

    // endregion

    // region Event Listeners

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        // Does nothing until a detail carrying share info has been bound.
        val detail = groupDetail ?: return
        val shareInfo = detail.shareInfo ?: return
        // Mutates the bound object itself, so the type stays set on groupDetail afterwards.
        shareInfo.shareType = 5
        shareWorksHelper.share(shareInfo, supportFragmentManager)
    }

    private fun onRefresh(refresh: SmartRefreshLayout, refreshLayout: RefreshLayout) {
        // Load-more is switched off for the duration of the refresh. onPageLoaded or the error
        // path switches it back on.
        refresh.setEnableLoadMore(false)
        loadData(isRefresh = true)
    }

    private fun onLoadMore(refresh: SmartRefreshLayout, refreshLayout: RefreshLayout) {
        // Refresh is switched off while the next page loads. onPageLoaded or the error callback
        // re-enables it.
        refresh.setEnableRefresh(false)
        loadNextPage()
    }

    private fun onFavoriteClick(view: View) {
        // The favorite request runs only through checkLogin's callback.
        LoginHelper.instance.checkLogin {
            onFavoriteConfirmed()
        }
    }

    private fun onFavoriteConfirmed() {
        val detail = groupDetail ?: return
        // Captured before the request so both callbacks act on the state the request was based on.
        // Example: if wasFavorite is true, cancel is true, and success flips hasFavorite to false
        // and shows the default icon.
        val wasFavorite = detail.hasFavorite
        favoriteController.setFavorite(
            materialId = collectionId,
            cardType = 2,
            cancel = wasFavorite,
            success = {
                if (wasFavorite) {
                    ToastHelper.showLongResToast(R.string.x)
                } else {
                    ToastHelper.showLongResToast(R.string.n0)
                }
                detail.hasFavorite = !wasFavorite
                setFavoriteIcon(!wasFavorite)
            },
            error = {
                if (wasFavorite) {
                    ToastHelper.showShortResToast(R.string.m0)
                } else {
                    ToastHelper.showShortResToast(R.string.y)
                }
            },
        )
    }

    // endregion

    // region Data Loading

    private fun loadData(isRefresh: Boolean = false) {
        // A refresh keeps the current content on screen. Only the first load and state-view
        // retries show the loading state.
        if (!isRefresh) stateHelper.showLoading()
        collectionController.loadFirstPage(
            groupId = collectionId,
            success = { detail ->
                if (!isRefresh) {
                    // A null body on a first load shows the empty state. On refresh, null is still
                    // bound, which clears the title and passes null to setBody.
                    if (isBodyNull(detail)) {
                        stateHelper.showEmpty()
                    } else {
                        bindDetail(detail)
                        stateHelper.showContent()
                    }
                } else bindDetail(detail)

                onPageLoaded(isRefresh, detail?.page)
            },
            error = {
                binding.smartRefresh.finishRefresh(false)
                binding.smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
                if (!isRefresh) {
                    // First-load failures go to the state view, whose retry calls loadData again.
                    // Refresh failures only toast the message, if there is one.
                    stateHelper.showError(it)
                } else {
                    it?.message?.let { message -> ToastHelper.showShortToast(message) }
                }
            },
        )
    }

    private fun loadNextPage() {
        // The next page number comes from the last loaded page.
        collectionController.loadPage(
            groupId = collectionId,
            pageNum = page!!.nextPageNum,
            success = {
                adapter!!.appendBody(it)
                onPageLoaded(false, it?.page)
            },
            error = {
                binding.smartRefresh.finishLoadMore(false)
                binding.smartRefresh.setEnableRefresh(true)
            },
        )
    }

    // endregion

    // region UI Updates

    private fun bindDetail(detail: GroupDetailBody?) {
        groupDetail = detail
        binding.toolbar.title.text = detail?.title
        // The title is hidden on every bind and reappears only on a later scroll event that
        // reaches the threshold.
        binding.toolbar.title.alpha = 0F
        setFavoriteIcon(groupDetail?.hasFavorite ?: false)

        // The adapter and layout manager are created once. Later binds, such as refreshes, hand
        // the new body to the existing adapter.
        if (adapter == null) {
            setupAdapter(detail)
            binding.recyclerView.layoutManager = LinearLayoutManager(this@ImageCollectionActivity)
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.setBody(detail)
        }
    }

    private fun onPageLoaded(refresh: Boolean, newPage: PageBody<*>?) {
        page = newPage
        // Finishes whichever indicator started this request.
        if (refresh) binding.smartRefresh.finishRefresh()
        else binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
        // Restores refresh, which onLoadMore had disabled.
        binding.smartRefresh.setEnableRefresh(true)
    }

    private fun isBodyNull(detail: GroupDetailBody?): Boolean {
        return detail == null
    }

    /**
     * Shows the collected drawable when isCollection is true, otherwise defResourceId.
     */
    internal fun setFavoriteIcon(isCollection: Boolean, defResourceId: Int = R.drawable.z2) {
        binding.toolbar.collectButton.setImageResource(
            if (isCollection) {
                R.drawable.m0
            } else {
                defResourceId
            }
        )
    }

    // endregion

    override fun onResume() {
        super.onResume()
        val map = HashMap<String, String>()
        val title = "图片"
        map["type"] = title
        // Sends event "16" on every resume, with the fixed title under the "type" key.
        EventTracker.onEvent("16", map)
    }
}
