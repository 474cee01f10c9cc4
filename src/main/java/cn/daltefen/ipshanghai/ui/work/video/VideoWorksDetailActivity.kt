/*
 * Shows one video work's detail page: the player, title, abstract, tags, linked activities,
 * author, collection, comment preview, related works and a bottom bar for download, share,
 * favorite and comments. onCreate reads the extras, creates the comment fragment, wires all
 * listeners and starts loadWorksDetail. That load drives the page state, and on success
 * bindWorksDetail fills every section. It then stores the body in worksDetail, which the click
 * handlers read later. A login event reloads the detail quietly and rebinds it over the same
 * views.
 */
package cn.daltefen.ipshanghai.ui.work.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityVideoWorksDetailBinding
import cn.com.evderio.ningbo.databinding.ItemWorksDetailActivityHolderBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.TagItemBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper2
import cn.daltefen.ipshanghai.ui.work.CollectionAdapter
import cn.daltefen.ipshanghai.ui.work.RelatedSuggestionAdapter
import cn.daltefen.ipshanghai.ui.work.WorksActivityHelper
import cn.daltefen.ipshanghai.ui.work.WorksDetailTagAdapter
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import cn.daltefen.ipshanghai.ui.work.comment.DetailsCommentAdapter
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailDownloader
import cn.daltefen.ipshanghai.ui.work.helper.WorksDetailHelper
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalMediaController
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.google.android.flexbox.FlexboxLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterUtils
import tracker.EventTracker
import app.ui.popup.ReportPopupWindow
import java.util.ArrayList
import java.util.HashMap

/**
 * The router opens this page by path; the caller passes a long extra "contId" and a boolean extra
 * "isComment", both read in onCreate.
 */
@Route(path = "/work/video/video_works_detail_activity")
class VideoWorksDetailActivity : BaseImmersionActivity() {

    /**
     * Id of the shown work, taken from the contId extra and 0 when the extra is absent; every
     * detail, comment, feedback and recommendation request uses it.
     */
    var contentId = 0L
    /**
     * Created in setupMediaController and null before it, which is why bindWorksDetail reaches it
     * only through safe calls.
     */
    var mediaController: NormalMediaController? = null
    /**
     * Set from the isComment extra and cleared the first time bindWorksDetail runs.
     */
    var openComment = false
    /**
     * Last body bound by bindWorksDetail; it stays null until the first successful load, so each
     * click handler guards against null before using it.
     */
    var worksDetail: WorksDetailBody? = null
    private lateinit var binding: ActivityVideoWorksDetailBinding
    /**
     * A single instance is created for contentId and shown again on each open, so
     * showCommentFragment must refuse to show it while it is already added.
     */
    private lateinit var commentFragment: CommentFragment
    private val worksDetailController by lazy { WorksDetailController() }
    private val worksDetailHelper by lazy { WorksDetailHelper(this) }
    private val commentAdapter by lazy { DetailsCommentAdapter() }
    private val shareHelper by lazy { ShareWorksHelper() }
    /**
     * Built on the first download click, with a controller bound to this activity's lifecycle.
     */
    val downloadHelper by lazy {
        DownloadHelper(this, DownLoadController(lifecycle))
    }
    /**
     * Switches the state view between loading, empty, error and content for the non-refresh loads.
     */
    private val pageState = StateViewHelper()

