/*
 * Shows one audio work's detail page and plays its audio. onCreate reads the content id, builds
 * the comment panel, sets up a hidden PPAudioViewGlobal and then loads the detail. bindWorksDetail
 * fills every section from the loaded WorksDetailBody and gives the player its source, so the
 * player must exist before the first load returns. Every player callback and a self-repeating 200
 * ms tick run showAudioState, which copies the player's state into the page's controls. A
 * LoginEvent reloads the detail in place, and onDestroy cancels the tick and resets the player.
 */
package cn.daltefen.ipshanghai.ui.work.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.player.PlayerEventListener
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityAudioWorksDetailBinding
import cn.com.evderio.ningbo.databinding.ItemWorksDetailActivityHolderBinding
import cn.bratetia.android.utils.DateUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.TagItemBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.dialog.DownloadWorksDialog
import cn.daltefen.ipshanghai.ui.dialog.RatingDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper2
import cn.daltefen.ipshanghai.ui.work.RelatedSuggestionAdapter
import cn.daltefen.ipshanghai.ui.work.WorksActivityHelper
import cn.daltefen.ipshanghai.ui.work.WorksDetailTagAdapter
import cn.daltefen.ipshanghai.ui.work.audio.adapter.AudioCollectionAdapter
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.bratetia.player.audio.PPAudioView
import com.bratetia.player.audio.PPAudioViewGlobal
import com.bratetia.player.util.PlayerUtils
import com.google.android.flexbox.FlexboxLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterUtils
import tracker.EventTracker

/**
 * 音频作品详情: the work's detail, played on a PPAudioViewGlobal that the page's own controls
 * (play button, progress bar, times) drive and mirror.
 */
@Route(path = "/work/audio/audio_works_detail_activity")
class AudioWorksDetailActivity : BaseImmersionActivity() {

    var contentId = 0L
    var openComment = false
    var worksDetail: WorksDetailBody? = null
    private lateinit var binding: ActivityAudioWorksDetailBinding
    private lateinit var commentFragment: CommentFragment
    private lateinit var audioView: PPAudioViewGlobal
    private val worksDetailController by lazy { WorksDetailController(lifecycle) }
    private val favoriteController by lazy { FavoriteController(lifecycle) }
    private val worksDetailHelper by lazy { WorksDetailHelper(this) }
    private val commentAdapter by lazy { DetailsCommentAdapter() }
    private val shareHelper by lazy { ShareWorksHelper() }
    private val downloadHelper by lazy { DownloadHelper(this, DownLoadController(lifecycle)) }
    /**
     * Switches the page between loading, empty, error and content; a refresh after login never
     * touches it.
     */
    private val pageState = StateViewHelper()

