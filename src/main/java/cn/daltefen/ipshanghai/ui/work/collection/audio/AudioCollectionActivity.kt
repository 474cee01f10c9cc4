/*
 * Shows an audio group's detail in a RecyclerView with pull-to-refresh and paging, and a toolbar
 * that fades in as the list scrolls. onCreate reads the group id from the intent, wires the views,
 * then loads the first page. loadData passes the result to updateDetail, which creates or
 * refreshes the adapter, and to applyPageResult, which stores the page and resets the refresh
 * layout. loadNextPage reads the stored page's nextPageNum, so it needs a first page to have
 * loaded. Sharing and favorite toggling both act on the last loaded groupDetail and do nothing
 * before one arrives.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityAudioCollectionBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.work.collection.audio.adapter.AudioCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.controller.GroupDetailController
import cn.daltefen.ipshanghai.ui.work.controller.FavoriteController
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper
import cn.daltefen.ipshanghai.ui.work.helper.StateViewHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import callback.HeightListener
import com.alibaba.android.arouter.facade.annotation.Route
import tracker.EventTracker

/**
 * 音频组主页
 */
@Route(path = "/work/collection/AudioCollectionActivity")
class AudioCollectionActivity : BaseImmersionActivity() {

    private lateinit var binding: ActivityAudioCollectionBinding

    private val collectionController by lazy {
        GroupDetailController()
    }

    private val favoriteController by lazy {
        FavoriteController(lifecycle)
    }

    // 音频组主键
    private var collectionId = 0L
    /**
     * Created on the first load in updateDetail and reused after that; loadNextPage and the height
     * listener dereference it with !!.
     */
    private var adapter: AudioCollectionAdapter? = null

    // 音频组详情
    private var groupDetail: GroupDetailBody? = null
    /**
     * Holds the page info from the latest first-page or next-page result; it decides whether
     * load-more is enabled and which page number loadNextPage requests.
     */
    private var page: PageBody<*>? = null


    // 滚动距离
    private var scrollHeight = 0

    // 最大的滚动距离
    private var maxScrollHeight = 200

    // title是否显示(img/text)
    private var titleVisible = false

    // 页面状态切换
    private val stateHelper = StateViewHelper()

    // 分享
    private val shareHelper by lazy { ShareWorksHelper() }