    override fun initImmersionBar() {
        applyImmersionBar(this, binding.statusBar)
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityVideoWorksDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The video view gets the back press first; only when it does not consume the press does the
     * default behaviour run.
     */
    override fun onBackPressed() {
        if (binding.videoView.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * contentId must be read before CommentFragment.create and loadWorksDetail, since both use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = intent.getLongExtra("contId", 0L)
        openComment = intent.getBooleanExtra("isComment", false)
        commentFragment = CommentFragment.create(contentId)
        setupListeners()
        loadWorksDetail()
        EventBus.getDefault().register(this)
    }

    /**
     * Releasing the player and unregistering here stops playback resources and login events from
     * reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.releasePlayer()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads in refresh mode, so the page shows no loading state and ignores errors. A non-null
     * body is rebound, which updates the favorite icon and the comment avatar from the fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loadWorksDetail(true)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the page leaves the foreground.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        val params = HashMap<String, String>().apply {
            this["type"] = "视频"
        }
        // A tracking event is sent on every resume, not only the first.
        EventTracker.trackEvent("15", params)
    }

    private fun setupListeners() {
        setupMediaController()
        setupStateView()
        // The video view's height is unknown until layout, so this listener waits for the first
        // layout pass and then removes itself to run once. It sets the container's top margin to
        // the video height plus the status bar height, e.g. 600 px + 72 px = 672 px. The margin
        // changes only for MarginLayoutParams.
        binding.videoView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val newMarginTop = binding.videoView.measuredHeight + ImmersionBar.getStatusBarHeight(this@VideoWorksDetailActivity)
                val layoutParams = binding.container.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = newMarginTop
                }
                // Reassigning the params is what makes the new margin take effect in the next
                // layout.
                binding.container.layoutParams = layoutParams
            }
        })

        binding.toolbar.toolbarBackIcon.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarMoreIcon.setOnClickListener {
            // The popup's action opens feedback for this work's contentId.
            ReportPopupWindow(this) {
                RouterUtils.openFeedback(2, contentId)
            }.showAt(it)
        }
        binding.bottom.bottomDownLoadLayout.setOnClickListener {
            // Choice 2 downloads the material; every other choice downloads the work and passes
            // the clicked view. Both paths receive worksDetail even if it is still null.
            DownloadWorksDialog.newInstance().setOnChoiceListener { choice ->
                if (choice == 2) {
                    WorksDetailDownloader.downloadMaterialFromDetail(downloadHelper, worksDetail, 2)
                } else {
                    WorksDetailDownloader.downloadWorks(
                        this, downloadHelper, worksDetailHelper, worksDetail, it,
                        2
                    )
                }
            }.showDialog(supportFragmentManager)
        }
        binding.bottom.bottomShareLayout.setOnClickListener {
            // Does nothing until the detail and its share info exist; the fields are written onto
            // the share info object itself before sharing.
            worksDetail?.shareInfo?.apply {
                width = 16
                height = 9
                shareType = 2
                shareHelper.share(this, supportFragmentManager)
            }
        }
        binding.bottom.bottomFavoriteIcon.setOnClickListener {
            // toggleFavorite runs only through the login check's callback.
            LoginHelper.instance.checkLogin { toggleFavorite() }
        }
        binding.topContent.describeDetailButton.setOnClickListener { view ->
            worksDetail?.let { works ->
                worksDetailHelper.showDetailDialog(this, works)
            }
        }
        binding.bottom.bottomCommentLayout.setOnClickListener {
            showCommentFragment()
        }
        // Tapping the comment background opens the fragment without a login check, while the
        // author-comment prompt and list items open it only after LoginHelper2.checkLogin(true)
        // passes.
        binding.comment.run {
            commentRecycler.adapter = commentAdapter
            commentRecycler.layoutManager = LinearLayoutManager(this@VideoWorksDetailActivity)
            commentBackGround.setOnClickListener {
                showCommentFragment()
            }
            llAuthorComment.setOnClickListener {
                if (LoginHelper2.checkLogin(true)) {
                    showCommentFragment(true)
                }
            }
        }
        commentAdapter.itemClickListener = {
            if (LoginHelper2.checkLogin(true)) {
                // The clicked comment is handed to the fragment together with the author-comment
                // flag.
                showCommentFragment(true, it)
            }
        }
    }

    private fun setupStateView() {
        // Retry repeats a full non-refresh load, so the loading state shows again.
        pageState.bind(
            stateView = binding.stateView,
            back = { finish() },
            retry = { loadWorksDetail() }
        )
    }

    /**
     * 关联作品视频集入口
     */
    private fun bindCollectionSection(body: WorksDetailBody) {
        // The collection block is visible only when the list has items. The adapter is set only
        // for a non-null list, so an empty list gets an adapter but stays hidden.
        binding.collection.collectionContainer.isVisible = body.groupMaterialList.isNullOrEmpty().not()
        // The title comes from a formatted string resource filled with groupTitle.
        binding.collection.collectionTitle.text = getString(R.string.q, body.groupTitle)
        binding.collection.more.setOnClickListener {
            RouterUtils.openVideoCollection(body.groupId)
        }
        body.groupMaterialList?.let { materialList ->
            binding.collection.collectionList.run {
                layoutManager = LinearLayoutManager(this@VideoWorksDetailActivity, RecyclerView.HORIZONTAL, false)
                adapter = CollectionAdapter(materialList)
            }
        }
    }

    /**
     * 作品详情
     */
    private fun bindWorksDetail(body: WorksDetailBody?) {
        // A null body leaves whatever was bound before unchanged.
        if (body == null) {
            return
        }
        worksDetail = body
        // toVideoBody is called separately for the view and the controller, so each receives its
        // own result.
        body.videoExtraInfo?.let {
            binding.videoView.videoBody = it.toVideoBody()
            mediaController?.videoBody = it.toVideoBody()
        }
        mediaController?.setCoverUrl(body.coverUrl)
        binding.topContent.title.text = body.title
        // The abstract block is hidden when the text is null or empty.
        binding.topContent.expandLayout.isVisible = body.abstractInfo.isNullOrEmpty().not()
        binding.topContent.expandLayout.content = body.abstractInfo
        showTags(body.tagsItems)
        val activityContainer = binding.topContent.activityContainer
        val activityList = body.activityList
        // Old rows are cleared first so a rebind after login does not add them twice. An 8 dp
        // spacer goes between rows but not after the last, so 3 activities give 3 rows and 2
        // spacers, 5 children in all.
        if (!activityList.isNullOrEmpty()) {
            activityContainer.isVisible = true
            if (activityContainer.childCount > 0) {
                activityContainer.removeAllViews()
            }
            val size = activityList.size
            val dp8 = ScreenUtils2.dp2px(
                activityContainer.context, 8f
            )
            val inflater = LayoutInflater.from(activityContainer.context)
            activityList.forEachIndexed { index, activityBody ->
                val holderBinding = ItemWorksDetailActivityHolderBinding.inflate(inflater)
                // A null activity name shows as empty text.
                holderBinding.text.text = activityBody.activityName ?: ""
                holderBinding.root.setOnClickListener(WorksActivityHelper.ActivityClickListener(activityBody))
                activityContainer.addView(holderBinding.root)
                if (index != size - 1) {
                    val spaceParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp8
                    )
                    val space = View(activityContainer.context)
                    space.layoutParams = spaceParams
                    activityContainer.addView(space)
                }
            }
        } else {
            activityContainer.isVisible = false
        }
        with(binding.topContent.includedAuthorInfo) {
            nameText.text = body.userInfo?.nickName
            followView.userBody = body.userInfo
            ImageLoader.loadImage(body.userInfo?.headImg, avatarImage)
            avatarImage.setOnClickListener {
                // Without user info, both avatar and name open the personal page with id 0.
                RouterUtils.openPersonal(body.userInfo?.userId ?: 0L)
            }
            nameText.setOnClickListener {
                RouterUtils.openPersonal(body.userInfo?.userId ?: 0L)
            }
        }
        worksDetailHelper.bindDetailInfo(body, binding.topContent)
        bindCollectionSection(body)
        binding.bottom.bottomInfo.setData(body)
        // Same drawable pair that toggleFavorite swaps after a successful change.
        binding.bottom.bottomFavoriteIcon.setImageResource(
            if (body.hasFavorite) R.drawable.m0 else R.drawable.z2
        )
        // With comments, the preview list shows and the author-comment prompt hides; without them,
        // the reverse. The divider line follows the same flag.
        val hasComments = !body.commentList.isNullOrEmpty()
        binding.workDetailBottomLine.isVisible = hasComments
        with(binding.comment) {
            val userHeadUrl = UserBodyDataStore.getUserBody()?.headImg
            ImageLoader.loadImage(userHeadUrl, ivAvatarComment)
            if (hasComments) {
                llCommentList.isVisible = true
                llAuthorComment.isVisible = false
                // The non-null assertion holds because hasComments has already ruled out null.
                commentAdapter.updateComments(body.commentList!!, true)
            } else {
                llAuthorComment.isVisible = true
                llCommentList.isVisible = false
            }
        }
        with(binding.bottom) {
            // The count badge hides at zero, and the icon is picked by the same count.
            tvSwitchComment.isVisible = body.commentCount > 0
            tvSwitchComment.text = body.commentCount.toString()
            bottomCommentIcon.setImageResource(if (body.commentCount > 0) R.drawable.g1 else R.drawable.f1)
        }
        // openComment is cleared after its first use, so later binds do not post this again. The
        // isAdded check in showCommentFragment stops a second show while the fragment is still attached.
        if (openComment) {
            openComment = false
            binding.container.post {
                showCommentPanelDeferred()
            }
        }
    }

    /**
     * 相关推荐
     */
    private fun loadRelatedWorks(groupMaterialList: List<GroupMaterialBody>?) {
        // The list starts with this work's id and then appends each collection material id, e.g.
        // contentId 5 with collection ids 7 and 9 gives [5, 7, 9].
        val materialId = arrayListOf(contentId)
        if (groupMaterialList != null) {
            for (item in groupMaterialList) {
                materialId.add(item.materialId)
            }
        }
        worksDetailController.loadRecommendCards(contentId, materialId) { list ->
            showRecommendations(list)
        }

    }

    private fun showRecommendations(recommendList: ArrayList<WaterfallFlowCardBody>?) {
        binding.recommend.relatedContainer.isVisible =
            recommendList.isNullOrEmpty().not()
        if (recommendList != null) {
            binding.recommend.suggestionList.run {
                // Two-column vertical staggered grid.
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = RelatedSuggestionAdapter(recommendList)
            }
        }
    }

    /**
     * 作品详情
     */
    private fun loadWorksDetail(isRefresh: Boolean = false) {
        // A normal load shows loading, then empty, error or content, and after binding it loads
        // related works and checks the rating dialog. A refresh (isRefresh true) only rebinds a
        // non-null body and skips every state change, related works and the rating check.
        if (isRefresh.not()) {
            pageState.showLoading()
        }
        worksDetailController.loadWorksDetail(contentId, { body ->
            if (isRefresh.not()) {
                if (body == null) {
                    pageState.showEmpty()
                } else {
                    bindWorksDetail(body)
                    pageState.showContent()
                    loadRelatedWorks(body.groupMaterialList)
                    checkRatingDialog()
                }
            } else {
                if (body != null) {
                    bindWorksDetail(body)
                }
            }
        }, { throwable ->
            if (isRefresh.not()) {
                pageState.showError(throwable)
            }
        })

    }

    /**
     * 评分弹窗
     */
    private fun checkRatingDialog() {
        // Whether the rating dialog appears depends only on the result of
        // EnterWorksStore.countVideoEntry.
        if (EnterWorksStore.countVideoEntry()) {
            RatingDialogFragment.show(supportFragmentManager)
        }
    }

    /**
     * Reached through binding.container.post, so it runs after the current bind finishes rather
     * than inside it.
     */
    private fun showCommentPanelDeferred() {
        showCommentFragment()
    }

    private fun showCommentFragment(
        isFromAuthorComment: Boolean = false,
        comment: CommentBody? = null
    ) {
        // Guards against showing the same fragment instance twice while it is attached.
        if (commentFragment.isAdded) {
            return
        }
        // The state is set before show so the fragment starts with the author-comment flag and the
        // optional comment.
        commentFragment.setCommentState(isFromAuthorComment, comment)
        commentFragment.show(supportFragmentManager, binding.container.id)
    }

    /**
     * wasFavorite is captured before the request. On success, the toast text depends on that
     * earlier value, and the flag and icon flip to the opposite. On failure, only a long toast
     * appears and the state is left as it was.
     */
    private fun toggleFavorite() {
        val works = worksDetail ?: return
        val wasFavorite = works.hasFavorite
        favoriteController.setFavorite(
            works.materialId, 1, wasFavorite,
            {
                ToastHelper.showResToast(
                    if (wasFavorite) R.string.x else R.string.n0
                )
                worksDetail!!.hasFavorite = !wasFavorite
                binding.bottom.bottomFavoriteIcon.setImageResource(
                    if (!wasFavorite) R.drawable.m0 else R.drawable.z2
                )
            },
            {
                ToastHelper.showLongResToast(
                    if (wasFavorite) R.string.m0 else R.string.y
                )
            }
        )
    }

    /**
     * Declared below its use, but lazy delegation creates it only on the first toggleFavorite
     * call, bound to this lifecycle.
     */
    private val favoriteController by lazy { FavoriteController(lifecycle) }

    private fun showTags(tagsItems: List<TagItemBody>?) {
        // The tag list hides when there are no tags, and the layout manager and adapter are set
        // only when tags exist.
        binding.topContent.rvTag.isVisible = tagsItems.isNullOrEmpty().not()
        if (tagsItems.isNullOrEmpty().not()) {
            binding.topContent.rvTag.run {
                layoutManager = FlexboxLayoutManager(this@VideoWorksDetailActivity).apply {
                    justifyContent = 0
                    flexDirection = 1
                    alignItems = 1
                }
                // The non-null assertion holds because the check above already excluded null.
                adapter = WorksDetailTagAdapter(tagsItems!!)
            }
        }
    }

    private fun setupMediaController() {
        // Runs from setupListeners before any load, so bindWorksDetail can later pass the cover
        // and video data to an existing controller.
        mediaController = NormalMediaController(this, null)
        binding.videoView.setMediaController(mediaController)
    }

}
