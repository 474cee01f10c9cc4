/*
 * Shows a detail page for one work: it loads the work by the content id from the intent, binds it
 * to a RecyclerView inside a NestedScrollView, then loads its comments page by page. The scroll
 * listener works out whether the comment area has reached the screen and updates the bottom bar to
 * match. The switch button uses the saved scroll offset to jump between the content and the
 * comments. The auto-jump to comments is tried both after comments load and after content is
 * shown, so whichever finishes last triggers it. EventBus delivers login changes, which reload the
 * page quietly, and image or video taps from the content.
 */
package cn.daltefen.ipshanghai.ui.work.american

import tracker.EventTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityAmericanBinding
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.logger.PermissionUtils
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.comment.CommentController
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.ui.work.american.adpater.AmericanAdapter
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailHelper
import cn.daltefen.ipshanghai.ui.work.media.PlayerSupport
import cn.daltefen.ipshanghai.ui.work.widget.web.NewsClickedBean
import cn.daltefen.ipshanghai.ui.work.widget.web.WebChangeListener
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions
import cn.daltefen.ipshanghai.utils.click.ClickUtils
import com.alibaba.android.arouter.facade.annotation.Route
import listener.AttachListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.popup.ReportPopupWindow
import router.RouterUtils
import app.util.postDelayed

/**
 * 美文页面
 */
@Route(path = "/work/collection/AmericanActivity")
class AmericanActivity : BaseImmersionActivity(), NestedScrollView.OnScrollChangeListener {
    
    /**
     * Controllers and helpers are built lazily on first use, and each controller is given the
     * activity lifecycle.
     */
    private val detailController by lazy { WorksDetailController(lifecycle) }
    private val commentController by lazy { CommentController(lifecycle) }
    private val pageState = StateViewHelper()
    private val worksDetailHelper: WorksDetailHelper by lazy { WorksDetailHelper(this) }
    private val downloadHelper: DownloadHelper by lazy {
        DownloadHelper(this, DownLoadController(lifecycle))
    }
    private val favoriteController by lazy { FavoriteController(lifecycle) }
    private val shareHelper by lazy { ShareWorksHelper() }

    /**
     * The one instance that bindWorksDetail attaches to the RecyclerView; the save, scroll and
     * onScrollChange code queries it, and until it is attached its lookups find no views.
     */
    private val layoutManager = LinearLayoutManager(this)

    /**
     * Null until the first successful bind; bindWorksDetail uses that null to tell the first entry
     * from a rebind.
     */
    private var adapter: AmericanAdapter? = null
    /**
     * Holds the id of the detail at the last saveScrollPosition; restoreScrollPosition compares it
     * with the current detail only when isFirstEnter is true.
     */
    private var materialId = 0L

    /**
     * The latest bound detail, replaced on every bind, including the silent reload after login.
     */
    var worksDetail: WorksDetailBody? = null

    /**
     * Set only when the first comment page loads and never reset; it is one of the three
     * conditions tryJumpToComment checks.
     */
    var isCommentRequestSuccess = false

    /**
     * 用来做切长列表 与 视频列表切换状态
     */
    private var commentVisible = false

    // 标记第一次进入页面需要滚动展示评论
    private var jumpToComment = false

    private var pageIndex = 0

    /** 当前内容id */
    private var contentId = 0L

    /**
     * 刷新评论
     */
    private fun refreshComments() {
        // On success it appends the page and enables load-more only while hasNext is true. On
        // error it still ends the load-more animation and lets commentController.hasNextPage()
        // decide, so another pull can retry.
        commentController.loadNextPage(
            { pageBody ->
                adapter?.appendComments(pageBody.list, pageBody.hasNext)
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.setEnableLoadMore(pageBody.hasNext)
            },
            { _: Throwable, _: Boolean ->
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.setEnableLoadMore(commentController.hasNextPage())
            }
        )
    }

    /**
     * 请求评论
     */
    private fun loadComments() {
        // Loads the first comment page for contentId, which replaces the adapter's comments. On
        // error load-more stays off, so refreshComments cannot run without a first page.
        commentController.loadComments(
            materialId = contentId,
            onSuccess = { pageBody ->
                adapter?.setComments(pageBody.list, pageBody.hasNext)
                binding.smartRefresh.setEnableLoadMore(pageBody.hasNext)
                isCommentRequestSuccess = true
                tryJumpToComment()
            },
            onError = { _: Throwable, _: Boolean ->
                binding.smartRefresh.setEnableLoadMore(false)
            }
        )
    }

