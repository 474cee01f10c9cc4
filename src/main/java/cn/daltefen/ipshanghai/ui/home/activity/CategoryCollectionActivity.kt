/*
 * Shows one channel's header banner and its cards, as a vertical list or a two-column staggered
 * grid chosen by the CHANNEL_CARD extra. initContentView inflates the layout and reads the extras,
 * then init wires the recycler, scroll and refresh listeners and requests page 1 from the
 * controller. The controller reports back through channelDataCallback or channelResultCallback.
 * Both stop the refresh or load-more animation, then update the state page, the header and
 * whichever adapter is active. Page 1 replaces the cards and later pages append them.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.collection.SimpleArrayMap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.ErrorConsumer
import callback.ResultConsumer
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityCategoryCollectionBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CategoryLinearAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CategoryStaggeredAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.CategoryCollectionController
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.smart.PaperMaterialHeader
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.absoluteValue

/**
 * 栏目集合页
 */
@Route(path = "/home/category_collection_activity")
class CategoryCollectionActivity : BaseImmersionActivity() {

    companion object {
        // 瀑布流卡片类型
        val STAGGERED_CARD_TYPE = 1

        // 列表卡片类型
        val LINEAR_CARD_TYPE = 2

        // 默认占位图资源的Map
        val placeholderResMap = SimpleArrayMap<Int, Int>().apply {
            // Keys run from 1 to 6, the same range the random fallback in channelDataCallback
            // draws from with (1 until 7), so a random key always finds a drawable.
            put(1, R.drawable.banner01)
            put(2, R.drawable.banner02)
            put(3, R.drawable.banner03)
            put(4, R.drawable.banner04)
            put(5, R.drawable.banner05)
            put(6, R.drawable.banner06)
        }
    }

    /**
     * Assigned in initContentView before init runs; the lazy statePageHelper reads it, so it must
     * not be touched earlier.
     */
    private lateinit var binding: ActivityCategoryCollectionBinding

    // 栏目Id，默认为空
    private var channelId: Long? = null

    /**
     * Stays -1 until the intent is read. Any value other than STAGGERED_CARD_TYPE, including -1 or
     * null, selects list mode everywhere below.
     */
    private var channelCard: Int? = -1

    /**
     * Holds the paging state that the callbacks query through hasItems and hasNextPage.
     */
    private val controller by lazy { CategoryCollectionController() }

    private val statePageHelper by lazy {
        // Retry passes false, so the loading state is shown again before the request.
        StatePageHelper(this, binding.stateView).apply {
            setRetryListener {
                loadFirstPage(false)
            }
        }
    }

    // 列表的adapter
    private val linearAdapter by lazy { CategoryLinearAdapter() }

    // 瀑布流的adapter
    private val staggeredAdapter by lazy { CategoryStaggeredAdapter() }

    // 栏目数据结果回调
    private val channelResultCallback by lazy {
        // 失败后没数据展示错误页面
        object : ErrorConsumer<String?, Boolean, Int?> {
            /**
             * A failure on page 1 with nothing loaded swaps in error state 0. Any other failure,
             * for example page 3, keeps the current cards and shows only a toast, using the server
             * message or the generic load_failed text.
             */
            override fun accept(
                result: String?, empty: Boolean?, page: Int?
            ) {
                finishRefreshing()
                if (page == 1 && !controller.hasItems()) statePageHelper.setErrorMessage(0)
                else ToastHelper.showShortToast(result ?: getString(R.string.load_failed))
            }
        }
    }

    // 栏目数据回调
    private val channelDataCallback by lazy {
        object : ResultConsumer<ChannelBody?, ArrayList<WaterfallFlowCardBody>?, Int?, Boolean?> {
            override fun accept(
                channel: ChannelBody?, dataList: ArrayList<WaterfallFlowCardBody>?, page: Int?, hasNext: Boolean?
            ) {
                finishRefreshing()
                // hasNext为false则为没有下一页
                val finish = hasNext == false
                // hasNext is applied after finishRefreshing, so it overrides the controller's
                // hasNextPage. A null hasNext counts as more pages.
                if (finish) binding.mSmartRefresh.setEnableLoadMore(false)
                else binding.mSmartRefresh.setEnableLoadMore(true)
                // Only page 1 with both channel and list null counts as a failure; it returns
                // before the adapters are touched. On later pages the null list still reaches the
                // adapters.
                if (channel == null && dataList == null && page == 1) {
                    statePageHelper.setErrorMessage(1)
                    return
                } else {
                    statePageHelper.showContent()
                    // 空白页
                    val showEmpty = dataList?.isEmpty() == true && page == 1
                    binding.mLayoutStateComponentsEmpty.root.isVisible = showEmpty
                    // 栏目信息，顶部栏目banner图、Banner名称、栏目等信息
                    // 设置随机banner的id
                    val imageResId = if (!placeholderResMap.containsKey(channel?.channelResType ?: 0)) {
                        // A null channel or channelResType maps to key 0, which is absent, so a
                        // random banner is picked. A type of 9 also picks randomly; a type of 3
                        // gives banner03.
                        placeholderResMap[(1 until 7).random()]
                    } else {
                       placeholderResMap[channel?.channelResType]
                    }
                    // The same drawable is passed twice, so it is used both while loading and if
                    // picChannelTop fails or is empty.
                    ImageLoader.loadImageWithPlaceholders(channel?.picChannelTop ?: "", binding.mToolbarImage, imageResId!!, imageResId)
                    // Titles change only when a channel arrives, so later pages without one keep
                    // the header.
                    if (channel != null) {
                        binding.mTxtCategoryName.text = channel.title
                        binding.mTxtCategoryNameEnglish.text = channel.titleEn
                        binding.toolbarTitle.text = channel.title
                    }
                }
                // 栏目内卡片内容展示，列表或瀑布
                if (channelCard != STAGGERED_CARD_TYPE) {
                    // Page 1 replaces the adapter's cards and later pages append them; the
                    // staggered branch below keeps the same rule.
                    if (page == 1) linearAdapter.replaceCardsHasNotify(dataList, hasNext)
                    else linearAdapter.appendCards(dataList, hasNext)
                } else {
                    if (page != 1) staggeredAdapter.appendCards(dataList, hasNext)
                    else staggeredAdapter.replaceCards(dataList, hasNext)
                }
            }
        }
    }

