/*
 * Shows the detail page of one image work, whose id comes from the "contId" intent extra. onCreate
 * wires the listeners and calls loadWorksDetail, which asks WorksDetailController for the detail.
 * bindWorksDetail then fills the cover, texts, activity links, tags, author row, collection strip,
 * bottom bar and comment preview, and related cards are requested afterwards. The bound
 * WorksDetailBody is kept in worksDetail, and the share, favorite, download and profile handlers
 * read it. A LoginEvent reloads in refresh mode, which rebinds without touching the state view.
 * Comments open in one CommentFragment shown inside flContainer.
 */
package cn.daltefen.ipshanghai.ui.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityImageWorksDetailBinding
import cn.com.evderio.ningbo.databinding.ItemWorksDetailActivityHolderBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.ShareBody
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
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.popup.ReportPopupWindow
import router.RouterUtils
import tracker.EventTracker

@Suppress("DEPRECATION")
@Route(path = "/work/image_works_detail_activity")
class ImageWorksDetailActivity : BaseImmersionActivity() {

    /**
     * Assigned in initContentView; as a lateinit field, any read before that assignment throws.
     */
    private lateinit var binding: ActivityImageWorksDetailBinding

    // controllers
    private val worksDetailController by lazy { WorksDetailController(lifecycle) }
    /**
     * Favorite requests are tied to the activity lifecycle that is passed in here.
     */
    private val favoriteController by lazy { FavoriteController(lifecycle) }
    /**
     * The same instance is handed to downloadHelper below, so both share one download controller.
     */
    private val downLoadController by lazy { DownLoadController(lifecycle) }

    // helpers
    private val worksDetailHelper by lazy { WorksDetailHelper(this) }
    private val downloadHelper by lazy { DownloadHelper(this, downLoadController) }

    private val shareHelper by lazy { ShareWorksHelper() }

    /**
     * Built eagerly, unlike the lazy helpers, and attached to binding.stateView in setupStateView.
     */
    private val stateHelper = StateViewHelper()

    private val disposables by lazy { CompositeDisposable() }

    /**
     * Shared by initComment, which attaches it to the preview list, and bindWorksDetail, which
     * fills it with the detail's comments.
     */
    private val commentAdapter by lazy {
        DetailsCommentAdapter()
    }
    /**
     * Vertical scroll range in pixels over which the toolbar fades in; at scrollY 225 the alpha is
     * 0.5, and from 450 on it stays at 1.
     */
    private val scrollDistance = 450


    /**
     * Applies the immersion bar against statusView, so binding must already be inflated when this
     * runs.
     */
    public override fun initImmersionBar() {
        applyImmersionBar(binding.statusView)
    }

    /**
     * Inflates and attaches the layout; every other method reaches views through the binding set
     * here.
     */
    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityImageWorksDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Stays 0 when the extra is missing, and that value still goes to the controller, the feedback
     * route and the comment fragment.
     */
    private var contId = 0L
    /**
     * Read from the "isComment" extra; bindWorksDetail consumes it once, so later rebinds do not
     * reopen comments.
     */
    private var shouldOpenComment = false