    // 是否为空
    private fun isGroupDetailNull(body: GroupDetailBody?) = body == null

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityAudioCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 音频组主键
        collectionId = intent.getLongExtra("contId", 0)
        initViews()
        loadData(false)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackEvent(
            "16",
            hashMapOf("type" to "声音")
        )
    }

    // 更新状态栏颜色
    override fun initImmersionBar() {
        applyImmersionBar(this, binding.includedToolbar.vStatus, titleVisible)
    }

    // 初始化控件
    private fun initViews() {
        // 标题栏
        binding.includedToolbar.ivBack.setOnClickListener { finish() }
        // The width, height and shareType are written onto groupDetail's own shareInfo object
        // before it is handed to the share helper, so those values stay on it afterwards.
        binding.includedToolbar.ivShare.setOnClickListener {
            groupDetail?.shareInfo?.let {
                it.width = 1
                it.height = 1
                it.shareType = 7
                shareHelper.share(it, supportFragmentManager)
            }

        }

        // 刷新
        initRefresh()
        // Starting fade distance of 375dp in pixels; the adapter's height callback replaces it
        // once the header is measured.
        maxScrollHeight = ScreenUtils2.dpToPx(this, 375f)
        binding.includedToolbar.ivBack.setOnClickListener { finish() }

        // 空状态页面
        initStateView()

        // 是否收藏
        binding.includedToolbar.ivCollect.setOnClickListener {
            // toggleFavorite runs only once the login check lets the callback through.
            LoginHelper.instance.checkLogin {
                toggleFavorite()
            }
        }

    }

    private fun toggleFavorite() {
        groupDetail?.let { detail ->
            val hasFavorite = detail.hasFavorite
            // hasFavorite is captured before the request, so both toasts describe the state at tap
            // time; on success the stored flag and the icon flip to the opposite value.
            favoriteController.setFavorite(collectionId, 2, hasFavorite, {
                ToastHelper.showLongResToast(if (hasFavorite) R.string.x else R.string.n0)
                detail.hasFavorite = !hasFavorite
                updateFavoriteIcon(!hasFavorite, R.drawable.e1)
            }, {
                ToastHelper.showShortResToast(if (hasFavorite) R.string.m0 else R.string.y)
            })
        }
    }


    // 更新是否收藏的图标
    private fun updateFavoriteIcon(isCollection: Boolean, defResourceId: Int) {
        binding.includedToolbar.ivCollect.setImageResource(
            if (isCollection) R.drawable.m0 else defResourceId
        )
    }

    // 初始化页面状态
    private fun initStateView() {
        stateHelper.bind(binding.stateView,
            back = { finish() },
            retry = { loadData(false) }
        )
    }


    private fun setupAdapter(groupDetail: GroupDetailBody?) {
        adapter = AudioCollectionAdapter(groupDetail)
        // Fires once: with a reported height of 900 px and a 150 px top bar, maxScrollHeight
        // becomes 750, and then the listener clears itself so later reports are ignored.
        adapter!!.heightListener = HeightListener { height ->
            maxScrollHeight = height - binding.includedToolbar.clTopBar.measuredHeight
            LogUtils.debug("TitleChangeListener:$height")
            //只需要监听一次
            adapter!!.heightListener = null
        }
    }

    /**
     * refresh is true only for pull-to-refresh, which skips the loading state and passes even a
     * null body to updateDetail; on the first load a null body shows the empty state instead.
     */
    private fun loadData(refresh: Boolean) {
        if (!refresh) {
            stateHelper.showLoading()
        }
        collectionController.loadFirstPage(
            collectionId,
            success = { body ->
                // 刷新的时刷新全部页面
                if (refresh) {
                    updateDetail(body)
                } else {
                    // body 为空
                    if (isGroupDetailNull(body)) {
                        stateHelper.showEmpty()
                    } else {
                        updateDetail(body)
                        stateHelper.showContent()
                    }
                }
                applyPageResult(refresh, body?.page)
            },
            error = {
                binding.smartRefresh.finishRefresh(false)
                binding.smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
                if (!refresh) {
                    stateHelper.showError(it)
                } else {
                    it?.message?.let { message -> ToastHelper.showShortToast(message) }
                }
            })
    }

    // 翻页
    private fun loadNextPage() {
        // page!! relies on load-more being enabled only after applyPageResult saw hasNext. The
        // error path turns refresh back on because the load-more listener turned it off.
        collectionController.loadPage(
            collectionId, page!!.nextPageNum,
            success = { body ->
                adapter!!.appendPage(body)
                applyPageResult(false, body?.page)
            }, error = {
                binding.smartRefresh.finishLoadMore(false)
                binding.smartRefresh.setEnableRefresh(true)
            }
        )
    }

    private fun updateDetail(body: GroupDetailBody?) {
        // 更新视图
        groupDetail = body
        binding.includedToolbar.tvTitle.text = body?.title
        // Kept hidden until the scroll listener drives the fade to full opacity.
        binding.includedToolbar.tvTitle.alpha = 0f
        // The first load builds the adapter and attaches it with a layout manager; later loads
        // push the new body into the existing adapter.
        if (adapter == null) {
            setupAdapter(body)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        } else {
            adapter!!.refreshBody(body)
        }
    }

    /**
     * Ends whichever animation matches the request and re-enables refresh. Load-more stays on only
     * while the page says there is a next one.
     */
    private fun applyPageResult(refresh: Boolean, page: PageBody<*>?) {
        this.page = page
        if (refresh) {
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }
        binding.smartRefresh.setEnableLoadMore(page?.hasNext ?: false)
        binding.smartRefresh.setEnableRefresh(true)
    }

    private fun initRefresh() {
        binding.smartRefresh.apply {
            // Each gesture disables the other so a refresh and a page load never overlap;
            // applyPageResult or the error callbacks switch them back on.
            setOnRefreshListener {
                setEnableLoadMore(false)
                loadData(true)
            }
            setOnLoadMoreListener {
                setEnableRefresh(false)
                loadNextPage()
            }
            // Both gestures stay off until the first load finishes and applyPageResult enables
            // them.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The offset is built by summing dy deltas, so it tracks the total list scroll
                // since the listener was added.
                scrollHeight += dy
                LogUtils.debug("addOnScrollListener, scrollHeight:$scrollHeight ,maxScrollHeight:$maxScrollHeight ")
                // For example, a scrollHeight of 300 with a max of 600 gives 0.5; the result is
                // clamped to the range 0 to 1.
                var alpha = scrollHeight.toFloat() / maxScrollHeight
                if (alpha > 1f) {
                    alpha = 1f
                } else if (alpha < 0) {
                    alpha = 0f
                }
                binding.includedToolbar.vTop.alpha = alpha
                binding.includedToolbar.vStatus.alpha = alpha
                // The title counts as visible only above half opacity, and the immersion bar is
                // reapplied only when that state flips.
                val newTitleVisible = alpha > 0.5f
                if (titleVisible != newTitleVisible) {
                    titleVisible = newTitleVisible
                    initImmersionBar()
                }
                // title
                binding.includedToolbar.tvTitle.alpha = if(alpha == 1f) 1f else 0f
                // 颜色
                binding.includedToolbar.ivBack.setImageResource(if (titleVisible) R.drawable.w2 else R.drawable.x2)
                // The back and share icons switch drawables together with titleVisible, which the
                // status bar colour also follows.
                binding.includedToolbar.ivShare.setImageResource(if (titleVisible) R.drawable.o2 else R.drawable.t2)
            }
        })


    }

}