    /** While the audio runs, the progress bar and time follow the player every 200 ms. */
    private val progressTicker = Runnable { showAudioState() }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityAudioWorksDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "contId" extra leaves 0, which is still loaded (the server answers not found).
        contentId = intent.getLongExtra("contId", 0L)
        openComment = intent.getBooleanExtra("isComment", false)
        // Created once per page and reused, so its isAdded later tells whether the panel is open.
        commentFragment = CommentFragment.create(contentId)
        // Must come before loadWorksDetail: bindWorksDetail calls setSource on audioView, a
        // lateinit that must already be set.
        setupAudioView()
        setupListeners()
        loadWorksDetail()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from another page counts again.
        EventTracker.trackEvent("15", hashMapOf("type" to "音频"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio stops with its page.
        binding.include.root.removeCallbacks(progressTicker)
        audioView.reset()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Reloads quietly; the same source keeps playing (PPAudioViewGlobal.setSource).
        loadWorksDetail(true)
    }

    override fun onBackPressed() {
        // Back closes an open comment panel first.
        if (commentFragment.isAdded) commentFragment.dismiss() else super.onBackPressed()
    }

    /**
     * The player view itself stays out of sight (1x1, as PPAudioViewCard's holder); it is attached
     * so that its progress polling and notification work.
     */
    private fun setupAudioView() {
        audioView = PPAudioViewGlobal(this)
        binding.include.root.addView(audioView, 1, 1)
        // All nine callbacks do the same thing: any change in the player's state redraws the
        // controls and restarts or ends the tick.
        audioView.addListener(object : PlayerEventListener<PPAudioView> {
            override fun onPlayNormal(view: PPAudioView?) = showAudioState()
            override fun onBeforeStart(view: PPAudioView?) = showAudioState()
            override fun onPlayPrepare(view: PPAudioView?) = showAudioState()
            override fun onPlayStart(view: PPAudioView?) = showAudioState()
            override fun onPlayBuffering(view: PPAudioView?) = showAudioState()
            override fun onPlayPause(view: PPAudioView?) = showAudioState()
            override fun onPlayError(view: PPAudioView?) = showAudioState()
            override fun onPlayReset(view: PPAudioView?) = showAudioState()
            override fun onPlayCompleted(view: PPAudioView?) = showAudioState()
        })
        with(binding.include) {
            // The player's scale (0..10000): a drag seeks the player as its own bar would.
            progress.max = 100 * 100
            // Disabled until playback starts; showAudioState enables it only while the player is
            // playing.
            progress.isEnabled = false
            // The player itself receives the bar's changes, so a drag goes straight to it.
            progress.setOnSeekBarChangeListener(audioView)
            // The tap is forwarded to the player, whose own click handling decides what it does.
            ivAudioPlay.setOnClickListener { audioView.onClick(it) }
        }
    }

    /** The controls as the player stands: loading, playing or not, where it is of how long. */
    private fun showAudioState() {
        with(binding.include) {
            loadingView.isVisible = audioView.isPreparingOrPlaying
            // The play button and the loading view take turns, so exactly one of them is visible.
            ivAudioPlay.isVisible = !audioView.isPreparingOrPlaying
            ivAudioPlay.isSelected = audioView.isActivePlayback
            progress.isEnabled = audioView.isPlaying
            // Before a start and after the end the position shows as 0.
            val position = if (audioView.isPlaying) audioView.progress.coerceAtLeast(0L) else 0L
            val duration = audioView.duration
            // While the user holds the bar its thumb is left alone, so a drag is not pulled back
            // by the tick.
            if (!progress.isPressed) {
                // Example: at 30000 ms of 120000 ms, 10000 × 30000 / 120000 = 2500, a quarter of
                // the bar. The product is a Long, so long audio cannot overflow. A duration of 0
                // or less gives 0.
                progress.progress = if (duration > 0) (10000L * position / duration).toInt() else 0
            }
            tvProgressTime.text = PlayerUtils.formatTime(position)
            tvDuration.text = PlayerUtils.formatTime(duration)
            // Every call first drops any pending tick, so however many callbacks arrive, only one
            // tick is queued. The tick is queued again only while the player is started or
            // preparing, so it stops by itself after a pause, an error or the end.
            root.removeCallbacks(progressTicker)
            if (audioView.isStartedOrPreparing) root.postDelayed(progressTicker, 200)
        }
    }

    private fun setupListeners() {
        pageState.bind(
            stateView = binding.stateView,
            back = { finish() },
            retry = { loadWorksDetail() }
        )
        binding.ivCopyright.setOnClickListener {
            worksDetail?.let { worksDetailHelper.showDetailDialog(this, it) }
        }
        // The click listener's view is captured as it, then passed to downloadWorks along with the
        // current detail.
        binding.include2.bottomDownLoadLayout.setOnClickListener {
            // Choice 2 downloads the demo; any other the work itself.
            DownloadWorksDialog.newInstance().setOnChoiceListener { choice ->
                if (choice == 2) {
                    WorksDetailDownloader.downloadMaterialFromDetail(downloadHelper, worksDetail, 3)
                } else {
                    WorksDetailDownloader.downloadWorks(this, downloadHelper, worksDetailHelper, worksDetail, it, 3)
                }
            }.showDialog(supportFragmentManager)
        }
        binding.include2.bottomShareLayout.setOnClickListener {
            // Only a work with share info can be shared; shareType is set on that info object
            // before it goes to the share helper.
            worksDetail?.shareInfo?.apply {
                shareType = 3
                shareHelper.share(this, supportFragmentManager)
            }
        }
        binding.include2.bottomFavoriteIcon.setOnClickListener {
            // A logged-out user goes through login first; toggleFavorite runs only once logged in.
            LoginHelper.instance.checkLogin { toggleFavorite() }
        }
        binding.include2.bottomCommentLayout.setOnClickListener { showCommentFragment() }
        with(binding.include3) {
            commentRecycler.adapter = commentAdapter
            commentRecycler.layoutManager = LinearLayoutManager(this@AudioWorksDetailActivity)
            // The comment background opens the panel without a login check, while the
            // author-comment row and a tapped comment check login first.
            commentBackGround.setOnClickListener { showCommentFragment() }
            llAuthorComment.setOnClickListener {
                if (LoginHelper2.checkLogin(true)) showCommentFragment(true)
            }
        }
        // The tapped comment is handed to the panel along with isFromAuthorComment set to true.
        commentAdapter.itemClickListener = {
            if (LoginHelper2.checkLogin(true)) showCommentFragment(true, it)
        }
    }

    private fun loadWorksDetail(isRefresh: Boolean = false) {
        // As the video page: a refresh (after login) leaves the page state and the related works.
        if (!isRefresh) pageState.showLoading()
        worksDetailController.loadWorksDetail(contentId, { body ->
            if (isRefresh) {
                // A refresh that returns no body leaves the page as it was, and its errors are
                // dropped too.
                body?.let { bindWorksDetail(it) }
            } else if (body == null) {
                pageState.showEmpty()
            } else {
                bindWorksDetail(body)
                pageState.showContent()
                // Related works and the rating prompt come only with the first successful load,
                // not with a refresh.
                loadRelatedWorks(body.groupMaterialList)
                // The rating dialog is shown only when EnterWorksStore.countAudioEntry returns
                // true.
                if (EnterWorksStore.countAudioEntry()) RatingDialogFragment.show(supportFragmentManager)
            }
        }, { throwable ->
            if (!isRefresh) pageState.showError(throwable)
        })
    }

    private fun loadRelatedWorks(groupMaterialList: List<GroupMaterialBody>?) {
        // The work itself, then its collection's works, are left out of the recommendations.
        val filterIds = arrayListOf(contentId)
        // Example: work 42 in a collection of 42 and 43 gives [42, 42, 43]; repeats are sent as
        // they are.
        groupMaterialList?.forEach { filterIds.add(it.materialId) }
        worksDetailController.loadRecommendCards(contentId, filterIds) { list ->
            binding.include4.relatedContainer.isVisible = !list.isNullOrEmpty()
            if (list != null) {
                binding.include4.suggestionList.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.include4.suggestionList.adapter = RelatedSuggestionAdapter(list)
            }
        }
    }

    private fun bindWorksDetail(body: WorksDetailBody) {
        // Runs on the first load and again on each refresh after login, so each step below
        // replaces what an earlier call set instead of adding to it.
        worksDetail = body
        // Audio works carry their file in videoExtraInfo (duration in seconds).
        body.videoExtraInfo?.let {
            // Example: a duration of 95 becomes 95000 ms.
            audioView.setSource(it.playUrl, body.title, (it.duration * 1000).toInt())
            showAudioState()
        }
        ImageLoader.loadImageWithPlaceholders(body.coverUrl, binding.ivCover, R.drawable.z3, R.drawable.y3)
        binding.tvTitle.text = body.title
        binding.expandLayout.isVisible = !body.abstractInfo.isNullOrEmpty()
        binding.expandLayout.content = body.abstractInfo
        bindActivities(body)
        bindTags(body.tagsItems)
        bindDetailInfo(body)
        with(binding.include1) {
            nameText.text = body.userInfo?.nickName
            followView.userBody = body.userInfo
            ImageLoader.loadImage(body.userInfo?.headImg, avatarImage)
            // Without author info, the author page opens with user id 0.
            val openAuthor = View.OnClickListener { RouterUtils.openPersonal(body.userInfo?.userId ?: 0L) }
            avatarImage.setOnClickListener(openAuthor)
            nameText.setOnClickListener(openAuthor)
        }
        bindCollection(body)
        binding.include2.bottomInfo.setData(body)
        // The same two icons that toggleFavorite sets after a change, chosen here by hasFavorite.
        binding.include2.bottomFavoriteIcon.setImageResource(if (body.hasFavorite) R.drawable.m0 else R.drawable.z2)
        val hasComments = !body.commentList.isNullOrEmpty()
        binding.vCommentTopSpace.isVisible = hasComments
        with(binding.include3) {
            ImageLoader.loadImage(UserBodyDataStore.getUserBody()?.headImg, ivAvatarComment)
            llCommentList.isVisible = hasComments
            llAuthorComment.isVisible = !hasComments
            // The !! holds because hasComments was checked just before.
            if (hasComments) commentAdapter.updateComments(body.commentList!!, true)
        }
        with(binding.include2) {
            // The count and the second icon appear only for a count above 0.
            tvSwitchComment.isVisible = body.commentCount > 0
            tvSwitchComment.text = body.commentCount.toString()
            bottomCommentIcon.setImageResource(if (body.commentCount > 0) R.drawable.g1 else R.drawable.f1)
        }
        // The comment panel opens at most once per launch.
        if (openComment) {
            openComment = false
            // Posted so the panel opens after the current binding finishes; showCommentFragment
            // ignores it if the panel is already open.
            binding.flContainer.post { showCommentFragment() }
        }
    }

    /** Author, licence and creation time rows, as WorksDetailHelper.bindDetailInfo shows them. */
    private fun bindDetailInfo(body: WorksDetailBody) {
        binding.llAuthor.isVisible = !body.materialAuthor.isNullOrEmpty()
        binding.tvAuthorName.text = getString(R.string.works_author_format, body.materialAuthor)
        // Only licence types 1 and 3 show this icon, whose tap opens WorksDetailHelper's detail
        // dialog.
        binding.ivCopyright.isVisible = body.empowerType == 1 || body.empowerType == 3
        binding.tvCopyright.text = getString(
            R.string.works_copyright_format,
            when (body.empowerType) {
                1 -> getString(R.string.copyright_dialog_title)
                // Type 2 shows its price, or nothing when it has none; any type other than 1 to 3
                // leaves the line with an empty value.
                2 -> body.empowerPrice ?: ""
                3 -> getString(R.string.contact_dialog_title)
                else -> ""
            }
        )
        // An audio work has no picture size.
        binding.tvSize.isVisible = false
        // A time of 0 or less hides the row and leaves its text as it was.
        binding.tvCreationTime.isVisible = body.materialTime > 0
        if (body.materialTime > 0) {
            binding.tvCreationTime.text =
                getString(R.string.works_creation_time_format, DateUtils.formatDay(body.materialTime))
        }
    }

    private fun bindActivities(body: WorksDetailBody) {
        val container = binding.activityContainer
        val activityList = body.activityList
        container.isVisible = !activityList.isNullOrEmpty()
        // Cleared first, so a refresh after login does not duplicate the rows.
        container.removeAllViews()
        val space = ScreenUtils2.dp2px(this, 8f)
        activityList?.forEachIndexed { index, activityBody ->
            val holder = ItemWorksDetailActivityHolderBinding.inflate(LayoutInflater.from(this))
            holder.text.text = activityBody.activityName ?: ""
            holder.root.setOnClickListener(WorksActivityHelper.ActivityClickListener(activityBody))
            container.addView(holder.root)
            // 8dp between rows, none after the last.
            if (index != activityList.size - 1) {
                container.addView(View(this).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, space)
                })
            }
        }
    }

    private fun bindTags(tagsItems: List<TagItemBody>?) {
        binding.rvTag.isVisible = !tagsItems.isNullOrEmpty()
        // With no tags the list stays hidden and keeps any adapter it had before.
        if (!tagsItems.isNullOrEmpty()) {
            binding.rvTag.layoutManager = FlexboxLayoutManager(this).apply {
                justifyContent = 0
                flexDirection = 1
                alignItems = 1
            }
            binding.rvTag.adapter = WorksDetailTagAdapter(tagsItems)
        }
    }

    /** 音频合辑: its works in a row, "more" opens the collection. */
    private fun bindCollection(body: WorksDetailBody) {
        binding.llCollectionContainer.isVisible = !body.groupMaterialList.isNullOrEmpty()
        // The title and the "more" click are set even when the section is hidden.
        binding.tvCollection.text = getString(R.string.q, body.groupTitle)
        binding.llCollectionMore.setOnClickListener {
            RouterUtils.route(RouterUtils.FORWARD_AUDIO_COLLECTION, mapOf("contId" to body.groupId))
        }
        // An empty non-null list still gets an adapter while the section stays hidden.
        body.groupMaterialList?.let {
            binding.rvCollection.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.rvCollection.adapter = AudioCollectionAdapter(it)
        }
    }

    private fun showCommentFragment(isFromAuthorComment: Boolean = false, comment: CommentBody? = null) {
        // Keeps the panel from being shown twice, as when the posted auto-open and a tap arrive
        // together.
        if (commentFragment.isAdded) return
        commentFragment.setCommentState(isFromAuthorComment, comment)
        commentFragment.show(supportFragmentManager, binding.flContainer.id)
    }

    private fun toggleFavorite() {
        val works = worksDetail ?: return
        // The state at tap time; the flag and icon flip only on success.
        val wasFavorite = works.hasFavorite
        favoriteController.setFavorite(
            works.materialId, 1, wasFavorite,
            {
                ToastHelper.showResToast(if (wasFavorite) R.string.x else R.string.n0)
                // Example: for a work not yet favored, false is sent. On success, hasFavorite
                // becomes true and the icon switches to the favorite one; on failure neither
                // changes and only a toast shows.
                works.hasFavorite = !wasFavorite
                binding.include2.bottomFavoriteIcon.setImageResource(if (!wasFavorite) R.drawable.m0 else R.drawable.z2)
            },
            {
                ToastHelper.showLongResToast(if (wasFavorite) R.string.m0 else R.string.y)
            }
        )
    }
}