    private fun finishRefreshing() {
        // Only the running animation is finished, since a single callback serves both
        // pull-to-refresh and load-more.
        if (binding.mSmartRefresh.isRefreshing()) binding.mSmartRefresh.finishRefresh()
        if (binding.mSmartRefresh.isLoading) binding.mSmartRefresh.finishLoadMore()
        binding.mSmartRefresh.setEnableLoadMore(controller.hasNextPage())
    }

    /**
     * 滑动监听
     * 滑动超过可滑动范围的一半时显示标题并使用深色状态栏字体
     * 小于一半时隐藏标题并恢复浅色状态栏字体
     */
    private fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        // Example: totalScrollRange 600 gives a threshold of 300. An offset of -350 shows the
        // title with dark status bar text, -200 hides it, and exactly 300 leaves both unchanged.
        // The visibility checks restrict ImmersionBar calls to actual transitions.
        val offset = verticalOffset.absoluteValue
        val percent = (appBar?.totalScrollRange ?: 0) / 2
        if (offset > percent) {
            if (binding.toolbarTitle.isInvisible) {
                binding.toolbarTitle.visibility = View.VISIBLE
                val bar = ImmersionBar.with(this, false)
                bar.statusBarDarkFont(true)
                bar.init()
            }
        }
        if (offset < percent) {
            if (binding.toolbarTitle.isVisible) {
                binding.toolbarTitle.visibility = View.INVISIBLE
                val bar = ImmersionBar.with(this, false)
                bar.statusBarDarkFont(false)
                bar.init()
            }
        }
    }

    private fun loadNextPage() {
        // The mode chosen in init decides between the controller's activity-page and category-page
        // paging.
        if (channelCard != STAGGERED_CARD_TYPE) controller.loadNextActivityPage(channelId, channelDataCallback, channelResultCallback)
        else controller.loadNextCategoryPage(channelId, channelDataCallback, channelResultCallback)
    }

    private fun loadFirstPage(onRefresh: Boolean) {
        // Pull-to-refresh skips state 2 so the current cards stay visible during the reload.
        if (!onRefresh) statePageHelper.setErrorMessage(2)
        if (channelCard != STAGGERED_CARD_TYPE) controller.loadFirstActivityPage(channelId, channelDataCallback, channelResultCallback)
        else controller.loadFirstCategoryPage(channelId, channelDataCallback, channelResultCallback)
    }

    private fun init() {
        binding.ivStateBack.setOnClickListener {
            finish()
        }
        binding.mSmartRefresh.setRefreshHeader(PaperMaterialHeader(this))
        // 检查channelId是否为空
        if ((channelCard == -1 || channelCard == STAGGERED_CARD_TYPE) && (channelId == null || channelId == 0L)) {
            ToastHelper.showShortToast("操作错误")
            return
        }
        // 当前栏目是哪种类型
        if (channelCard != STAGGERED_CARD_TYPE) {
            // 列表设置
            channelId = if (channelId == 0L) null else channelId
            // The vertical list gets 8dp transparent spacing between cards.
            binding.mSearchRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.mSearchRecycler.addItemDecoration(TransparentDecoration(this, RecyclerView.VERTICAL, ScreenUtils2.dpToPx(this, 8.0f)))
            binding.mSearchRecycler.adapter = linearAdapter
        } else {
            // 瀑布流设置
            binding.mSearchRecycler.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            // Two columns, matching the span count of the layout manager above.
            binding.mSearchRecycler.addItemDecoration(
                TransparentStaggeredDecoration(this@CategoryCollectionActivity, 2, ScreenUtils2.dpToPx(this, 11.0f), ScreenUtils2.dpToPx(this, 10.0f))
            )
            binding.mSearchRecycler.adapter = staggeredAdapter
        }
        // 设置滑动监听（标题显示切换）
        binding.mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            onOffsetChanged(appBar, offset)
        })
        // The first request starts only after an adapter is attached, so the callbacks always have
        // a target.
        loadFirstPage(false)
        // 设置刷新监听（上拉加载、下拉刷新）
        binding.mSmartRefresh.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                loadFirstPage(true)
            }
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                loadNextPage()
            }
        })
    }

    override fun initImmersionBar() {
        // Starts with the default status bar text color; onOffsetChanged switches it once the app
        // bar collapses past half.
        val bar = ImmersionBar.with(this, false)
        bar.init()
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityCategoryCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields 0 rather than null; init treats 0 as no channel.
        channelId = intent?.getLongExtra("CHANNEL_ID", 0)
        channelCard = intent?.getIntExtra("CHANNEL_CARD", -1)
        // Runs after binding and both extras are set, since init depends on all three.
        init()
    }
}