    /**
     * Null until the first successful bind; the click handlers return early or pass null while it
     * is unset.
     */
    private var worksDetail: WorksDetailBody? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contId = intent.getLongExtra("contId", 0L)
        shouldOpenComment = intent.getBooleanExtra("isComment", false)
        // Listeners are wired before the first request, so the views are ready when results
        // arrive.
        setupListeners()
        loadWorksDetail()
        // Paired with the unregister call in onDestroy, so login events arrive only while the
        // activity exists.
        EventBus.getDefault().register(this)
        // showCommentFragment and onBackPressed read this lateinit field, so it must be assigned
        // before either runs.
        commentFragment = CommentFragment.create(contId)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Refresh mode rebinds a non-null result only: no loading, empty or error state, no rating
        // dialog and no second related-works request.
        loadWorksDetail(true)
    }

    private fun setupListeners() {
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
        binding.toolbar.toolbarBackIcon.setOnClickListener { onBackIconClick(it) }
        binding.toolbar.toolbarMoreIcon.setOnClickListener { onMoreClick(it) }
        binding.topContent.describeDetailButton.setOnClickListener { onHelperActionClick(it) }
        binding.bottom.bottomDownLoadLayout.setOnClickListener { onDownloadClick(it) }
        binding.bottom.bottomFavoriteIcon.setOnClickListener { onFavoriteLongClick(it) }
        // The avatar and the name both lead to showAuthorProfile, so either one opens the author
        // page.
        binding.topContent.includedAuthorInfo.avatarImage.setOnClickListener { onAuthorInfoClick(it) }
        binding.topContent.includedAuthorInfo.nameText.setOnClickListener { onAvatarClick(it) }
        binding.bottom.bottomShareLayout.setOnClickListener { onShareClick(it) }
        // Giving this view a click listener makes it clickable, so taps on it are consumed and do
        // not reach views beneath it.
        binding.bottom.bottomNoOpView.setOnClickListener { onNoOpClick(it) }
        binding.bottom.bottomCommentLayout.setOnClickListener { onCommentSwitchClick(it) }


        // The listener removes itself on its first call, so the comment container's top margin is
        // computed only once.
        binding.flContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.flContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The margin is the height of a 16:9 area across the screen plus the status bar; a
                // 1080 px width with a 72 px bar gives 607.5 + 72 = 679.5, which becomes 679.
                val offset =
                    ScreenUtils.getScreenWidth() * 9f / 16f + ImmersionBar.getStatusBarHeight(
                        this@ImageWorksDetailActivity
                    )
                val params = binding.flContainer.layoutParams
                // Only margin-capable params are changed; any other type is set back unchanged.
                if (params is ViewGroup.MarginLayoutParams){
                    val marginLayoutParams = params
                    marginLayoutParams.topMargin = offset.toInt()
                }
                // Setting the params again makes the view lay out with the new margin.
                binding.flContainer.layoutParams = params

            }

        })

        initComment()
        setupStateView()
    }
    private fun initComment(){
        binding.comment.commentRecycler.setAdapter(commentAdapter)
        binding.comment.commentRecycler.setLayoutManager(LinearLayoutManager(this))
        binding.comment.commentBackGround.setOnClickListener { onCommentBarClick(it) }
        binding.comment.llAuthorComment.setOnClickListener { onWriteCommentClick(it) }
        // A tapped comment opens the sheet in write mode for that comment, but only when the login
        // check returns true.
        commentAdapter.itemClickListener = { commentBody: CommentBody? ->
            if (LoginHelper2.checkLogin(true)) {
                showCommentFragment(true, commentBody)
            }
        }
    }


    private fun setupStateView() {
        // Back closes the page; retry reloads in first-load mode, so the loading state shows
        // again.
        stateHelper.bind(binding.stateView,
            back = { finish() },
            retry = { loadWorksDetail() })
    }

    /**
     * Opens the sheet in browse mode, with no write state and no target comment.
     */
    private fun onCommentBarClick(view: View) {
        showCommentFragment()
    }

    private lateinit var commentFragment: CommentFragment


    /**
     * Opens the sheet in write mode, with no target comment, once the login check passes.
     */
    private fun onWriteCommentClick(view: View) {
        if (LoginHelper2.checkLogin(true)) {
            showCommentFragment(true)
        }
    }


    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        LogUtils.debug("scrollY：$scrollY , oldScrollY:$oldScrollY")

        // The ratio is clamped, so overscroll below 0 gives 0 and anything past scrollDistance
        // gives 1.
        val alpha = (scrollY.toFloat() / scrollDistance).coerceIn(0f, 1f)

        // 顶部标题渐变
        binding.toolbar.topTitleGradient.alpha = alpha

        // 根据透明度切换图标
        val isHalfScrolled = alpha > 0.5f
        // Icons switch only when alpha is above 0.5, that is, when scrollY is more than 225; at
        // exactly 225 the first-state icons stay.
        binding.toolbar.toolbarBackIcon .setImageResource(
            if (isHalfScrolled) R.drawable.w2 else R.drawable.x2
        )
        binding.toolbar.toolbarMoreIcon .setImageResource(
            if (isHalfScrolled) R.drawable.C2 else R.drawable.D2
        )
    }


    private fun onBackIconClick(view: View) {
        // Goes through the overridden onBackPressed, so an open comment sheet closes before the
        // page does.
        onBackPressed()
    }

    private fun onMoreClick(view: View) {
        // Every action from the popup goes to the same feedback route for this contId.
        val pop = ReportPopupWindow(this) { onPopupActionClick(it) }
        pop.showAt(view)
    }

    private fun onPopupActionClick(view: View) {
        RouterUtils.openFeedback(2, contId)
    }

    private fun onHelperActionClick(view: View) {
        // Does nothing until a detail has been bound.
        worksDetail?.let { worksDetailHelper.showDetailDialog(this, it) }
    }

    /**
     * True when the body is null or has no pictureExtraInfo; the first load treats either case as
     * empty.
     */
    private fun lacksPictureInfo(musicContent: WorksDetailBody?) = musicContent?.run {
        pictureExtraInfo == null
    } ?: true



    /**
     * A first load drives the state view; a refresh, after login, only rebinds, and it ignores
     * null results and errors.
     */
    private fun loadWorksDetail(refresh: Boolean = false) {
        if (!refresh) stateHelper.showLoading()

        worksDetailController.loadWorksDetail(contId,
            SuccessCallback { result ->
                if (refresh) {
                    result?.let {
                        bindWorksDetail(it)
                    }
                } else if (lacksPictureInfo(result)) {
                    stateHelper.showEmpty()
                } else {
                    bindWorksDetail(result)
                    stateHelper.showContent()

                    // The rating dialog is checked only after a successful first load, never on
                    // refresh.
                    showRatingDialog()
                }
            // Related works load after any non-null first result, including one that was shown as
            // empty.
            if (!refresh && result != null)  loadRelatedWorks(result.groupMaterialList)
            },
            SuccessCallback { error ->
                if (!refresh) stateHelper.showError(error)
            }
        )
    }

    private fun loadRelatedWorks(groupMaterialList: List<GroupMaterialBody>?) {
        // The excluded id list starts with the work itself and then adds its group members; contId
        // 7 with members 3 and 9 gives [7, 3, 9].
        val ids = ArrayList<Long>().apply {
            add(contId) // 添加 contId
            groupMaterialList?.forEach { add(it.materialId) } // 添加 groupMaterialList 中的 materialId
        }
        worksDetailController.loadRecommendCards(
            contId,
            ids,
            object :
                SuccessCallback<ArrayList<WaterfallFlowCardBody>?> {
                override fun accept(result: ArrayList<WaterfallFlowCardBody>?) {
                    bindRecommendList(result)
                }
            }
        )

    }

    private fun bindRecommendList(recommendList: ArrayList<WaterfallFlowCardBody>?) {
        // The container shows only for a non-empty list; an empty but non-null list still gets an
        // adapter while it stays hidden.
        binding.relatedSuggestion.relatedContainer.isVisible = (recommendList?.isNotEmpty() == true)
        recommendList?.let {
            // A new two-column staggered layout manager is set on every call.
            binding.relatedSuggestion.suggestionList.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
            binding.relatedSuggestion.suggestionList.adapter = RelatedSuggestionAdapter(it)

        }

    }

    private fun onDownloadClick(view: View) {
        val dialog = DownloadWorksDialog.newInstance().setOnChoiceListener(object :
            DownloadWorksDialog.OnChoiceListener {
            override fun onSelected(position: Int) {
                // Choice 2 downloads the material; any other position runs the works download,
                // which also receives the tapped view.
                if (position == 2) {
                    WorksDetailDownloader.downloadMaterialFromDetail(
                        downloadHelper,
                        worksDetail,
                        1
                    )
                } else {
                    WorksDetailDownloader.downloadWorks(
                        this@ImageWorksDetailActivity,
                        downloadHelper,
                        worksDetailHelper,
                        worksDetail,
                        view,
                        1
                    )

                }
            }
        })
        dialog.showDialog(supportFragmentManager)
    }
    /**
     * 显示评分弹窗，满足触发条件
     */
    private fun showRatingDialog() {
        // Shown only when EnterWorksStore.countImageEntry() returns true.
        if (EnterWorksStore.countImageEntry()) RatingDialogFragment.show(supportFragmentManager)
    }
    private fun onFavoriteLongClick(view: View) {
        // Favoriting runs only through the login helper's callback.
        LoginHelper.instance.checkLogin {
            toggleFavorite()
        }
    }

    /**
     * 根据当前状态执行收藏或取消收藏请求
     */
    private fun toggleFavorite() {
        // Nothing is sent before a detail has been loaded.
        val detail = worksDetail ?: return
        // The pre-request state is captured, so success and error both act on the direction
        // actually requested, even if the user taps again.
        val isFavorite = detail.hasFavorite

        favoriteController.setFavorite(
            materialId = detail.materialId,
            cardType = 1,
            cancel = isFavorite,
            success = {
                // UI 同步更新
                if (isFavorite) ToastHelper.showLongResToast(R.string.x)
                else ToastHelper.showLongResToast(R.string.n0)
                worksDetail!!.hasFavorite = !isFavorite
                binding.bottom.bottomFavoriteIcon.setImageResource(if (!isFavorite) R.drawable.m0 else R.drawable.z2)
            },
            error = {
                if (isFavorite) ToastHelper.showShortResToast(R.string.m0)
                else ToastHelper.showShortResToast(R.string.y)
            }

        )
    }
    private fun onAvatarClick(view: View) {
        showAuthorProfile(view)
    }

    private fun onAuthorInfoClick(view: View) {
        showAuthorProfile(view)
    }

    private fun onShareClick(view: View) {
        // With no share info nothing happens; otherwise shareType is written into the loaded body
        // itself before sharing.
        val shareBody: ShareBody = worksDetail?.shareInfo ?: return
        shareBody.shareType = 1
        shareHelper.share(shareBody, supportFragmentManager)
    }

    private fun onNoOpClick(view: View) {
    }
    private fun onCommentSwitchClick(view: View) {
        showCommentFragment()
    }

    private fun showCommentFragment(
        isComment: Boolean = false,
        commentBody: CommentBody? = null
        ) {
        // Returns early while the sheet is already added, so repeated taps never show it twice or
        // reset its state.
        if (commentFragment.isAdded) return

        commentFragment.setCommentState(isComment, commentBody)

        // The sheet is placed in flContainer, whose top margin was set after the first layout.
        commentFragment.show(supportFragmentManager, binding.flContainer.id)
    }

    private fun showAuthorProfile(view: View) {
        // Nothing opens without author info; a missing userId is sent as 0.
        val userInfo = worksDetail?.userInfo ?: return
        RouterUtils.openPersonal(
            userInfo.userId ?: 0L
        )
    }

    private fun bindTopContent(bodyItem: WorksDetailBody, isAnimate: Boolean = false) {
        // Only the bottom info view receives the body here.
        binding.bottom.bottomInfo.setData(bodyItem)
    }

    private fun bindGroupMaterials(byEntity: WorksDetailBody) {
            // The collection section shows only when the group list is non-empty, but its title
            // and "more" action are set either way.
            binding.collection.collectionContainer.isVisible =
                (byEntity.groupMaterialList?.isNotEmpty() == true)
            binding.collection.collectionTitle.text = getString(R.string.q, byEntity.groupTitle)
            binding.collection.more.setOnClickListener {
                onGroupMaterialClick(
                    byEntity,
                    it
                )
            }
            byEntity.groupMaterialList?.let {
                binding.collection.collectionList.setLayoutManager(
                    LinearLayoutManager(
                        this,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
                binding.collection.collectionList.adapter = CollectionAdapter(it)
            }
    }

    private fun onGroupMaterialClick(byEntity: WorksDetailBody, view: View) {
        // Opens the collection page by the work's groupId.
        RouterUtils.openImageCollection(byEntity.groupId)
    }

    private fun bindWorksDetail(item: WorksDetailBody?) {
        item?.let {
            // Stored before any view is bound, so handlers see the newest detail even during a
            // refresh.
            worksDetail = it
            // Sizes the cover once, just before its next draw, when its measured width is known.
            binding.coverImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.coverImage.viewTreeObserver.removeOnPreDrawListener(this)
                    try {
                        if (it.coverHeight == 0 || it.coverWidth == 0) {
                            // With a zero dimension the cover keeps its layout height and that
                            // draw pass is skipped.
                            return false
                        }
                        // Height follows the cover's aspect ratio: width 1080 with a 2000x3000
                        // cover gives 1080 * 3000 / 2000 = 1620 px.
                        val imageViewHeight = (binding.coverImage.measuredWidth * it.coverHeight) / it.coverWidth
                        val maxImageHeight = ScreenUtils.dpToPx(this@ImageWorksDetailActivity, 570f)

                        val params = binding.coverImage.layoutParams
                        // Capped at 570 dp, so a very tall cover does not push the content far
                        // down.
                        params.height = if (imageViewHeight > maxImageHeight) maxImageHeight.toInt() else imageViewHeight
                        LogUtils.debug("layoutParams.height :"+params.height)
                        binding.coverImage.setLayoutParams(params)
                    } catch (e: Exception) {
                    }
                    return true
                }
            })
            
            ImageLoader.loadImageWithPlaceholders(
                it.coverUrl,
                binding.coverImage,
                R.drawable.z3,
                R.drawable.y3
            )

            binding.topContent.title.setText(it.title)
            // The abstract block hides when the text is null or empty.
            binding.topContent.expandLayout.isVisible = !it.abstractInfo.isNullOrEmpty()
            binding.topContent.expandLayout.content = it.abstractInfo
            val activityList = it.activityList
            binding.topContent.activityContainer.apply {
                if (!activityList.isNullOrEmpty()) {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                    if (childCount > 0) {
                        // Old links are cleared first, so a rebind after login does not add the
                        // activities twice.
                        removeAllViews()
                    }
                    val count = activityList.size
                    val space = ScreenUtils.dpToPx(context, 8f).toInt()
                    val inflater = LayoutInflater.from(context)
                    for (index in 0 until count) {
                        val holderItem = activityList[index]
                        val activityBinding = ItemWorksDetailActivityHolderBinding.inflate(inflater)
                        activityBinding.text.text = holderItem.activityName ?: ""
                        activityBinding.root.setOnClickListener(WorksActivityHelper.ActivityClickListener(holderItem))
                        addView(activityBinding.root)
                        // An 8 dp full-width spacer goes between links but not after the last one;
                        // three activities give two spacers.
                        if (index != count - 1) {
                            addView(View(context).apply {
                                layoutParams = ViewGroup.LayoutParams(-1, space)
                            })
                        }
                    }
                } else if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            bindTags(it.tagsItems)
            binding.topContent.includedAuthorInfo.nameText.text = it.userInfo?.nickName
            binding.topContent.includedAuthorInfo.followView.userBody = it.userInfo
            ImageLoader.loadImage(
                it.userInfo?.headImg,
                binding.topContent.includedAuthorInfo.avatarImage
            )

            worksDetailHelper.bindDetailInfo(it, binding.topContent)
            bindGroupMaterials(it)
            bindTopContent(it)

            //bind BottomBar
            binding.bottom.bottomFavoriteIcon.setImageResource(if (it.hasFavorite) R.drawable.m0 else R.drawable.z2)

            val hasComments = !it.commentList.isNullOrEmpty() == true

            binding.workDetailBottomLine.isVisible = hasComments

            // The write-comment row shows the signed-in user's avatar, not the author's.
            val avatar = UserBodyDataStore.getUserBody()?.headImg
            ImageLoader.loadImage(avatar,binding.comment.ivAvatarComment)

            // With comments the preview list shows and the write prompt hides; without them the
            // reverse.
            if (hasComments) {
                binding.comment.llCommentList.isVisible = true
                binding.comment.llAuthorComment.visibility = View.GONE
                commentAdapter.updateComments(it.commentList, true)
            } else {
                binding.comment.llAuthorComment.visibility = View.VISIBLE
                binding.comment.llCommentList.visibility = View.GONE
            }

            // The count badge shows only above zero, and the comment icon switches on the same
            // test.
            binding.bottom.tvSwitchComment.isVisible = (it.commentCount >0)
            binding.bottom.tvSwitchComment.text = it.commentCount.toString()
            binding.bottom.bottomCommentIcon.setImageResource(
                if (it.commentCount > 0) R.drawable.g1 else R.drawable.f1
            )


            // Opened on the first bind after launch only, because the flag is then cleared.
            if(shouldOpenComment){
                showCommentFragment()
                shouldOpenComment = false
            }
        }
    }

    private fun bindTags(tagsItems: List<TagItemBody>?) {
        // The tag list shows only when it is non-empty.
        binding.topContent.rvTag.isVisible = (tagsItems?.isNotEmpty() == true)
        tagsItems?.let {
            if (tagsItems.isNotEmpty()) {
                val flexBoxLayoutManager = FlexboxLayoutManager(this)
                flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
                // With ROW_REVERSE the main axis starts at the right, so FLEX_START packs tags
                // against the right edge, the first one rightmost.
                flexBoxLayoutManager.flexDirection = FlexDirection.ROW_REVERSE
                flexBoxLayoutManager.alignItems = AlignItems.FLEX_END
                binding.topContent.rvTag.layoutManager = flexBoxLayoutManager
                binding.topContent.rvTag.adapter = WorksDetailTagAdapter(it)
            }
        }
    }


    override fun onBackPressed() {
        // Back closes an open comment sheet first; only a second back leaves the page.
        if (commentFragment.isAdded) {
            commentFragment.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the tracking event on every resume, including returns from other pages.
        EventTracker.trackEvent(
            "15",
            hashMapOf(
                "type" to "图片"
            )
        )
    }

}
