/*
 * Runs the home screen: a vertical list inside a pull-to-refresh layout, topped by a toolbar whose
 * color and icon tint fade as the list scrolls. requestData and pull-to-refresh call
 * controller.refresh with loadedCallback and loadMoreCallback, and pull-up calls
 * controller.loadMore with updatedCallback and loadMoreCallback. These callbacks end the refresh
 * indicators, switch load-more on or off, fill contentAdapter or the state page, and ask adHelper
 * for ads, which come back through adCallback. scrollOffset and showRefreshAniming are shared
 * between the listeners and the callbacks. binding must be set in onCreateView, and
 * statusBarHeight in onViewCreated, before any listener or lazy helper reads them.
 */
package cn.daltefen.ipshanghai.ui.home

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FramentHomeBinding
import cn.com.evderio.ningbo.databinding.ItemHomeHeadlinesHolderBinding
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.android.base.fragment.immersion.ImmersionFragmentFragment
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.event.ScrollBannerEvent
import cn.daltefen.ipshanghai.ui.advertise.helper.HomeAdvertiseHelper
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.adapter.HomeContentAdapter
import cn.daltefen.ipshanghai.ui.home.controller.HomeController
import cn.daltefen.ipshanghai.utils.AppInitializer
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.gray.GrayModeEvent
import cn.daltefen.ipshanghai.widget.smart.PaperHomeMaterialHeader
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import functions.ValueConsumer as ListConsumer
import tracker.EventTracker
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import callback.ErrorConsumer
import callback.LoadResultConsumer
import callback.ResultConsumer5 as UpdateResultConsumer
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HomeFragment : ImmersionFragmentFragment() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Set in onCreateView; reading it before then, as the lazy stateHelper does on first use,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FramentHomeBinding
    private val controller by lazy { HomeController(lifecycle) }
    private val contentAdapter by lazy { HomeContentAdapter() }
    /**
     * Loaded in onViewCreated; the fade methods retint this same instance on every scroll step and
     * skip the icon while it is null.
     */
    private var topIcon: Drawable? = null
    /**
     * Running sum of every dy from onScrolled, so it only stays right while all movement goes
     * through onScrolled; scrollToTop resets it by hand.
     */
    private var scrollOffset = 0L
    private val translucentColor = Color.parseColor("#99000000")
    private val transparentColor = Color.parseColor("#00000000")
    private val lightColor = Color.parseColor("#FFFFFF")
    private val lightIconColor = Color.parseColor("#FFFFFF")
    private val darkIconColor = Color.parseColor("#000000")
    /**
     * Holds the toolbar height, and doubles as the scroll distance over which the header fades;
     * Delegates.notNull throws IllegalStateException if it is read before onViewCreated sets it.
     */
    private var statusBarHeight by Delegates.notNull<Int>()
    private val argbEvaluator by lazy { ArgbEvaluator() }
    private val adHelper by lazy { HomeAdvertiseHelper(lifecycle) }

    /**
     * Built on first use, which needs both binding and an attached activity; retry goes through
     * requestData(false), so the state page is set back to code 2 before reloading.
     */
    private val stateHelper by lazy {
        StatePageHelper(requireActivity(), binding.state).also {
            it.setRetryListener { requestData(false) } // 重试
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FramentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Posts GrayModeEvent with the new hidden flag on every change; the banner event goes out only
     * when the list's first visible position is 0, with code 4 on show and 5 on hide.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.debug("hidden:${hidden}")
        EventBus.getDefault().post(GrayModeEvent(hidden))
        if (!hidden) {
            if (binding.recyclerHome.layoutManager is LinearLayoutManager) {
                val layoutManager = binding.recyclerHome.layoutManager as LinearLayoutManager
                val pos = layoutManager.findFirstVisibleItemPosition()
                if (pos == 0) {
                    EventBus.getDefault().post(ScrollBannerEvent(4))
                }
            }
        } else {
            if (binding.recyclerHome.layoutManager is LinearLayoutManager) {
                val layoutManager = binding.recyclerHome.layoutManager as LinearLayoutManager
                val pos = layoutManager.findFirstVisibleItemPosition()
                if (pos == 0) {
                    EventBus.getDefault().post(ScrollBannerEvent(5))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.reportPage("1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar height is a dimension plus the status bar height, e.g. 48 px + 24 px = 72 px,
        // which is also the fade threshold for scrolling.
        statusBarHeight = resources.getDimensionPixelSize(R.dimen.j) + ScreenUtils.getStatusBarHeight()
        val layoutParams = binding.toolbar.layoutParams
        layoutParams.height = statusBarHeight
        binding.toolbar.layoutParams = layoutParams
        topIcon = ResourcesCompat.getDrawable(
            resources, R.drawable.W2, null
        )

        val context: Context = requireContext()
        binding.recyclerHome.also {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = contentAdapter
        }

        // statusBarHeight is already set above, so the scroll listener added next can divide by
        // it.
        requestData(false)
        setupScrollListener()
        initRfresh()
    }

    private fun initRfresh() {
        binding.smartRefresh.setRefreshHeader(PaperHomeMaterialHeader(requireContext()))
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Failure or no-more-data results go to loadMoreCallback, the same instance the
                // initial load uses.
                controller.loadMore(updatedCallback, loadMoreCallback)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(true)
            }
        })
        // Holds the banner's measured width and height once they are first read, shared by every
        // onHeaderMoving call of this listener.
        val x = Ref.IntRef()
        val y = Ref.IntRef()
        binding.smartRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Past 70% of the pull while still dragging, waitFor runs only once per refresh,
                // because the flag is set back to true only when a refresh or load ends in
                // LoadMoreCallback or ContentLoadedCallback.
                if (percent > 0.7 && showRefreshAniming && isDragging) {
                    showRefreshAniming = false
                    AppInitializer.waitFor(500L)
                }
                (contentAdapter.headlineHolder?.binding as ItemHomeHeadlinesHolderBinding?)?.let {
                    val imgBanner = it.homeBanner
                    imgBanner?.let {
                        // A banner that is not measured yet reports 0, so the size is read again
                        // on the next header move until both values are nonzero.
                        if (x.element == 0 || y.element == 0) {
                            x.element = imgBanner.measuredWidth
                            y.element = imgBanner.measuredHeight
                        }
                        if (x.element != 0 && y.element != 0) {
                            // Height is always scaled from the cached original, so it does not
                            // compound: percent 0.5 gives 1.075, and a 200 px banner becomes 215
                            // px; percent 1 gives 230 px. Reassigning layoutParams makes the new
                            // height take effect.
                            val scale = (1 + percent * 0.15f)
                            imgBanner.layoutParams.height = (y.element * scale).toInt()
                            imgBanner.layoutParams = imgBanner.layoutParams
                        }
                    }
                }
            }
        })
    }

    /**
     * Ends whichever of refresh or load-more is running and does nothing when neither is.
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
     * Pull-to-refresh passes true so the state page is left alone while the header shows progress;
     * both paths reload from the start through controller.refresh.
     */
    private fun requestData(isRefresh: Boolean) {
        if (!isRefresh) {
            stateHelper.setErrorMessage(2)
        }
        controller.refresh(loadedCallback, loadMoreCallback)
    }

    private fun setupScrollListener() {
        binding.recyclerHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Makes code 2 go out once when scrolling starts and code 3 once when it stops at
            // position 0; an idle state at any other position leaves it true, so code 2 is not
            // sent again until that happens.
            var isScrolling = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // Three bands: at offset 0 the header is fully translucent with light status bar
                // icons; above statusBarHeight it is solid white with dark icons; in between
                // progress = offset / statusBarHeight, e.g. 36 / 72 = 0.5.
                if (scrollOffset == 0L) {
                    fadeOutHeader(0f)
                    ImmersionBar.with(this@HomeFragment, false).statusBarDarkFont(false).init()
                } else if (scrollOffset > statusBarHeight) {
                    ImmersionBar.with(this@HomeFragment, false).statusBarDarkFont(true).init()
                    fadeOutHeader(1f)
                } else {
                    // Both branches give the same colors: fadeInHeader interpolates with its ends
                    // reversed, so fadeInHeader(1 - p) equals fadeOutHeader(p); at p = 0.25 both
                    // are a quarter of the way from translucent to white.
                    val isScrollingUp = dy > 0
                    val progress = scrollOffset.toFloat() / statusBarHeight
                    if (isScrollingUp) {
                        fadeInHeader(1 - progress)
                    } else {
                        fadeOutHeader(progress)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val pos = layoutManager.findFirstVisibleItemPosition()
                        if (pos == 0 && isScrolling) {
                            EventBus.getDefault().post(ScrollBannerEvent(3))
                            isScrolling = !isScrolling
                        }
                    }
                } else {
                    if (!isScrolling) {
                        EventBus.getDefault().post(ScrollBannerEvent(2))
                        isScrolling = !isScrolling
                    }
                }
            }
        })
    }

    /**
     * Only an explicit false turns load-more off; null counts as enabled.
     */
    private fun applyLoadMoreEnabled(isShowMoreVisible: Boolean?) {
        if (isShowMoreVisible == false) {
            binding.smartRefresh.setEnableLoadMore(false)
        } else {
            binding.smartRefresh.setEnableLoadMore(true)
        }
    }

    /**
     * At progress 0 the toolbar is solid white with a black icon; at 1 it is a top-to-bottom
     * gradient from #99000000 to transparent with a white icon; ArgbEvaluator blends each channel
     * in between.
     */
    private fun fadeInHeader(progress: Float) {
        val newColor = argbEvaluator.evaluate(progress, lightColor, transparentColor) as Int
        val newColor2 = argbEvaluator.evaluate(progress, lightColor, translucentColor) as Int

        val backgroundDrawable = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(newColor2, newColor)
        }
        binding.toolbar.background = backgroundDrawable

        // 恢复图标颜色
        val newIconColor = argbEvaluator.evaluate(progress, darkIconColor, lightIconColor) as Int
        topIcon?.let {
            DrawableCompat.setTint(it, newIconColor)
            binding.toolbarImg.setImageDrawable(it)
        }
    }

    /**
     * Mirror of fadeInHeader: progress 0 gives the translucent gradient with a white icon, and 1
     * gives solid white with a black icon.
     */
    private fun fadeOutHeader(progress: Float) {
        val newColor = argbEvaluator.evaluate(progress, transparentColor, lightColor) as Int
        val newColor2 = argbEvaluator.evaluate(progress, translucentColor, lightColor) as Int

        val backgroundDrawable = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(newColor2, newColor)
        }
        binding.toolbar.background = backgroundDrawable

        // 恢复图标颜色
        val newIconColor = argbEvaluator.evaluate(progress, lightIconColor, darkIconColor) as Int
        topIcon?.let {
            DrawableCompat.setTint(it, newIconColor)
            binding.toolbarImg.setImageDrawable(it)
        }
    }

    /**
     * Ends any pending refresh or load, jumps to position 0 without animating, resets the header,
     * then autoRefresh goes to onRefresh and so to requestData(true).
     */
    fun scrollToTop() {
        finishRefreshing()
        if (binding.recyclerHome.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.recyclerHome.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        fadeOutHeader(0f)
        // The jump does not reach scrollOffset as dy, so the sum is cleared here to match position
        // 0.
        scrollOffset = 0
        binding.smartRefresh.autoRefresh()
    }


    /**
     * Used as the second callback for both the first load and load-more; it re-arms
     * showRefreshAniming, stops the loading indicator and ends refresh or load.
     */
    private class LoadMoreCallback(private val fragment: HomeFragment) :
        ErrorConsumer<String?, Boolean?, Int?> {
        override fun accept(message: String?, p1: Boolean?, p2: Int?) {
            fragment.showRefreshAniming = true
            AppInitializer.stopLoading()
            fragment.finishRefreshing()

            // With items already shown, the message, or a default text when it is null, goes to a
            // toast; with an empty list the state page shows code 0.
            if (fragment.contentAdapter.getItemCount() > 0) {
                ToastHelper.showShortToast(message ?: "没有更多数据")
            } else {
                fragment.stateHelper.setErrorMessage(0)
            }
        }
    }

    /**
     * Handles a successful refresh: it re-arms the drag flag, ends the indicators and sets
     * load-more from isShowMoreVisible before filling the list.
     */
    private class ContentLoadedCallback(private val fragment: HomeFragment) :
        LoadResultConsumer<ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, Boolean?, Int?, AdUrlBody?> {
        override fun accept(
            waterFallFlowCardBean: ArrayList<WaterfallFlowCardBody>?,
            flowCardBean: ArrayList<WaterfallFlowCardBody>?,
            waterFallFlowCardBodies: ArrayList<WaterfallFlowCardBody>?,
            isShowMoreVisible: Boolean?,
            errorCode: Int?,
            win: AdUrlBody?
        ) {
            fragment.showRefreshAniming = true
            AppInitializer.stopLoading()
            fragment.finishRefreshing()
            fragment.applyLoadMoreEnabled(isShowMoreVisible)

            // Only errorCode 1 with all three lists null or empty and isShowMoreVisible explicitly
            // false shows state 1; any other mix shows content, even when the lists are empty.
            if (errorCode == 1 && waterFallFlowCardBean.isNullOrEmpty() && flowCardBean.isNullOrEmpty() &&
                waterFallFlowCardBodies.isNullOrEmpty() && isShowMoreVisible == false
            ) {
                fragment.stateHelper.setErrorMessage(1)
                return
            }

            fragment.stateHelper.showContent()
            fragment.contentAdapter.updateContent(
                waterFallFlowCardBean,
                flowCardBean,
                waterFallFlowCardBodies,
                isShowMoreVisible
            )
            // ScrollBannerEvent(1) is posted 500 ms after the adapter update, through the
            // RecyclerView's message queue.
            fragment.binding.recyclerHome.postDelayed({
                postScrollBannerEvent()
            }, 500)
            // 获取广告
            fragment.adHelper.fetchAds(waterFallFlowCardBodies, fragment.adCallback)
            // 展示win加载页广告
            fragment.adHelper.showWinAd(win, fragment.childFragmentManager)
        }

        private fun postScrollBannerEvent() {
            EventBus.getDefault().post(ScrollBannerEvent(1))
        }

    }

    /**
     * The callbacks are created once and reused for every request, and each keeps a strong
     * reference to this fragment.
     */
    private val loadMoreCallback by lazy { LoadMoreCallback(this) }
    private val adCallback: ListConsumer<List<AdInfo>> by lazy {
        object : ListConsumer<List<AdInfo>> {
            override fun accept(t: List<AdInfo>?) {
                contentAdapter.onAdsChanged(t)
            }
        }
    }
    private val loadedCallback by lazy { ContentLoadedCallback(this) }
    private val updatedCallback by lazy { ContentUpdatedCallback(this) }
    /**
     * Cleared in onHeaderMoving when waitFor runs; only LoadMoreCallback and ContentLoadedCallback
     * set it back, and ContentUpdatedCallback leaves it as it is.
     */
    private var showRefreshAniming = true

    /**
     * Handles a successful load-more: it sets load-more from isShowMoreVisible, ends the
     * indicators and appends only the third list, without calling stopLoading or touching the
     * state page.
     */
    private class ContentUpdatedCallback(private val fragment: HomeFragment) :
        UpdateResultConsumer<ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, ArrayList<WaterfallFlowCardBody>?, Boolean?, Int?> {
        override fun accept(
            waterFallFlowCardBean: ArrayList<WaterfallFlowCardBody>?,
            flowCardBean: ArrayList<WaterfallFlowCardBody>?,
            waterFallFlowCardBodies: ArrayList<WaterfallFlowCardBody>?,
            isShowMoreVisible: Boolean?,
            p4: Int?
        ) {
            fragment.applyLoadMoreEnabled(isShowMoreVisible)
            fragment.finishRefreshing()
            fragment.contentAdapter.appendItems(waterFallFlowCardBodies, isShowMoreVisible)
        }
    }
}
