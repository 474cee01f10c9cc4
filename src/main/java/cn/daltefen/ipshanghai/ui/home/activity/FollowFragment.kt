/*
 * Shows a follow tab that, for a logged-in user, asks FollowController for data on view creation,
 * resume, pull-to-refresh, load-more and retry, always passing the same two lazily built
 * callbacks. The data callback picks between a linear list fed by the community adapter and a
 * two-column recommend grid, and turns load-more on or off from hasMore. The error callback stops
 * the spinners and either shows an error page or keeps the current content. When logged out, a
 * login prompt replaces both lists and both gestures are disabled. The binding must be inflated
 * before stateHelper or either callback is first used, because they read it.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ErrorConsumer
import callback.ResultConsumer5
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FragmentFollowBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.BaseFragment
import cn.daltefen.android.base.widget.TransparentGridDecoration
import cn.daltefen.android.base.widget.state.TransparentDecoration
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.event.RefreshFollowEvent
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowCommunityAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowRecommendAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.FollowController
import cn.daltefen.ipshanghai.ui.home.helper.WaterfallShareHelper
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import listener.ItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import router.RouterUtils
import tracker.EventTracker

class FollowFragment : BaseFragment(), HomeActivityMarker {

    companion object {
        private const val TAG = "FollowCommunityFragment"
        fun newInstance() = FollowFragment()
    }

    private lateinit var binding: FragmentFollowBinding

    private val controller by lazy {
        FollowController()
    }
    private val communityAdapter by lazy { FollowCommunityAdapter() }
    private val recommendAdapter by lazy { FollowRecommendAdapter() }
    private val dialogHelper by lazy { WaterfallShareHelper() }
    /**
     * Built on first use, so it needs the binding set in onCreateView; its retry button runs
     * onRetryClick, which starts a new refresh.
     */
    private val stateHelper by lazy {
        StatePageHelper(requireActivity(), binding.statePage).apply {
            setRetryListener(::onRetryClick)
        }
    }
    private val dataListener by lazy {
        object :
            ResultConsumer5<ArrayList<OrganizationBody>, ArrayList<OrganizationBody>, ArrayList<WaterfallFlowCardBody>, Boolean?, Int?> {
            override fun accept(
                communityList: ArrayList<OrganizationBody>?,
                recommendList: ArrayList<OrganizationBody>?,
                materialList: ArrayList<WaterfallFlowCardBody>?,
                hasMore: Boolean?,
                refreshType: Int?,
            ) {
                // Runs first so any running spinner stops whichever branch below is taken.
                finishLoading()
                // The empty state is used only when all three lists are null or empty and
                // refreshType is 1; an all-empty result with any other refreshType goes on to
                // showContent and the recommend branch with an empty or null list.
                if ((communityList.isNullOrEmpty() && recommendList.isNullOrEmpty() && materialList.isNullOrEmpty())
                    && refreshType == 1) {
                    stateHelper.setErrorMessage(1)
                    binding.smartRefresh.setEnableLoadMore(false)
                } else {
                    stateHelper.showContent()
                    // Community or material data wins: if either has items, the linear list is
                    // shown even when recommendList also has items.
                    if (!communityList.isNullOrEmpty() || !materialList.isNullOrEmpty()) {
                        binding.apply {
                            // A null hasMore counts as true, so load-more stays enabled unless the
                            // result says false.
                            smartRefresh.setEnableLoadMore(hasMore != false)
                            if (nestedScrollRecommend.visibility != View.GONE) {
                                nestedScrollRecommend.visibility = View.GONE
                            }
                            if (followRecycler.visibility != View.VISIBLE) {
                                followRecycler.visibility = View.VISIBLE
                            }
                        }
                        // refreshType 1 replaces both community and material items; any other
                        // value passes only materialList on to be appended.
                        if (refreshType == 1) {
                            communityAdapter.resetItems(communityList, materialList, hasMore)
                        } else {
                            communityAdapter.appendItems(materialList, hasMore)
                        }
                    } else {
                        // 展示推荐列表
                        binding.apply {
                            if (followRecycler.visibility != View.GONE) {
                                followRecycler.visibility = View.GONE
                            }
                            if (nestedScrollRecommend.visibility != View.VISIBLE) {
                                nestedScrollRecommend.visibility = View.VISIBLE
                            }
                        }
                        recommendAdapter.replaceItems(recommendList)
                        // The recommend grid comes as a single list, so load-more is switched off
                        // while it is shown.
                        binding.smartRefresh.setEnableLoadMore(false)
                    }
                }
            }
        }
    }
    private val loadListener by lazy {
        object : ErrorConsumer<String?, Boolean?, Int?> {
            override fun accept(message: String?, hasMore: Boolean?, refreshType: Int?) {
                finishLoading()
                // A failure with refreshType 1 swaps the page for an error state; any other
                // failure leaves the loaded content on screen.
                if (refreshType == 1) {
                    stateHelper.setErrorMessage(0)
                } else {
                    stateHelper.showContent()
                }
            }
        }
    }
    /**
     * Starts true so the first onResume of a logged-in user calls refresh; onEvent sets it true
     * again.
     */
    private var needRefresh = true

    /**
     * Both checks are needed because one finish routine serves both gestures, and only the one
     * that is running should be ended.
     */
    private fun finishLoading() {
        if (binding.smartRefresh.isRefreshing()) {
            binding.smartRefresh.finishRefresh()
        }
        if (binding.smartRefresh.isLoading()) {
            binding.smartRefresh.finishLoadMore()
        }
    }

    /**
     * Refresh and load-more are both disabled so no gesture can reach the controller while logged
     * out.
     */
    private fun showLoggedOutState() {
        binding.followUnLoginContainer.visibility = View.VISIBLE
        binding.followRecycler.visibility = View.GONE
        binding.nestedScrollRecommend.visibility = View.GONE
        // 禁用下拉刷新
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setEnableRefresh(false)
    }

    private fun jumpToTab() {
        RouterUtils.openHome(3)
    }

    // 点击重试
    private fun onRetryClick(view: View) {
        // Puts the state page into the same mode 2 that onViewCreated sets before its first load.
        stateHelper.setErrorMessage(2)
        controller.refresh(dataListener, loadListener)
    }

    /**
     * Login is checked again because the session may have changed; whichever list is visible is
     * scrolled, then autoRefresh fires the onRefresh listener, which calls controller.refresh.
     */
    fun scrollToTop() {
        if (!AppSettingsDataStore.instance.isLoggedIn()) {
            showLoggedOutState()
            return
        }
        binding.followUnLoginContainer.visibility = View.GONE
        if (binding.followRecycler.visibility == View.VISIBLE) {
            binding.followRecycler.scrollToPosition(0)
        } else if (binding.nestedScrollRecommend.visibility == View.VISIBLE) {
            binding.nestedScrollRecommend.scrollTo(0, 0)
        }
        // 调用下拉刷新
        binding.smartRefresh.autoRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed for onEvent to receive RefreshFollowEvent; the isRegistered guard in
        // onDestroyView keeps unregister from being called when the fragment is not registered.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so a logout elsewhere shows the prompt; after login only
        // refresh is re-enabled here, and load-more waits for the data callback to turn it on.
        if (!AppSettingsDataStore.instance.isLoggedIn()) {
            showLoggedOutState()
        } else {
            binding.followUnLoginContainer.visibility = View.GONE
            // 启用下拉刷新
            binding.smartRefresh.setEnableRefresh(true)
            if (needRefresh) {
                controller.refresh(dataListener, loadListener)
            }
        }
        // Tracked on every resume, whether or not the user is logged in.
        val paramMap: HashMap<String, String> = HashMap()
        paramMap["tab"] = "关注tab页"
        EventTracker.trackEvent("12", paramMap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two-column recommend grid with 8dp gaps in both directions.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.recommendedRecycler.layoutManager = gridLayoutManager
        binding.recommendedRecycler.addItemDecoration(
            TransparentGridDecoration(
                requireActivity(), 2,
                ScreenUtils2.dpToPx(requireContext(),  8f),
                ScreenUtils2.dpToPx(requireContext(), 8f)
            )
        )
        binding.recommendedRecycler.adapter = recommendAdapter
        binding.btnFollowUnLogin.setOnClickListener { view -> onLoginButtonClick(view) }
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.followRecycler.layoutManager = linearLayoutManager
        binding.followRecycler.addItemDecoration(
            TransparentDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                ScreenUtils2.dpToPx(requireContext(), 8f)
            )
        )
        // Only clicks on the M5 view are handled; the item at position i goes to the share helper
        // with the child fragment manager.
        communityAdapter.setListener(object : ItemClickListener {
            override fun onItemClick(v: View, i: Int) {
                when (v.id) {
                    R.id.M5 -> {
                        val body = communityAdapter.getItem(i)
                        dialogHelper.shareWaterfallCard(body, childFragmentManager)
                    }
                }
            }
        })
        binding.followRecycler.adapter = communityAdapter
        // Both gestures use the same callbacks, so every result passes through dataListener or
        // loadListener.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                controller.refresh(dataListener, loadListener)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                controller.loadMore(dataListener, loadListener)
            }
        })
        // Only a logged-in user gets the initial load; onResume runs next and, with needRefresh
        // true, calls refresh as well.
        if (AppSettingsDataStore.instance.isLoggedIn()) {
            stateHelper.setErrorMessage(2)
            controller.refresh(dataListener, loadListener)
        }
    }

    /**
     * Delivered on the main thread; it only sets the flag, and the reload happens at the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshFollowEvent) {
        needRefresh = true
    }

    // 点击登录按钮
    private fun onLoginButtonClick(view: View) {
        // jumpToTab is handed to checkLogin as a callback; whether and when it runs is decided by
        // LoginHelper.
        LoginHelper.instance.checkLogin { jumpToTab() }
    }
}