    /** 上一次停留的位置 */
    private var savedScrollY = 0
    private var savedFirstPosition = 0

    private fun saveScrollPosition() {
        // Does nothing before any detail is bound.
        val lastBody = worksDetail ?: return
        materialId = lastBody.materialId

        // The position and margin found here feed only the debug log. The value kept is the outer
        // scroll view's scrollY, because the NestedScrollView does the scrolling. If no item is
        // fully visible, the position is -1, no view is found and firstViewTop stays 0.
        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(firstPosition)
        var firstViewTop = 0
        firstView?.let {
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp?.topMargin != null)
                firstViewTop = lp.topMargin //interval 间距
        }

        LogUtils.debug("saveLastPosition , firstPosition:$firstPosition ,firstViewTop:$firstViewTop")

        savedScrollY = binding.scrollView.scrollY
        savedFirstPosition = firstPosition
    }

    /**
     * Uses the item's top inside the RecyclerView as the scroll view offset; does nothing if that
     * position has no laid-out view.
     */
    private fun scrollToPosition(pos: Int) {
        val view = layoutManager.findViewByPosition(pos)
        view?.let {
            val targetScrollY = it.top
            binding.scrollView.scrollTo(0, targetScrollY)
        }
    }

    /**
     * -1 means go to the comment area. Any other offset is capped at the scrollable range: with a
     * maximum of 1800, a request for 2400 scrolls to 1800.
     */
    private fun scrollToPixel(pxY: Int) {
        if (pxY == -1) scrollToPosition(adapter?.getCommentCount() ?: 0)
        else {
            val maxScroll = getMaxScrollOffset()
            val target = pxY.coerceAtMost(maxScroll)
            binding.scrollView.scrollTo(0, target)
        }
    }

    /**
     * 收藏状态切换图标
     */
    private fun updateFavoriteIcon(hasFavorite: Boolean) {
        // Callers pass the state the icon should show, which is the new state after a toggle.
        val icon = if (hasFavorite) R.drawable.m0 else R.drawable.z2
        binding.includedBottom.ivCollect.setImageResource(icon)
    }

    /**
     *  数据是否为空
     */
    private fun isBodyEmpty(body: WorksDetailBody?): Boolean {
        // Only null counts as empty; a body with no content is still bound.
        return body == null
    }

    lateinit var binding: ActivityAmericanBinding

    /** 请求成功的数据 */
    private fun bindWorksDetail(body: WorksDetailBody?) {
        // The first bind creates the adapter and attaches the shared layout manager; later binds
        // hand the body to the existing adapter. Every bind resets the switch to the
        // content-visible state and reloads the first comment page.
        if (body == null) return
        this.worksDetail = body
        val adapter = adapter
        if (adapter == null) {
            // 首次进入
            initAdapter(body)
            binding.recyclerView.also {
                it.layoutManager = layoutManager
                it.adapter = this.adapter
            }
        } else {
            adapter.setBody(body)
        }
        binding.includedBottom.likeView.setData(body)
        updateFavoriteIcon(body.hasFavorite)
        setCommentVisible(false)
        loadComments()
    }

    /** 应用评分 */
    private fun showRatingDialog() {
        // Runs on every web change, but the dialog opens only when
        // EnterWorksStore.countAmericanEntry() returns true.
        if (EnterWorksStore.countAmericanEntry()) RatingDialogFragment.show(supportFragmentManager)
    }

    /** 自动跳转评论 */
    private fun tryJumpToComment() {
        LogUtils.debug("isJumpComment:$jumpToComment ,commentRequestSuccess:$isCommentRequestSuccess ,isShowContent:${pageState.hasLoaded}")
        // All three must hold, and the flag is cleared right away, so the jump happens at most
        // once per activity. The click runs the same handler as a user tap after 50 ms.
        if (jumpToComment && isCommentRequestSuccess && pageState.hasLoaded) {
            postDelayed({
                binding.includedBottom.flSwitchComment.performClick()
            }, 50L)
            jumpToComment = false
        }
    }

    /**
     * Posted so it runs after the current layout pass. Adapter position 1 is treated as the web
     * item, and its top becomes mediaSuspendView's web top margin.
     */
    private fun postUpdateWebTopMargin() {
        binding.recyclerView.post {
            if (adapter == null) return@post
            val webPosition = 1
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.findViewByPosition(webPosition)?.also {
                binding.mediaSuspendView.setWebTopMargin(it.top)
            }
        }
    }

    /** 收藏 */
    private fun toggleFavorite() {
        // The state is captured before the request: cancel is true when the work is already a
        // favorite. On success the stored flag and the icon flip. On error the exception message
        // is shown, with a string resource used when there is none.
        val worksDetail = worksDetail ?: return
        val currentHasFavorite = worksDetail.hasFavorite
        favoriteController.setFavorite(
            materialId = worksDetail.materialId,
            cardType = 1,
            cancel = currentHasFavorite,
            success = {
                ToastHelper.showLongResToast(
                    if (!currentHasFavorite) R.string.n0 else R.string.x
                )
                this.worksDetail!!.hasFavorite = !currentHasFavorite
                updateFavoriteIcon(!currentHasFavorite)
            },
            error = { e ->
                val errMsg = e?.message
                    ?: getString(if (!currentHasFavorite) R.string.m0 else R.string.y)
                ToastHelper.showShortToast(errMsg)
            }
        )
    }

    /** 切换展示【评论/图片视频】 */
    private fun setCommentVisible(visible: Boolean) {
        // The count text is hidden when there are no comments or when comments are visible. For
        // example, with commentCount 5 and visible false it shows "5"; with visible true it is
        // hidden and the X0 icon is used.
        LogUtils.debug("commentVisible ,visible:$visible")
        binding.includedBottom.run {
            val hasComment = (worksDetail?.commentCount ?: 0) > 0
            tvSwitchComment.visibility =
                if (!hasComment || visible) View.GONE else View.VISIBLE
            tvSwitchComment.text = worksDetail?.commentCount?.toString()
            val icon = if (hasComment) R.drawable.g1 else R.drawable.f1
            ivSwitchComment.setImageResource(
                if (visible) R.drawable.X0 else icon
            )
        }
        commentVisible = visible
    }

    /** 下载附件 */
    private fun downloadAttach(attachBody: AttachBody) {
        // Picks one of three paths from empowerType: the purchase download flow, the detail dialog
        // when authorization is needed, or a direct download. Both download calls pass the same
        // materialId, attach name and attachId.
        val worksDetail = worksDetail ?: return
        if (AdUtils.needsPurchase(worksDetail.empowerType)) {
            downloadHelper.buyMaterialDownload(
                worksDetail.materialId,
                0,
                attachBody.name,
                null,
                attachBody.attachId
            ) { }
        } else if (AdUtils.needsAuthorization(worksDetail.empowerType)) {
            worksDetailHelper.showDetailDialog(this, worksDetail)
        } else {
            downloadHelper.downloadMaterial(
                worksDetail.materialId,
                0,
                attachBody.name,
                null,
                attachBody.attachId
            )
        }
    }

    private fun initAdapter(body: WorksDetailBody) {
        // When the adapter's web content changes, the page switches to the content state, the
        // comment jump is retried and the rating dialog may show.
        adapter = AmericanAdapter(body, object : WebChangeListener {
            override fun onWebChanged() {
                pageState.showContent()
                tryJumpToComment()
                showRatingDialog()
            }
        }).also { adapter ->
            adapter.attachClickListener = (object : AttachListener {
                override fun onAttachClick(attachBody: AttachBody) {
                    // The "attach" key guards against repeat taps. Login is checked before storage
                    // permission, and permission before the download.
                    if (ClickUtils.isFastClick("attach")) return
                    LoginHelper.instance.checkLogin {
                        checkAttachPermission(attachBody)
                    }
                }
            })
            adapter.bindLifecycle(lifecycle)
        }
    }

    private fun checkAttachPermission(attachBody: AttachBody) {
        // The result arrives as a nullable Boolean and is passed on unchanged.
        requestPermissions(this, "3") {
            onAttachPermission(attachBody, it)
        }
    }

    /**
     * When permission is granted the file downloads. Otherwise a dialog offering the app settings
     * appears if PermissionUtils reports a denied storage permission, and a toast appears if not.
     */
    private fun onAttachPermission(attachBody: AttachBody, isSuccess: Boolean?) {
        if (isSuccess!!) {
            downloadAttach(attachBody)
        } else {
            val permissions = getStoragePermissions()
            if (PermissionUtils.hasDeniedPermission(this, *permissions))
                AlertDialog.Builder(this)
                    .setTitle(R.string.r1)
                    .setMessage(R.string.u1)
                    .setPositiveButton(R.string.v0) { di, _ ->
                        di.dismiss()
                        AppPackageHelper.openAppSettings(
                            AppPackageHelper.packageName()
                        )
                    }
                    .setNegativeButton(R.string.v) { di, _ -> di.dismiss() }
                    .show()
            else ToastHelper.showShortResToast(R.string.l0)
        }
    }

    /** 获取可滚动长度 */
    private fun getMaxScrollOffset(): Int {
        // NestedScrollView children use FrameLayout.LayoutParams, so margins count toward the
        // content height. For example, a 3000 px child in a 1000 px view with no padding gives
        // 2000. A child shorter than the view gives 0.
        var maxScrollY = 0
        if (binding.scrollView.childCount > 0) {
            val child = binding.scrollView.getChildAt(0)
            val childParams = child.layoutParams as FrameLayout.LayoutParams
            val childHeight = child.height + childParams.topMargin + childParams.bottomMargin
            val scrollViewAvailableHeight =
                binding.scrollView.run { height - paddingTop - paddingBottom }
            maxScrollY =
                (childHeight - scrollViewAvailableHeight).coerceAtLeast(0)
        }
        return maxScrollY
    }

    /** isRefresh： 登录状态改变登录状态，刷新请求 */
    private fun loadData(isRefresh: Boolean = false) {
        // In normal mode it drives the loading, empty, content and error states. In refresh mode
        // the visible page is kept, only non-null data is rebound, and errors are only logged.
        if (!isRefresh) pageState.showLoading()
        detailController.loadWorksDetail(
            contId = contentId,
            success = { workBody ->
                if (!isRefresh) {
                    // 空数据不处理
                    if (isBodyEmpty(workBody)) pageState.showEmpty()
                    else {
                        bindWorksDetail(workBody)
                        // With no contentExtraInfo the content is shown at once. Otherwise
                        // showContent waits for the adapter's onWebChanged callback.
                        if (workBody?.contentExtraInfo == null) {
                            pageState.showContent()
                            tryJumpToComment()
                        }
                    }
                } else workBody?.apply {
                    bindWorksDetail(this)
                }
            },
            error = { e ->
                LogUtils.debugTag("Consumer", e?.message)
                if (!isRefresh) pageState.showError(e)
            }
        )
    }

    /**
     * Retry reloads in normal mode, so the loading state shows again.
     */
    private fun initStateView() {
        val stateView = binding.stateView
        pageState.bind(
            stateView = stateView,
            back = ::finish,
            retry = { loadData() },
        )
    }

    private fun initViews() {
        binding.run {
            with(binding.includedToolbar) {
                ivBack.setOnClickListener { finish() }
                ivMore.setOnClickListener {
                    // The popup's callback opens feedback for the current contentId.
                    val popupWindow = ReportPopupWindow(this@AmericanActivity) {
                        RouterUtils.openFeedback(
                            2,
                            contentId,
                        )
                    }
                    popupWindow.showAt(it)
                }
            }
            includedBottom.ivCollect.setOnClickListener {
                LoginHelper.instance.checkLogin {
                    toggleFavorite()
                }
            }
            includedBottom.ivShare.setOnClickListener {
                // Needs both a bound detail and shareInfo. It sets fixed size and type values on
                // the shareInfo object itself before sharing it.
                worksDetail?.shareInfo?.apply {
                    width = 16
                    height = 9
                    shareType = 4
                    shareHelper.share(this, supportFragmentManager)
                }
            }

            // Fires on every layout and is never removed, so the web margin follows each relayout.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
                postUpdateWebTopMargin()
            }

            // mediaSuspendView gets both views, and onScrollChange forwards each scroll offset to
            // it.
            mediaSuspendView.setRecyclerView(recyclerView)
            mediaSuspendView.setScrollView(scrollView)
            scrollView.setOnScrollChangeListener(this@AmericanActivity)

            initStateView()

            includedBottom.apply {
                tvCommentInput.setOnClickListener {
                    adapter?.showLoading()
                }
            }
            // From content, it saves the offset, scrolls to the adapter position getCommentCount()
            // returns, and calls hideLoading after 100 ms. From comments, it scrolls back to the
            // saved offset.
            binding.includedBottom.flSwitchComment.setOnClickListener {
                if (!commentVisible) {
                    saveScrollPosition()
                    scrollToPosition(adapter?.getCommentCount() ?: 0)
                    postDelayed({
                        adapter?.hideLoading()
                    }, 100L)
                } else {
                    if (!restoreScrollPosition(false)) {
                        scrollToPosition(1)
                        setCommentVisible(true)
                    }
                }
            }
            // Pull-to-refresh stays off. Load-more stays off until a comment page reports hasNext.
            binding.smartRefresh.apply {
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setOnLoadMoreListener { refreshComments() }
            }

        }

    }

    /**
     * With isFirstEnter true it restores only if the saved materialId matches the current detail,
     * using -1 when there is no detail. With false it always restores and returns true.
     */
    private fun restoreScrollPosition(isFirstEnter: Boolean): Boolean {
        //恢复相同id的
        val preworksDetail = worksDetail?.materialId ?: -1
        if (isFirstEnter && preworksDetail != materialId) return false
        scrollToPixel(savedScrollY)
        return true
    }

    override fun initImmersionBar() {
        applyImmersionBar(binding.includedToolbar.clTopBar)
    }

    /**
     * binding is lateinit, so this must run before any code that touches it, such as initViews in
     * onCreate.
     */
    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityAmericanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // The back press is consumed whenever PlayerSupport.isAvailable returns true.
        if (PlayerSupport.isAvailable(this)) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives content id 0 and no auto-jump.
        contentId = intent.getLongExtra("contId", 0)
        jumpToComment = intent.getBooleanExtra("isComment", false)

        // Registered here and unregistered in onDestroy, so login and click events reach only a
        // live activity.
        EventBus.getDefault().register(this)

        initViews()

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(ignore: LoginEvent) {
        // Refresh mode reloads the detail without showing the loading state over the page.
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first.
        EventTracker.onEvent("15", hashMapOf("type" to "美文"))
    }

    /**
     * 显示/隐藏【评论列表/图片视频】
     * @param oldScrollX Previous horizontal scroll origin in pixels.
     * @param oldScrollY Previous vertical scroll origin in pixels.
     */
    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int,
        scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // Returns early when the comment view is not laid out, which keeps the previous state. The
        // bottom of the viewport is height plus scrollY. For example, height 1000 and scrollY 500
        // give 1500, so a comment top at 1400 counts as visible.
        binding.mediaSuspendView.onScrolled(scrollY)

        val commentTopView =
            layoutManager.findViewByPosition(adapter?.getCommentCount() ?: 0) ?: return
        val comentTopHeight = binding.scrollView.height + binding.scrollView.scrollY
        setCommentVisible(commentTopView.top - comentTopHeight < 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNewsClickedBean(bean: NewsClickedBean) {
        // Type 3 opens an image preview at bean.index, and an image with a null url keeps
        // ImageBody's default src. Type 2 shows videos in mediaSuspendView. Other types are
        // ignored.
        when (bean.type) {
            3 -> {
                val start = bean.index
                worksDetail?.contentExtraInfo?.images?.let {
                    if (it.isNotEmpty()) {
                        val imageBeans = ArrayList<ImageBody>()
                        for (imageBean in it) {
                            val imageBody = ImageBody()
                            imageBean.url?.let { url -> imageBody.src = url }
                            imageBeans.add(imageBody)
                        }
                        val imagePreviewDialogFragment =
                            ImagePreviewDialogFragment().setData(imageBeans, start)
                        imagePreviewDialogFragment.showDialog(supportFragmentManager)
                    }
                }
            }
            // Media
            2 -> {
                val videoList = worksDetail?.contentExtraInfo?.videos ?: return
                binding.mediaSuspendView.showVideoAt(bean, videoList)
            }
        }
    }

}
